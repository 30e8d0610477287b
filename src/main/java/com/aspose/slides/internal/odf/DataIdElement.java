package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The data a chart series takes (cx:dataId): the id of the data set (cx:data) in its val
 * attribute (see {@link UnsignedValueElement}).
 */
public class DataIdElement extends UnsignedValueElement
{
    public DataIdElement()
    {
        initialize();
    }

    public DataIdElement(XmlReader reader)
    {
        load(reader);
    }
}
