/*
 * Radial dial drawer whose progress arms reach inward a quarter diameter.
 */
package com.cs.drawing;

import com.cs.graphics.core.DrawConfig;

public class TickDrawer extends RadialDrawer {
	
	public TickDrawer(DrawConfig params, int spokes) {
		super(params, spokes);
		setProgress(0.25f, 18);
	}
}
