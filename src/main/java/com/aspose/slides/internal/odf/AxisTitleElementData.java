package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The title of a chart-extension axis (cx:title). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class AxisTitleElementData extends VerbatimElement
{
    public AxisTitleElementData()
    {
    }

    public AxisTitleElementData(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract AxisTitleElementData invoke();
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
