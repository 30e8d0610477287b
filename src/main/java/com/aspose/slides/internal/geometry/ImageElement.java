package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;

/**
 * An image placed at an origin with a size, drawn through a transform (null for identity). It
 * may carry link data and an alternative text for tagged output.
 */
public class ImageElement extends Node2 {
    private final PointF2 origin;
    private final SizeF size;
    private final byte[] image;
    private AffineMatrix transform;
    private GlyphKey data;
    private String altText;

    public ImageElement(PointF2 origin, SizeF size, byte[] image, AffineMatrix transform) {
        this.origin = origin.copy();
        this.size = size.copy();
        this.image = image;
        this.transform = transform;
    }

    public PointF2 getOrigin() {
        return origin.copy();
    }

    public SizeF getSize() {
        return size.copy();
    }

    /** The untransformed area the image covers. */
    public RectangleF getRect() {
        return new RectangleF(origin, size);
    }

    public byte[] getImage() {
        return image;
    }

    public AffineMatrix getTransform() {
        return transform;
    }

    public void setTransform(AffineMatrix value) {
        transform = value;
    }

    /** The link the image carries, or null. */
    public GlyphKey getData() {
        return data;
    }

    public void setData(GlyphKey value) {
        data = value;
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String value) {
        altText = value;
    }
}
