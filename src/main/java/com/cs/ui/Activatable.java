package com.cs.ui;

/**
 * A piece of the screen that can be switched on and off.
 */
public interface Activatable {

    void setActive(boolean active);
}
