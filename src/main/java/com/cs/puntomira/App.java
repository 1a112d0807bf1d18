package com.cs.puntomira;

import android.content.Context;

import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class App extends android.support.c.b {

    @Override
    public void onCreate() {
        super.onCreate();
        // When this check returns true, none of the setup below runs.
        if (com.b.a.a_2.a((Context) this)) {
            return;
        }

        Crashlytics crashlyticsKit = new Crashlytics();
        a.a.a.a.c.a(this, crashlyticsKit);
        com.b.a.a_2.a(this);
        // Developer mode is off, so the normal remote config fetch throttling applies.
        FirebaseRemoteConfig.getInstance().setConfigSettings(new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build());
        RemoteConfig.getInstance();

        App.initImageLoader(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.c.a_2.a(this);
    }

    public static void initImageLoader(Context context){
        e_2.a_2 config = new e_2.a_2(context);
        config.a(3);
        config.a();

        config.a(new com.a.a.a.a.b.c());
        // 25 * 1024 * 1024 = 26,214,400 bytes.
        config.b(25 * 1024 * 1024);
        config.a(com.a.a.b.a.g.LIFO);

        d_2.a().a(config.b());
    }
}
