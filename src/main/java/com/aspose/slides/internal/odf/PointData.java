/*
 * Holds a point as two float offsets and converts them between the XML attributes x and y and the
 * fields. Reading accepts either a percentage text or an integer count of thousandths. Writing
 * picks one of those two forms from the writer's usePercent flag. Child elements are skipped,
 * reset marks both offsets as NaN, and two nested delegate types let other code handle or produce
 * points.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class PointData extends ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
        new com.aspose.slides.internal.util.FormatNameTable("x", "y");

    private float xOffset;

    private float yOffset;

    public PointData()
    {
        initialize();
    }

    public PointData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.load(reader);
    }

    // values ending in '%' are read as percentages, all others in thousandths
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean flag = false;

            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    // The last character picks the form. "37.5%" drops the sign and parses 37.5,
                    // while "12500" parses as an unsigned integer and is divided by 1000f, giving
                    // 12.5.
                    this.xOffset = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                        ? (float) XmlConvert.toDouble(StringExtensions.substring(
                            reader.getValue(), 0, reader.getValue().length() - 1))
                        : XmlConvert.toUInt32(reader.getValue()) / 1000f;

                    flag = true;

                    break;
                case 1:
                    // Same two forms as x, decided separately for y by its own last character.
                    this.yOffset = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                        ? (float) XmlConvert.toDouble(StringExtensions.substring(
                            reader.getValue(), 0, reader.getValue().length() - 1))
                        : XmlConvert.toUInt32(reader.getValue()) / 1000f;

                    flag = true;

                    break;
            }

            // fall back to the qualified name when the plain name is unknown
            if (!flag)
            {
                switch (attributeNames.indexOf(this.getQualifiedName(reader)))
                {
                    case 0:
                        this.xOffset = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                            ? (float) XmlConvert.toDouble(StringExtensions.substring(
                                reader.getValue(), 0, reader.getValue().length() - 1))
                            : XmlConvert.toUInt32(reader.getValue()) / 1000f;

                        break;
                    case 1:
                        this.yOffset = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                            ? (float) XmlConvert.toDouble(StringExtensions.substring(
                                reader.getValue(), 0, reader.getValue().length() - 1))
                            : XmlConvert.toUInt32(reader.getValue()) / 1000f;

                        break;
                }
            }
        }

        // Returns to the element, so the isEmptyElement check in readContent refers to the
        // element.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // NaN marks an offset that has not been given. writeContent does not test for it and
        // writes both attributes in any case.
        this.xOffset = java.lang.Float.NaN;

        this.yOffset = java.lang.Float.NaN;
    }

    public final void setXOffset(float value)
    {
        this.xOffset = value;
    }

    /** Sets the x offset, as setXOffset does (the name callers use). */
    public final void setX(float value)
    {
        setXOffset(value);
    }

    /** Sets the y offset, as setYOffset does (the name callers use). */
    public final void setY(float value)
    {
        setYOffset(value);
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Taken before attributes are visited, because the loop stops at the end node with this
        // name.
        java.lang.String name = reader.getLocalName();
        this.parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is only read again when nothing was skipped
        for (int skipped = 0; ((skipped != 0 && !reader.isEof()) || reader.read()) &&
            (reader.getNodeType() != 15 || !StringExtensions.equals(
                reader.getLocalName(), name)); )
        {
            skipped = 0;

            if (reader.getNodeType() != 1)
                continue;

            // No child has a case, so each child element is skipped whole.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    skipped = 1;
                    break;
            }
        }
    }

    public final void setYOffset(float value)
    {
        this.yOffset = value;
    }

    @Override
    public void writeContent(String nsName, com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
    {
        writer.writeStartElement(nsName, elementName, null);
        // With usePercent set, the offset is written as formatFloat's text followed by %.
        // Otherwise it is scaled back to thousandths and rounded, so 12.3456 gives 12345.6 and
        // then 12346, which reads back as 12.346.
        writer.writeAttributeString("x",
            (writer.usePercent)
            ? StringExtensions.concat(XmlConvert.formatFloat(this.xOffset), "%")
            : XmlConvert.formatNumber(TypeChecker.convert(
                Double.valueOf(MathUtil.round(this.xOffset * 1000f)), 14)));

        // y is chosen by the same flag, so x and y are always written in the same form.
        writer.writeAttributeString("y",
            (writer.usePercent)
            ? StringExtensions.concat(XmlConvert.formatFloat(this.yOffset), "%")
            : XmlConvert.formatNumber(TypeChecker.convert(
                Double.valueOf(MathUtil.round(this.yOffset * 1000f)), 14)));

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

    public final float getXOffset()
    {
        return this.xOffset;
    }

    public final float getYOffset()
    {
        return this.yOffset;
    }

    /**
     * A delegate type that carries only getDelegateId and declares no method to invoke.
     */
    public abstract static class PointHandler extends com.aspose.slides.ms.System.Delegate
    {
        public abstract String getDelegateId();
    }


    /**
     * Subclasses implement invoke, which create calls to build a PointData, and getDelegateId,
     * which names the delegate.
     */
    public abstract static class PointCreator extends com.aspose.slides.ms.System.Delegate
    {
        public abstract String getDelegateId();
        public abstract PointData invoke();

        /** Produces a new PointData, as invoke does (the name callers use). */
        public final PointData create()
        {
            return invoke();
        }
    }
}
