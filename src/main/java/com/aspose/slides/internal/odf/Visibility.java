package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The cx:visibility element of a box and whisker series. It is kept as read (see
 * {@link VerbatimElement}); its meanLine, meanMarker, nonoutliers and outliers attributes are
 * reached through the accessors below.
 */
public class Visibility extends VerbatimElement
{
    public Visibility()
    {
    }

    public Visibility(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract void invoke(Visibility obj);
        public abstract String getDelegateId();

        /** As invoke (the name callers use). */
        public final void setValue(Visibility value)
        {
            invoke(value);
        }
    }

    /** An xs:boolean attribute as 1 (true) or 0 (false); -1 when absent. */
    private byte getFlag(String name)
    {
        String value = getAttribute(name);
        return value == null ? (byte) -1 : parseTriState(value);
    }

    /** Sets an xs:boolean attribute from 1 (true) or another value (false). */
    private void setFlag(String name, byte value)
    {
        setAttribute(name, value == 1 ? "1" : "0");
    }

    /** The meanLine attribute. */
    public final byte isShowMeanLine()
    {
        return getFlag("meanLine");
    }

    public final void setShowMeanLine(byte value)
    {
        setFlag("meanLine", value);
    }

    /** The meanMarker attribute. */
    public final byte isShowMeanMarkers()
    {
        return getFlag("meanMarker");
    }

    public final void setShowMeanMarkers(byte value)
    {
        setFlag("meanMarker", value);
    }

    /** The nonoutliers attribute: whether the points inside the whiskers are shown. */
    public final byte isShowInnerPoints()
    {
        return getFlag("nonoutliers");
    }

    public final void setShowInnerPoints(byte value)
    {
        setFlag("nonoutliers", value);
    }

    /** The outliers attribute: whether the points outside the whiskers are shown. */
    public final byte isShowOutlierPoints()
    {
        return getFlag("outliers");
    }

    public final void setShowOutlierPoints(byte value)
    {
        setFlag("outliers", value);
    }
}
