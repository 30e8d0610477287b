package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.MemoryStream;

public class Image2 extends Paint {
    protected ImageSource bitmapData;
    
    private byte[] data;
    private ColorValue[] palette;
    private RectangleF transform = RectangleF.EMPTY.copy();
    /**
     * Defaults to the most negative finite float.
     */
    private float lowestValue = -Float.MAX_VALUE;
    /** Opacity the image is painted with, 0 (transparent) to 1 (opaque). */
    private float alpha = 1f;
    /** How the image repeats when tiled: the tile flip index, 0 (no flip) to 3 (flip both ways). */
    private int wrapMode;

    public Image2(byte[] value) {
        this(value, 0);
    }

    /**
     * An explicit matrix is set here, so getMatrix never has to create one for images.
     */
    public Image2(byte[] value, int state) {
        super(2);
        setData(value);
        setMatrix(new AffineMatrix());
        setState(state);
    }

    public final void setLowestValue(float value) {
        lowestValue = value;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final float getLowestValue() {
        return lowestValue;
    }

    public final byte[] getData() {
        return data;
    }

    public final ColorValue[] getPalette() {
        return palette;
    }

    public final RectangleF getTransform() {
        return transform;
    }

    /**
     * Decodes the bytes only on first call and caches the result; a later setData does not refresh
     * an already decoded bitmap.
     */
    public ImageSource getBitmapData() {
        if (bitmapData == null)
            bitmapData = ImageSource.fromStream(new MemoryStream(getData()));
        return bitmapData;
    }

    /** Replaces the decoded bitmap, e.g. to carry it over to an image whose bytes were rebuilt. */
    public final void setBitmapData(ImageSource value) {
        bitmapData = value;
    }

    public final float getAlpha() {
        return alpha;
    }

    public final void setAlpha(float value) {
        alpha = value;
    }

    /** The image's fill mode, the same value as the state given to the constructor. */
    public final void setFormat(int value) {
        setState(value);
    }

    /** The fill mode written with the image data; same as getState. */
    public final int getFlags() {
        return getState();
    }

    public final int getWrapMode() {
        return wrapMode;
    }

    public final void setWrapMode(int value) {
        wrapMode = value;
    }
}
