package com.aspose.slides.internal.odf;

/**
 * Base of the VML shape elements (v:shape, v:shapetype, v:group, v:rect, v:oval, v:line, v:arc,
 * v:curve, v:polyline, v:roundrect, v:image): the attributes every one of them carries, which
 * each element keeps in its own fields, and its child elements paired with their names.
 */
public abstract class VmlElement3 extends ElementBase
{
    /** The child elements in document order. */
    public abstract NamedValue[] getChildren();

    /** The style attribute (CSS-like position, size and other properties). */
    public abstract String getStyle();

    public abstract void setStyle(String value);

    /** The coordsize attribute: the width and height of the shape's own coordinate space. */
    public abstract String getCoordSize();

    /** The coordorigin attribute: the top left corner of the shape's own coordinate space. */
    public abstract String getCoordOrigin();

    /** The filled attribute as a tri-state code (0 when not given). */
    public abstract int getFilled();

    public abstract void setFilled(int value);

    /** The fillcolor attribute. */
    public abstract String getFillColor();

    public abstract void setFillColor(String value);

    /** The o:spid attribute. */
    public abstract void setSpid(String value);

    /** The o:dgmlayout attribute (0 when not given). */
    public abstract int getDgmLayout();

    public abstract void setDgmLayout(int value);

    /** The o:dgmnodekind attribute (0 when not given). */
    public abstract int getDgmNodeKind();

    public abstract void setDgmNodeKind(int value);
}
