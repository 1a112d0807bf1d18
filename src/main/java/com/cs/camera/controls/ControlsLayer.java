package com.cs.camera.controls;

import android.view.View;
import android.widget.SeekBar;

/**
 * The zoom bar views: the seek bar and the views at its two ends.
 */
public class ControlsLayer {
    private final SeekBar seekBar;
    private final View startView;
    private final View endView;

    public ControlsLayer(SeekBar seekBar, View startView, View endView) {
        this.seekBar = seekBar;
        this.startView = startView;
        this.endView = endView;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public View getStartView() {
        return startView;
    }

    public View getEndView() {
        return endView;
    }
}
