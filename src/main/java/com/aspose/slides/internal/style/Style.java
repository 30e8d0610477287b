package com.aspose.slides.internal.style;

import com.aspose.slides.internal.common.Attribute;
import com.aspose.slides.internal.elements.Property;

/**
 * The box style a fit calculation reads: the limits of each direction, the fit property of each
 * direction (a length or a fit keyword), the fit mode (154 keeps the aspect ratio), the alignment
 * modes (horizontal 39 end, 23 centre; vertical 3 end, 23 centre) and the wrap mode (57 and 42 wrap).
 */
public class Style {
    private final Attribute horizontal = new Attribute();
    private final Attribute vertical = new Attribute();
    private Property horizontalProperty = Property.NONE;
    private Property verticalProperty = Property.NONE;
    private int fitMode;
    private int horizontalMode;
    private int verticalMode;
    private int wrapMode;

    public Attribute getHorizontal() {
        return horizontal;
    }

    public Attribute getVertical() {
        return vertical;
    }

    public Property getHorizontalProperty() {
        return horizontalProperty;
    }

    public void setHorizontalProperty(Property value) {
        horizontalProperty = value == null ? Property.NONE : value;
    }

    public Property getVerticalProperty() {
        return verticalProperty;
    }

    public void setVerticalProperty(Property value) {
        verticalProperty = value == null ? Property.NONE : value;
    }

    public int getFitMode() {
        return fitMode;
    }

    public void setFitMode(int value) {
        fitMode = value;
    }

    public int getHorizontalMode() {
        return horizontalMode;
    }

    public void setHorizontalMode(int value) {
        horizontalMode = value;
    }

    public int getVerticalMode() {
        return verticalMode;
    }

    public void setVerticalMode(int value) {
        verticalMode = value;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        wrapMode = value;
    }
}
