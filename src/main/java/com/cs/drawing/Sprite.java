/*
 * Holds either a bitmap or a Drawer, plus a grid position for portrait and one for landscape.
 * GridLayout.layoutSprite reads the position and the active and visible flags, then writes the
 * pixel rectangle through setBounds. draw and contains use that rectangle, so both need a layout
 * first; until then bounds is an empty Rect.
 */
package com.cs.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import com.cs.graphics.core.Drawer;

public class Sprite {
	
	private Bitmap bitmap = null;
	private Drawer drawer = null;
	private Bitmap alternateBitmap = null;
	private Bitmap highlightBitmap = null;
	private boolean pressed = false;
	private boolean selected = false;
	private boolean dragging = false;
	private boolean highlighted = false;
	private boolean primary = true;
	private Rect bounds = null;
	private int portraitColumn;
	private int portraitRow;
	private int landscapeColumn;
	private int landscapeRow;
	private int alignX;
	private int alignY;
	private boolean active;
	private boolean visible;
	private boolean enabled = true;

	public Sprite(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.bounds = new Rect();
		// The columns start at -1, while the rows stay 0.
		portraitColumn = -1;
		landscapeColumn = -1;
		active = true;
		visible = true;
		alignX = 0;
		alignY = 0;
		this.drawer = null;
	}
	
	public Sprite(Drawer drawer) {
		this.bitmap = null;
		this.bounds = new Rect();
		portraitColumn = -1;
		landscapeColumn = -1;
		active = true;
		visible = true;
		alignX = 0;
		alignY = 0;
		this.drawer = drawer;
	}
	
	public boolean isActive() {
		return active;
	}

	public boolean isVisible() {
		return visible;
	}
	
	public int getPortraitColumn() {
		return portraitColumn;
	}

	public void setPortraitColumn(int portraitColumn) {
		this.portraitColumn = portraitColumn;
	}

	public int getPortraitRow() {
		return portraitRow;
	}

	public void setPortraitRow(int portraitRow) {
		this.portraitRow = portraitRow;
	}

	public int getLandscapeColumn() {
		return landscapeColumn;
	}

	public void setLandscapeColumn(int landscapeColumn) {
		this.landscapeColumn = landscapeColumn;
	}

	public int getLandscapeRow() {
		return landscapeRow;
	}

	public void setLandscapeRow(int landscapeRow) {
		this.landscapeRow = landscapeRow;
	}

	public int getAlignX() {
		return alignX;
	}

	public int getAlignY() {
		return alignY;
	}

	public Drawer getDrawer() {
		return drawer;
	}

	public void setBounds(int left, int top, int right, int bottom) {
		bounds.set(left, top, right, bottom);
	}

	public boolean isPrimary() {
		return primary;
	}

	public void setPrimary(boolean primary) {
		this.primary = primary;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void draw(Canvas canvas) {
		// Drawer-based sprites have no bitmap, so this method draws nothing for them.
		if(canvas != null && isEnabled() && bitmap != null) {
			// A non-primary sprite with an alternate bitmap wins over highlighting. A highlighted
			// sprite without a highlight bitmap draws nothing.
			if(!isPrimary() && alternateBitmap != null) {
				canvas.drawBitmap(alternateBitmap, null, bounds, null);
				return;
			}
			if(!highlighted) {
				canvas.drawBitmap(bitmap, null, bounds, null);
				return;
			} else if(highlightBitmap != null) {
				canvas.drawBitmap(highlightBitmap, null, bounds, null);
				return;
			}
		}
		return;
	}

	public void setBitmap(Bitmap bitmap) { 
		this.bitmap = bitmap;
	}
	
	public boolean contains(float x, float y) {
		// The edges are exclusive, so a point exactly on the boundary misses; a disabled sprite
		// never reports a hit.
		return bounds == null || !isEnabled() ? false : x > bounds.left && x < bounds.right && y > bounds.top && y < bounds.bottom;
	}

	public boolean isEnabled() {
		return enabled ;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
