package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The number of matrix columns a column specification stands for (m:count), from 1 to 255 (see
 * {@link ByteProp}).
 */
public class ColumnRepeat extends ByteProp
{
    public ColumnRepeat()
    {
    }

    public ColumnRepeat(XmlReader reader)
    {
        super(reader);
    }
}
