/*
 * Draws a rotatable dial centered in the view: an outer circle, four crosshair arms at rotation,
 * rotation+180 and rotation±90 degrees, optional progress arms, tick marks, a dot ring and a
 * center dot, then widening aura rings. draw recomputes diameter, radius and center from the view
 * size on each call, and every point and offset helper reads those fields and rotation. The
 * helpers therefore only give meaningful coordinates during or after a draw. Subclasses tune the
 * look by calling setProgress, setTickCount, setDots and setCenterDotRadius in their constructors.
 */
package com.cs.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import com.cs.graphics.core.DrawConfig;
import com.cs.graphics.core.Drawer;

public class RadialDrawer implements Drawer {

	protected boolean animating = false;
	protected boolean paused = false;
	/**
	 * In degrees; read by every point and offset helper. At 0 the first axis points left, and at
	 * 90 it points up, because screen y grows downward.
	 */
	private float rotation = 0f;
	protected RectF bounds = null;
	protected Paint circlePaint = null;
	protected Paint accentPaint = null;
	protected Paint linePaint = null;
	protected Paint thickPaint = null;
	protected Paint thinPaint = null;

	/**
	 * Fraction of the diameter; drawProgressLines only draws when it is strictly between 0 and
	 * 0.5.
	 */
	protected float progress = 0f;
	/**
	 * Loop bound for tick steps per axis; it defaults to 2 when no setter is called.
	 */
	protected Integer tickCount = 2;
	protected float tickRawCount = 0f;
	protected float tickRawCountAlt = 0f;
	protected float lineLength = 0f;

	protected int centerDotRadius = 0;
	// How many dots to draw
	protected int dotCount = 0;
	// relative radius of the dots
	protected int dotRadius = 0;

	protected DrawConfig params = null;

	protected int spokeCount = 4;
	protected float spokeAngle = 90f;

	/**
	 * These geometry fields are overwritten at the start of every draw from the view width and
	 * height.
	 */
	protected int diameter = 0;
	protected int radius = 0;
	protected int viewWidth = 0;
	protected int viewHeight = 0;
	protected int centerX = 0;
	protected int centerY = 0;
	protected int colorIndex = 0;
	protected int spareA = 0;
	protected int spareB = 0;
	protected int scaleStep = 1;
	protected float scale = 1f;
	protected int spareE = 20;
	protected int spareF = 0;
	protected boolean ready = false;

	public RadialDrawer(DrawConfig params, int spokes) {
		this.params = params;
		this.spokeCount = spokes;
		// Degrees between spokes, e.g. 4 spokes give 90; zero spokes give Infinity through float
		// division.
		this.spokeAngle = (float) (360.0 / ((float) spokeCount));
		this.bounds = new RectF();
		this.circlePaint = new Paint();
		// colorIndex is still 0 here, so each paint starts white; draw later sets the circle and
		// line paints to black every frame.
		this.circlePaint.setColor(colorForIndex());
		this.circlePaint.setAntiAlias(true);
		this.circlePaint.setStrokeCap(Cap.BUTT);
		this.circlePaint.setStyle(Style.STROKE);
		this.accentPaint = new Paint();
		this.accentPaint.setColor(colorForIndex());
		this.accentPaint.setStrokeWidth(3);
		this.accentPaint.setAntiAlias(true);
		this.accentPaint.setStrokeCap(Cap.SQUARE);
		this.accentPaint.setStyle(Style.STROKE);
		this.thickPaint = new Paint();
		this.thickPaint.setColor(colorForIndex());
		this.thickPaint.setAntiAlias(true);
		this.thickPaint.setStrokeWidth(12);
		this.thickPaint.setStrokeCap(Cap.BUTT);
		this.thickPaint.setStyle(Style.STROKE);
		this.linePaint = new Paint();
		this.linePaint.setColor(colorForIndex());
		this.linePaint.setAntiAlias(true);
		this.linePaint.setStrokeWidth(1);
		this.linePaint.setStrokeCap(Cap.BUTT);
		this.linePaint.setStyle(Style.FILL);

		this.thinPaint = new Paint();
		this.thinPaint.setColor(colorForIndex());
		this.thinPaint.setAntiAlias(true);
		this.thinPaint.setStrokeWidth(3);
		this.thinPaint.setStrokeCap(Cap.BUTT);
		this.thinPaint.setStyle(Style.STROKE);
	}

