/*
 * Radial dial drawer with progress arms at 0.15 of the diameter and five tick steps per axis.
 */
package com.cs.drawing;

import com.cs.graphics.core.DrawConfig;

public class CrossDrawer extends RadialDrawer {
	
	public CrossDrawer(DrawConfig params, int spokes) {
		super(params, spokes);
			setProgress(0.15f, 12);
			setTickCount(5, 14);
			setTickCountAlt(5, 14);
	}
}
