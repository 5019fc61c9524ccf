// Stand-in for firebase-common's library version entry (short name f; a() = library name,
// b() = version).
package com.google.firebase.e;

public interface f_2 {
    String a();

    String b();
}
