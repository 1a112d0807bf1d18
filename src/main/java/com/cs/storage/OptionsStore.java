package com.cs.storage;

/**
 * Where the camera controls keep their options; BaseControls takes one.
 */
public interface OptionsStore {
}
