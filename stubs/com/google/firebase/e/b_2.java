// Stand-in for firebase-common's factory of the user-agent component (short name b, a compiled
// lambda): it builds c_2 from the component container through c_2.access$400.
package com.google.firebase.e;

import com.google.firebase.components.ComponentFactory;

final class b_2 implements ComponentFactory<h> {
    private static final b_2 INSTANCE = new b_2();

    static ComponentFactory<h> a() {
        return INSTANCE;
    }

    @Override
    public h create(com.google.firebase.components.f_2 container) {
        return c_2.access$400(container);
    }
}
