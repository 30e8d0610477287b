package com.aspose.slides.internal.area;

/**
 * A rectangle of the area tree, in millipoints relative to its parent, with its visibility code
 * (57 = hidden).
 */
public class Area {
    private final java.util.Map<Integer, Object> traits = new java.util.HashMap<Integer, Object>();
    private Area parent;
    private int visibility;
    private int xOffset;
    private int yOffset;
    private int width;
    private int height;

    public final Area getParent() { return parent; }
    public final void setParent(Area value) { parent = value; }
    public final int getVisibility() { return visibility; }
    public final void setVisibility(int value) { visibility = value; }
    public final int getXOffset() { return xOffset; }
    public final void setXOffset(int value) { xOffset = value; }
    public final int getYOffset() { return yOffset; }
    public final void setYOffset(int value) { yOffset = value; }
    public final int getWidth() { return width; }
    public final void setWidth(int value) { width = value; }
    public final int getHeight() { return height; }
    public final void setHeight(int value) { height = value; }

    /** The trait stored under a key of AreaTraits, or null. */
    public final Object getTrait(int key) { return traits.get(key); }
    public final void setTrait(int key, Object value) { traits.put(key, value); }
}
