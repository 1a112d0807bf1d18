/*
 * Shows a grid of built-in reticle images, lets the user pick one and marks the pick with a
 * selected background. Callers set the reticle resource ids, the layout and the two background
 * drawables before the view is built; onViewCreated then hands these to a ReticleAdapter, which
 * copies the URI list when it is constructed. A click reports the index to the selection listener,
 * records it in the adapter and redraws every item's background, using getChildViewAt to reach
 * both visible and off-screen items. PhotosFragment reuses the same adapter for photo URIs.
 */
package com.cs.options.pages;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cs.options.ResourceIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class ReticlesFragment extends Fragment {

    protected AbsListView gridView;
    protected ReticleSelectionListener reticleListener;
    private ArrayList<String> imageUris = new ArrayList();
    private Integer selectedDrawableId;
    private Integer normalDrawableId;
    private Integer layoutId;

    public void setOnReticleSelectedListener(ReticleSelectionListener listener) {
        this.reticleListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutRes.fragment_reticles, container, false);
        return view;
    }

    public void setLayoutId(Integer layoutId) {
        this.layoutId = layoutId;
    }

    public void setSelectedDrawableId(Integer selectedDrawableId) {
        this.selectedDrawableId = selectedDrawableId;
    }

    public void setNormalDrawableId(Integer normalDrawableId) {
        this.normalDrawableId = normalDrawableId;
    }

    public void setReticles(List<Integer> reticles) {
        imageUris.clear();
        for (Integer i : reticles) {
            imageUris.add("drawable://" + i);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gridView = (GridView) view.findViewById(ResourceIds.IdRes.grid);

        gridView.setTranscriptMode(GridView.TRANSCRIPT_MODE_DISABLED);

        final ReticleAdapter adapter = new ReticleAdapter(getActivity(), imageUris, selectedDrawableId, normalDrawableId, layoutId);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional; the selection still updates without it.
                if (reticleListener != null) {
                    reticleListener.onReticleSelected(position);
                }

                // Recorded before the redraw loop so that applyBackground marks this index as
                // selected.
                adapter.setSelectedPosition(position);

                // mark the clicked view as selected
                ImageView first = (ImageView) view.findViewById(ResourceIds.IdRes.image);
                first.setBackground(getResources().getDrawable(selectedDrawableId));
                first.invalidate();
                // Rebinding each item to its current view makes applyBackground clear the old
                // selection and mark the new one.
                for (int i = 0; i < adapter.getCount(); i++) {
                    View v = getChildViewAt(i, gridView);
                    ImageView iw = (ImageView) v.findViewById(ResourceIds.IdRes.image);
                    // refresh the background of every item
                    adapter.getView(i, v, parent);
                }
            }
        });
    }

    /**
     * Returns the on-screen child for a visible index, or otherwise a new detached view from the
     * adapter. With the first visible position at 4 and 6 children, last is 9: index 5 gives child
     * 1, and index 2 gives a fresh view whose changes are never shown.
     */
    public View getChildViewAt(int index, AbsListView absListView) {
        final int first = absListView.getFirstVisiblePosition();
        final int last = first + absListView.getChildCount() - 1;
        final View view;
        if (index < first || index > last) {
            view = absListView.getAdapter().getView(index, null, absListView);
        } else {
            view = absListView.getChildAt(index - first);
        }
        return view;
    }

    public interface ReticleSelectionListener {
        public void onReticleSelected(Integer position);
    }

    /**
     * Loads each URI into a grid cell and marks one selected cell with its own background; it is
     * public and static so that PhotosFragment can reuse it.
     */
    public static class ReticleAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private DisplayImageOptions displayOptions;
        private Context context;
        /**
         * It matches no item at first, so every item gets the normal background until a click.
         */
        private int selectedPosition = AdapterView.INVALID_POSITION;

        private Integer selectedDrawable;
        private Integer normalDrawable;

        private Integer layoutId;


        ReticleAdapter(Context context, ArrayList<String> imageUris, Integer selectedDrawable,
                        Integer normalDrawable, Integer layoutId) {
            this.context = context;
            this.selectedDrawable = selectedDrawable;
            this.layoutId = layoutId;
            this.normalDrawable = normalDrawable;

            inflater = LayoutInflater.from(context);
            // Copies the list into an array, so later changes to the caller's list do not change
            // the grid.
            this.uris = imageUris.toArray(new String[imageUris.size()]);

            // A stub shows while an image loads; nothing is cached in memory or on disk, so each
            // bind loads the image again.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(ResourceIds.DrawableRes.ic_stub)
                    .showImageForEmptyUri(ResourceIds.DrawableRes.ic_empty)
                    .showImageOnFail(ResourceIds.DrawableRes.ic_error)
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }


        private String[] uris;

        private void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        @Override
        public int getCount() {
            return uris.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Does nothing unless both drawables are set; otherwise the selected position gets the
         * selected background and every other position gets the normal one.
         */
        private void applyBackground(ReticleViewHolder holder, View view, int position) {
            if (selectedDrawable != null && normalDrawable != null) {
                if (selectedPosition == position) {
                    holder.image.setBackground(context.getResources().getDrawable(selectedDrawable));
                } else {
                    holder.image.setBackground(context.getResources().getDrawable(normalDrawable));
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ReticleViewHolder holder;
            View view = convertView;
            // A new view gets a holder stored in its tag; a recycled view reuses the holder from
            // its tag.
            if (view == null) {
                view = inflater.inflate(layoutId, parent, false);
                holder = new ReticleViewHolder();
                view.setTag(holder);
                holder.image = (ImageView) view.findViewById(ResourceIds.IdRes.image);
                holder.progress = (ProgressBar) view.findViewById(ResourceIds.IdRes.progress);
                applyBackground(holder, view, position);

            } else {
                holder = (ReticleViewHolder) view.getTag();
                holder.image = (ImageView) view.findViewById(ResourceIds.IdRes.image);

                holder.progress = (ProgressBar) view.findViewById(ResourceIds.IdRes.progress);
                // Applied again on reuse, because a recycled view may still carry the background
                // of another position.
                applyBackground(holder, view, position);
            }
            ImageLoader.getInstance().displayImage(uris[position].toString(), holder.image, displayOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    holder.progress.setProgress(0);
                    holder.progress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    holder.progress.setVisibility(View.GONE);
                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    // Turns bytes read into a percent; for example, 512 of 2048 gives 25.
                    holder.progress.setProgress(Math.round(100.0f * current / total));
                }
            });

            return view;
        }
    }

    /**
     * Caches a cell's image and progress views; getView stores it as the view's tag.
     */
    static class ReticleViewHolder {
        ImageView image;
        ProgressBar progress;
    }
}
