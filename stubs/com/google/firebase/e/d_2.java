// Stand-in for firebase-common's global library version registrar (short name d; static a() =
// the shared instance, b() = the versions registered so far).
package com.google.firebase.e;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private final Set<f_2> versions = new HashSet<>();

    public static d_2 a() {
        return INSTANCE;
    }

    public Set<f_2> b() {
        synchronized (versions) {
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