	/**
	 * The width goes to thickPaint, not to linePaint, which the progress arms are drawn with.
	 */
	public void setProgress(float progress, int progressWidth) {
		this.progress = progress;
		this.thickPaint.setStrokeWidth(progressWidth);
	}

	/**
	 * setTickCount and setTickCountAlt both overwrite tickCount and lineLength, so the later call
	 * wins; a count of 4.6 rounds to 5.
	 */
	public void setTickCount(float count, float length) {
		this.tickCount = Math.round(count);
		this.tickRawCount = count;
		this.lineLength = length;
	}

	public void setTickCountAlt(float count, float length) {
		this.tickCount = Math.round(count);
		this.tickRawCountAlt = count;
		this.lineLength = length;
	}

	public void setDots(int count, int size) {
		this.dotCount = count;
		this.dotRadius = size;
	}

	public void setCenterDotRadius(int radius) {
		this.centerDotRadius = radius;
	}

	/**
	 * Get color according to {@code colorIndex}
	 *
	 * @return int color value
	 */
	private int colorForIndex() {
		// Math.abs maps negative remainders into 0..4, e.g. -7 % 5 = -2, which becomes 2 and gives
		// red. The trailing return is only there to satisfy the compiler.
		switch (Math.abs(colorIndex % 5)) {
		case 0:
			return Color.WHITE;
		case 1:
			return Color.BLACK;
		case 2:
			return Color.RED;
		case 3:
			return Color.BLUE;
		case 4:
			return Color.GREEN;
		}
		return Color.WHITE;
	}

	private void drawTickLines(Canvas canvas, int tickCount, int lineLength) {
		int hornCount = tickCount;
		for (int i = 0; i < hornCount; i++) {
			// dim equals radius here, because min(w/2, h/2) equals min(w, h)/2. The step is
			// |diameter × progress − radius| / count. For example, diameter 480, progress 0.15 and
			// 5 ticks give |72 − 240| / 5 = 33.6. Since c = radius − p·i, the tick points lie p·i
			// from the center: 0, 33.6, 67.2 and so on.
			int dim = ((centerX < centerY) ? centerX : centerY);

			float p = (StrictMath.abs(diameter * progress - dim) / (hornCount));

			float c = radius - p * i;
			// p0: ticks on both sides, perpendicular to the axis
			Float xA = pointX(c);
			Float yA = pointY(c);
			// Each axis gets two ticks, each lineLength long and perpendicular to the axis,
			// running to either side from the axis point; the zero-delta offset is the inner end.
			Float xA1 = offsetXPlus90(xA, lineLength);
			Float xA0 = offsetXPlus90(xA, 0f);
			Float yA1 = offsetYPlus90(yA, lineLength);
			Float yA0 = offsetYPlus90(yA, 0f);
			canvas.drawLine(xA1, yA1, xA0, yA0, linePaint);
			Float xA2 = offsetXMinus90(xA, lineLength);
			Float xA3 = offsetXMinus90(xA, 0f);
			Float yA2 = offsetYMinus90(yA, lineLength);
			Float yA3 = offsetYMinus90(yA, 0f);
			canvas.drawLine(xA2, yA2, xA3, yA3, linePaint);
			// p1: ticks on both sides, perpendicular to the axis
			Float xB = pointXOpposite(c);
			Float yB = pointYOpposite(c);
			Float xB1 = offsetXPlus90(xB, lineLength);
			Float xB0 = offsetXPlus90(xB, 0f);
			Float yB1 = offsetYPlus90(yB, lineLength);
			Float yB0 = offsetYPlus90(yB, 0f);
			canvas.drawLine(xB1, yB1, xB0, yB0, linePaint);
			Float xB2 = offsetXMinus90(xB, lineLength);
			Float xB3 = offsetXMinus90(xB, 0f);
			Float yB2 = offsetYMinus90(yB, lineLength);
			Float yB3 = offsetYMinus90(yB, 0f);
			canvas.drawLine(xB2, yB2, xB3, yB3, linePaint);
			// p2: ticks on both sides, along the rotation direction
			Float xC = pointXPerp(c);
			Float yC = pointYPerp(c);
			// For the ±90° axes, the direction along rotation is perpendicular to the axis, so
			// offsetX and offsetXForward draw ticks to either side.
			Float xC1 = offsetX(xC, lineLength);
			Float xC0 = offsetX(xC, 0f);
			Float yC1 = offsetY(yC, lineLength);
			Float yC0 = offsetY(yC, 0f);
			canvas.drawLine(xC1, yC1, xC0, yC0, linePaint);
			Float xC2 = offsetXForward(xC, lineLength);
			Float xC3 = offsetXForward(xC, 0f);
			Float yC2 = offsetYForward(yC, lineLength);
			Float yC3 = offsetYForward(yC, 0f);
			canvas.drawLine(xC2, yC2, xC3, yC3, linePaint);
			// p3: ticks on both sides, along the rotation direction
			Float xD = pointXPerpNeg(c);
			Float yD = pointYPerpNeg(c);
			Float xD1 = offsetX(xD, lineLength);
			Float xD0 = offsetX(xD, 0f);
			Float yD1 = offsetY(yD, lineLength);
			Float yD0 = offsetY(yD, 0f);
			canvas.drawLine(xD1, yD1, xD0, yD0, linePaint);
			Float xD2 = offsetXForward(xD, lineLength);
			Float xD3 = offsetXForward(xD, 0f);
			Float yD2 = offsetYForward(yD, lineLength);
			Float yD3 = offsetYForward(yD, 0f);
			canvas.drawLine(xD2, yD2, xD3, yD3, linePaint);
		}
	}

