package com.cs.drawing;

import com.cs.model.Cell;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps sprite ids to pixel rectangles on a columns x rows grid. setViewSize must be called first,
 * otherwise every span is 0.
 */
public class GridLayout {

	private float rows = 0f;
	private float columns = 0f;
	private float viewWidth = 0f;
	private float viewHeight = 0f;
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

	/**
	 * The argument is ignored: every column is viewWidth / columns, e.g. 480 / 4 = 120. With 0
	 * columns the result is Infinity or NaN.
	 */
	public float getColumnWidth(int column) {
		float span = viewWidth / columns;
		return  span;
	}

	/**
	 * Computes (viewHeight - row) / rows, e.g. (800 - 2) / 8 = 99.75.
	 */
	public float getRowY(float row) {
		float span = viewHeight;
		span = span - row;
		span = span / rows;
		return span;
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
	 * layoutColumn as pixels. An unknown identifier makes cell null and fails on getColumn.
	 */
	public Cell layoutCell(Integer identifier, Integer layoutColumn) {
		Cell cell = (Cell) cells.get(identifier);
		float w = getColumnWidth(layoutColumn.intValue());
		float h = getRowY(layoutColumn.intValue());

		Float firstRow = (float) cell.getColumn();
		Float lastRow = (float) cell.getRow();
		int left = (int)(columnLeft(firstRow, lastRow, w, h, 0f));
		int leftOffset = columnLeftOffset(firstRow, lastRow, w, h, 0f, layoutColumn);
		int right = (int)(rowTop(firstRow, lastRow, w, h, 0f));
		int rightOffset = rowTopOffset(firstRow, lastRow, w, h, 0f, layoutColumn);

		cell.setLeft(left);
		cell.setRight(right);
		cell.setTop(leftOffset);
		cell.setBottom(rightOffset);
		return cell;
	}

	public boolean isLandscape() {
		return viewWidth > viewHeight;
	}

	public Sprite layoutSprite(Integer identifier, Integer layoutColumn, Integer columnSpan) {
		Sprite sprite = sprites.get(identifier);
		int updatedColumnSpan = (layoutColumn + columnSpan);
		float w = getColumnWidth(updatedColumnSpan);
		float h = getRowY(layoutColumn + columnSpan);

		Float firstRow = 0f;
		Float lastRow = 0f;
		firstRow = (float) sprite.getOriginY();
		lastRow = (float) sprite.getLayer();
		boolean landscape = isLandscape();
		// Landscape layouts use originY and layer as the x and y indices; portrait uses frameIndex
		// and originX.
		if(!landscape)
		{
			firstRow = (float)sprite.getFrameIndex();
			lastRow = (float) sprite.getOriginX();
		}
		int left = (int) columnLeft(firstRow, lastRow, w, h, 0);
		int leftOffset = columnLeftOffset(firstRow, lastRow, w, h, 0, layoutColumn);
		int right = (int) rowTop(firstRow, lastRow, w, h, 0);
		int rightOffset = rowTopOffset(firstRow, lastRow, w, h, 0, layoutColumn);
		// center the shorter side when the sprite asks for it
		int paddingHeight = 0;
		int paddingWidth = 0;
		int width = right - left;
		int height = rightOffset - leftOffset;
		// Squares the rectangle by insetting its longer side: 120 wide by 200 high gives a padding
		// of 40 and a 120x120 result.
		if (height > width) {
			if (sprite.isActive()) {
				paddingHeight = (height - width) / 2;
			}
		} else {
			if (sprite.isVisible()) {
				paddingWidth = (width - height) / 2;
			}
		}
		// alignX and alignY stay 0 as set in the constructors, so both shifts are skipped.
		if(sprite.getAlignY() != 0) {
			leftOffset += (sprite.getAlignY() * (height - paddingHeight));
			rightOffset += (sprite.getAlignY() * (height - paddingHeight));
		}
		if(sprite.getAlignX() != 0) {
			left += (sprite.getAlignX() * (width - paddingWidth));
			right += (sprite.getAlignX() * (width - paddingWidth));
		}

		sprite.setBounds(left + paddingWidth, leftOffset + paddingHeight, right - paddingWidth, rightOffset - paddingHeight);
		return sprite;
	}

	private int columnLeft(float startIndex, float endIndex, float width, float height, float padding) {
		return (int) (startIndex * width + padding);
	}

	private int columnLeftOffset(float startIndex, float endIndex, float width, float height, float padding,
			float layoutColumn) {
		return (int) (endIndex * height + (layoutColumn));
	}

	/**
	 * Despite the name, this returns the right edge: (start + 1) * width - padding.
	 */
	private int rowTop(float startIndex, float endIndex, float width, float height, float padding) {
		return (int) ((startIndex + 1) * width - padding);
	}

	private int rowTopOffset(float startIndex, float endIndex, float width, float height, float padding,
			float layoutColumn) {
		return (int) ((endIndex + 1) * height + (layoutColumn));
	}

}
