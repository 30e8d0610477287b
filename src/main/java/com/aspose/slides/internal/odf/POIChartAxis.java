package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The pivot formats of a chart (c:pivotFmts). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class POIChartAxis extends VerbatimElement
{
    public POIChartAxis()
    {
    }

    public POIChartAxis(XmlReader reader)
    {
        super(reader);
    }

    /** Puts the given pivot formats in the chart; null removes them. */
    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void set(POIChartAxis value);

        /** Puts the given pivot formats in the chart, as set does (the name callers use). */
        public final void getOrCreate(POIChartAxis value)
        {
            set(value);
        }
    }
}
