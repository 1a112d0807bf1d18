/*
 * Robolectric tests that drive the picture editor through real clicks, permission results and
 * built touch events, then check the views, the saved file and the toasts. openEditor runs before
 * each test: it launches the options screen from a plain host activity, opens the custom tab and
 * answers its picker with a 300x200 PNG whose opaque part is 260x160 at offset (20, 20). Overlays
 * are then added by clicking reticle thumbnails and land as children of the editor layout after
 * child 0. idle() drains the main Looper after each click, so work posted there runs before the
 * assertions.
 */
package com.cs.puntomira;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cs.options.OptionsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The picture editor (EditPictureFragment): reticle overlays, their touch transforms, close marks, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi") // room for the picture and a 160 px overlay
public class EditorTest {
    /**
     * Colour of the picked picture's opaque part; the save test expects it on every saved pixel
     * that no opaque reticle pixel covers.
     */
    private static final int PICTURE = 0xFF336699;
    /**
     * The one permission that saving asks for; tests grant it in the shadow or answer the request
     * themselves.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private PuntoMiraConfig activity;
    /**
     * The editor layout; overlays follow child 0 in the order they are added.
     */
    private RelativeLayout layout;

    /**
     * Opens the options screen as PuntoMiraConfig.launch does; the custom tab picks a 300x200 picture of one
     * colour with a 20 px clear margin.
     */
    @Before
    public void openEditor() throws Exception {
        // adShown is a static field and can keep a value from an earlier test, so it is set back
        // to false before each launch.
        Field adShown = OptionsActivity.class.getDeclaredField("adShown");
        adShown.setAccessible(true);
        adShown.setBoolean(null, false);
        // launch starts its screen from the host, and the started intent is read back from the
        // host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PuntoMiraConfig.launch(host, position -> { }, null);
        // Built from the intent launch started, so the screen gets the same extras as in the app.
        activity = Robolectric.buildActivity(PuntoMiraConfig.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        activity.findViewById(R.id.tabCustom).performClick();
        idle();
        // The pick starts an activity for a result, which is answered once the picture file
        // exists.
        activity.findViewById(R.id.btn_custom_pick).performClick();
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // Fills 260x160 pixels at (20, 20) with stride 260, leaving a 20 px clear margin on all
        // sides: 20 + 260 + 20 = 300 and 20 + 160 + 20 = 200.
        int[] opaque = new int[260 * 160];
        Arrays.fill(opaque, PICTURE);
        picture.setPixels(opaque, 0, 260, 20, 20, 260, 160);
        File png = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file Uri to the request the pick started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        idle();
        layout = activity.findViewById(R.id.edit_image_layout);
        // The editor layout takes the picture's own size, which the later coordinate checks rely
        // on.
        assertEquals(300, layout.getWidth());
        assertEquals(200, layout.getHeight());
    }

    @Test
    public void eachReticleThumbnailAddsItsOverlayCentredAndSelectsOnlyItself() {
        // thumbs and reticles are parallel: thumb i must add reticles[i], the first five coloured,
        // the rest black.
        int[] thumbs = {R.id.image_ret1, R.id.image_ret2, R.id.image_ret3, R.id.image_ret4, R.id.image_ret5,
                R.id.image_retblack1, R.id.image_retblack2, R.id.image_retblack3, R.id.image_retblack4,
                R.id.image_retblack5};
        int[] reticles = {R.drawable.reticle1, R.drawable.reticle2, R.drawable.reticle3, R.drawable.reticle4,
                R.drawable.reticle5, R.drawable.reticle_black1, R.drawable.reticle_black2, R.drawable.reticle_black3,
                R.drawable.reticle_black4, R.drawable.reticle_black5};
        for (int i = 0; i < thumbs.length; i++) {
            activity.findViewById(thumbs[i]).performClick();
            idle();
            // Each click adds exactly one child, so after click i there are i + 2 children
            // including child 0.
            assertEquals(i + 2, layout.getChildCount());
            View overlay = layout.getChildAt(i + 1);
            assertTrue(reticleOf(overlay).sameAs(BitmapFactory.decodeResource(activity.getResources(), reticles[i])));
            // The overlay's centre lies within half a pixel of the layout centre, (150, 100).
            assertEquals(layout.getWidth() / 2f, (overlay.getLeft() + overlay.getRight()) / 2f, 0.5f);
            assertEquals(layout.getHeight() / 2f, (overlay.getTop() + overlay.getBottom()) / 2f, 0.5f);
            for (int j = 0; j < thumbs.length; j++) {
                // The clicked thumb is the only selected one; the others show transparent for the
                // first five and retback for the black ones.
                int background = j == i ? R.drawable.retback_selected
                        : j < 5 ? android.R.color.transparent : R.drawable.retback;
                // Compared by constant state, because getDrawable returns a new Drawable on each
                // call.
                assertSame("thumb " + j + " after " + i, activity.getDrawable(background).getConstantState(),
                        activity.findViewById(thumbs[j]).getBackground().getConstantState());
            }
        }
    }

    @Test
    public void overlayFollowsDragAndTwoFingerScaleAndRotation() {
        View v = addOverlay(R.id.image_ret1);
        // Centre in the overlay's own coordinates, where the events are dispatched.
        float cx = v.getWidth() / 2f;
        float cy = v.getHeight() / 2f;
        // A drag by (30, -20) at scale 1 becomes the same translation.
        drag(v, cx, cy, cx + 30, cy - 20);
        assertTransform(v, 30, -20, 1, 0);
        // Both fingers move by (10, 20): the focus moves the view; the drag of finger 0 pauses meanwhile.
        twoFingers(v, cx - 20, cy, cx + 20, cy, cx - 10, cy + 20, cx + 30, cy + 20);
        assertTransform(v, 40, 0, 1, 0);
        // The fingers close symmetrically about cx, so the focus stays put and only the scale
        // changes.
        twoFingers(v, cx - 40, cy, cx + 40, cy, cx - 10, cy, cx + 10, cy);
        assertTransform(v, 40, 0, 0.5f, 0);   // span 1/4: 0.25 clamped to 0.5
        twoFingers(v, cx - 10, cy, cx + 10, cy, cx - 40, cy, cx + 40, cy);
        assertTransform(v, 40, 0, 2, 0);      // span x4 from the clamped 0.5
        drag(v, cx, cy, cx + 5, cy);
        assertTransform(v, 50, 0, 2, 0);      // a local drag at scale 2 moves twice as far
        // The finger vector turns from (40, 0) to (0, 40) about a fixed focus, with the span 40
        // unchanged.
        twoFingers(v, cx - 20, cy, cx + 20, cy, cx, cy - 20, cx, cy + 20);
        assertTransform(v, 50, 0, 2, 90);     // finger vector turned 90 degrees
        // d is about 14.14, so the vector from finger 0 to finger 1 becomes (-2d, 2d): still 40
        // long, at 135 degrees.
        float d = (float) (20 * Math.sqrt(0.5));
        twoFingers(v, cx - 20, cy, cx + 20, cy, cx + d, cy - d, cx - d, cy + d);
        assertTransform(v, 50, 0, 2, -135);   // 90 + 135 wraps to -135
        twoFingers(v, cx - 2, cy, cx + 2, cy, cx - 60, cy, cx + 60, cy);
        assertTransform(v, 50, 0, 10, -135);  // span x30: 60 clamped to 10
    }

    @Test
    public void closeMarkRemovesItsOwnOverlay() {
        // Two overlays, so removing the first proves the close mark acts on its own overlay and
        // not on the last one.
        View first = addOverlay(R.id.image_ret1);
        View second = addOverlay(R.id.image_retblack2);
        first.findViewById(R.id.imgPhotoEditorClose).performClick();
        assertEquals(2, layout.getChildCount());
        // After the first is removed the second moves up to index 1.
        assertSame(second, layout.getChildAt(1));
        second.findViewById(R.id.imgPhotoEditorClose).performClick();
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void saveWritesCroppedPictureWithOverlayAndTellsMediaScanner() throws Exception {
        // Granted beforehand, so saving goes on without a permission request.
        shadowOf(app).grantPermissions(STORAGE);
        View earlier = addOverlay(R.id.image_ret3); // under the second: its close mark and border must not show
        View overlay = addOverlay(R.id.image_ret3);
        // Taken before the click; yyyyMMdd_HHmmss stamps sort in time order as plain strings.
        String before = stamp();
        activity.findViewById(R.id.button_save).performClick();
        idle();
        File file = onlySavedFile();
        assertTrue(file.getName().matches("\\d{8}_\\d{6}\\.png"));
        // The name must lie between the two stamps; "~" sorts after ".", so a name from the same
        // second as the later stamp still passes.
        assertTrue(file.getName().compareTo(before) >= 0 && file.getName().compareTo(stamp() + "~") < 0);
        assertEquals(activity.getString(R.string.file_saved), ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The media scanner intent must be the last broadcast and carry the saved file's Uri.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
        // Close marks are visible again after saving even though the pixels show none was drawn.
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.imgPhotoEditorClose).getVisibility());
        assertEquals(View.VISIBLE, earlier.findViewById(R.id.imgPhotoEditorClose).getVisibility());

        // Cropped to the opaque part: the picture's colour except on the reticle's opaque pixels (so no close
        // mark, no border).
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The 20 px clear margin is cropped away, leaving the 260x160 opaque part.
        assertEquals(260, saved.getWidth());
        assertEquals(160, saved.getHeight());
        ImageView image = overlay.findViewById(R.id.imgPhotoEditorImage);
        // Reticle's top-left in saved coordinates: the overlay's, frame's and image's lefts added
        // up, minus the 20 px the crop removed.
        int left = overlay.getLeft() + ((View) image.getParent()).getLeft() + image.getLeft() - 20;
        int top = overlay.getTop() + ((View) image.getParent()).getTop() + image.getTop() - 20;
        Bitmap reticle = reticleOf(overlay);
        int reticlePixels = 0;
        for (int x = 0; x < 260; x++) {
            for (int y = 0; y < 160; y++) {
                int expected = PICTURE;
                int rx = x - left;
                int ry = y - top;
                if (rx >= 0 && ry >= 0 && rx < reticle.getWidth() && ry < reticle.getHeight()) {
                    int alpha = reticle.getPixel(rx, ry) >>> 24;
                    // Partly transparent reticle pixels are skipped, since their blended colour
                    // depends on rounding.
                    if (alpha != 0 && alpha != 255) {
                        continue;
                    }
                    // Opaque reticle pixels replace the picture; fully clear ones leave PICTURE.
                    if (alpha == 255) {
                        expected = reticle.getPixel(rx, ry);
                        reticlePixels++;
                    }
                }
                assertEquals("pixel " + x + "," + y, Integer.toHexString(expected),
                        Integer.toHexString(saved.getPixel(x, y)));
            }
        }
        // Proves the reticle really lay inside the crop and was drawn, not only that the picture
        // was.
        assertTrue(reticlePixels > 100);
    }

    @Test
    public void saveWaitsForStoragePermissionAndSkipsWhenRefused() {
        addOverlay(R.id.image_ret1);
        activity.findViewById(R.id.button_save).performClick();
        // 15344 is the request code the screen uses; the same code is passed back below as the
        // system would.
        assertEquals(15344, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(STORAGE[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(15344, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // A refused request writes nothing and shows no toast.
        assertEquals(0, savedFiles().length);
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the permission still missing, a second click asks again and writes nothing until
        // the granted result arrives.
        activity.findViewById(R.id.button_save).performClick();
        assertEquals(0, savedFiles().length);
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(15344, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        onlySavedFile();
        assertEquals(activity.getString(R.string.file_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedWriteShowsErrorToast() throws Exception {
        // A plain file takes the photo folder's place, so the folder cannot be made and the write
        // fails; the parent is made first so createNewFile can succeed.
        File folder = new File(OptionsActivity.getPhotoDirectory(activity));
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        shadowOf(app).grantPermissions(STORAGE);
        View overlay = addOverlay(R.id.image_ret2);
        activity.findViewById(R.id.button_save).performClick();
        idle();
        assertEquals(activity.getString(R.string.error_file_saved), ShadowToast.getTextOfLatestToast());
        // The close mark comes back even when saving fails.
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.imgPhotoEditorClose).getVisibility());
    }

    private View addOverlay(int thumb) {
        activity.findViewById(thumb).performClick();
        idle();
        // Overlays are appended, so the new one is the last child; a width above zero shows it was
        // laid out, which the touch coordinates need.
        View overlay = layout.getChildAt(layout.getChildCount() - 1);
        assertTrue(overlay.getWidth() > 0);
        return overlay;
    }

    /**
     * Reads the reticle from the overlay's image view; the casts assume it holds a BitmapDrawable.
     */
    private static Bitmap reticleOf(View overlay) {
        return ((BitmapDrawable) ((ImageView) overlay.findViewById(R.id.imgPhotoEditorImage)).getDrawable())
                .getBitmap();
    }

    private File[] savedFiles() {
        File[] files = new File(OptionsActivity.getPhotoDirectory(activity)).listFiles();
        // listFiles gives null when the folder is missing or is not a folder; that counts as no
        // saved files.
        return files == null ? new File[0] : files;
    }

    private File onlySavedFile() {
        File[] files = savedFiles();
        // Fails unless exactly one file was saved.
        assertEquals(1, files.length);
        return files[0];
    }

    private static String stamp() {
        // Same pattern as the saved file's name stem, in the default time zone.
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }

    private static void assertTransform(View v, float tx, float ty, float scale, float rotation) {
        assertEquals(tx, v.getTranslationX(), 1e-3f);
        assertEquals(ty, v.getTranslationY(), 1e-3f);
        assertEquals(scale, v.getScaleX(), 1e-3f);
        assertEquals(scale, v.getScaleY(), 1e-3f);
        assertEquals(rotation, v.getRotation(), 1e-3f);
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(event(ACTION_DOWN, x0, y0));
        v.dispatchTouchEvent(event(ACTION_MOVE, x1, y1));
        v.dispatchTouchEvent(event(ACTION_UP, x1, y1));
    }

    /** Fingers 0 and 1 go down at the first two points and move once to the last two. */
    private static void twoFingers(View v, float... p) {
        // Pointer index 1 goes into the action's index bits for the second finger's down and up.
        int second = 1 << ACTION_POINTER_INDEX_SHIFT;
        v.dispatchTouchEvent(event(ACTION_DOWN, p[0], p[1]));
        v.dispatchTouchEvent(event(ACTION_POINTER_DOWN | second, p[0], p[1], p[2], p[3]));
        // The only MOVE carries both new positions, so each checked transform comes from this one
        // event.
        v.dispatchTouchEvent(event(ACTION_MOVE, p[4], p[5], p[6], p[7]));
        // Both lifts report the moved positions, so lifting adds no further change.
        v.dispatchTouchEvent(event(ACTION_POINTER_UP | second, p[4], p[5], p[6], p[7]));
        v.dispatchTouchEvent(event(ACTION_UP, p[4], p[5]));
    }

    private static MotionEvent event(int action, float... xy) {
        // Each x, y pair is one pointer, whose id equals its index.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, precision 1, source touchscreen; the other arguments are
        // zero.
        return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
