package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.IDisposable;

/**
 * How pixels of an image are recoloured when drawn: a remap table, then a colour key (pixels
 * whose channels all lie between the low and high key colours become transparent), then a colour
 * matrix. The wrap mode tells how the image is repeated past its edges (0 tile, 1 tile flipping X,
 * 2 tile flipping Y, 3 tile flipping both, 4 clamp).
 */
public class ImageAttributes implements IDisposable {
    private int wrapMode;
    private ColorMap[] remapTable;
    private ColorMatrix colorMatrix;
    private int colorMatrixFlags;
    private int adjustType;
    private boolean hasColorKey;
    private int colorKeyLow;
    private int colorKeyHigh;

    public int getMode() {
        return wrapMode;
    }

    public void setMode(int value) {
        wrapMode = value;
    }

    /** Drops the recolouring settings; the attributes then leave pixels unchanged. */
    @Override
    public void dispose() {
        remapTable = null;
        colorMatrix = null;
        hasColorKey = false;
    }

    public void setColorMatrix(ColorMatrix matrix) {
        setColorMatrix(matrix, 0, 0);
    }

    /** flags 0 default, 1 skip greys, 2 alternate grey matrix; type is the adjust type (1 bitmap). */
    public void setColorMatrix(ColorMatrix matrix, int flags, int type) {
        colorMatrix = matrix;
        colorMatrixFlags = flags;
        adjustType = type;
    }

    public ColorMatrix getColorMatrix() {
        return colorMatrix;
    }

    public int getColorMatrixFlags() {
        return colorMatrixFlags;
    }

    public int getAdjustType() {
        return adjustType;
    }

    public void setRemapTable(ColorMap[] map) {
        remapTable = map;
    }

    public ColorMap[] getRemapTable() {
        return remapTable;
    }

    public void setColorKey(int low, int high) {
        hasColorKey = true;
        colorKeyLow = low;
        colorKeyHigh = high;
    }

    public void clearColorKey() {
        hasColorKey = false;
    }

    public boolean hasColorKey() {
        return hasColorKey;
    }

    public int getColorKeyLow() {
        return colorKeyLow;
    }

    public int getColorKeyHigh() {
        return colorKeyHigh;
    }

    /** The colour a source pixel is drawn in. */
    public int apply(int argb) {
        if (remapTable != null) {
            for (ColorMap entry : remapTable) {
                if (entry != null && entry.getOldColor() == argb) {
                    argb = entry.getNewColor();
                    break;
                }
            }
        }
        if (hasColorKey && inKey(argb)) {
            return 0;
        }
        if (colorMatrix != null) {
            boolean grey = ((argb >> 16) & 0xFF) == ((argb >> 8) & 0xFF) && ((argb >> 8) & 0xFF) == (argb & 0xFF);
            if (!(colorMatrixFlags == 1 && grey)) {
                argb = colorMatrix.transform(argb);
            }
        }
        return argb;
    }

    private boolean inKey(int argb) {
        for (int shift = 0; shift <= 16; shift += 8) {
            int c = (argb >> shift) & 0xFF;
            if (c < ((colorKeyLow >> shift) & 0xFF) || c > ((colorKeyHigh >> shift) & 0xFF)) {
                return false;
            }
        }
        return true;
    }

    /** Applies {@link #apply} to each pixel of the array in place. */
    public void apply(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = apply(pixels[i]);
        }
    }
}
