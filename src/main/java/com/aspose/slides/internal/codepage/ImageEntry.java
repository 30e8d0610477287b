package com.aspose.slides.internal.codepage;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfxobjects.RasterImage;

/**
 * Represents image metadata.
*/
public class ImageEntry {
    private int index;
    private DrawingState path;
    /**
     * Opacity, visibility and lock state are not set by the constructor; they stay 0 and false
     * until their setters are called.
     */
    private float opacity;
    private boolean visible;
    private boolean locked;
    private String name;
    private RasterImage image;
    /**
     * Bounds are copied on the way in and on the way out, so neither the caller's rectangle nor
     * one returned by getBounds can change this entry.
     */
    private RectangleF bounds = new RectangleF();

    /**
     * Initializes a new instance of the ImageEntry class.
     *
     * @param name       The name.
     * @param image      The image.
     * @param bounds     The bounds.
     * @param index      The index.
     * @param path  The drawing path.
     */
    public ImageEntry(String name, RasterImage image, RectangleF bounds, int index, DrawingState path) {
        setName(name);
        setImage(image);
        // Throws NullPointerException when bounds is null. The image and path are kept by
        // reference, so changes made to them elsewhere show through this entry.
        setBounds(bounds.copy());
        setIndex(index);
        setPath(path);
    }


    private void setIndex(int value) {
        index = value;
    }

    private void setImage(RasterImage value) {
        image = value;
    }

    private void setPath(DrawingState value) {
        path = value;
    }

    private void setBounds(RectangleF value) {
        bounds = value.copy();
    }

    private void setName(String value) {
        name = value;
    }

    /**
     * Returns the drawing path.
    */
    public final DrawingState getPath() {
        return path;
    }

    /**
     * Gets the opacity.
     */
    public final float getOpacity() {
        return opacity;
    }

    /**
     * Sets the opacity.
     * @param value The value.
     */
    public final void setOpacity(float value) {
        opacity = value;
    }

    /**
     * Sets a value indicating whether this instance is locked.
     * @param value The value.
     */
    public final void setLocked(boolean value) {
        locked = value;
    }

    /**
     * Gets a value indicating whether this instance is visible.
     */
    public final boolean isVisible() {
        return visible;
    }

    /**
     * Sets a value indicating whether this instance is visible.
     * @param value The value.
     */
    public final void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Gets a value indicating whether this instance is locked.
     */
    public final boolean isLocked() {
        return locked;
    }

    /**
     * Gets the image.
     */
    public final RasterImage getImage() {
        return image;
    }

    /**
     * Gets the bounds.
     */
    public final RectangleF getBounds() {
        return bounds.copy();
    }

    /**
     * Gets the index.
     */
    public final int getIndex() {
        return index;
    }
}
