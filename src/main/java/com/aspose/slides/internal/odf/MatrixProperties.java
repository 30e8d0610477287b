package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a matrix (m:mPr): the justification on the base line (m:baseJc), whether
 * placeholders are hidden (m:plcHide, kept as written), the row spacing rule and the column gap
 * rule (m:rSpRule, m:cGpRule), the row spacing (m:rSp), the minimum column width (m:cSp), the
 * column gap (m:cGp), the column specifications (m:mcs, see {@link PropertyCollection}) and the
 * control run properties (m:ctrlPr). Each child is optional and written in that order; a repeated
 * child replaces the earlier one and other children are skipped.
 */
public class MatrixProperties extends ElementBase
{
    /** Each name's position is its case number in readContent, in the order they are written. */
    private static final FormatNameTable childNames = new FormatNameTable("baseJc", "plcHide", "rSpRule",
            "cGpRule", "rSp", "cSp", "cGp", "mcs", "ctrlPr");

    private final ElementSlot<JustificationProp> baseJustification = new ElementSlot<JustificationProp>();
    private final ElementSlot<MathValueElement> hidePlaceholders = new ElementSlot<MathValueElement>();
    private final ElementSlot<ByteProp> rowGapRule = new ElementSlot<ByteProp>();
    private final ElementSlot<ByteProp> columnGapRule = new ElementSlot<ByteProp>();
    private final ElementSlot<IntProp> rowGap = new ElementSlot<IntProp>();
    private final ElementSlot<IntProp> minColumnWidth = new ElementSlot<IntProp>();
    private final ElementSlot<IntProp> columnGap = new ElementSlot<IntProp>();
    private final ElementSlot<PropertyCollection> columnList = new ElementSlot<PropertyCollection>();
    private CtrlPr textProperties;
    private CtrlPr.AddCtrlPrDelegate textPropertiesFactory;

    public MatrixProperties()
    {
        initialize();
    }

    public MatrixProperties(XmlReader reader)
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
                    baseJustification.setValue(new JustificationProp(reader));
                    break;
                case 1:
                    hidePlaceholders.setValue(new MathValueElement(reader));
                    break;
                case 2:
                    rowGapRule.setValue(new ByteProp(reader));
                    break;
                case 3:
                    columnGapRule.setValue(new ByteProp(reader));
                    break;
                case 4:
                    rowGap.setValue(new IntProp(reader));
                    break;
                case 5:
                    minColumnWidth.setValue(new IntProp(reader));
                    break;
                case 6:
                    columnGap.setValue(new IntProp(reader));
                    break;
                case 7:
                    columnList.setValue(new PropertyCollection(reader));
                    break;
                case 8:
                    textProperties = new CtrlPr(reader);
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
        baseJustification.write("m", writer, "baseJc");
        hidePlaceholders.write("m", writer, "plcHide");
        rowGapRule.write("m", writer, "rSpRule");
        columnGapRule.write("m", writer, "cGpRule");
        rowGap.write("m", writer, "rSp");
        minColumnWidth.write("m", writer, "cSp");
        columnGap.write("m", writer, "cGp");
        columnList.write("m", writer, "mcs");
        if (textProperties != null)
            textProperties.writeContent("m", writer, "ctrlPr");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        textPropertiesFactory = new CtrlPr.AddCtrlPrDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "MatrixProperties.getTextPropertiesElement()";
            }

            @Override
            public CtrlPr invoke()
            {
                // Replaces any m:ctrlPr already there, as a repeated ctrlPr does on read.
                textProperties = new CtrlPr();
                return textProperties;
            }
        };
    }

    /** m:baseJc, null when absent. */
    public final JustificationProp getBaseJustification()
    {
        return baseJustification.getValue();
    }

    public final ElementSlot<JustificationProp> getBaseJustificationElement()
    {
        return baseJustification;
    }

    /** m:plcHide, null when absent. */
    public final MathValueElement getHidePlaceholders()
    {
        return hidePlaceholders.getValue();
    }

    public final ElementSlot<MathValueElement> getHidePlaceholdersElement()
    {
        return hidePlaceholders;
    }

    /** m:rSpRule, null when absent. */
    public final ByteProp getRowGapRule()
    {
        return rowGapRule.getValue();
    }

    public final ElementSlot<ByteProp> getRowGapRuleElement()
    {
        return rowGapRule;
    }

    /** m:cGpRule, null when absent. */
    public final ByteProp getColumnGapRule()
    {
        return columnGapRule.getValue();
    }

    public final ElementSlot<ByteProp> getColumnGapRuleElement()
    {
        return columnGapRule;
    }

    /** m:rSp, null when absent. */
    public final IntProp getRowGap()
    {
        return rowGap.getValue();
    }

    public final ElementSlot<IntProp> getRowGapElement()
    {
        return rowGap;
    }

    /** m:cSp, null when absent. */
    public final IntProp getMinColumnWidth()
    {
        return minColumnWidth.getValue();
    }

    public final ElementSlot<IntProp> getMinColumnWidthElement()
    {
        return minColumnWidth;
    }

    /** m:cGp, null when absent. */
    public final IntProp getColumnGap()
    {
        return columnGap.getValue();
    }

    public final ElementSlot<IntProp> getColumnGapElement()
    {
        return columnGap;
    }

    /** m:mcs, null when absent. */
    public final PropertyCollection getColumnList()
    {
        return columnList.getValue();
    }

    public final ElementSlot<PropertyCollection> getColumnListElement()
    {
        return columnList;
    }

    /** m:ctrlPr, null when absent. */
    public final CtrlPr getTextProperties()
    {
        return textProperties;
    }

    /** Makes a new m:ctrlPr for writers that take a factory. */
    public final CtrlPr.AddCtrlPrDelegate getTextPropertiesElement()
    {
        return textPropertiesFactory;
    }
}
