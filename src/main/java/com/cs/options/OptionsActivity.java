/*
 * Hosts a tabbed options screen: three tab buttons swap a reticles grid, a photo grid or a config
 * page into one container, and a back button closes the screen. Clicks reach onClick, which picks
 * a show method; each one clears every tab's activated state, marks its own tab, replaces the
 * container's fragment and sets the title. Two static helpers locate the app's saved photos and
 * list them as file URIs, and the photo pages call them to build their grids and pager.
 */
package com.cs.options;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cs.options.pages.OptionsListener;
import com.cs.options.pages.PhotosFragment;
import com.cs.options.pages.ReticlesFragment;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class OptionsActivity extends AppCompatActivity implements View.OnClickListener, AdViewHandler {

    protected static AdLoadCallback adCallback;
    /**
     * Shared by all instances; onBackPressed resets it when the screen is left.
     */
    protected static boolean adShown;
    protected static ReticlesFragment.ReticleSelectionListener reticleListener;
    protected ConstraintLayout rootLayout;
    protected ConstraintLayout containerLayout;
    protected ImageButton backButton;
    protected ImageButton reticlesTab;
    protected ImageButton photosTab;
    protected ImageButton configTab;
    protected OptionsListener configFragment;
    protected PhotosFragment photosFragment;
    protected ReticlesFragment reticlesFragment;
    protected TextView titleView;


    protected ArrayList<Integer> selectedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes.activity_options);

        selectedIds = new ArrayList<>();

        initViews();
    }

    /**
     * Must run after setContentView, because every lookup reads the inflated layout; all four
     * listeners set here lead back to onClick.
     */
    protected void initViews() {
        rootLayout = (ConstraintLayout) findViewById(ResourceIds.IdRes.rootLayout);
        containerLayout = (ConstraintLayout) findViewById(ResourceIds.IdRes.containerLayout);
        backButton = (ImageButton) findViewById(ResourceIds.IdRes.btn_back);
        reticlesTab = (ImageButton) findViewById(ResourceIds.IdRes.tabReticles);
        photosTab = (ImageButton) findViewById(ResourceIds.IdRes.tabPhotos);
        configTab = (ImageButton) findViewById(ResourceIds.IdRes.tabConfig);
        titleView = (TextView) findViewById(ResourceIds.IdRes.textViewTittle);

        reticlesTab.setOnClickListener(this);
        photosTab.setOnClickListener(this);
        configTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == backButton.getId()) {
            onBackPressed();
        } else if (id == reticlesTab.getId()) {
            showReticles();
        } else if (id == photosTab.getId()) {
            showPhotos();
        } else if (id == configTab.getId()) {
            showConfig();
        }
    }

    protected void showReticles() {
        resetTabs();
        reticlesTab.setActivated(true);
        // replace swaps out whatever page the container holds, so only one page is shown there at
        // a time.
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.IdRes.containerLayout, reticlesFragment).commit();
        titleView.setText(ResourceIds.StringRes.optics);
    }


    private void showPhotos() {
        resetTabs();
        photosTab.setActivated(true);
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.IdRes.containerLayout, photosFragment).commit();
        titleView.setText(ResourceIds.StringRes.pictures);
    }

    private void showConfig() {
        resetTabs();
        configTab.setActivated(true);
        titleView.setText(ResourceIds.StringRes.config_options);
        // configFragment is typed by its interface, so the object must also extend Fragment, or this cast
        // throws ClassCastException.
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.IdRes.containerLayout, (Fragment) configFragment).commit();
    }

    /**
     * Each show method calls this first, so exactly one tab ends up activated.
     */
    protected void resetTabs() {
        reticlesTab.setActivated(false);
        photosTab.setActivated(false);
        configTab.setActivated(false);
    }

    @Override
    public void onBackPressed() {
        // finish ends the activity after the default back handling, and adShown is reset so the
        // next opening starts with it false.
        super.onBackPressed();
        finish();
        adShown = false;
    }

    @Override
    public void loadAd(Activity activity, AdView adView) {

    }

    /**
     * The config page receives this callback through setOptionsListener.
     */
    public interface AdLoadCallback {
         void loadAd(Activity activity, AdLoader adLoader);
    }

    public static ArrayList<String> listImages(String directory) {
        ArrayList<String> result = new ArrayList<String>();

        File dir = new File(directory);
        File[] files = dir.listFiles();
        // listFiles returns null when the path is missing or is not a directory, and that case
        // yields an empty list.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {

                if (files[i].getAbsolutePath().endsWith(".png") || files[i].getAbsolutePath().endsWith(".jpg") || files[i].getAbsolutePath().endsWith(".jpeg")) {
                    result.add("file://" + files[i].getAbsolutePath());
                }
            }
        }
        Collections.sort(result, Collections.<String>reverseOrder());
        return result;
    }

    public static String getPhotoDirectory(Activity activity) {
        // Joins the external storage root, DCIM and the package name, e.g.
        // <external>/DCIM/<package>; the path is not created or checked here.
        return Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + activity.getPackageName();
    }
}
