/*
 * Lets the user lay reticle overlays over a picture and save the result as a PNG. Tapping one of
 * ten reticle thumbnails highlights it and adds a new movable overlay, with its own close control,
 * centred in editImageLayout. Tapping save asks PermissionHelper for storage access, and
 * onPermissionGranted then runs saveImage. saveImage hides the overlay borders and close controls,
 * snapshots editImageLayout, crops away transparent margins, writes the file and asks the media
 * scanner to index it. The banner ad is shown only after it loads, and it follows the fragment's
 * pause, resume and destroy.
 */
package com.cs.puntomira.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cs.ads.AdHelper;
import com.cs.logging.ControlExceptionLogger;
import com.cs.options.OptionsActivity;
import com.cs.permissions.PermissionHelper;
import com.cs.puntomira.R;
import com.cs.puntomira.TransformTouchListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditPictureFragment extends Fragment implements View.OnClickListener, PermissionHelper.PermissionCallback {

    private RelativeLayout editImageLayout;
    private RelativeLayout rootEditLayout;
    private Integer selectedResource;
    private Integer pendingResource;
    /**
     * Shown in editImage only from onViewCreated, so setInitialBitmap has to be called before the
     * view is created; a later call does not change the picture on screen.
     */
    private Bitmap initialBitmap;
    private ImageView editImage;
    private ImageView reticleImage1;
    private ImageView reticleImage2;
    private ImageView reticleImage3;
    private ImageView reticleImage4;
    private ImageView reticleImage5;
    private ImageView blackReticleImage1;
    private ImageView blackReticleImage2;
    private ImageView blackReticleImage3;
    private ImageView blackReticleImage4;
    private ImageView blackReticleImage5;
    private Button saveButton;
    private ArrayList<String> imageUris = new ArrayList<String>();
    private LayoutInflater inflater;
    /**
     * The most recently inflated overlay. showEditorView assigns it before calling
     * setupEditorView, which reads the close control from this field rather than from its
     * parameter.
     */
    private View editorView;
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_editpicture_puntomira, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // findViewById gives null when the layout has no such view, so loadAd and the lifecycle
        // methods check adView for null before using it.
        adView = (AdView) view.findViewById(R.id.adview_edit_overlay);

        editImageLayout = (RelativeLayout) view.findViewById(R.id.edit_image_layout);
        rootEditLayout = (RelativeLayout) view.findViewById(R.id.relativeRootEditLayout);
        editImage = (ImageView) view.findViewById(R.id.image_edit);

        reticleImage1 = (ImageView) view.findViewById(R.id.image_ret1);
        reticleImage2 = (ImageView) view.findViewById(R.id.image_ret2);
        reticleImage3 = (ImageView) view.findViewById(R.id.image_ret3);
        reticleImage4 = (ImageView) view.findViewById(R.id.image_ret4);
        reticleImage5 = (ImageView) view.findViewById(R.id.image_ret5);
        blackReticleImage1 = (ImageView) view.findViewById(R.id.image_retblack1);
        blackReticleImage2 = (ImageView) view.findViewById(R.id.image_retblack2);
        blackReticleImage3 = (ImageView) view.findViewById(R.id.image_retblack3);
        blackReticleImage4 = (ImageView) view.findViewById(R.id.image_retblack4);
        blackReticleImage5 = (ImageView) view.findViewById(R.id.image_retblack5);
        saveButton = (Button) view.findViewById(R.id.button_save);

        // Kept for showEditorView, which inflates a new overlay on every reticle tap.
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // All ten thumbnails and the save button share this fragment's onClick, which tells them
        // apart by view id.
        reticleImage1.setOnClickListener(this);
        reticleImage2.setOnClickListener(this);
        reticleImage3.setOnClickListener(this);
        reticleImage4.setOnClickListener(this);
        reticleImage5.setOnClickListener(this);
        blackReticleImage1.setOnClickListener(this);
        blackReticleImage2.setOnClickListener(this);
        blackReticleImage3.setOnClickListener(this);
        blackReticleImage4.setOnClickListener(this);
        blackReticleImage5.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Applies a bitmap that was handed in before this view existed.
        if (initialBitmap != null) {
            editImage.setImageBitmap(initialBitmap);
        }

        loadAd();
    }

    /**
     * Starts with no fixed visibility decision: the listener hides the banner if loading fails and
     * shows it once an ad arrives. AdHelper builds the request from the activity.
     */
    private void loadAd() {
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(AdHelper.buildAdRequest(getActivity()));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setImageResources(List<Integer> resources) {
        if(imageUris == null) {
            imageUris = new ArrayList<String>();
        }
        imageUris.clear();
        for (Integer resource : resources) {
            imageUris.add("drawable://" + resource);
        }
    }

    public void setSelectedResource(Integer selectedResource) {
        this.selectedResource = selectedResource;
    }

    public void setPendingResource(Integer pendingResource) {
        this.pendingResource = pendingResource;
    }

    public void setInitialBitmap(Bitmap imageBitmap) {
        this.initialBitmap = imageBitmap;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Clears every highlight first, so at most one thumbnail is highlighted at a time. This
        // also runs when save is tapped, which leaves no thumbnail highlighted.
        resetReticleSelection();

        // Each tap decodes that thumbnail's full reticle drawable and adds one more overlay;
        // earlier overlays stay until their close control is tapped.
        if (viewId == reticleImage1.getId()) {
            reticleImage1.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle1));
        } else if (viewId == reticleImage2.getId()) {
            reticleImage2.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle2));
        } else if (viewId == reticleImage3.getId()) {
            reticleImage3.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle3));
        } else if (viewId == reticleImage4.getId()) {
            reticleImage4.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle4));
        } else if (viewId == reticleImage5.getId()) {
            reticleImage5.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle5));
        } else if (viewId == blackReticleImage1.getId()) {
            blackReticleImage1.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle_black1));
        } else if (viewId == blackReticleImage2.getId()) {
            blackReticleImage2.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle_black2));
        } else if (viewId == blackReticleImage3.getId()) {
            blackReticleImage3.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle_black3));
        } else if (viewId == blackReticleImage4.getId()) {
            blackReticleImage4.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle_black4));
        } else if (viewId == blackReticleImage5.getId()) {
            blackReticleImage5.setBackgroundResource(R.drawable.retback_selected);
            showEditorView(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.reticle_black5));
        } else if (viewId == saveButton.getId()) {
            // Saving does not happen here. It continues in onPermissionGranted once
            // PermissionHelper reports that write access is held.
            PermissionHelper.requestPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 15344, this);
        }
    }

    /**
     * Controls are hidden before the snapshot so that borders and close icons stay out of the PNG.
     * They are shown again on success and in the IOException handler; other exception types are
     * not caught here.
     */
    private void saveImage() {
        try {
            setEditorControlsVisible(false);

            String dir = OptionsActivity.getPhotoDirectory(getActivity());
            String fileName = timestampFileName();
            File createPath = new File(dir);
            // The result of mkdirs is ignored, so an existing directory is fine and a failure only
            // surfaces later as an IOException.
            createPath.mkdirs();
            File file = new File(dir + File.separator + fileName);

            file.createNewFile();

            // Opening with append set to false truncates a file that already has this name. The
            // try-with-resources block closes the stream on every path.
            try (FileOutputStream fOut = new FileOutputStream(file, false)) {
                if (editImageLayout != null) {
                    // The drawing cache renders the layout as it looks now, so the picture and all
                    // visible overlays end up in one bitmap.
                    editImageLayout.setDrawingCacheEnabled(true);
                    Bitmap bmp = editImageLayout.getDrawingCache();
                    bmp = cropToContent(bmp);

                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                }
                setEditorControlsVisible(true);
                fOut.flush();
            }
            // The scan broadcast lets gallery apps find the new file without waiting for a full
            // media rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            getActivity().sendBroadcast(intent);

            Toast.makeText(getContext(), getActivity().getString(R.string.file_saved),
                    Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getContext(), getActivity().getString(R.string.error_file_saved),
                    Toast.LENGTH_SHORT).show();
            setEditorControlsVisible(true);
            ControlExceptionLogger.getInstance().logException(getActivity(), e, false);
        }
    }

    /**
     * The name is an 8-digit date, an underscore and a 6-digit 24-hour time in the default time
     * zone, plus ".png". Two saves within the same second get the same name, and the second
     * overwrites the first.
     */
    private static String timestampFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = dateFormat.format(new Date());
        return date + ".png";
    }

    /**
     * Acts on every overlay in editImageLayout; the picture itself has no close control. Before the
     * first reticle is chosen it does nothing.
     */
    private void setEditorControlsVisible(boolean controlsVisible) {
        for (int i = 0; i < editImageLayout.getChildCount(); i++) {
            View overlay = editImageLayout.getChildAt(i);
            // Only children inflated from the overlay layout carry a close control. Other children
            // are skipped, and frmBorder is expected to exist whenever the close control does.
            ImageView imgPhotoEditorClose = (ImageView) overlay.findViewById(R.id.imgPhotoEditorClose);
            FrameLayout frmBorder = (FrameLayout) overlay.findViewById(R.id.frmBorder);

            if (imgPhotoEditorClose != null) {
                imgPhotoEditorClose.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
                // Removing the background takes the rounded border out of the snapshot.
                frmBorder.setBackground(controlsVisible ? getResources().getDrawable(R.drawable.rounded_border) : null);
            }
        }
    }

    /**
     * Resting backgrounds differ by group: the coloured thumbnails become transparent and the
     * black ones return to retback. Only the tapped thumbnail then gets retback_selected.
     */
    private void resetReticleSelection() {
        reticleImage1.setBackgroundResource(android.R.color.transparent);
        reticleImage2.setBackgroundResource(android.R.color.transparent);
        reticleImage3.setBackgroundResource(android.R.color.transparent);
        reticleImage4.setBackgroundResource(android.R.color.transparent);
        reticleImage5.setBackgroundResource(android.R.color.transparent);
        blackReticleImage1.setBackgroundResource(R.drawable.retback);
        blackReticleImage2.setBackgroundResource(R.drawable.retback);
        blackReticleImage3.setBackgroundResource(R.drawable.retback);
        blackReticleImage4.setBackgroundResource(R.drawable.retback);
        blackReticleImage5.setBackgroundResource(R.drawable.retback);
    }

    private void showEditorView(Bitmap bitmap) {
        // Inflated with no parent; addEditorView supplies the layout params when it adds the
        // overlay. The field is set before setupEditorView runs because that method reads the
        // close control from it.
        editorView = inflater.inflate(R.layout.view_editor_image, null);
        setupEditorView(editorView, bitmap);
    }

    /**
     * Precondition: this.editorView must already hold an inflated overlay that has a close
     * control. The image comes from the argument view, but the close control comes from the field,
     * so both should be the same view.
     */
    public void setupEditorView(View editorView, final Bitmap bitmap) {
        final ImageView imageView = (ImageView) editorView.findViewById(R.id.imgPhotoEditorImage);
        final ImageView closeView = (ImageView) this.editorView.findViewById(R.id.imgPhotoEditorClose);
        // The tag records which overlay this close control belongs to, so a tap removes exactly
        // that overlay from editImageLayout. Failures are logged rather than rethrown.
        closeView.setTag(this.editorView);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (view.getTag() != null) {
                        editImageLayout.removeView((View) view.getTag());
                    }
                } catch (Exception e) {
                    ControlExceptionLogger.getInstance().logException(getActivity(), e, false);
                }
            }
        });

        // A null bitmap falls back to the mainapkicon drawable, so the overlay is never left
        // without an image.
        Bitmap b = (bitmap == null) ? BitmapFactory.decodeResource(getResources(), R.drawable.mainapkicon) : bitmap;

        imageView.setImageBitmap(b);

        // The overlay itself takes the touches. The listener is given the close control and the
        // parent layout it moves within.
        editorView.setOnTouchListener(new TransformTouchListener(closeView, editImageLayout, true));
        addEditorView(editorView);
    }

    private void addEditorView(View editorView) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each new overlay starts in the middle.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        editImageLayout.addView(editorView, layoutParams);
    }

    // Called once the storage permission is available.
    @Override
    public void onPermissionGranted() {
        saveImage();
    }

    // Crops the bitmap to the bounds of its non-transparent pixels.
    private Bitmap cropToContent(Bitmap bmp) {
        // The four scans run in order (left, top, bottom, right), and each narrows the area the
        // next one searches. Only the value 0, fully transparent with zero colour bits, counts as
        // blank. Example: a 10x10 bitmap whose only content fills x 3..5 and y 4..6 gives left 3,
        // top 4, bottom 7, right 6, and a 3x3 result. A fully blank bitmap breaks no loop, so the
        // bounds stay 0, 0, height and width, and the full size is returned.
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        int top = 0, bottom = height, left = 0, right = width;

        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        outer:
        for (int x = 0; x < bmp.getWidth(); x++) {
            for (int y = 0; y < bmp.getHeight(); y++) {
                if (pixels[x + (y * bmp.getWidth())] != 0) { // pixel is not blank
                    left = x;
                    break outer;
                }
            }
        }
        outer:
        for (int y = 0; y < bmp.getHeight(); y++) {
            // The search starts at x = left, because every column before left was found entirely
            // blank.
            for (int x = left; x < bmp.getWidth(); x++) {
                if (pixels[x + (y * bmp.getWidth())] != 0) { // pixel is not blank
                    top = y;
                    break outer;
                }
            }
        }
        outer:
        for (int y = bmp.getHeight() - 1; y >= top; y--) {
            for (int x = left; x < bmp.getWidth(); x++) {
                if (pixels[x + (y * bmp.getWidth())] != 0) { // pixel is not blank
                    // bottom and right are exclusive bounds, hence y + 1 and x + 1, so that right
                    // - left and bottom - top are the crop sizes.
                    bottom = y + 1;
                    break outer;
                }
            }
        }
        outer:
        for (int x = bmp.getWidth() - 1; x >= left; x--) {
            for (int y = bmp.getHeight() - 1; y >= top; y--) {
                if (pixels[x + (y * bmp.getWidth())] != 0) { // pixel is not blank
                    right = x + 1;
                    break outer;
                }
            }
        }
        bmp = Bitmap.createBitmap(bmp, left, top, right - left, bottom - top);
        return bmp;
    }

    @Override
    public void onPause() {
        // The ad is paused before the fragment itself pauses.
        if(adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes only after the fragment has resumed.
        if(adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the fragment is torn down.
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
