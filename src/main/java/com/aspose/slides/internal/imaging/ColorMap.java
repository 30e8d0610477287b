package com.aspose.slides.internal.imaging;

/** One entry of a colour remap table: pixels of the old ARGB colour are drawn in the new one. */
public class ColorMap {
    private int oldColor;
    private int newColor;

    public int getOldColor() {
        return oldColor;
    }

    public void setOldColor(int argb) {
        oldColor = argb;
    }

    public int getNewColor() {
        return newColor;
    }

    public void setNewColor(int argb) {
        newColor = argb;
    }
}
