/*
 * Draws the chosen reticle and a set of button sprites on a transparent surface placed above the
 * window, with the buttons laid out on a grid of columns by rows. Subclasses register buttons with
 * addButton and margins with setInitialValues, and the grid keeps each sprite under its drawable
 * id. On every size change the grid gets the new view size and each sprite is placed again with
 * the stored margins. onDraw paints the reticle at currentReticle when the view finder is shown,
 * then every sprite.
 */
package com.cs.camera.drawing;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceView;

import com.cs.camera.controls.ControlsHost;
import com.cs.drawing.CircleDrawer;
import com.cs.drawing.CrossDrawer;
import com.cs.drawing.DotDrawer;
import com.cs.drawing.GridLayout;
import com.cs.drawing.RadialDrawer;
import com.cs.drawing.Sprite;
import com.cs.drawing.TickDrawer;
import com.cs.graphics.core.DrawConfig;
import com.cs.graphics.core.Drawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Transparent surface over the camera preview that draws the current reticle and the buttons.
 * The buttons are sprites placed on a grid of columns by rows.
 */
public class OverlayView extends SurfaceView {
    /**
     * The five reticles, in the order of the thumbnails reticle1..5.
     */
    public final List<Drawer> reticles = new ArrayList<Drawer>(Arrays.<Drawer>asList(
            new RadialDrawer(new DrawConfig(), 4),
            new CircleDrawer(new DrawConfig(), 4),
            new CrossDrawer(new DrawConfig(), 4),
            new DotDrawer(new DrawConfig(), 4),
            new TickDrawer(new DrawConfig(), 4)));
    /**
     * Index into reticles. onDraw passes it straight to List.get, so it must stay between 0 and
     * reticles.size() - 1 (0 to 4 with the five above), or drawing throws.
     */
    protected int currentReticle = 0;

    private final GridLayout grid;
    /**
     * When false, onDraw skips the reticle and draws only the buttons.
     */
    private final boolean viewFinderShown;
    // The margins, in pixels, handed to GridLayout.layoutSprite for every button.
    private int topMargin;
    private int bottomMargin;

    public OverlayView(Activity activity, ControlsHost controlsHost, float columns, float rows,
                       boolean viewFinderShown) {
        super(activity);
        this.viewFinderShown = viewFinderShown;
        this.grid = new GridLayout(columns, rows);

        // SurfaceView sets willNotDraw by default, and onDraw is never called while it is set.
        // Turning it off lets invalidate reach onDraw.
        setWillNotDraw(false);
        // Putting the surface on top with a transparent pixel format lets the camera preview under
        // it show through wherever nothing is drawn.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * Adds a button drawn from the drawable, kept under its id.
     */
    protected void addButton(int drawableId, int portraitColumn, int portraitRow, int landscapeColumn,
                             int landscapeRow) {
        // The sprite stores a column and row for each orientation. Pixels come later, when
        // layoutSprite runs in onSizeChanged.
        Sprite sprite = new Sprite(BitmapFactory.decodeResource(getResources(), drawableId));
        sprite.setPortraitColumn(portraitColumn);
        sprite.setPortraitRow(portraitRow);
        sprite.setLandscapeColumn(landscapeColumn);
        sprite.setLandscapeRow(landscapeRow);
        grid.putSprite(drawableId, sprite);
    }

    /**
     * onSizeChanged reads these margins, and sprites are placed only there. Set them, and add the
     * buttons, before the first size change, or nothing is placed with them until the next one.
     */
    protected void setInitialValues(int topMargin, int bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    public Sprite getButton(int drawableId) {
        return grid.getSprite(drawableId);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid gets the new size before the loop below places each sprite with the stored
        // margins.
        grid.setViewSize(w, h, false);
        for (Integer id : grid.getSpriteIds()) {
            grid.layoutSprite(id, topMargin, bottomMargin);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The reticle is painted first and the sprites after it, so the buttons stay on top of the
        // reticle.
        if (viewFinderShown) {
            reticles.get(currentReticle).draw(canvas, getWidth(), getHeight());
        }
        for (Integer id : grid.getSpriteIds()) {
            grid.getSprite(id).draw(canvas);
        }
    }
}
