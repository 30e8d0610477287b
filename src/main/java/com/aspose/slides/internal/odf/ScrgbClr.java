package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:scrgbClr element, as the fills, gradient stops, glows, shadows and font references read
 * it: the scRGB colour element itself (ScRgbColorElement), which ColorConverter reads the colour
 * from; kept as read, it failed the converter's cast (a solidFill of an scrgbClr threw).
 */
public class ScrgbClr extends ScRgbColorElement
{
    public ScrgbClr()
    {
    }

    public ScrgbClr(XmlReader reader)
    {
        super(reader);
    }
}
