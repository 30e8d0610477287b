package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:rPr element, the properties of a math run (m_CT_RPRElementData). Its children stand in
 * typed lists, one a child name: m:lit (the strikethrough values), m:scr (the baseline values),
 * m:sty (the size values), m:brk (the extra byte values) and m:aln (the bold values), as
 * RunStyleApplier fills them; m:nor and any other child go in as named values. On/off children
 * are read as {@link MathOnOffElement}, m:scr and m:sty as {@link MathValueElement}, m:brk and
 * the rest are kept as read (see {@link VerbatimElement}). The children are written in the order
 * the schema gives: lit, nor (and the other named values), scr, sty, brk, aln.
 */
public class RPrElement extends ElementBase
{
    /** Positions 0 to 5 are the child names; readContent's switch uses these positions. */
    private static final FormatNameTable childNames = new FormatNameTable("lit", "nor", "scr", "sty", "brk", "aln");

    private List<ElementBase2> strikethroughValues;
    private List<ElementBase2> baselineValues;
    private List<ElementBase2> sizeValues;
    private List<ElementBase2> extraByteValues;
    private List<ElementBase2> boldValues;
    private List<NamedValue> namedValues;

    public RPrElement()
    {
        initialize();
    }

    public RPrElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        strikethroughValues = new List<ElementBase2>();
        baselineValues = new List<ElementBase2>();
        sizeValues = new List<ElementBase2>();
        extraByteValues = new List<ElementBase2>();
        boldValues = new List<ElementBase2>();
        namedValues = new List<NamedValue>();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** Reads the children; the element has no attributes of its own. */
    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        while (reader.read())
        {
            int nodeType = reader.getNodeType();
            // Each child reads up to its own end tag, so the first end tag met here is this one.
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                return;
            if (nodeType != 1)
                continue;
            String localName = reader.getLocalName();
            switch (childNames.indexOf(localName))
            {
                case 0:
                    strikethroughValues.addItem(new MathOnOffElement(reader));
                    break;
                case 1:
                    namedValues.addItem(new NamedValue(localName, new MathOnOffElement(reader)));
                    break;
                case 2:
                    baselineValues.addItem(new MathValueElement(reader));
                    break;
                case 3:
                    sizeValues.addItem(new MathValueElement(reader));
                    break;
                case 4:
                    extraByteValues.addItem(new VerbatimElement(reader));
                    break;
                case 5:
                    boldValues.addItem(new MathOnOffElement(reader));
                    break;
                default:
                    namedValues.addItem(new NamedValue(localName, new VerbatimElement(reader)));
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writeAll(prefix, writer, "lit", strikethroughValues);
        for (NamedValue item : namedValues)
        {
            ((ElementBase2) item.getValue()).writeContent(prefix, writer, item.getName());
        }
        writeAll(prefix, writer, "scr", baselineValues);
        writeAll(prefix, writer, "sty", sizeValues);
        writeAll(prefix, writer, "brk", extraByteValues);
        writeAll(prefix, writer, "aln", boldValues);
        writer.writeEndElement();
    }

    private static void writeAll(String prefix, XmlWriter writer, String localName, List<ElementBase2> items)
    {
        for (ElementBase2 item : items)
        {
            item.writeContent(prefix, writer, localName);
        }
    }

    /** The m:lit children. */
    public final List<ElementBase2> getStrikethroughValues()
    {
        return strikethroughValues;
    }

    /** The m:scr children. */
    public final List<ElementBase2> getBaselineValues()
    {
        return baselineValues;
    }

    /** The m:sty children. */
    public final List<ElementBase2> getSizeValues()
    {
        return sizeValues;
    }

    /** The m:brk children. */
    public final List<ElementBase2> getExtraByteValues()
    {
        return extraByteValues;
    }

    /** The m:aln children. */
    public final List<ElementBase2> getBoldValues()
    {
        return boldValues;
    }

    /** The m:nor children and the other children outside the typed lists, in the order added. */
    public final NamedValue[] getNamedValues()
    {
        return namedValues.toArray(new NamedValue[0]);
    }

    /** Adds a child under the pair's name; its value must be an element. */
    public final void addNamedValue(NamedValue value)
    {
        namedValues.addItem(value);
    }

    public abstract static class RPrFactory extends DelegateBase
    {
        public abstract RPrElement invoke();
        public abstract String getDelegateId();
    }

    public abstract static class RPrSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
