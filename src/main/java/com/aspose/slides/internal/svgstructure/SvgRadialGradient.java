package com.aspose.slides.internal.svgstructure;

/** A radial gradient; its extent is given by x, y, width and height and its transform. */
public class SvgRadialGradient extends SvgGradient {
    public SvgRadialGradient() {
        super("radialGradient");
    }
}
