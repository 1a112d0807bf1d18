// Stands in for Firebase Remote Config's info object (obfuscated member name).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** getConfigSettings. */
    public FirebaseRemoteConfigSettings a() {
        return settings;
    }
}