	/**
	 * With delta 0 every offset helper returns its input. The Minus90 helpers step opposite to the
	 * Plus90 helpers, because rotation−90 and rotation+90 differ by 180°.
	 */
	protected float offsetYMinus90(float y, float delta) {
		return y - delta * (float) Math.sin(Math.toRadians(rotation - 90));
	}

	protected float offsetXPlus90(float x, float delta) {
		return x - delta * (float) Math.cos(Math.toRadians(rotation + 90));
	}

	protected float offsetXMinus90(float x, float delta) {
		return x - delta * (float) Math.cos(Math.toRadians(rotation - 90));
	}

	protected float offsetYPlus90(float y, float delta) {
		return y - delta * (float) Math.sin(Math.toRadians(rotation + 90));
	}

	protected float offsetX(float x, float delta) {
		return x - delta * (float) Math.cos(Math.toRadians(rotation));
	}

	protected float offsetY(float y, float delta) {
		return y - delta * (float) Math.sin(Math.toRadians(rotation));
	}

	/**
	 * These Forward helpers step opposite to offsetX and offsetY.
	 */
	protected float offsetXForward(float x, float delta) {
		return x + delta * (float) Math.cos(Math.toRadians(rotation));
	}

	protected float offsetYForward(float y, float delta) {
		return y + delta * (float) Math.sin(Math.toRadians(rotation));
	}

	/**
	 * Draw tick marks along the four axes
	 *
	 * @param canvas a {@link Canvas} object for drawing
	 */
	private void drawTicks(Canvas canvas) {
		if (tickCount > 0) {
			// Integer math gives 1 px per 240 px of diameter, e.g. 480 gives 2; diameters under
			// 240 give 0, which Paint draws as a hairline.
			linePaint.setStrokeWidth(1 * diameter / 240);
			drawTickLines(canvas, tickCount, Math.round(lineLength));
		}
	}

	/**
	 * The diameter is the smaller side, so the dial fits the view. For example, 480×800 gives
	 * diameter 480, radius 240 and center (240, 400). bounds becomes the square around that
	 * center.
	 */
	@Override
	public void draw(Canvas canvas, int w, int h) {
		// calculate reference frame
		diameter = w < h ? w : h;
		// and dimensions
		radius = diameter / 2;
		viewWidth = w;
		viewHeight = h;
		centerX = (w / 2);
		centerY = (h / 2);
		bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY
				+ radius);

