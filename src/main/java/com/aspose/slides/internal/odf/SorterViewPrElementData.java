package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sorterViewPr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SorterViewPrElementData extends VerbatimElement
{
    public SorterViewPrElementData()
    {
    }

    public SorterViewPrElementData(XmlReader reader)
    {
        super(reader);
    }
}
