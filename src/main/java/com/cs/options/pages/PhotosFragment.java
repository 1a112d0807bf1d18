/*
 * Lists the saved photos in a grid and, on a tap, replaces the options container with a pager
 * opened at the tapped photo. The grid reuses the reticle adapter with file URIs from the photo
 * directory. The ad handler, set before the view is built, is passed on to the pager.
 */
package com.cs.options.pages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cs.options.AdViewHandler;
import com.cs.options.OptionsActivity;
import com.cs.options.ResourceIds;

import java.util.ArrayList;

public class PhotosFragment extends Fragment implements ImagePagerFragment.PagerListener {

    protected AbsListView gridView;
    /**
     * This class never sets either drawable id, so both stay null and the adapter draws no
     * selection background.
     */
    private Integer selectedDrawableId;
    private Integer normalDrawableId;
    private AdViewHandler adListener;

    public void setAdListener(AdViewHandler adListener) {
        this.adListener = adListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.LayoutRes.fragment_photos,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gridView = (AbsListView) view.findViewById(ResourceIds.IdRes.grid);

        // With transcript mode off, the grid does not scroll to the bottom when its data changes.
        gridView.setTranscriptMode(GridView.TRANSCRIPT_MODE_DISABLED);
        String directory = OptionsActivity.getPhotoDirectory(getActivity());
        ArrayList<String> imageUris = OptionsActivity.listImages(directory);
        ReticlesFragment.ReticleAdapter adapter = new ReticlesFragment.ReticleAdapter(getActivity(), imageUris,
                 selectedDrawableId, normalDrawableId, ResourceIds.LayoutRes.item_grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                openImage(position);
            }
        });
        if (adListener != null) {
            adListener.loadAd(getActivity(), null);
        }
    }

    /**
     * pos indexes the list built here. The pager reloads the same directory, so the indexes match
     * as long as the files are unchanged.
     */
    public void openImage(int pos) {

        ImagePagerFragment pagerFragment = new ImagePagerFragment();
        pagerFragment.setAdListener(adListener);
        pagerFragment.setListener(PhotosFragment.this);
        pagerFragment.setPosition(pos);
        ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(ResourceIds.IdRes.containerLayout, pagerFragment).commit();

    }

}
