/*
 * Stores a point with a size and a second coordinate pair, and builds resized copies whose pair
 * moves by half of each change in size; toSquare() resizes to the smaller of width and height.
 */
package com.aspose.slides;

class CenteredPoint extends LayoutPoint {
public CenteredPoint(float x, float y, float centerX, float centerY) {
super(x, y);
this.centerX = centerX;
this.centerY = centerY;
}

/**
 * Example: with getWidth() 10, size_x 4 and getCenterX() 0, the copy's centerX is 0 + (10 - 4) / 2
 * = 3.
 */
public final CenteredPoint recenter(float size_x, float size_y) { return new CenteredPoint(size_x, size_y, getCenterX() + (getWidth() - size_x) / 2, getCenterY() + (getHeight() - size_y) / 2); }

private final float centerX;
public final float getCenterX() { return centerX; }
private final float centerY;
public final float getCenterY() { return centerY; }

/**
 * The left top corner of the area: the position given with the size.
 */
@Override
public final LayoutPoint getLocation() { return new LayoutPoint(centerX, centerY); }

public final CenteredPoint toSquare() { float m = com.aspose.slides.ms.System.MathUtil.min(getWidth(), getHeight()); return recenter(m, m); }
}
