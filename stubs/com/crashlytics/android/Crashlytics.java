// Stands in for the Crashlytics crash-reporting kit: does nothing.
package com.crashlytics.android;

public class Crashlytics {
}
