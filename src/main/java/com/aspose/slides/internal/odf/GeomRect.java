package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text rectangle of a custom geometry (a:rect): its left, top, right and bottom edges (l, t, r,
 * b), each a coordinate or the name of a guide. (RectElement is the rectangle shape of an open
 * document drawing, another thing.)
 */
public class GeomRect extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("l", "t", "r", "b");

    private String l;
    private String t;
    private String r;
    private String b;

    public GeomRect()
    {
        initialize();
    }

    public GeomRect(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
                index = attributeNames.indexOf(getQualifiedName(reader));
            switch (index)
            {
                case 0:
                    l = reader.getValue();
                    break;
                case 1:
                    t = reader.getValue();
                    break;
                case 2:
                    r = reader.getValue();
                    break;
                case 3:
                    b = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        l = null;
        t = null;
        r = null;
        b = null;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        skipContent(reader);
    }

    /** The four edges are required by the schema; an edge never set is left out. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (l != null)
            writer.writeAttributeString("l", l);
        if (t != null)
            writer.writeAttributeString("t", t);
        if (r != null)
            writer.writeAttributeString("r", r);
        if (b != null)
            writer.writeAttributeString("b", b);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public final String getL()
    {
        return l;
    }

    public final void setL(String value)
    {
        l = value;
    }

    public final String getT()
    {
        return t;
    }

    public final void setT(String value)
    {
        t = value;
    }

    public final String getR()
    {
        return r;
    }

    public final void setR(String value)
    {
        r = value;
    }

    public final String getB()
    {
        return b;
    }

    public final void setB(String value)
    {
        b = value;
    }

    /** Adds the text rectangle to its geometry and returns it. */
    public abstract static class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract GeomRect create();
    }
}
