package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlConvert;

/** Integer attribute values (xs:int) as written in chart elements. */
public class ValueConverter5
{
    public static int parseInt(String value)
    {
        return XmlConvert.toInt32(value);
    }

    public static String formatInt(int value)
    {
        return XmlConvert.toString(value);
    }
}
