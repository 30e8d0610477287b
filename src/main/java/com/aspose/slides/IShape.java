package com.aspose.slides;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * A shape on a slide: its frame, name, visibility and formatting.
 */
public interface IShape extends ISlideComponent, IHyperlinkContainer {
    /**
     * Returns the frame of the shape, taking inheritance from placeholders into account.
     */
    IShapeFrame getFrame();

    void setFrame(IShapeFrame value);

    /**
     * Returns the frame of the shape as it is stored in the shape itself.
     */
    IShapeFrame getRawFrame();

    void setRawFrame(IShapeFrame value);

    float getX();

    void setX(float value);

    float getY();

    void setY(float value);

    float getWidth();

    void setWidth(float value);

    float getHeight();

    void setHeight(float value);

    /**
     * Returns the rotation in degrees.
     */
    float getRotation();

    void setRotation(float value);

    String getName();

    void setName(String value);

    boolean getHidden();

    void setHidden(boolean value);

    String getAlternativeText();

    void setAlternativeText(String value);

    String getAlternativeTextTitle();

    void setAlternativeTextTitle(String value);

    /**
     * Returns the black-and-white display mode of the shape.
     */
    byte getBlackWhiteMode();

    void setBlackWhiteMode(byte value);

    /**
     * Returns the identifier of the shape, unique within the presentation.
     */
    long getUniqueId();

    /**
     * Returns the identifier of the shape as Office programs know it, unique within its slide.
     */
    long getOfficeInteropShapeId();

    /**
     * Returns the position of the shape in the z-order of its slide.
     */
    int getZOrderPosition();

    int getConnectionSiteCount();

    /**
     * Returns whether the shape is a member of a group.
     */
    boolean isGrouped();

    /**
     * Returns whether the shape can hold text.
     */
    boolean isTextHolder();

    /**
     * Removes the placeholder the shape is bound to, if any.
     */
    void removePlaceholder();

    /**
     * The placeholder this shape fills, or null.
     */
    IPlaceholder getPlaceholder();

    /**
     * Makes this shape a placeholder with the settings of the given one.
     */
    IPlaceholder addPlaceholder(IPlaceholder placeholder);

    /**
     * The group that holds this shape, or null at the top level.
     */
    IGroupShape getParentGroup();

    /**
     * The shape's locks; each kind of shape returns its own kind of lock.
     */
    IBaseShapeLock getShapeLock();

    IFillFormat getFillFormat();

    ILineFormat getLineFormat();

    IEffectFormat getEffectFormat();

    IThreeDFormat getThreeDFormat();

    /**
     * Returns an image of the shape at its own size.
     */
    Bitmap getThumbnail();

    /**
     * Returns an image of the shape, scaled, with the bounds given by shapeBoundsAlignment.
     */
    Bitmap getThumbnail(int shapeBoundsAlignment, float scaleX, float scaleY);

    /**
     * The user data stored with the shape.
     */
    ICustomData getCustomData();

    /**
     * Writes the shape alone as SVG, on a canvas of its own size.
     */
    void writeAsSvg(OutputStream stream);

    /**
     * Writes the shape alone as SVG with the given options (null for the defaults).
     */
    void writeAsSvg(OutputStream stream, ISVGOptions svgOptions);
}
