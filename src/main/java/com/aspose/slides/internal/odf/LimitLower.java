package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:limLow element, a base with a limit below it: its optional properties (m:limLowPr), then
 * the base (m:e) and the limit (m:lim). (See {@link MathStructureElement}.)
 */
public class LimitLower extends MathStructureElement
{
    public LimitLower()
    {
        super("limLowPr", "e", "lim");
        initialize();
    }

    public LimitLower(XmlReader reader)
    {
        super("limLowPr", "e", "lim");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new LimitLowerProperties(reader);
    }

    /** m:limLowPr, null when absent. */
    public final LimitLowerProperties getProperties()
    {
        return (LimitLowerProperties) getPropertiesElement();
    }

    public final void setProperties(LimitLowerProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:e, the base. */
    public final MathArgData getBase()
    {
        return getArgument(0);
    }

    /** m:lim, the limit. */
    public final MathArgData getLimit()
    {
        return getArgument(1);
    }
}
