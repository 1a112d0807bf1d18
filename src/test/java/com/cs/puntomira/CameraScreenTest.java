/*
 * Drives the app's launcher screen through Robolectric, pressing its overlay buttons, seek bar and
 * sensors, then checking the camera parameters, the drawn pixels, the started activities and the
 * saved pictures. Each test starts the screen with launch(), finds views through overlay(), and
 * reaches the private camera through field(). The four nested shadows supply consent, a projection
 * surface, image frames and media-scanner answers. State is shared through statics:
 * ProjectionShadow.surface and FrameShadow.padding, and the camera parameters, which cameraZoom
 * resets before each test.
 */
package com.cs.puntomira;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import com.cs.camera.drawing.BaseControls;
import com.cs.camera.drawing.OverlayView;
import com.cs.drawing.Sprite;
import com.cs.m.ScreenCapturer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * The camera screen (MainActivity, CameraOverlayView), started from the launcher. The shadows stand in the parts of
 * the host that the photo job needs and Robolectric lacks; they are the class's, as ScreenCapturer is one per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraScreenTest.ConsentShadow.class, CameraScreenTest.ProjectionShadow.class,
        CameraScreenTest.FrameShadow.class, CameraScreenTest.ScannerShadow.class})
public class CameraScreenTest {
    // {button, left, top, right, bottom} on the 5 x 8 grid: columns of width / 5, rows of (height - 1) / 8
    // (GridLayout.layoutSprite with 0, 1), each cell squared by insetting its longer side.
    private static final int[] MINUS = {R.drawable.minus, 3, 0, 61, 58}, PLUS = {R.drawable.plus, 259, 0, 317, 58},
            PHOTO = {R.drawable.photo, 130, 410, 190, 469}, CONFIG = {R.drawable.config, 2, 410, 62, 469},
            LIGHT = {R.drawable.light, 258, 410, 318, 469};
    // Worked example for MINUS in portrait (320 x 470): column 0 spans 0..64 and row 0 spans
    // 0..58, so the 6 px of extra width are inset by 3 on each side, giving 3..61. In landscape
    // (470 x 320), columns are 94 wide and rows 39, so MINUS is inset by 27 on each side, giving
    // 27..67.
    private static final int[][] PORTRAIT = {MINUS, PLUS, PHOTO, CONFIG, LIGHT};
    private static final int[][] LANDSCAPE = {{R.drawable.minus, 27, 0, 67, 39},
            {R.drawable.plus, 403, 0, 443, 39}, {R.drawable.photo, 403, 159, 443, 199},
            {R.drawable.config, 27, 279, 67, 319}, {R.drawable.light, 403, 279, 443, 319}};
    // Rotation vectors of a phone held upright: level, pitched ~10 degrees, rolled ~30 degrees.
    private static final float[] LEVEL = {0.70710677f, 0, 0, 0.70710677f};
    // Values are x, y and z, each scaled by the sine of half the angle, then the cosine of half
    // the angle, as in Android's rotation vector. For example, 0.766 and 0.643 are the sine and
    // cosine of 50 degrees, a turn of 100 degrees about x, which is 10 degrees past LEVEL's 90.
    private static final float[] PITCH_10 = {0.76604444f, 0, 0, 0.64278761f};
    private static final float[] ROLL_30 = {0.6830127f, -0.1830127f, 0.1830127f, 0.6830127f};

    // Each test gets a fresh application, so grants and broadcasts recorded on it start empty.
    private final App app = (App) RuntimeEnvironment.getApplication(); // the manifest's application
    // The latest MediaPlayer the app created, set by the create listener in setUp; assertZoom
    // reads its state to tell whether a tap played the tick.
    private MediaPlayer tick;

