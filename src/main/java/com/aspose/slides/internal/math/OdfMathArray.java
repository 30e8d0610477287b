package com.aspose.slides.internal.math;

import com.aspose.slides.internal.odf.CtrlPr;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ElementSlot;
import com.aspose.slides.internal.odf.MathOnOffElement;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of an equation array (m:eqArrPr): the justification on the base line (m:baseJc),
 * the maximum and the object distribution (m:maxDist, m:objDist, on/off), the row spacing rule
 * (m:rSpRule), the row spacing (m:rSp) and the control run properties (m:ctrlPr). Each child is
 * optional and written in that order; a repeated child replaces the earlier one and other children
 * are skipped.
 */
public class OdfMathArray extends ElementBase
{
    /** Each name's position is its case number in readContent, in the order they are written. */
    private static final FormatNameTable childNames = new FormatNameTable("baseJc", "maxDist", "objDist",
            "rSpRule", "rSp", "ctrlPr");

    private final ElementSlot<OdfJustification> justification = new ElementSlot<OdfJustification>();
    private final ElementSlot<MathOnOffElement> maximumDistribution = new ElementSlot<MathOnOffElement>();
    private final ElementSlot<MathOnOffElement> objectDistribution = new ElementSlot<MathOnOffElement>();
    private final ElementSlot<OdfRowSpacingRule> rowSpacingRule = new ElementSlot<OdfRowSpacingRule>();
    private final ElementSlot<OdfRowSpacing> rowSpacing = new ElementSlot<OdfRowSpacing>();
    private CtrlPr arguments;
    private CtrlPr.AddCtrlPrDelegate argumentsFactory;

    public OdfMathArray()
    {
        initialize();
    }

    public OdfMathArray(XmlReader reader)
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
                    justification.setValue(new OdfJustification(reader));
                    break;
                case 1:
                    maximumDistribution.setValue(new MathOnOffElement(reader));
                    break;
                case 2:
                    objectDistribution.setValue(new MathOnOffElement(reader));
                    break;
                case 3:
                    rowSpacingRule.setValue(new OdfRowSpacingRule(reader));
                    break;
                case 4:
                    rowSpacing.setValue(new OdfRowSpacing(reader));
                    break;
                case 5:
                    arguments = new CtrlPr(reader);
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
        writeChild(justification.getValue(), writer, "baseJc");
        writeChild(maximumDistribution.getValue(), writer, "maxDist");
        writeChild(objectDistribution.getValue(), writer, "objDist");
        writeChild(rowSpacingRule.getValue(), writer, "rSpRule");
        writeChild(rowSpacing.getValue(), writer, "rSp");
        writeChild(arguments, writer, "ctrlPr");
        writer.writeEndElement();
    }

    private static void writeChild(ElementBase child, XmlWriter writer, String localName)
    {
        if (child != null)
            child.writeContent("m", writer, localName);
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        argumentsFactory = new CtrlPr.AddCtrlPrDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "OdfMathArray.getArgumentsHolder()";
            }

            @Override
            public CtrlPr invoke()
            {
                // Replaces any m:ctrlPr already there, as a repeated ctrlPr does on read.
                arguments = new CtrlPr();
                return arguments;
            }
        };
    }

    /** m:baseJc, null when absent. */
    public final OdfJustification getJustification()
    {
        return justification.getValue();
    }

    public final ElementSlot<OdfJustification> getJustificationHolder()
    {
        return justification;
    }

    /** m:maxDist, null when absent. */
    public final MathOnOffElement getMaximumDistributionNode()
    {
        return maximumDistribution.getValue();
    }

    public final ElementSlot<MathOnOffElement> getMaximumDistributionHolder()
    {
        return maximumDistribution;
    }

    /** m:objDist, null when absent. */
    public final MathOnOffElement getObjectDistributionNode()
    {
        return objectDistribution.getValue();
    }

    public final ElementSlot<MathOnOffElement> getObjectDistributionHolder()
    {
        return objectDistribution;
    }

    /** m:rSpRule, null when absent. */
    public final OdfRowSpacingRule getRowSpacingRuleNode()
    {
        return rowSpacingRule.getValue();
    }

    public final ElementSlot<OdfRowSpacingRule> getRowSpacingRuleHolder()
    {
        return rowSpacingRule;
    }

    /** m:rSp, null when absent. */
    public final OdfRowSpacing getRowSpacingNode()
    {
        return rowSpacing.getValue();
    }

    public final ElementSlot<OdfRowSpacing> getRowSpacingHolder()
    {
        return rowSpacing;
    }

    /** m:ctrlPr, null when absent. */
    public final CtrlPr getArgumentsNode()
    {
        return arguments;
    }

    /** Makes a new m:ctrlPr for writers that take a factory. */
    public final CtrlPr.AddCtrlPrDelegate getArgumentsHolder()
    {
        return argumentsFactory;
    }
}
