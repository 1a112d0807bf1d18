package com.cs.graphics.core;

/**
 * Drawing settings handed to the drawers' constructors; it carries nothing yet.
 */
public class DrawConfig {
}
