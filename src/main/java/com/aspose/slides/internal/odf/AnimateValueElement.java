package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A time-value pair of an animation (p:tav): the time (tm, null when absent), a formula (fmla, null
 * when absent) and the value (p:val, see {@link VariantValueElement}, null when absent). Other
 * children are skipped.
 */
public class AnimateValueElement extends ElementBase
{
    /** Position 0 is the child name, 1 and 2 the attribute names. */
    private static final FormatNameTable names = new FormatNameTable("val", "tm", "fmla");

    private String tm;
    private String fmla;
    private VariantValueElement val;

    public AnimateValueElement()
    {
        initialize();
    }

    public AnimateValueElement(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (names.indexOf(getQualifiedName(reader)))
            {
                case 1:
                    tm = reader.getValue();
                    break;
                case 2:
                    fmla = reader.getValue();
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
        tm = null;
        fmla = null;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            if (names.indexOf(reader.getLocalName()) == 0)
            {
                val = new VariantValueElement(reader);
            }
            else
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (tm != null)
            writer.writeAttributeString("tm", tm);
        if (fmla != null)
            writer.writeAttributeString("fmla", fmla);
        if (val != null)
            val.writeContent(prefix, writer, "val");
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

    /** The time of the pair (tm), null when absent. */
    public final String getTm()
    {
        return tm;
    }

    public final void setTm(String value)
    {
        tm = value;
    }

    /** The formula of the pair (fmla), null when absent. */
    public final String getFmla()
    {
        return fmla;
    }

    public final void setFmla(String value)
    {
        fmla = value;
    }

    /** The value (p:val), null when absent. */
    public final VariantValueElement getVal()
    {
        return val;
    }

    /** Makes the value of the pair. */
    public final ValAdder getValAdder()
    {
        return new ValAdder();
    }

    /** Makes the value of the pair it belongs to. */
    public final class ValAdder
    {
        /** Makes a new, empty value, replacing the one the pair had, and returns it. */
        public VariantValueElement createVariant()
        {
            // Only one value: a new one replaces the first, as a repeated p:val does on read.
            val = new VariantValueElement();
            return val;
        }
    }
}
