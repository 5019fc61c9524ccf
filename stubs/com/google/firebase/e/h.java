// Stand-in for firebase-common's user-agent publisher interface (short name h; a() = the user
// agent string).
package com.google.firebase.e;

public interface h {
    String a();
}
