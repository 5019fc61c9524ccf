// Stand-in for firebase-common's component factory interface (its short name does not appear in
// the project): makes a component's instance from the container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(f_2 container);
}
