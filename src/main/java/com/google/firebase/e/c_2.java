package com.google.firebase.e;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements h {
    private final String a;
    private final d_2 b;

    c_2(Set<f_2> inputs, d_2 b) {
        this.a = a(inputs);
        this.b = b;
    }

    public static com.google.firebase.components.e_2<h> b() {
        com.google.firebase.components.e_2.a_2 builder = com.google.firebase.components.e_2.a(h.class);
        builder.a(q.d(f_2.class));
        builder.a(b_2.a());
        return builder.b();
    }

    @Override
    public String a() {
        // The joined string of the constructor's set is kept in this.a; only the set from b.b() is
        // joined again on every call, and when it is empty no trailing space is added.
        if (b.b().isEmpty()) {
            return this.a;
        }
        return this.a + " " + a(b.b());
    }

    // Joins the entries as "a/b" pairs separated by spaces
    private static String a(Set<f_2> inputs) {
        StringBuilder sb = new StringBuilder();
        Iterator<f_2> iterator = inputs.iterator();
        while (iterator.hasNext()) {
            f_2 next = iterator.next();
            sb.append(next.a());
            sb.append('/');
            sb.append(next.b());
            // No space follows the last entry, so two entries give "p/q r/s".
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Builds the instance from the container's f_2 set, joined in that set's iteration order.
     */
    static h access$400(com.google.firebase.components.f_2 container) {
        return new c_2(container.c(f_2.class), d_2.a());
    }
}
