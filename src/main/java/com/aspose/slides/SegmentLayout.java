/*
 * Holds a ring's inner radius together with the centred width, height and centre inherited from
 * CenteredPoint.
 */
package com.aspose.slides;

class SegmentLayout extends CenteredPoint {
    private final float radius;

    public SegmentLayout(float radius, float width, float height, float centerX, float centerY) {
        super(width, height, centerX, centerY);
        this.radius = radius;
    }

    public final float getRadius() {
        return radius;
    }
}
