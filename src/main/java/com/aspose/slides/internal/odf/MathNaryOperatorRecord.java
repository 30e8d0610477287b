package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of an n-ary operator (m:naryPr): the operator character (m:chr), the place of the
 * limits (m:limLoc, "undOvr" or "subSup"), whether the operator grows with its operand (m:grow),
 * whether the lower and upper limits are hidden (m:subHide, m:supHide), and the control run
 * properties (m:ctrlPr). Each child is optional and left out on write when absent; a repeated
 * child replaces the earlier one and other children are skipped.
 */
public class MathNaryOperatorRecord extends ElementBase
{
    /** Each name's position is its case number in readContent. */
    private static final FormatNameTable elementNames = new FormatNameTable("chr", "limLoc", "grow", "subHide",
            "supHide", "ctrlPr");

    private CharElement2 operator;
    private MathValueElement limitLocation;
    private MathValueElement growToMatchOperandHeight;
    private MathValueElement hideSubscript;
    private MathValueElement hideSuperscript;
    private CtrlPr extraProperties;
    private CtrlPr.AddCtrlPrDelegate extraPropertiesFactory;

    public MathNaryOperatorRecord()
    {
        initialize();
    }

    public MathNaryOperatorRecord(XmlReader reader)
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
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    operator = new CharElement2(reader);
                    break;
                case 1:
                    limitLocation = new MathValueElement(reader);
                    break;
                case 2:
                    growToMatchOperandHeight = new MathValueElement(reader);
                    break;
                case 3:
                    hideSubscript = new MathValueElement(reader);
                    break;
                case 4:
                    hideSuperscript = new MathValueElement(reader);
                    break;
                case 5:
                    extraProperties = new CtrlPr(reader);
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
        // The schema order: chr, limLoc, grow, subHide, supHide, ctrlPr.
        if (operator != null)
            operator.writeContent("m", writer, "chr");
        if (limitLocation != null)
            limitLocation.writeContent("m", writer, "limLoc");
        if (growToMatchOperandHeight != null)
            growToMatchOperandHeight.writeContent("m", writer, "grow");
        if (hideSubscript != null)
            hideSubscript.writeContent("m", writer, "subHide");
        if (hideSuperscript != null)
            hideSuperscript.writeContent("m", writer, "supHide");
        if (extraProperties != null)
            extraProperties.writeContent("m", writer, "ctrlPr");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        extraPropertiesFactory = new CtrlPr.AddCtrlPrDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "MathNaryOperatorRecord.extraPropertiesHolder()";
            }

            @Override
            public CtrlPr invoke()
            {
                // Replaces any m:ctrlPr already there, as a repeated ctrlPr does on read.
                extraProperties = new CtrlPr();
                return extraProperties;
            }
        };
    }

    /** m:chr, null when absent (the operator is then the integral sign). */
    public final CharElement2 getOperator()
    {
        return operator;
    }

    public final void setOperator(CharElement2 value)
    {
        operator = value;
    }

    /** m:limLoc, null when absent. */
    public final MathValueElement getLimitLocation()
    {
        return limitLocation;
    }

    public final void setLimitLocation(MathValueElement value)
    {
        limitLocation = value;
    }

    /** m:grow, null when absent. */
    public final MathValueElement getGrowToMatchOperandHeight()
    {
        return growToMatchOperandHeight;
    }

    public final void setGrowToMatchOperandHeight(MathValueElement value)
    {
        growToMatchOperandHeight = value;
    }

    /** m:subHide, null when absent. */
    public final MathValueElement getHideSubscript()
    {
        return hideSubscript;
    }

    public final void setHideSubscript(MathValueElement value)
    {
        hideSubscript = value;
    }

    /** m:supHide, null when absent. */
    public final MathValueElement getHideSuperscript()
    {
        return hideSuperscript;
    }

    public final void setHideSuperscript(MathValueElement value)
    {
        hideSuperscript = value;
    }

    /** m:ctrlPr, null when absent. */
    public final CtrlPr getExtraProperties()
    {
        return extraProperties;
    }

    public final void setExtraProperties(CtrlPr value)
    {
        extraProperties = value;
    }

    /** Makes a new m:ctrlPr for writers that take a factory. */
    public final CtrlPr.AddCtrlPrDelegate extraPropertiesHolder()
    {
        return extraPropertiesFactory;
    }
}
