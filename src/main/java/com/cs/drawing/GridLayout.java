/*
 * Places cells and sprites in a grid of equal columns and rows that fills the view size given to
 * setViewSize. setViewSize must be called before any layout; with a zero view size every computed
 * rectangle collapses to zero width or height. layoutCell and layoutSprite look up the item by
 * identifier, turn its grid column and row into integer pixel edges offset by the top margin, and
 * write the result back onto the item. For sprites, the grid position depends on whether the view
 * is wider than tall, and the rectangle can be squared and shifted before Sprite.setBounds
 * receives it.
 */
package com.cs.drawing;

import com.cs.model.Cell;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GridLayout {

	/**
	 * The grid dimensions are floats, so column and row spans can be fractional; zero columns or
	 * rows make the spans infinite or NaN.
	 */
	private float rows = 0f;
	private float columns = 0f;
	private float viewWidth = 0f;
	private float viewHeight = 0f;
	/**
	 * Sprites are keyed by identifier, and putSprite replaces any sprite already stored under the
	 * same key.
	 */
	protected Map<Integer, Sprite> sprites = null;
	protected Map<Integer, Cell> cells = null;

	private boolean dirty = false;
	private boolean fixedSize;


	// CONSTRUCTOR
	public GridLayout(float columns, float rows) {
		this.columns = columns;
		this.rows = rows;
		this.viewWidth = 0;
		this.viewHeight = 0;
		this.sprites = new HashMap<Integer, Sprite>();
		this.cells = new HashMap<Integer, Cell>();
		fixedSize = false;
	}

	// PROPERTIES
	public void setViewSize(float width, float height, boolean fixedSize) {
		viewWidth = width;
		viewHeight = height;
		this.fixedSize = fixedSize;
	}

	public boolean hasViewSize() {
		return (viewWidth > 0 && viewHeight > 0);
	}

	// METHODS
	public void putSprite(Integer identifier, Sprite sprite) {
		sprites.put(identifier, sprite);
	}

	public float getColumnWidth(int column) {
		// Each column gets an equal share of the full view width, e.g. 480 / 4 = 120.
		float span = viewWidth / columns;
		return  span;
	}

	/**
	 * Computes (viewHeight - verticalMargin) / rows, e.g. (800 - 2) / 8 = 99.75.
	 */
	public float getRowHeight(float verticalMargin) {
		return (viewHeight - verticalMargin) / rows;
	}

	public Collection<Integer> getSpriteIds() {
		return sprites.keySet();
	}

	public Collection<Integer> getCellIds() {
		return cells.keySet();
	}

	public Sprite getSprite(Integer option) {
		return sprites.get(option);
	}

	/**
	 * A cell column of 1 with w = 120 gives left 120 and right 240. The top and bottom also add
	 * topMargin as pixels. An unknown identifier makes cell null and fails on getColumn.
	 */
	public Cell layoutCell(Integer identifier, Integer topMargin) {
		Cell cell = cells.get(identifier);
		// Only the top margin is subtracted from the height before it is split into rows, and it
		// is then added to the top and bottom edges as a downward offset.
		float w = getColumnWidth(topMargin);
		float h = getRowHeight(topMargin);

		float column = cell.getColumn();
		float row = cell.getRow();
		int left = cellLeft(column, row, w, h, 0f);
		int top = cellTop(column, row, w, h, 0f, topMargin);
		int right = cellRight(column, row, w, h, 0f);
		int bottom = cellBottom(column, row, w, h, 0f, topMargin);

		cell.setLeft(left);
		cell.setRight(right);
		cell.setTop(top);
		cell.setBottom(bottom);
		return cell;
	}

	public boolean isLandscape() {
		return viewWidth > viewHeight;
	}

	public Sprite layoutSprite(Integer identifier, Integer topMargin, Integer bottomMargin) {
		Sprite sprite = sprites.get(identifier);
		// Both margins shrink the row height, but only topMargin shifts the rectangle down, which
		// leaves bottomMargin free below the last row. A null margin fails when it is unboxed.
		int verticalMargin = (topMargin + bottomMargin);
		float w = getColumnWidth(verticalMargin);
		float h = getRowHeight(verticalMargin);

		float column = sprite.getLandscapeColumn();
		float row = sprite.getLandscapeRow();
		boolean landscape = isLandscape();
		// A square view counts as portrait, because isLandscape needs width strictly greater than
		// height.
		if(!landscape)
		{
			column = sprite.getPortraitColumn();
			row = sprite.getPortraitRow();
		}
		int left = cellLeft(column, row, w, h, 0);
		int top = cellTop(column, row, w, h, 0, topMargin);
		int right = cellRight(column, row, w, h, 0);
		int bottom = cellBottom(column, row, w, h, 0, topMargin);
		// center the shorter side when the sprite asks for it
		int paddingHeight = 0;
		int paddingWidth = 0;
		int width = right - left;
		int height = bottom - top;
		// Example: width 120 and height 200 on an active sprite gives paddingHeight 40, and the
		// final rectangle is 120×120, centered vertically. When width equals height, the else
		// branch runs and the padding is 0.
		if (height > width) {
			if (sprite.isActive()) {
				paddingHeight = (height - width) / 2;
			}
		} else {
			if (sprite.isVisible()) {
				paddingWidth = (width - height) / 2;
			}
		}
		// Alignment moves both edges by whole multiples of the span minus one padding. For
		// example, alignY 1 with height 200 and paddingHeight 40 moves top and bottom down by 160.
		if(sprite.getAlignY() != 0) {
			top += (sprite.getAlignY() * (height - paddingHeight));
			bottom += (sprite.getAlignY() * (height - paddingHeight));
		}
		if(sprite.getAlignX() != 0) {
			left += (sprite.getAlignX() * (width - paddingWidth));
			right += (sprite.getAlignX() * (width - paddingWidth));
		}

		// Padding is applied on both sides only here, after alignment, so the alignment shift is
		// measured from the unpadded cell.
		sprite.setBounds(left + paddingWidth, top + paddingHeight, right - paddingWidth, bottom - paddingHeight);
		return sprite;
	}

	/**
	 * Left edge is column × width truncated to int, e.g. column 2 with width 99.5 gives 199.
	 */
	private int cellLeft(float column, float row, float width, float height, float padding) {
		return (int) (column * width + padding);
	}

	private int cellTop(float column, float row, float width, float height, float padding,
			float topMargin) {
		// Top edge is row × height plus the margin, e.g. row 1, height 99.75, margin 2 gives 101.
		return (int) (row * height + (topMargin));
	}

	private int cellRight(float column, float row, float width, float height, float padding) {
		// With zero padding, this is the next column's left edge, so neighbouring cells share a
		// boundary pixel.
		return (int) ((column + 1) * width - padding);
	}

	private int cellBottom(float column, float row, float width, float height, float padding,
			float topMargin) {
		return (int) ((row + 1) * height + (topMargin));
	}

}
