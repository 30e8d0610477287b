package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:limUpp element, a base with a limit above it: its optional properties (m:limUppPr), then
 * the base (m:e) and the limit (m:lim). (See {@link MathStructureElement}.)
 */
public class LimitUpper extends MathStructureElement
{
    public LimitUpper()
    {
        super("limUppPr", "e", "lim");
        initialize();
    }

    public LimitUpper(XmlReader reader)
    {
        super("limUppPr", "e", "lim");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new LimitUpperProperties(reader);
    }

    /** m:limUppPr, null when absent. */
    public final LimitUpperProperties getProperties()
    {
        return (LimitUpperProperties) getPropertiesElement();
    }

    public final void setProperties(LimitUpperProperties value)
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
