/*
 * Adds a fixed offset to a centered point; the offset is copied at construction from the width and
 * height of a SizeF into offsetX and offsetY.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;

class OffsetCenteredPoint extends CenteredPoint {
public OffsetCenteredPoint(float x, float y, float centerX, float centerY, SizeF offset) {
super(x, y, centerX, centerY);
offsetX = offset.getWidth();
offsetY = offset.getHeight();
}

private final float offsetY;
public final float getOffsetY() { return offsetY; }
private final float offsetX;
public final float getOffsetX() { return offsetX; }
}
