package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a delimiter (m:dPr): the beginning, separator and ending characters (m:begChr,
 * m:sepChr, m:endChr), whether the delimiters grow with their content (m:grow, see
 * {@link MathOnOffElement}), their shape (m:shp, see {@link DelimiterShapeElement}) and the
 * control run properties (m:ctrlPr). Each child is optional and written in that order; a repeated
 * child replaces the earlier one and other children are skipped.
 */
public class DelimiterProperties extends ElementBase
{
    /** Each name's position is its case number in readContent, in the order they are written. */
    private static final FormatNameTable childNames = new FormatNameTable("begChr", "sepChr", "endChr", "grow",
            "shp", "ctrlPr");

    private final ElementSlot<CharElement2> beginChar = new ElementSlot<CharElement2>();
    private final ElementSlot<CharElement2> separatorChar = new ElementSlot<CharElement2>();
    private final ElementSlot<CharElement2> endChar = new ElementSlot<CharElement2>();
    private final ElementSlot<MathOnOffElement> growToMatch = new ElementSlot<MathOnOffElement>();
    private final ElementSlot<DelimiterShapeElement> shape = new ElementSlot<DelimiterShapeElement>();
    private CtrlPr portionFormat;
    private CtrlPr.AddCtrlPrDelegate portionFormatFactory;

    public DelimiterProperties()
    {
        initialize();
    }

    public DelimiterProperties(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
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
                    beginChar.setValue(new CharElement2(reader));
                    break;
                case 1:
                    separatorChar.setValue(new CharElement2(reader));
                    break;
                case 2:
                    endChar.setValue(new CharElement2(reader));
                    break;
                case 3:
                    growToMatch.setValue(new MathOnOffElement(reader));
                    break;
                case 4:
                    shape.setValue(new DelimiterShapeElement(reader));
                    break;
                case 5:
                    portionFormat = new CtrlPr(reader);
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
        beginChar.write("m", writer, "begChr");
        separatorChar.write("m", writer, "sepChr");
        endChar.write("m", writer, "endChr");
        growToMatch.write("m", writer, "grow");
        shape.write("m", writer, "shp");
        if (portionFormat != null)
            portionFormat.writeContent("m", writer, "ctrlPr");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        portionFormatFactory = new CtrlPr.AddCtrlPrDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "DelimiterProperties.getPortionFormatTarget()";
            }

            @Override
            public CtrlPr invoke()
            {
                // Replaces any m:ctrlPr already there, as a repeated ctrlPr does on read.
                portionFormat = new CtrlPr();
                return portionFormat;
            }
        };
    }

    /** m:begChr, null when absent. */
    public final CharElement2 getBeginChar()
    {
        return beginChar.getValue();
    }

    public final ElementSlot<CharElement2> getBeginCharHolder()
    {
        return beginChar;
    }

    /** m:sepChr, null when absent. */
    public final CharElement2 getSeparatorChar()
    {
        return separatorChar.getValue();
    }

    public final ElementSlot<CharElement2> getSeparatorCharHolder()
    {
        return separatorChar;
    }

    /** m:endChr, null when absent. */
    public final CharElement2 getEndChar()
    {
        return endChar.getValue();
    }

    public final ElementSlot<CharElement2> getEndCharHolder()
    {
        return endChar;
    }

    /** m:grow, null when absent. */
    public final MathOnOffElement getGrowToMatch()
    {
        return growToMatch.getValue();
    }

    public final ElementSlot<MathOnOffElement> getGrowToMatchHolder()
    {
        return growToMatch;
    }

    /** m:shp, null when absent. */
    public final DelimiterShapeElement getShape()
    {
        return shape.getValue();
    }

    public final ElementSlot<DelimiterShapeElement> getShapeHolder()
    {
        return shape;
    }

    /** m:ctrlPr, null when absent. */
    public final CtrlPr getPortionFormat()
    {
        return portionFormat;
    }

    /** Makes a new m:ctrlPr for writers that take a factory. */
    public final CtrlPr.AddCtrlPrDelegate getPortionFormatTarget()
    {
        return portionFormatFactory;
    }
}
