/*
 * Radial dial drawer that adds a center dot scaled by diameter/480.
 */
package com.cs.drawing;

import com.cs.graphics.core.DrawConfig;

public class CircleDrawer extends RadialDrawer {
	
	public CircleDrawer(DrawConfig params, int spokes) {
		super(params, spokes);
		setCenterDotRadius(4);
	}
}
