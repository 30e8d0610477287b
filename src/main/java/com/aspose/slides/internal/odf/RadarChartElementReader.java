/*
 * Element data that only forwards construction, empty or from an XmlReader, to
 * XmlDocumentElementData.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class RadarChartElementReader extends XmlDocumentElementData
{

    public RadarChartElementReader()
    {
    }

    public RadarChartElementReader(XmlReader reader)
    {
        super(reader);
    }

}
