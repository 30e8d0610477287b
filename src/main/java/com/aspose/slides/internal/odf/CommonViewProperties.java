package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The common view properties of a view (p:cViewPr): the varScale attribute, the view scale
 * (scale, its sx and sy ratios) and the origin of the view (origin, x and y). Both children are
 * always written, in that order; other children are skipped.
 */
public class CommonViewProperties extends ElementBase
{
    /** Index 0-1 are the children, 2 the attribute; the switches below use these indexes. */
    private static final FormatNameTable names = new FormatNameTable("scale", "origin", "varScale");

    private boolean variableScale;
    private ScaleFactorElement scale;
    private CommentPos origin;

    public CommonViewProperties()
    {
        initialize();
    }

    public CommonViewProperties(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        // writeContent leaves varScale out while it keeps this default.
        variableScale = false;
    }

    /** scale and origin are required, so both exist before anything is read; reading replaces them. */
    @Override
    protected void createChildren()
    {
        scale = new ScaleFactorElement();
        origin = new CommentPos();
    }

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            int index = names.indexOf(reader.getName());
            if (index < 0)
                index = names.indexOf(getQualifiedName(reader));
            if (index == 2)
                variableScale = XmlConvert.toBoolean(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again. A repeated child replaces the earlier.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            switch (names.indexOf(reader.getLocalName()))
            {
                case 0:
                    scale = new ScaleFactorElement(reader);
                    break;
                case 1:
                    origin = new CommentPos(reader);
                    break;
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (variableScale)
            writer.writeAttribute("varScale", "1");
        scale.writeContent(prefix, writer, "scale");
        origin.writeContent(prefix, writer, "origin");
        writer.writeEndElement();
    }

    public final boolean getVariableScale()
    {
        return variableScale;
    }

    public final void setVariableScale(boolean value)
    {
        variableScale = value;
    }

    public final ScaleFactorElement getScale()
    {
        return scale;
    }

    public final CommentPos getOrigin()
    {
        return origin;
    }
}
