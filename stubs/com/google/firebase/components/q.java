// Stand-in for firebase-common's component Dependency (short name q; static d(Class) = a
// dependency on the set of all instances of that type).
package com.google.firebase.components;

public final class q {
    private final Class<?> anInterface;
    private final boolean set;

    private q(Class<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    public static q d(Class<?> anInterface) {
        return new q(anInterface, true);
    }
}
