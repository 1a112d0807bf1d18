package com.cs.model;

/**
 * A cell of GridLayout: its column and row, and the pixel rectangle layoutCell gives it.
 */
public class Cell {
    private int column;
    private int row;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
