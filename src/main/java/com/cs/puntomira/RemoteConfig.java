/*
 * Sets up Firebase Remote Config once per process. The first getInstance creates the singleton,
 * sets in-app defaults and starts a fetch. onComplete activates the fetched values when the fetch
 * succeeds, so later reads see them.
 */
package com.cs.puntomira;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfig implements OnCompleteListener<Void> {
    public static String policyKey = "policy";
    private static RemoteConfig instance;

    public static RemoteConfig getInstance() {
        if(instance == null) {
            instance = new RemoteConfig();
            FirebaseRemoteConfig.getInstance();
            instance.fetchConfig();
        }
        return instance;
    }
    private void fetchConfig() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // fetch
        long cacheExpiration = 3600; // 1 hour in seconds.
        // With the config settings flag set, fetched values are not cached.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled())
            cacheExpiration = 0;

        FirebaseRemoteConfig.getInstance().fetch(cacheExpiration).addOnCompleteListener(new RemoteConfig());
    }

    @Override
    public void onComplete(Task<Void> task) {
        // A failed fetch activates nothing, which leaves the defaults or earlier activated values
        // in use.
        if (task.isSuccessful()) {
            FirebaseRemoteConfig.getInstance().activateFetched();
        }
    }
}