		// DRAW
		circlePaint.setColor(Color.BLACK);
		// The layers are drawn in order, each over the previous one, and all share linePaint, so
		// each step sets its own stroke width.
		linePaint.setColor(Color.BLACK);
		this.circlePaint.setStrokeWidth(2);
		drawDial(canvas);
		drawProgressLines(canvas);
		drawTicks(canvas);
		drawDots(canvas);
		drawCenterDot(canvas);

		// AURA
		int auraRadius = 1;
		this.circlePaint.setStrokeWidth(1);
		// The aura offset doubles each pass, and stroke width matches the offset. With radius 240
		// and diameter 480, circles are drawn at +1, +2, +4 … +512, which is 10 rings; the loop
		// stops once 1024 + 240 > 960. At least one ring is always drawn.
		do {
			canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius
					+ auraRadius, circlePaint);
			auraRadius += auraRadius;
			circlePaint.setStrokeWidth(auraRadius);
		} while ((auraRadius + radius) <= (diameter * 2));
	}

	/**
	 * Draw the outer circle and the four axis lines.
	 *
	 * @param canvas a {@link Canvas} object for drawing
	 */
	protected void drawDial(Canvas canvas) {
		// Each crosshair arm runs from the circle (distance radius) to the center (distance 0).
		canvas.drawCircle(centerX, centerY, radius, circlePaint);
		// CROSS-HAIRS
		// p0 to p1
		Float p0x = pointX(radius);
		Float p1x = pointX(0f);
		Float p0y = pointY(radius);
		Float p1y = pointY(0f);
		canvas.drawLine(p0x, p0y, p1x, p1y, circlePaint);
		// p1 to p0
		Float pD0x = pointXOpposite(radius);
		Float pD1x = pointXOpposite(0f);
		Float pD0y = pointYOpposite(radius);
		Float pD1y = pointYOpposite(0f);
		canvas.drawLine(pD0x, pD0y, pD1x, pD1y, circlePaint);
		// p2 to p3
		Float p2x = pointXPerp(radius);
		Float p3x = pointXPerp(0f);
		Float p2y = pointYPerp(radius);
		Float p3y = pointYPerp(0f);
		canvas.drawLine(p2x, p2y, p3x, p3y, circlePaint);
		// p3 to p2
		Float pD2x = pointXPerpNeg(radius);
		Float pD3x = pointXPerpNeg(0f);
		Float pD2y = pointYPerpNeg(radius);
		Float pD3y = pointYPerpNeg(0f);
		canvas.drawLine(pD2x, pD2y, pD3x, pD3y, circlePaint);
	}

	/**
	 * Draw radial progress lines - length relative to {@code progress}
	 *
	 * @param canvas a {@link Canvas} object for drawing
	 */
	protected void drawProgressLines(Canvas canvas) {
		// Arms start on the circle and run inward by diameter × progress, so at 0.5 they would
		// reach the center. For example, progress 0.25 at diameter 480 stops 120 px from the
		// center, with stroke 8 × 480 / 480 = 8.
		if (progress > 0f && progress < .5) {
			linePaint.setStrokeWidth(8 * diameter / 480);
			// CROSS-HAIRS
			// p0 to p1
			float c = (diameter * progress);
			Float p0x = pointX(c);
			Float p1x = pointX(0f);
			Float p0y = pointY(c);
			Float p1y = pointY(0f);
			canvas.drawLine(p0x, p0y, p1x, p1y, linePaint);
			// p1 to p0
			Float pD0x = pointXOpposite(c);
			Float pD1x = pointXOpposite(0f);
			Float pD0y = pointYOpposite(c);
			Float pD1y = pointYOpposite(0f);
			canvas.drawLine(pD0x, pD0y, pD1x, pD1y, linePaint);
			// p2 to p3
			Float p2x = pointXPerp(c);
			Float p3x = pointXPerp(0f);
			Float p2y = pointYPerp(c);
			Float p3y = pointYPerp(0f);
			canvas.drawLine(p2x, p2y, p3x, p3y, linePaint);
			// p3 to p2
			Float pD2x = pointXPerpNeg(c);
			Float pD3x = pointXPerpNeg(0f);
			Float pD2y = pointYPerpNeg(c);
			Float pD3y = pointYPerpNeg(0f);
			canvas.drawLine(pD2x, pD2y, pD3x, pD3y, linePaint);
		}
	}

	/******************************** geometry ******************************************/
	/**
	 * Calculate a coordinate of a point on an axis at the current rotation,
	 * {@code distance} inward from the circle
	 *
	 * @param distance distance from the circle towards the center
	 * @return coordinate
	 */
	protected float pointX(float distance) {
		// A distance of 0 lies on the circle, and a distance equal to radius lies at the center.
		return centerX - (radius - distance) * (float) Math.cos(Math
				.toRadians(rotation));
	}

	protected float pointY(float distance) {
		return centerY - (radius - distance) * (float) Math.sin(Math
				.toRadians(rotation));
	}

	/**
	 * Opposite means the same axis rotated by 180°.
	 */
	protected float pointXOpposite(float distance) {
		return centerX + (radius - distance) * (float) Math.cos(Math
				.toRadians(rotation));
	}

	protected float pointYOpposite(float distance) {
		return centerY + (radius - distance) * (float) Math.sin(Math
				.toRadians(rotation));
	}

	/**
	 * The Perp helpers use rotation+90, and the PerpNeg helpers use rotation−90.
	 */
	protected float pointXPerp(float distance) {
		return centerX - (radius - distance) * (float) Math.cos(Math
				.toRadians(rotation + 90));
	}

	protected float pointYPerp(float distance) {
		return centerY - (radius - distance) * (float) Math.sin(Math
				.toRadians(rotation + 90));
	}

	protected float pointXPerpNeg(float distance) {
		return centerX - (radius - distance) * (float) Math.cos(Math
				.toRadians(rotation - 90));
	}

	protected float pointYPerpNeg(float distance) {
		return centerY - (radius - distance) * (float) Math.sin(Math
				.toRadians(rotation - 90));
	}

	protected void drawDots(Canvas canvas) {
		if (dotCount > 0) {
			linePaint.setStrokeWidth(1);
			// The dot radius scales as size × diameter / 480 in integer math, e.g. size 4 at 480
			// gives 4; diameters under 120 give 0.
			drawDotRing(canvas, dotCount, dotRadius * diameter / 480);
		}
	}

	protected void drawCenterDot(Canvas canvas) {
		if (centerDotRadius > 0) {
			linePaint.setStrokeWidth(1);
			// linePaint keeps the FILL style from the constructor, so this is a disc; e.g. 4 at
			// diameter 960 gives 8.
			canvas.drawCircle(centerX, centerY, centerDotRadius
					* diameter / 480, linePaint);
		}
	}

	protected void drawDotRing(Canvas canvas, int hornCount, int radius) {
		for (int i = 0; i < hornCount; i++) {
			int dim = ((centerX < centerY) ? centerX : centerY);
			float p = (StrictMath.abs(diameter * progress - dim) / (hornCount));

			// Positions use the field this.radius, while the parameter radius is the dot size.
			// Dots lie p·i from the center, so i = 0 puts four dots on the center. DotDrawer at
			// diameter 480 gets p = |120 − 240| / 4 = 30, giving dots at 0, 30, 60 and 90 on each
			// axis.
			canvas.drawCircle(pointX(this.radius - p * i), pointY(this.radius
					- p * i), radius, linePaint);
			canvas.drawCircle(pointXOpposite(this.radius - p * i),
					pointYOpposite(this.radius - p * i), radius, linePaint);
			canvas.drawCircle(pointXPerp(this.radius - p * i), pointYPerp(this.radius
					- p * i), radius, linePaint);
			canvas.drawCircle(pointXPerpNeg(this.radius - p * i),
					pointYPerpNeg(this.radius - p * i), radius, linePaint);
		}
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
	
}
