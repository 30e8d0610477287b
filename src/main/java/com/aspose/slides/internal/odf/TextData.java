package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Text of chart data taken from cells (cx:txData): the formula of the cells (cx:f, always written)
 * and the text they held (cx:v, null when absent). Other children are skipped.
 */
public class TextData extends ElementBase
{
    /** Each name's position is its case number in readContent. */
    private static final FormatNameTable childNames = new FormatNameTable("f", "v");

    private FormulaElement formula;
    private String value;

    public TextData()
    {
        initialize();
    }

    public TextData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        value = null;
    }

    @Override
    protected void createChildren()
    {
        formula = new FormulaElement();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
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
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    formula = new FormulaElement(reader);
                    break;
                case 1:
                    value = reader.readString();
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        formula.writeContent(prefix, writer, "f");
        if (value != null)
            writeTextElement(prefix, writer, "v", value, false);
        writer.writeEndElement();
    }

    /** The formula of the cells (cx:f). */
    public final FormulaElement getFormula()
    {
        return formula;
    }

    /** The text of cx:v, null when absent. */
    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }
}
