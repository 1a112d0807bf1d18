/*
 * Keeps three config values, marks, rotation and reticle number, in static fields backed by one
 * private SharedPreferences file. load fills the fields from the file and uses false, 0 and false
 * when a key is absent. The getters only read the fields, so they return those defaults until load
 * or a setter has run. Each setter updates its field and commits the change synchronously.
 */
package com.cs.puntomira;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {
    private static boolean marks;
    private static boolean rotation;
    private static int reticleNumber;

    public static void setMarks(Activity activity, boolean value) {
        marks = value;
        SharedPreferences.Editor editor =  activity.getSharedPreferences("ccom.cs.puntomira.config",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("pmarks", marks);
        editor.commit();
    }

    public static void setRotation(Activity activity, boolean value) {
        rotation = value;
        SharedPreferences.Editor editor =  activity.getSharedPreferences("ccom.cs.puntomira.config",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("protation", rotation);
        editor.commit();
    }

    /**
     * The Integer is unboxed on assignment, so a null value throws NullPointerException before
     * anything is written.
     */
    public static void setReticleNumber(Activity activity, Integer value) {
        reticleNumber = value;
        SharedPreferences.Editor editor =  activity.getSharedPreferences("ccom.cs.puntomira.config",
                Context.MODE_PRIVATE).edit();
        editor.putInt("pretnumber", reticleNumber);
        editor.commit();
    }

    public static boolean isMarks() {
        return marks;
    }

    public static int getReticleNumber() {
        return reticleNumber;
    }

    public static void load(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("ccom.cs.puntomira.config", Context.MODE_PRIVATE);
        marks = prefs.getBoolean("pmarks", false);
        reticleNumber = prefs.getInt("pretnumber", 0);
        rotation = prefs.getBoolean("protation", false);
    }

    public static boolean isRotation() {
        return rotation;
    }
}
