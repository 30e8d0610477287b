/*
 * Holds one recorded text or image item from a content stream. Text, image, bounds, order and clip
 * path are fixed when it is built. Rise, angle, the flip flags and the clip and Type 3 flags start
 * at 0 or false and change only through their setters, so a reader fills them in after
 * construction.
 */
package com.aspose.slides.internal.codepage;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfxobjects.RasterImage;

/**
 * A piece of text (or a placed image) found in a content stream, with its bounds, drawing order
 * and the clip path in force.
 */
public class TextRun {
    private final String text;
    private final RasterImage image;
    private final RectangleF bounds;
    private final int order;
    /**
     * Kept by reference: points a caller adds later to this ExtLstHolder show through getClipPath.
     */
    private final ExtLstHolder clipPath;
    private float rise;
    private boolean clipRegion;
    private boolean type3;
    private float angle;
    private boolean flipX;
    private boolean flipY;

    /**
     * Neither argument is checked, so text, image, bounds and clip path may each be null as
     * passed.
     */
    public TextRun(String text, RasterImage image, RectangleF bounds, int order, ExtLstHolder clipPath) {
        this.text = text;
        this.image = image;
        this.bounds = bounds;
        this.order = order;
        this.clipPath = clipPath;
    }

    public final String getText() { return text; }
    public final RasterImage getImage() { return image; }
    public final RectangleF getBounds() { return bounds; }
    public final int getOrder() { return order; }
    public final ExtLstHolder getClipPath() { return clipPath; }
    public final float getRise() { return rise; }
    public final void setRise(float value) { rise = value; }
    public final boolean isClipRegion() { return clipRegion; }
    public final void setClipRegion(boolean value) { clipRegion = value; }
    public final boolean isType3() { return type3; }
    public final void setType3(boolean value) { type3 = value; }
    /** Rotation in degrees. */
    public final float getAngle() { return angle; }
    public final void setAngle(float value) { angle = value; }
    public final boolean isFlipX() { return flipX; }
    public final void setFlipX(boolean value) { flipX = value; }
    public final boolean isFlipY() { return flipY; }
    public final void setFlipY(boolean value) { flipY = value; }
}
