package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A color change given in hue, saturation and luminance (p:hsl, the by value of a color
 * animation): the content of an hsl effect (see {@link HslEffect}) under the attribute names h, s
 * and l.
 */
public class HslColorData extends HslEffect {
    private static final String[] colorNames = {"h", "s", "l"};

    public HslColorData() {
        super(colorNames, null);
    }

    public HslColorData(XmlReader reader) {
        super(colorNames, reader);
    }
}
