package com.cs.camera.controls;

/**
 * What an OverlayView drives: the camera controls (BaseControls is one).
 */
public interface ControlsHost {
}
