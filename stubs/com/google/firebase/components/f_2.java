// Stand-in for firebase-common's ComponentContainer (short name f; c(Class) = the set of all
// registered instances of that type).
package com.google.firebase.components;

import java.util.Set;

public interface f_2 {
    <T> Set<T> c(Class<T> anInterface);
}
