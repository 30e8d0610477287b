package com.aspose.slides.internal.svgstructure;

import com.aspose.slides.internal.svgtypes.SvgColor;
import com.aspose.slides.internal.svgtypes.SvgNumber;

/** A stop of a gradient: its offset along the gradient, its colour and the colour's opacity. */
public class SvgStop extends SvgStructureElement {
    public SvgStop() {
        super("stop");
    }

    public void setOffset(float value) {
        attributes.setAttribute("offset", new SvgNumber(value).toString());
    }

    public void setColor(SvgColor value) {
        attributes.setAttribute("stop-color", value.toString());
    }

    public void setOpacity(float value) {
        attributes.setAttribute("stop-opacity", new SvgNumber(value).toString());
    }
}
