// Stand-in for com.google.firebase:firebase-iid's InstanceIdResult (not served).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
