package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:radarStyle element. It is kept as read (see {@link VerbatimElement}).
 */
public class RadarStyleElement extends VerbatimElement
{
    public RadarStyleElement()
    {
    }

    public RadarStyleElement(XmlReader reader)
    {
        super(reader);
    }

    private static final StringEnumMap STYLES = new StringEnumMap(1, new String[] {"standard", "marker", "filled"});

    /** The val attribute as a number from 1 (standard, marker, filled); 0 when absent or unknown. */
    public final int getValue()
    {
        String value = getAttribute("val");
        return STYLES.contains(value) ? STYLES.indexOf(value) : 0;
    }
}
