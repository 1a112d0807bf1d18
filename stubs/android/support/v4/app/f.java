// Stands in for the support library's Fragment (obfuscated name f): a framework
// android.app.Fragment whose lifecycle calls hand on to the short names the app overrides.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f extends android.app.Fragment {

    public f() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        r();
    }

    @Override
    public void onPause() {
        super.onPause();
        s();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        t();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        g();
    }

    /** onCreateView under its short name: no view by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated under its short name. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** Resumed. */
    public void r() {
    }

    /** Paused. */
    public void s() {
    }

    /** Destroyed. */
    public void t() {
    }

    /** Detached. */
    public void g() {
    }

    /** The hosting activity. */
    public android.support.v7.app.c l() {
        return (android.support.v7.app.c) getActivity();
    }

    public Resources m() {
        return getResources();
    }

    public Context j() {
        return getContext();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
