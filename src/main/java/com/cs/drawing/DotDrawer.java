package com.cs.drawing;

import com.cs.graphics.core.DrawConfig;

public class DotDrawer extends RadialDrawer {
	
	public DotDrawer(DrawConfig params, int spokes) {
		super(params, spokes);
		setProgress(0.25f, 12);
		// drawDots replaces size 4 with 3, scaled by diameter/480.
		setDots(4, 4);
	}
}
