// Stand-in for firebase-common's Component (short name e): static a(Class) = a builder for a
// component of that type; the builder a_2 takes dependencies and the factory, and b() builds.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class e_2<T> {
    private final Class<T> anInterface;
    private final Set<q> dependencies;
    private final ComponentFactory<T> factory;

    private e_2(Class<T> anInterface, Set<q> dependencies, ComponentFactory<T> factory) {
        this.anInterface = anInterface;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> a_2<T> a(Class<T> anInterface) {
        return new a_2<>(anInterface);
    }

    public static final class a_2<T> {
        private final Class<T> anInterface;
        private final Set<q> dependencies = new HashSet<>();
        private ComponentFactory<T> factory;

        private a_2(Class<T> anInterface) {
            this.anInterface = anInterface;
        }

        public a_2<T> a(q dependency) {
            dependencies.add(dependency);
            return this;
        }

        public a_2<T> a(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public e_2<T> b() {
            return new e_2<>(anInterface, Collections.unmodifiableSet(dependencies), factory);
        }
    }
}
