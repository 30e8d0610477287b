package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:groupChr element, a character drawn above or below its base: its optional properties
 * (m:groupChrPr), then the base (m:e). (See {@link MathStructureElement}.)
 */
public class GroupChar extends MathStructureElement
{
    public GroupChar()
    {
        super("groupChrPr", "e");
        initialize();
    }

    public GroupChar(XmlReader reader)
    {
        super("groupChrPr", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new GroupCharProperties(reader);
    }

    /** m:groupChrPr, null when absent. */
    public final GroupCharProperties getProperties()
    {
        return (GroupCharProperties) getPropertiesElement();
    }

    public final void setProperties(GroupCharProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:e, the base. */
    public final MathArgData getBase()
    {
        return getArgument(0);
    }
}
