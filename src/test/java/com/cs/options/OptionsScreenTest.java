/*
 * Robolectric tests of the options screen. Each test opens it through PuntoMiraConfig.launch from
 * a plain activity and then starts the intent that launch recorded. Helpers tap views and drain
 * the main looper, find the fragment shown in containerLayout, poll image views for bitmaps set by
 * the loader threads, write small PNGs told apart by width, and read which resource a background
 * came from. The tests cover tabs and titles, reticle selection, the photo list and pager with
 * share and delete, the saved settings toggles, gallery picks on the custom tab, and banners when
 * no ad arrives. Every test ends by tapping back, which must finish the screen.
 */
package com.cs.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.ads.AdHelper;
import com.cs.puntomira.ConfigPrefs;
import com.cs.puntomira.PuntoMiraConfig;
import com.cs.puntomira.R;
import com.cs.puntomira.fragments.CustomFragment;
import com.cs.puntomira.fragments.EditPictureFragment;
import com.cs.puntomira.fragments.PagerAdFragment;
import com.cs.puntomira.fragments.PhotosFragment;
import com.cs.puntomira.fragments.ReticlesFragment;
import com.cs.puntomira.fragments.SettingsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The options screen (PuntoMiraConfig) opened as PuntoMiraConfig.launch opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsScreenTest {
    /**
     * Used only to read and write the settings preferences directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every position the launch listener receives, in order. JUnit makes a new instance per test,
     * so the list starts empty in each one.
     */
    private final List<Integer> picked = new ArrayList<>();

    @Before
    public void closedBefore() {
        // adShown is static and only back resets it: a failed test must not keep the next one out.
        OptionsActivity.adShown = false;
    }

    private static void idle() {
        // Runs everything queued on the main looper, so clicks, fragment transactions and posted
        // work are done before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls launch as MainActivity does (its ad callback loads the loader) and starts what it asked. */
    private PuntoMiraConfig open(OptionsActivity.AdLoadCallback ads) {
        // The caller is a bare activity. launch only records the intent on it, so the screen has
        // to be built from that intent by hand.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PuntoMiraConfig.launch(caller, picked::add, ads);
        return start(shadowOf(caller).getNextStartedActivity());
    }

    private PuntoMiraConfig open() {
        // The default ad callback does what MainActivity's does: it loads each loader with the
        // shared request.
        return open((activity, loader) -> loader.loadAd(AdHelper.buildAdRequest(activity)));
    }

    private static PuntoMiraConfig start(Intent intent) {
        // Fails if launch started anything other than PuntoMiraConfig.
        assertEquals(PuntoMiraConfig.class.getName(), intent.getComponent().getClassName());
        PuntoMiraConfig screen = Robolectric.buildActivity(PuntoMiraConfig.class, intent).setup().get();
        idle();
        return screen;
    }

    private static Fragment shown(Activity a) {
        // Also checks that the fragment's view sits directly under containerLayout, not merely
        // that the fragment is registered.
        Fragment f = a.getFragmentManager().findFragmentById(R.id.containerLayout);
        assertEquals(a.findViewById(R.id.containerLayout), f.getView().getParent());
        return f;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void back(Activity a) {
        tap(a, R.id.btn_back);
        // Back must call finish, which sets isFinishing. The activity is not destroyed here.
        assertTrue(a.isFinishing());
    }

    private static Bitmap bitmapOf(ImageView v) {
        Drawable d = v.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** Polls (bounded) until the image loader's threads have put a bitmap of the given width in the view. */
    private static void awaitBitmap(ImageView v, int width) throws InterruptedException {
        // At most 200 rounds of 10 ms, about 2 s, with the looper idled each round so posted
        // results land. The asserts after the loop report a timeout or a wrong width.
        for (int i = 0; i < 200 && (bitmapOf(v) == null || bitmapOf(v).getWidth() != width); i++) {
            idle();
            Thread.sleep(10);
        }
        assertNotNull(bitmapOf(v));
        assertEquals(width, bitmapOf(v).getWidth());
    }

    private static File png(File file, int width) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every image is 3 px high and only the width varies, which is what the bitmap checks
            // read back.
            Bitmap.createBitmap(width, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int backgroundOf(View item) {
        // getCreatedFromResId gives the drawable resource the background was inflated from, so
        // selected and plain items can be told apart.
        return shadowOf(((ImageView) item.findViewById(R.id.image)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachTabShowsItsFragmentAndTitleBackClosesAndLaunchOpensOnlyOnce() {
        PuntoMiraConfig screen = open();
        // A second launch while the screen is already up must start nothing.
        PuntoMiraConfig.launch(screen, picked::add, null);
        assertNull(shadowOf(screen).getNextStartedActivity());
        int[] tabs = {R.id.tabPhotos, R.id.tabConfig, R.id.tabCustom, R.id.tabReticles};
        Class<?>[] pages = {PhotosFragment.class, SettingsFragment.class, CustomFragment.class, ReticlesFragment.class};
        int[] titles = {R.string.pictures, R.string.config_options, R.string.custom_options, R.string.optics};
        for (int t = 0; t < tabs.length; t++) {
            tap(screen, tabs[t]);
            assertEquals(pages[t], shown(screen).getClass());
            assertEquals(screen.getString(titles[t]), ((TextView) screen.findViewById(R.id.textViewTittle)).getText().toString());
            // Exactly one tab, the one just tapped, is activated.
            for (int other : tabs) {
                assertEquals(other == tabs[t], screen.findViewById(other).isActivated());
            }
        }
        back(screen);
        // A null ad callback must still let the screen open and close.
        back(open(null));
    }

    @Test
    public void reticlesLoadAndATapSelectsOneAndTellsTheListener() throws Exception {
        PuntoMiraConfig screen = open();
        GridView grid = screen.findViewById(R.id.grid);
        // Five reticle thumbnails, each decoded 128 px wide.
        assertEquals(5, grid.getChildCount());
        for (int i = 0; i < 5; i++) {
            awaitBitmap((ImageView) grid.getChildAt(i).findViewById(R.id.image), 128);
        }
        // Choosing 1 and then 3 checks that the highlight moves: after each click only the chosen
        // item has the selected background.
        for (int chosen : new int[] {1, 3}) {
            grid.performItemClick(grid.getChildAt(chosen), chosen, chosen);
            idle();
            for (int i = 0; i < 5; i++) {
                assertEquals(i == chosen ? R.drawable.retback_selected : R.drawable.retback, backgroundOf(grid.getChildAt(i)));
            }
        }
        // The listener is told once per click, in click order.
        assertEquals(List.of(1, 3), picked);
        back(screen);
    }

    @Test
    public void photosListNewestFirstOpenInPagerSwipeShareAndDelete() throws Exception {
        PuntoMiraConfig screen = open();
        File dir = new File(OptionsActivity.getPhotoDirectory(screen));
        // mkdirs returns true only when it creates the folder, so the photo list starts empty.
        assertTrue(dir.mkdirs());
        tap(screen, R.id.tabPhotos);
        assertEquals(0, ((GridView) screen.findViewById(R.id.grid)).getCount());

        // Widths tell the pictures apart; listed in reverse name order, JPG and gif left out.
        png(new File(dir, "IMG_10.jpg"), 4);
        png(new File(dir, "IMG_2.jpg"), 3);
        png(new File(dir, "b.jpeg"), 1);
        png(new File(dir, "a.png"), 2);
        png(new File(dir, "c.JPG"), 9);
        png(new File(dir, "d.gif"), 9);
        // The trip through another tab is what makes the photos tab list the new files.
        tap(screen, R.id.tabReticles);
        tap(screen, R.id.tabPhotos);
        GridView grid = screen.findViewById(R.id.grid);
        assertEquals(4, grid.getCount());
        // In reverse string order lowercase names come first, and IMG_2 comes before IMG_10
        // because '2' sorts after '1'. That gives b.jpeg (1), a.png (2), IMG_2.jpg (3), IMG_10.jpg
        // (4), which is width i + 1 in this loop.
        for (int i = 0; i < 4; i++) {
            awaitBitmap((ImageView) grid.getChildAt(i).findViewById(R.id.image), i + 1);
        }

        // Item 1 is a.png, width 2, so the pager must open on it.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        idle();
        assertTrue(shown(screen) instanceof PagerAdFragment);
        ViewPager pager = screen.findViewById(R.id.pager);
        awaitBitmap((ImageView) pager.findViewById(R.id.image), 2);
        long t = SystemClock.uptimeMillis();
        // A leftward drag from x 300 to x 100 over 100 ms moves the pager to item 2, IMG_2.jpg,
        // width 3.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        assertEquals(2, pager.getCurrentItem());
        awaitBitmap((ImageView) pager.findViewById(R.id.image), 3);

        tap(screen, R.id.btnShare);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared through a content provider, and the stream must read back exactly
        // the bytes of IMG_2.jpg.
        assertEquals("content://com.cs.puntomira.provider", shared.getScheme() + "://" + shared.getAuthority());
        File second = new File(dir, "IMG_2.jpg");
        try (InputStream in = screen.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(Files.readAllBytes(second.toPath()), in.readAllBytes());
        }

        // Deleting the current picture leaves 3 items, and the pager shows the next one at the
        // same index, IMG_10.jpg, width 4.
        tap(screen, R.id.btnDelete);
        assertFalse(second.exists());
        assertEquals("The file have been deleted : file://" + second.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertEquals(3, pager.getAdapter().getCount());
        awaitBitmap((ImageView) pager.findViewById(R.id.image), 4);
        back(screen);
    }

    @Test
    public void settingsTogglesShowAndSaveMarksAndRotation() {
        // Stores the starting values straight into the preferences file the settings page reads,
        // before the screen opens.
        SharedPreferences prefs = app.getSharedPreferences("ccom.cs.puntomira.config", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("pmarks", true).putBoolean("protation", false).commit();
        PuntoMiraConfig screen = open();
        tap(screen, R.id.tabConfig);
        assertTrue(screen.findViewById(R.id.btn_cfg_option_marks).isActivated());
        assertFalse(screen.findViewById(R.id.btn_cfg_option_rotation).isActivated());

        tap(screen, R.id.btn_cfg_option_marks);
        tap(screen, R.id.btn_cfg_option_rotation);
        // Each tap flips its option and saves it at once, so the prefs already hold the new
        // values.
        assertFalse(prefs.getBoolean("pmarks", true));
        assertTrue(prefs.getBoolean("protation", false));
        // ConfigPrefs must see the same values after a reload, as MainActivity.onResume would.
        ConfigPrefs.load(screen);
        assertFalse(ConfigPrefs.isMarks());
        assertTrue(ConfigPrefs.isRotation());
        back(screen);

        // Reopening must show the buttons from the saved values, not from the ones written at the
        // start.
        screen = open();
        tap(screen, R.id.tabConfig);
        assertFalse(screen.findViewById(R.id.btn_cfg_option_marks).isActivated());
        assertTrue(screen.findViewById(R.id.btn_cfg_option_rotation).isActivated());
        back(screen);
    }

    /** Taps "choose picture" and answers the gallery pick it started with the data. */
    private static void pick(PuntoMiraConfig screen, Intent data) {
        tap(screen, R.id.btn_custom_pick);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.getData());
        // Null data is answered as a cancel, and anything else as RESULT_OK.
        shadowOf(screen).receiveResult(request, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void customTabOpensThePickedPictureInTheEditorOrSaysItCannot() throws Exception {
        PuntoMiraConfig screen = open();
        tap(screen, R.id.tabCustom);
        File bad = new File(screen.getCacheDir(), "bad.png");
        Files.write(bad.toPath(), "not a picture".getBytes());
        String error = screen.getString(R.string.error_loading_image);
        // Three failing answers: a cancel, a file that is not an image, and a file that does not
        // exist.
        Intent[] failing = {null, new Intent().setData(Uri.fromFile(bad)),
                new Intent().setData(Uri.fromFile(new File(screen.getCacheDir(), "gone.png")))};
        for (int i = 0; i < failing.length; i++) {
            pick(screen, failing[i]);
            // The count grows by one each round, so each failure shows exactly one toast with the
            // loading error and stays on the custom tab.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            assertTrue(shown(screen) instanceof CustomFragment);
        }

        // A real PNG 7 px wide opens the editor with the decoded picture. The toast count stays at
        // 3, so success shows no toast.
        pick(screen, new Intent().setData(Uri.fromFile(png(new File(screen.getCacheDir(), "p.png"), 7))));
        assertTrue(shown(screen) instanceof EditPictureFragment);
        assertEquals(7, bitmapOf(screen.findViewById(R.id.image_edit)).getWidth());
        assertEquals(3, ShadowToast.shownToastCount());
        back(screen);
    }

    @Test
    public void bannersHideOnNoFillAndSettingsAddsOneBigBanner() throws Exception {
        PuntoMiraConfig screen = open();
        // The reticles banner is expected GONE, and so are the photos and pager banners checked
        // below.
        assertEquals(View.GONE, screen.findViewById(R.id.adview_reticles).getVisibility());
        // One picture gives the photos grid an item to open in the pager.
        png(new File(OptionsActivity.getPhotoDirectory(screen), "a.png"), 2);
        tap(screen, R.id.tabPhotos);
        assertEquals(View.GONE, screen.findViewById(R.id.adview_photos).getVisibility());
        GridView grid = screen.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.adview_pager).getVisibility());
        // Two visits to settings must leave a single child in the big-banner layout, so returning
        // to the tab adds no second banner.
        for (int visit = 0; visit < 2; visit++) {
            tap(screen, R.id.tabConfig);
            assertEquals(View.GONE, screen.findViewById(R.id.nativeAds).getVisibility());
            assertEquals(1, ((ViewGroup) screen.findViewById(R.id.layout_settings_bigbanner)).getChildCount());
            tap(screen, R.id.tabReticles);
        }
        back(screen);

        // Native ads that never answer: no banner, and every tab still opens.
        screen = open((activity, loader) -> { });
        // With a callback that never loads, every tab must still open and settings adds no banner.
        for (int tab : new int[] {R.id.tabPhotos, R.id.tabCustom, R.id.tabConfig}) {
            tap(screen, tab);
        }
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.layout_settings_bigbanner)).getChildCount());
        back(screen);
    }
}
