package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The data table of a chart plot area (c:dTable). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class DTableElementData extends VerbatimElement
{
    public DTableElementData()
    {
    }

    public DTableElementData(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class DTableFactory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract DTableElementData create();
    }

    public static abstract class DTableSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
