package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The title of a chart-extension axis (cx:title): its text, shape and text properties as a chart
 * title keeps them (see {@link TitleElement}).
 */
public class AxisTitleElementData extends TitleElement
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
