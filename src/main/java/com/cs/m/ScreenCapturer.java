/*
 * Takes one screenshot per request through Android's MediaProjection and saves it as a PNG in a
 * folder under DCIM named after the app's package. A caller first calls requestCapture; if no
 * projection exists yet, the consent screen is launched and the host activity must pass its result
 * to onProjectionResult, which starts the capture. The capture chain mirrors the screen into an
 * ImageReader and turns the first frame into a Bitmap on an I/O thread. It pairs that bitmap with
 * a timestamped path, writes the file, waits for the media scanner to index it and then broadcasts
 * the path. One shared instance holds the projection, display and reader between captures, and the
 * idle flag keeps a second chain from starting while one runs; release tears these down.
 */
package com.cs.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ScreenCapturer {
    /**
     * Created on the first getInstance call with that call's context; later calls return the same
     * object and their context argument is ignored.
     */
    private static ScreenCapturer instance;
    boolean enabled = true;
    /**
     * True between captures; startCapture sets it false and the subscriber's onError or onComplete
     * sets it back, so a request made during a capture is dropped rather than queued.
     */
    boolean idle = true;
    private Context context;
    /**
     * Told when a capture chain ends, after success or failure; may be null.
     */
    private CaptureListener listener;
    private MediaProjectionManager projectionManager;
    /**
     * Null until onProjectionResult gets a granted projection, and null again after release;
     * requestCapture uses this to decide whether to ask for consent.
     */
    private MediaProjection projection;
    private VirtualDisplay virtualDisplay;
    private ImageReader imageReader;
    private ImageReader.OnImageAvailableListener imageListener;
    private MediaScannerConnection.OnScanCompletedListener scanListener;

    public void setListener(CaptureListener listener){
        this.listener = listener;
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance.
     */
    public static synchronized ScreenCapturer getInstance(Context context) {
        if (instance == null){
            instance = new ScreenCapturer(context);
        }
        return instance;
    }

    private ScreenCapturer(Context context) {
        this.context = context;
        projectionManager = (MediaProjectionManager) this.context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Each source in this chain emits a single item, so one call produces at most one screenshot
     * and then completes.
     */
    private void startCapture() {
        if (idle) {
            idle = false;

            // Subscribed on the main thread, where the reader listener is registered with a null
            // handler and so gets its callbacks on that thread's looper; the pixel copy then moves
            // to an I/O thread.
            createImageSource()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .map(new Function<Image, Bitmap>() {
                        @Override
                        public Bitmap apply(Image image) {
                            return imageToBitmap(image);
                        }
                    })
                    .zipWith(createFilePathSource(), new BiFunction<Bitmap, String, String>() {
                        @Override
                        public String apply(Bitmap bitmap, String path) throws IOException {
                            saveBitmap(bitmap, path);
                            return path;
                        }
                    })
                    .flatMap(new Function<String, Publisher<String>>() {
                        @Override
                        public Publisher<String> apply(String s) {
                            return scanFile(s);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onNext(String path) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(new File(path));
                            intent.setData(contentUri);
                            context.sendBroadcast(intent);
                        }

                        @Override
                        public void onSubscribe(Subscription subscription) {
                            // Requests everything up front; the chain yields at most one path.
                            subscription.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Any stage's error, such as a failed write or scan, resets idle and
                            // notifies the listener just like completion, so a later request can
                            // start again.
                            idle = true;
                            if (listener != null){
                                listener.onCaptureFinished();
                            }
                        }

                        @Override
                        public void onComplete() {
                            idle = true;
                            if (listener != null){
                                listener.onCaptureFinished();
                            }
                        }
                    });
        }
    }

    /**
     * The real screen size is read once, when the source is built; the display and reader
     * themselves are only created when the Flowable is subscribed.
     */
    private Flowable<Image> createImageSource(){
        Point size = new Point();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getRealSize(size);

        return Flowable.create(new FlowableOnSubscribe<Image>() {
            @Override
            public void subscribe(final FlowableEmitter<Image> emitter) {
                // The reader uses the real display size, including system bars, and RGBA_8888 so
                // the byte order matches the ARGB_8888 bitmap copy. A capture before this one left its
                // display and reader, which are released first.
                if (virtualDisplay != null) {
                    virtualDisplay.release();
                }
                if (imageReader != null) {
                    imageReader.close();
                }
                // A maxImages of 2 gives acquireLatestImage room to drop an older frame in favour
                // of the newest.
                imageReader = ImageReader.newInstance(size.x, size.y, PixelFormat.RGBA_8888, 2);
                Log.d("XXX", "Creating mVirtualDisplay");
                // AUTO_MIRROR makes the virtual display show the default display's contents and
                // send its frames to the reader's surface; projection must already be set, which
                // onProjectionResult and requestCapture check before startCapture runs.
                virtualDisplay = projection.createVirtualDisplay(
                        "cap",
                        size.x, size.y, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        imageReader.getSurface(), null, null);
                Log.d("XXX", "Created mVirtualDispla");

                imageListener = new ImageReader.OnImageAvailableListener() {
                    Image image = null;

                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        // A callback queued before this listener was removed does nothing.
                        if (imageListener != this) {
                            return;
                        }
                        try {
                            image = reader.acquireLatestImage();
                            if (image != null) {
                                // Emits the image and completes at once, so downstream sees
                                // exactly one frame; the image is closed later by imageToBitmap,
                                // not here.
                                emitter.onNext(image);
                                emitter.onComplete();
                            } else {
                                // A callback with no image fails the capture instead of waiting
                                // for another frame.
                                emitter.onError(new IllegalStateException("No image"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                        // The listener is removed after the first callback, whether or not an
                        // image was acquired, so each capture takes at most one frame and ends.
                        imageReader.setOnImageAvailableListener(null, null);
                        imageListener = null;
                    }
                };

                // With a null handler, callbacks arrive on the looper of the thread running this
                // subscribe, the main thread here.
                imageReader.setOnImageAvailableListener(imageListener, null);
            }
        }, BackpressureStrategy.DROP);
    }

    /**
     * Copies the single RGBA plane into a bitmap widened by the row padding, so each buffer row
     * lands in one bitmap row, then crops to the real width. With 32 bytes of padding and
     * pixelStride 4, the bitmap is 1080 + 8 = 1088 wide and is cropped back to 1080.
     */
    private Bitmap imageToBitmap(Image image){
        int width = image.getWidth();
        int height = image.getHeight();
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // The buffer may pad each row, so rowStride can exceed pixelStride * width. For example,
        // width 1080, pixelStride 4 and rowStride 4352 give rowPadding 32 bytes, cut off below.
        int rowPadding = rowStride - pixelStride * width;

        // create bitmap
        Bitmap bmp = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(buffer);
        // Closing the image after the copy frees its slot in the reader.
        image.close();
        return Bitmap.createBitmap(bmp, 0, 0, width, height);
    }

    /**
     * Builds external storage root, then DCIM, then a subfolder named by the package name.
     */
    private String getSaveDirectory() {
        return Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + context.getPackageName();
    }

    /**
     * Names have one-second resolution, so two captures within the same second share a path and
     * the later write replaces the earlier file.
     */
    public static String newFileName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String strDate = sdf.format(new Date());
        return strDate + ".png";
    }

    private Flowable<String> createFilePathSource(){
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) {
                final File dir = new File(getSaveDirectory());
                // If the folder cannot be made, the failure shows up when the file is opened for
                // writing and reaches onError.
                dir.mkdirs();

                final String fileName = newFileName();
                final String path = dir + File.separator + fileName;
                emitter.onNext(path);
                emitter.onComplete();
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io());
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect; the bitmap is recycled
     * afterwards and cannot be used after this call.
     */
    private void saveBitmap(Bitmap bitmap, String path) throws IOException {
        final FileOutputStream out = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        bitmap.recycle();
    }

    /**
     * Emits the path once the scanner reports a URI, or fails when it reports none.
     */
    private Flowable<String> scanFile(final String path){

        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> emitter) {
                String[] paths = new String[1];
                paths[0] = path;
                scanListener = new MediaScannerConnection.OnScanCompletedListener(){
                    @Override
                    public void onScanCompleted(String itemPath, Uri uri) {
                        if (uri == null) {
                            emitter.onError(new Throwable("Scan fail" + itemPath));
                        } else {
                            emitter.onNext(itemPath);
                            emitter.onComplete();
                        }
                    }
                };
                // With no MIME type given, the scanner works out the type from the .png extension.
                MediaScannerConnection.scanFile(context, paths, null, scanListener);
            }
        }, BackpressureStrategy.DROP);
    }

    /**
     * After this, projection is null, so the next requestCapture asks the user for consent again.
     * Clearing imageListener also makes any already queued frame callback return early.
     */
    public void release() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }

        if (imageListener != null) {
            imageListener = null;
        }

        if (scanListener != null) {
            scanListener = null;
        }

        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }

    /**
     * Call from the host activity's onActivityResult with the consent screen's result; a denied or
     * cancelled result yields a null projection and no capture starts.
     */
    public void onProjectionResult(int resultCode, Intent data) {
        projection = projectionManager.getMediaProjection(resultCode, data);
        if (projection != null) startCapture();
    }

    /**
     * With a projection already granted, capture starts at once; otherwise the consent screen is
     * launched and capture begins from onProjectionResult.
     */
    public void requestCapture(Activity activity){
        if (projectionManager != null) {
            if (projection == null) {
                activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), 45588);
            } else {
                startCapture();
            }
        }
    }

    public interface CaptureListener{
        void onCaptureFinished();
    }
}
