package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The default style of a style family (style:default-style): its family (style:family) and its
 * properties children (paragraph, text, graphic properties and the like), read as a style reads
 * them (see {@link StyleElement}) and written back in their order. A default style has no name.
 */
public class DefaultStyle extends ElementBase
{
    /** Reads the family and the properties; the name and the other style attributes stay unset. */
    private StyleElement content;

    public DefaultStyle()
    {
        initialize();
    }

    public DefaultStyle(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        content = new StyleElement();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        content = new StyleElement(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttribute("style:family", StyleFamilyMap.toName(content.getFamily()));
        for (ColorChoice child : content.getStyleProperties())
        {
            ((ElementBase2) child.getValue()).writeContent("style", writer, child.getName());
        }
        writer.writeEndElement();
    }

    /** The family (style:family), as StyleFamilyMap numbers it; 0 when absent or unknown. */
    public final int getFamily()
    {
        return content.getFamily();
    }

    public final void setFamily(int value)
    {
        content.setFamily(value);
    }

    /** The properties children in order, each with the local name it was read under. */
    public final ColorChoice[] getChildren()
    {
        return content.getStyleProperties();
    }
}
