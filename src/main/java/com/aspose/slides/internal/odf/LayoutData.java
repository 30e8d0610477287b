package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:layout element of a chart part (its optional c:manualLayout and c:extLst). It is kept as
 * read (see {@link VerbatimElement}); the manual layout's place, size and modes are reached through
 * the accessors below.
 */
public class LayoutData extends VerbatimElement
{
    public LayoutData()
    {
    }

    public LayoutData(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The child of c:manualLayout with the given local name (x, y, w, h, xMode, yMode); null when
     * there is none and create is false. A child made here follows the ones already there, so a
     * new layout gets them in the order they are set.
     */
    private VerbatimElement getManualChild(String localName, boolean create)
    {
        VerbatimElement manual = getChildByLocalName("manualLayout");
        if (manual == null)
        {
            if (!create)
                return null;
            manual = new VerbatimElement();
            addChild(new NamedValue("manualLayout", manual));
        }
        VerbatimElement child = manual.getChildByLocalName(localName);
        if (child == null && create)
        {
            child = new VerbatimElement();
            manual.addChild(new NamedValue(localName, child));
        }
        return child;
    }

    /** The val of the manual layout's child with the given local name; null when not given. */
    private String getManualAttribute(String localName)
    {
        VerbatimElement child = getManualChild(localName, false);
        return child == null ? null : child.getAttribute("val");
    }

    private float getManualValue(String localName)
    {
        String value = getManualAttribute(localName);
        return value == null ? Float.NaN : (float) parseDouble(value);
    }

    private void setManualValue(String localName, String value)
    {
        getManualChild(localName, true).setAttribute("val", value);
    }

    /** The manual layout's x (its val), NaN when not given. */
    public final float getX()
    {
        return getManualValue("x");
    }

    public final void setX(float value)
    {
        setManualValue("x", XmlConvert.toString(value));
    }

    /** The manual layout's y (its val), NaN when not given. */
    public final float getY()
    {
        return getManualValue("y");
    }

    public final void setY(float value)
    {
        setManualValue("y", XmlConvert.toString(value));
    }

    /** The manual layout's w (its val), NaN when not given. */
    public final float getWidth()
    {
        return getManualValue("w");
    }

    public final void setWidth(float value)
    {
        setManualValue("w", XmlConvert.toString(value));
    }

    /** The manual layout's h (its val), NaN when not given. */
    public final float getHeight()
    {
        return getManualValue("h");
    }

    public final void setHeight(float value)
    {
        setManualValue("h", XmlConvert.toString(value));
    }

    /**
     * How the manual layout's x (localName xMode), y (yMode), w (wMode) or h (hMode) is taken:
     * "edge" or "factor", the schema's default (CT_LayoutMode) where the element or its val is
     * left out.
     */
    public final String getMode(String localName)
    {
        String value = getManualAttribute(localName);
        return value == null ? "factor" : value;
    }

    /**
     * What the manual layout places (c:layoutTarget): "inner" (a plot area's box without
     * its axes' labels) or "outer", the schema's default (CT_LayoutTarget).
     */
    public final String getLayoutTarget()
    {
        String value = getManualAttribute("layoutTarget");
        return value == null ? "outer" : value;
    }

    /** Sets how the manual layout's x is taken ("edge" or "factor"). */
    public final void setXMode(String value)
    {
        setManualValue("xMode", value);
    }

    /** Sets how the manual layout's y is taken ("edge" or "factor"). */
    public final void setYMode(String value)
    {
        setManualValue("yMode", value);
    }

    public abstract static class LayoutFactory extends DelegateBase
    {
        public abstract LayoutData create();
        public abstract String getDelegateId();
    }

    public abstract static class LayoutSetter extends DelegateBase
    {
        public abstract void apply(LayoutData layout);
        public abstract String getDelegateId();
    }
}