    @Before
    public void setUp() {
        // With CAMERA granted, the screen opens the camera when it resumes; the preview test
        // denies it again to see the request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Registers the tick sound's resource Uri with a 100 ms duration and no preparation delay,
        // so the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName()
                + "/" + R.raw.tick), new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> tick = player);
        // Restores zoom support, since an earlier test may have turned it off.
        cameraZoom(true); // camera parameters outlive a test: start at zoom 0 of 0..4
    }

    @Test
    public void appStartSetsUpImageLoaderAndRemoteConfig() {
        assertTrue(ImageLoader.getInstance().isInited());
        // Runs the queued main-thread work so the fetch's completion callbacks run inside the
        // test.
        shadowOf(Looper.getMainLooper()).idle(); // the remote config fetch completes
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraScreenShowsPreviewReticleAndButtons() throws Exception {
        // Without CAMERA, the first start must ask for the permission and leave the camera
        // unopened.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(camera(activity));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA); // Android resumes the screen after the answer
        // A pause and resume stands in for the return from the permission dialog, and the resume
        // is what opens the camera and starts the preview.
        controller.pause().resume();
        Camera camera = camera(activity);
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(((SurfaceView) activity.findViewById(R.id.camera_preview)).getHolder(),
                shadowOf(camera).getPreviewDisplay());
        // NATIVE graphics mode makes draw() render real pixels, so colours at points can be
        // checked.
        Bitmap screen = draw(overlay(activity));
        for (int[] b : PORTRAIT) { // the button's picture, not the black around the reticle
            int pixel = screen.getPixel((int) mid(b)[0], (int) mid(b)[1]);
            assertEquals(255, Color.alpha(pixel));
            assertNotEquals(Color.BLACK, pixel);
        }
        // Reticle 1: cross-hairs through the centre (160, 235), and no centre dot (reticle 2 has one).
        assertEquals(Color.BLACK, screen.getPixel(160, 200));
        // A point 40 px left of the centre, on the horizontal cross-hair.
        assertEquals(Color.BLACK, screen.getPixel(120, 235));
        // A pixel diagonally beside the centre, on neither cross-hair line, must stay empty.
        assertEquals(Color.TRANSPARENT, screen.getPixel(161, 236));
    }

    @Test
    public void buttonsSitOnTheGridInPortraitAndLandscape() {
        assertButtons(overlay(launch().get()), 320, 470, PORTRAIT);
        // Switching the qualifiers turns the next launched screen to landscape, so its overlay
        // measures 470 x 320.
        RuntimeEnvironment.setQualifiers("+land");
        assertButtons(overlay(launch().get()), 470, 320, LANDSCAPE);
    }

    @Test
    public void zoomButtonsPinchAndSeekBarStepTheCamera() throws Exception {
        // Starts with a camera that reports no zoom; the pause and resume below reopen the camera
        // with zoom support.
        cameraZoom(false);
        ActivityController<MainActivity> screen = launch();
        CameraOverlayView overlay = overlay(screen.get());
        SeekBar bar = (SeekBar) screen.get().findViewById(R.id.zoom_bar);
        tap(overlay, PLUS);
        assertZoom(camera(screen.get()), bar, 0, 0, true); // a camera without zoom: tick only
        screen.pause();
        cameraZoom(true);
        screen.resume();
        Camera camera = camera(screen.get());
        tap(overlay, MINUS);
        assertZoom(camera, bar, 0, 0, true); // lower end: tick, no change
        tap(overlay, PLUS);
        // Progress moves in steps of 100 / max-zoom: with max-zoom 4, index 1 is 25.
        assertZoom(camera, bar, 1, 25, false);
        // press() skips tap()'s 400 ms wait, so this falls inside the app's 350 ms guard against
        // repeated taps.
        press(overlay, mid(PLUS)); // within 350 ms of the last tap: ignored
        assertZoom(camera, bar, 1, 25, false);
        for (int i = 0; i < 4; i++) {
            tap(overlay, PLUS);
        }
        assertZoom(camera, bar, 4, 100, true); // upper end reached, then a tick
        tap(overlay, MINUS);
        assertZoom(camera, bar, 3, 75, false);

        // Pinch: one step of 0..100 per move, apart or together.
        overlay.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        // twoFingers puts the second finger at x = apart, so the fingers go from 100 to 150 to 200
        // px apart: two moves apart, 75 becomes 77, while the camera index stays 3.
        overlay.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 150));
        overlay.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 200));
        assertZoom(camera, bar, 3, 77, false);
        // Moving together once takes one step back, from 77 to 76.
        overlay.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 120));
        assertZoom(camera, bar, 3, 76, false);

        // Half the bar's width maps to progress 50, which is index 2 of 0..4.
        press(bar, new float[]{bar.getWidth() / 2f, 5}); // the user puts the seek bar at its middle
        assertZoom(camera, bar, 2, 50, false);
    }

    @Test
    public void lightTogglesTheTorch() throws Exception {
        MainActivity activity = launch().get();
        String[] modes = new String[2]; // the light state is static: it may start either way
        for (int i = 0; i < 2; i++) {
            tap(overlay(activity), LIGHT);
            // Reads the flash mode after each tap; two taps must give one "off" and one "torch".
            modes[i] = camera(activity).getParameters().getFlashMode();
        }
        // Sorting puts "off" before "torch", so the check holds whichever state the light began
        // in.
        Arrays.sort(modes);
        assertArrayEquals(new String[]{Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH}, modes);
    }

    @Test
    public void photoAsksStorageAndConsentThenSavesTheScreen() throws Exception {
        ActivityController<MainActivity> screen = launch();
        MainActivity activity = screen.get();
        CameraOverlayView overlay = overlay(activity);
        // Storage is not granted yet, so the first tap asks for it and the controls stay shown.
        tap(overlay, PHOTO);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(11344, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertControls(activity, View.VISIBLE);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not deliver a permission answer by itself, so the result is passed to
        // the activity directly.
        activity.onRequestPermissionsResult(11344, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once storage is granted, the controls are hidden and the consent activity is started for
        // a result.
        assertControls(activity, View.INVISIBLE);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(45588, capture.requestCode);
        // RESULT_OK makes ConsentShadow return a MediaProjection for this intent.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle(); // the capture hands its reader's surface to the projection
        File folder = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DCIM + File.separator + app.getPackageName());
        File[] saved = captureFrame(activity, folder);
        assertEquals(1, saved.length);
        Intent scan = shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())).findFirst().get();
        // The scan broadcast must point at the very file that was saved.
        assertEquals(saved[0].getPath(), scan.getData().getPath());

        // A second photo with the same projection closes the first reader; padded rows are cut off.
        ImageReader first = (ImageReader) field(ScreenCapturer.class, "imageReader", ScreenCapturer.getInstance(app));
        // From now on each frame row carries 8 red pixels after its image pixels; captureFrame
        // checks that the saved picture's corners are still green.
        FrameShadow.padding = 8;
        tap(overlay, PHOTO);
        // No new consent is asked for; the reused projection's new capture closes the old reader,
        // so reading from it throws.
        assertThrows(IllegalStateException.class, first::acquireLatestImage);
        captureFrame(activity, folder); // may have overwritten the first: names have one-second resolution

        // A new camera screen asks for consent again, and a tap on no button shows the controls.
        screen.pause().stop().destroy();
        // A new screen does not reuse the earlier consent: the photo tap starts the consent
        // activity again with the same request code.
        MainActivity next = launch().get();
        tap(overlay(next), PHOTO);
        assertEquals(45588, shadowOf(next).getNextStartedActivityForResult().requestCode);
        assertControls(next, View.INVISIBLE);
        // The reticle centre, away from every button.
        tap(overlay(next), new float[]{160, 235});
        assertControls(next, View.VISIBLE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void marksAndRotationSettingsFollowTheSensor() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Robolectric's SensorManager has no rotation vector sensor until one is added, so the
        // screen would get no readings without it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        ActivityController<MainActivity> screen = launch();
        CameraOverlayView overlay = overlay(screen.get());
        // Both off: no horizon, and the cross-hair through (220, 235) stays put when the phone rolls.
        orient(sensors, PITCH_10);
        // Roughly 26 px below the centre, on the left side: with marks off no horizon is drawn
        // there, so the pixel is fully transparent.
        assertEquals(0, alpha(overlay, 60, 261));
        orient(sensors, ROLL_30);
        // (220, 235) lies 60 px right of the centre on the horizontal cross-hair; without
        // rotation, rolling does not move it.
        assertEquals(Color.BLACK, draw(overlay).getPixel(220, 235));

        // Marks on: the tinted horizon (sky alpha 0x10, ground more) follows pitch and roll.
        ConfigPrefs.setMarks(screen.get(), true);
        screen.pause().resume();
        orient(sensors, PITCH_10); // horizon 52 px below the centre
        // A 10 degree pitch puts the horizon 52 px below the centre, at y 287, so y 261 is still
        // sky with its alpha of 0x10.
        assertEquals(0x10, alpha(overlay, 60, 261));
        orient(sensors, LEVEL);
        // With the phone level, the horizon runs through the centre, so y 261 is ground and y 209
        // is sky.
        assertTrue(alpha(overlay, 60, 261) > 0x10);
        assertEquals(0x10, alpha(overlay, 60, 209));
        // At x 60, 100 px left of the centre, a 30 degree roll lifts the horizon by about 100 *
        // tan 30, which is 58 px, to y 177, so y 209 becomes ground.
        orient(sensors, ROLL_30); // left of the centre the horizon rises above y 209
        assertTrue(alpha(overlay, 60, 209) > 0x10);
        assertEquals(Color.BLACK, draw(overlay).getPixel(220, 235));

        // Rotation on (marks off): the reticle turns with the roll.
        ConfigPrefs.setMarks(screen.get(), false);
        // Turns the reticle rotation on with the marks off, so no horizon tints the pixels checked
        // below.
        ConfigPrefs.setRotation(screen.get(), true);
        screen.pause().resume();
        orient(sensors, ROLL_30);
        // The turned cross-hair leaves its upright spot empty.
        assertEquals(0, alpha(overlay, 220, 235));
        // 60 px along the cross-hair turned 30 degrees: 160 + 60 cos 30 is about 212 and 235 + 60
        // sin 30 is 265.
        assertTrue(alpha(overlay, 213, 265) > 0xC0); // 60 px out at 30 degrees
    }

    @Test
    public void configOpensOnceAndItsReticleIsDrawnAndKept() throws Exception {
        ActivityController<MainActivity> screen = launch();
        CameraOverlayView overlay = overlay(screen.get());
        tap(overlay, CONFIG);
        Intent opened = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(PuntoMiraConfig.class.getName(), opened.getComponent().getClassName());
        tap(overlay, CONFIG); // already open: nothing more starts
        // The first start already used the next started activity, so null here means the second
        // tap started nothing.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        // The camera screen is paused while the config screen is in front, as on a device.
        screen.pause();
        // Builds the config screen from the very intent the camera screen started, so it gets the
        // same extras.
        PuntoMiraConfig config = Robolectric.buildActivity(PuntoMiraConfig.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) config.findViewById(R.id.grid);
        // A click on the third cell picks reticle 2, which the paused overlay takes at once.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(2, field(OverlayView.class, "currentReticle", overlay));
        config.onBackPressed();
        screen.resume();
        assertEquals(2, field(OverlayView.class, "currentReticle", overlay));
        // A freshly launched screen also starts with reticle 2, so the choice is stored beyond the
        // overlay.
        assertEquals(2, field(OverlayView.class, "currentReticle", overlay(launch().get()))); // next start
    }

    /** Draws one frame into the projection's surface, waits for the capture and checks each saved picture. */
    private static File[] captureFrame(Activity activity, File folder) throws Exception {
        // Posting an empty canvas to the stored surface hands the app's ImageReader one frame,
        // which FrameShadow fills with pixels.
        ProjectionShadow.surface.unlockCanvasAndPost(ProjectionShadow.surface.lockCanvas(null));
        // The controls show again once the save chain ends; this waits for that at most 200 times
        // 25 ms, 5 seconds in all.
        for (int i = 0; i < 200 && activity.findViewById(R.id.zoom_bar).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25); // the chain runs on Rx's io threads and the main Looper
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertControls(activity, View.VISIBLE);
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        File[] saved = folder.listFiles();
        for (File file : saved) {
            // Every saved file must begin with the PNG signature.
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'},
                    Arrays.copyOf(Files.readAllBytes(file.toPath()), 4));
            BufferedImage picture = ImageIO.read(file);
            // The picture must match the display's real size, so the padding added after each
            // frame row has been cut off.
            assertEquals(size, new Point(picture.getWidth(), picture.getHeight()));
            assertEquals(FrameShadow.COLOUR, picture.getRGB(0, 0));
            // With padding, a row misread as longer than the image would push red pixels into this
            // corner.
            assertEquals(FrameShadow.COLOUR, picture.getRGB(size.x - 1, size.y - 1));
        }
        return saved;
    }

    private ActivityController<MainActivity> launch() {
        // Resolves the launcher intent from the manifest and checks that it names MainActivity.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // setup() runs create, start, resume and visible; the idle then runs work those steps
        // posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static CameraOverlayView overlay(Activity activity) {
        // The CameraOverlayView is the first child of the overlay container.
        return (CameraOverlayView) ((FrameLayout) activity.findViewById(R.id.overlay_container)).getChildAt(0);
    }

    /** The camera the screen opened (nothing public leads to it). */
    private static Camera camera(MainActivity activity) throws Exception {
        // Reads MainActivity's controls, then the camera field declared on BaseControls.
        return (Camera) field(BaseControls.class, "camera", field(MainActivity.class, "controls", activity));
    }

    private static Object field(Class<?> owner, String name, Object target) throws Exception {
        // getDeclaredField finds only fields declared on the given class, not inherited ones, so
        // callers name the declaring class.
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static void cameraZoom(boolean supported) {
        // Robolectric keeps the camera's parameters between opens, so setting them here shapes the
        // camera the screen opens later; releasing lets the screen open it again.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", String.valueOf(supported));
        parameters.set("max-zoom", 4);
        parameters.setZoom(0);
        camera.setParameters(parameters);
        camera.release();
    }

    private static float[] mid(int[] b) {
        // The centre of a {button, left, top, right, bottom} row; for PLUS: (259 + 317) / 2 = 288
        // and (0 + 58) / 2 = 29.
        return new float[]{(b[1] + b[3]) / 2f, (b[2] + b[4]) / 2f};
    }

    private static void tap(View view, int[] button) throws InterruptedException {
        tap(view, mid(button));
    }

    /** After a pause: the last tick has ended and 350 ms (the app reads real time) have passed. */
    private static void tap(View view, float[] at) throws InterruptedException {
        // Advancing the Looper clock by 400 ms lets the 100 ms tick finish; the real sleep passes
        // the app's 350 ms guard, which uses the wall clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Thread.sleep(400);
        press(view, at);
    }

    private static void press(View view, float[] at) {
        // Down and up at the same point, with zero times, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        // Runs the work the touch posted, such as zoom changes and ticks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent twoFingers(int action, float apart) {
        // Pointer 0 stays at (0, 0) and pointer 1 has id 1 at (apart, 0), so the distance between
        // fingers equals apart.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[1].x = apart;
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void assertZoom(Camera camera, SeekBar bar, int index, int progress, boolean ticked) {
        assertEquals(index, camera.getParameters().getZoom());
        assertEquals(progress, bar.getProgress());
        // The tick lasts 100 ms and each tap first lets the last one end, so STARTED means this
        // gesture played a tick.
        assertEquals(ticked, shadowOf(tick).getState() == ShadowMediaPlayer.State.STARTED);
    }

    /** Strict edges: a point on one misses, a pixel inside hits. */
    private static void assertButtons(CameraOverlayView overlay, int width, int height, int[][] bounds) {
        // The overlay must fill the screen: 320 x 470 upright, 470 x 320 in landscape.
        assertEquals(width, overlay.getWidth());
        assertEquals(height, overlay.getHeight());
        for (int[] b : bounds) {
            Sprite button = overlay.getButton(b[0]);
            float x = mid(b)[0];
            float y = mid(b)[1];
            // Checks one pixel inside each of the four edges, on the lines through the centre.
            assertTrue(button.contains(b[1] + 1, y) && button.contains(b[3] - 1, y)
                    && button.contains(x, b[2] + 1) && button.contains(x, b[4] - 1));
            assertFalse(button.contains(b[1], y) || button.contains(b[3], y)
                    || button.contains(x, b[2]) || button.contains(x, b[4]));
        }
    }

    private static void assertControls(Activity activity, int visibility) {
        // The zoom bar and its two end views share one visibility.
        for (int id : new int[]{R.id.zoom_bar, R.id.zoom_start, R.id.zoom_end}) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }

    /** As a SensorManager does: a reliable accuracy first, then the reading. */
    private static void orient(SensorManager sensors, float[] rotationVector) {
        // The default rotation vector sensor is the one added in the sensor test.
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        for (SensorEventListener listener : shadowOf(sensors).getListeners()) {
            // High accuracy goes to every listener before the reading is sent.
            listener.onAccuracyChanged(sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(rotationVector).build());
        // The overlay's redraws run on the main Looper, so they are done before pixels are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int alpha(View view, int x, int y) {
        return Color.alpha(draw(view).getPixel(x, y));
    }

    private static Bitmap draw(View view) {
        // ARGB_8888 keeps each pixel's alpha, which alpha() reads.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The user's consent gives a MediaProjection (Robolectric's manager gives none). */
    @Implements(MediaProjectionManager.class)
    public static class ConsentShadow {
        /**
         * Any other result code gives null, which is how a refused consent appears to the app.
         */
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK ? Shadow.newInstanceOf(MediaProjection.class) : null;
        }
    }

    /** A projection that keeps the surface the app mirrors the screen into. */
    @Implements(MediaProjection.class)
    public static class ProjectionShadow {
        /**
         * Static so captureFrame can reach the surface without holding the projection; each new
         * virtual display replaces it.
         */
        static Surface surface;

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            // Keeps the surface of the app's ImageReader; the returned display is null.
            ProjectionShadow.surface = surface;
            return null;
        }

        /**
         * Stopping does nothing here, so nothing else in Robolectric reacts to it.
         */
        @Implementation
        protected void stop() {
        }
    }

    /** The frame's pixels, RGBA in one plane; R == B, as legacy graphics swap the two. Padding pixels are red. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class FrameShadow extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * Bytes 0x40, 0xC0, 0x40 give the same colour whether read as RGBA or BGRA.
         */
        static final int COLOUR = Color.rgb(0x40, 0xC0, 0x40);
        /**
         * Static, so it stays set for later frames once a test sets it.
         */
        static int padding; // pixels after each row, as on some devices
        @RealObject private Image image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            // Worked example: width 320 with padding 8 gives rows of 328 pixels, a row stride of
            // 1312 bytes, with pixels 320 to 327 of each row red.
            int row = image.getWidth() + padding;
            ByteBuffer pixels = ByteBuffer.allocate(4 * row * image.getHeight());
            for (int i = 0; pixels.hasRemaining(); i++) {
                // Pixel i is an image pixel while i % row is below the width, and a padding pixel
                // otherwise.
                pixels.put(i % row < image.getWidth() ? new byte[]{0x40, (byte) 0xC0, 0x40, (byte) 0xFF}
                        : new byte[]{(byte) 0xFF, 0, 0, (byte) 0xFF});
            }
            // Rewinding puts the buffer's position back at 0, so the reader starts at the first
            // pixel.
            pixels.rewind();
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> create =
                    plane.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            create.setAccessible(true);
            Object planes = Array.newInstance(plane, 1);
            // The plane is built through its private constructor with the image, a row stride of 4
            // * row bytes and a pixel stride of 4 bytes.
            Array.set(planes, 0, create.newInstance(image, 4 * row, 4, pixels));
            return planes;
        }
    }

    /** The media scanner answers on the main thread with the file's content Uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScannerShadow {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener listener) {
            // Only the first path is answered, through the main Looper, with a fixed content Uri.
            new Handler(Looper.getMainLooper()).post(() -> listener.onScanCompleted(paths[0],
                    Uri.parse("content://media/external/images/media/1")));
        }
    }
}
