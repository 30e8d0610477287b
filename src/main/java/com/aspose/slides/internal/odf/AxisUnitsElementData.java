package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The display units of a chart-extension axis (cx:units). Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class AxisUnitsElementData extends VerbatimElement
{
    public AxisUnitsElementData()
    {
    }

    public AxisUnitsElementData(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract AxisUnitsElementData invoke();
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
