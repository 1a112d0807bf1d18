/*
 * Shows the saved photos one per page in a swipeable pager that opens at a chosen index, with
 * buttons to share or delete the photo on screen. onCreateView reloads the photo list from the
 * photo directory into a static list that the nested adapter also reads, so the pager, the share
 * button and the delete button all index the same list. Deleting removes the file, asks the media
 * scanner to rescan it, drops the entry and notifies the adapter; its POSITION_NONE answer makes
 * the pager rebuild its pages.
 */
package com.cs.options.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cs.options.AdViewHandler;
import com.cs.options.OptionsActivity;
import com.cs.options.ResourceIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerFragment extends Fragment {
    /**
     * Static so that the static adapter can read it; onCreateView sets it anew each time it runs.
     */
    private static ArrayList<String> imagePaths ;

    protected PagerListener listener;
    private AdViewHandler adListener;
    /**
     * Index of the first page shown; setPosition must be called before the view is created for the
     * value to take effect.
     */
    private Integer position = 0;

    public void setAdListener(AdViewHandler adListener) {
        this.adListener = adListener;
    }

    public void setListener(PagerListener listener) {
        this.listener = listener;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(ResourceIds.LayoutRes.pager_activity, container, false);

        final ViewPager pager = (ViewPager) rootView.findViewById(ResourceIds.IdRes.pager);

        String path = OptionsActivity.getPhotoDirectory(getActivity());
        // The list is loaded before the adapter is made, because getCount reads it.
        imagePaths = OptionsActivity.listImages(path);
        pager.setAdapter(new ImagePagerAdapter(getActivity()));
        // ViewPager clamps a position past the end to the last page.
        pager.setCurrentItem(position);
        if (adListener != null) {
            // No AdView is passed, so the handler receives only the activity.
            adListener.loadAd(getActivity(), null);
        }

        ImageView shareImage = (ImageView) rootView.findViewById(ResourceIds.IdRes.btnShare);
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer position = pager.getCurrentItem();
                // Guards the empty list, where getCurrentItem is 0 but no entry exists.
                if (position < imagePaths.size())
                    shareImage(imagePaths.get(position));
            }
        });

        ImageView deleteImage = (ImageView) rootView.findViewById(ResourceIds.IdRes.btnDelete);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int position = pager.getCurrentItem();
                    if (position < imagePaths.size()) {
                        Uri UriFoto = Uri.parse(imagePaths.get(position));
                        File fdelete = new File(UriFoto.getPath());

                        if (fdelete.delete()) {
                            // The scan broadcast lets the media store notice that the file is
                            // gone.
                            getActivity().sendBroadcast(
                                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fdelete)));
                            Toast.makeText(getActivity(), "The file have been deleted : " + imagePaths.get(position), Toast.LENGTH_SHORT).show();
                            // Removed after the toast has read the entry, and before
                            // notifyDataSetChanged so that getCount sees the shorter list.
                            imagePaths.remove(position);
                            pager.getAdapter().notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Error deleting file: " + imagePaths.get(position), Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e){

                }

            }
        });

        return rootView;
    }

    private void shareImage(String uri) {
        Uri UriFoto = Uri.parse(uri);
        Uri imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", new File(UriFoto.getPath()));

        if (uri.endsWith("jpg") || uri.endsWith("jpeg") || uri.endsWith("png")) {

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);

            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } else {
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);

            startActivity(Intent.createChooser(sendIntent, "Share Video"));

        }
    }

    /**
     * Creates one page for each entry of imagePaths and loads each photo through the shared
     * ImageLoader.
     */
    private static class ImagePagerAdapter extends PagerAdapter {

        private DisplayImageOptions displayOptions;
        private LayoutInflater inflater;

        ImagePagerAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            // Images are scaled to fit the view exactly, decoded as RGB_565 at two bytes a pixel,
            // rotated by their EXIF orientation, cached on disk and faded in over 300 ms.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(ResourceIds.DrawableRes.ic_empty)
                    .showImageOnFail(ResourceIds.DrawableRes.ic_error)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the layout that instantiateItem returned, so removing it from the
            // container frees that page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, then added at index 0 below; the same layout is returned
            // as the page key that isViewFromObject matches.
            View imageLayout = inflater.inflate(ResourceIds.LayoutRes.item_pager_image, view, false);
            assert imageLayout != null;
            ImageView imageView = (ImageView) imageLayout.findViewById(ResourceIds.IdRes.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(ResourceIds.IdRes.loading);

            ImageLoader.getInstance().displayImage(imagePaths.get(position), imageView, displayOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Turns the loader's failure type into a short toast text, then hides the
                    // spinner.
                    String message = null;
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();

                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                }
            });

            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view serves as its own key, so plain equality is the match.
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are recreated after the data changes.
            return POSITION_NONE;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is kept, because pages are rebuilt from imagePaths.
            return null;
        }
    }

    /**
     * Marker type with no methods; the pager only stores the listener it is given.
     */
    public interface PagerListener {

    }

}
