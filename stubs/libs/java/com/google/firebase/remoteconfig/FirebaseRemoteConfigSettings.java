/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings from Firebase Remote
 * Config (firebase-config), which is not served here. Only what the app calls: an empty settings
 * object built through its Builder.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
