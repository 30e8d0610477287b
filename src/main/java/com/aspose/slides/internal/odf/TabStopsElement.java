/*
 * Keeps the style:tab-stops element as an ordered list of style:tab-stop children, each one a
 * TabStopParser. The overrides supply the child's name and prefix to RepeatedChildElement, along
 * with how to build a child either from a reader or new.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:tab-stops element of paragraph properties: its style:tab-stop children in order.
 */
public class TabStopsElement extends RepeatedChildElement<TabStopParser>
{
    public TabStopsElement()
    {
        initialize();
    }

    public TabStopsElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Together with getChildPrefix, this gives the child name style:tab-stop.
     */
    @Override
    protected String getChildName()
    {
        return "tab-stop";
    }

    @Override
    protected String getChildPrefix()
    {
        return "style";
    }

    @Override
    protected TabStopParser createChild()
    {
        return new TabStopParser();
    }

    @Override
    protected TabStopParser readChild(XmlReader reader)
    {
        return new TabStopParser(reader);
    }

    public final TabStopParser addTabStop()
    {
        return addChild();
    }

    public final TabStopParser[] getTabStops()
    {
        return getChildList().toArray(new TabStopParser[0]);
    }
}
