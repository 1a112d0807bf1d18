package com.cs.drawing;

import com.cs.graphics.core.DrawConfig;

public class DotDrawer extends RadialDrawer {
	
	public DotDrawer(DrawConfig params, int spokes) {
		super(params, spokes);
		setProgress(0.25f, 12);
		// Four dots of size 4, scaled by diameter/480.
		setDots(4, 4);
	}
}
