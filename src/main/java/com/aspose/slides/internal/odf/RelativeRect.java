/*
 * Holds four float insets that readAttribute fills, one call per attribute whose name is in the
 * table, and that writeAttributes emits. The getters and setters work in the same percent values.
 * So a rect read in either notation is written back in whichever one the writer's usePercentage
 * flag picks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A rectangle given by its insets from the edges of the bounding box, in percent of its width and height
 * (l, t, r, b; negative values reach outside the box), as a:srcRect, a:fillRect and a:tileRect hold it.
 * Each inset is 0 when not given and written only when not 0.
 */
public class RelativeRect extends PlainAttributeElement
{
    /**
     * A name's position in this table is the index readAttribute switches on: l 0, t 1, r 2, b 3.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("l", "t", "r", "b");
    private float left;
    private float top;
    private float right;
    private float bottom;

    public RelativeRect()
    {
        initialize();
    }

    public RelativeRect(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getAttributeNames()
    {
        return attributeNames;
    }

    @Override
    protected boolean readAttribute(int index, XmlReader reader)
    {
        switch (index)
        {
            case 0:
                // A value ending in % is taken as percent as it stands, so "25%" gives 25. Any
                // other value is in thousandths, so "25000" gives 25 and "-5000" gives -5. The
                // same rule holds for t, r and b below.
                left = (reader.getValue().endsWith("%")) ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                return true;
            case 1:
                top = (reader.getValue().endsWith("%")) ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                return true;
            case 2:
                right = (reader.getValue().endsWith("%")) ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                return true;
            case 3:
                bottom = (reader.getValue().endsWith("%")) ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                return true;
            default:
                // Any other index is reported as not read by this element.
                return false;
        }
    }

    @Override
    protected void reset()
    {
        // Every inset goes back to 0, the value writeAttributes leaves out.
        left = 0f;
        top = 0f;
        right = 0f;
        bottom = 0f;
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        // With usePercentage set, 12.5 is written as "12.5%". Otherwise it is multiplied by 1000
        // and rounded, so 12.5 gives "12500". A value of 0.0004 rounds to "0" but is still
        // written, since the check tests the float itself, not the rounded result.
        if (left != 0f)
            writer.writeAttributeString("l", (writer.usePercentage) ? StringUtil.concat(XmlConvert.toString(left), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(left * 1000.0f)), 14)));
        if (top != 0f)
            writer.writeAttributeString("t", (writer.usePercentage) ? StringUtil.concat(XmlConvert.toString(top), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(top * 1000.0f)), 14)));
        if (right != 0f)
            writer.writeAttributeString("r", (writer.usePercentage) ? StringUtil.concat(XmlConvert.toString(right), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(right * 1000.0f)), 14)));
        if (bottom != 0f)
            writer.writeAttributeString("b", (writer.usePercentage) ? StringUtil.concat(XmlConvert.toString(bottom), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(bottom * 1000.0f)), 14)));
    }

    /**
     * The left inset in percent of the width. The setter stores any value without range checks, so
     * negative values or values above 100 pass straight to the writer.
     */
    public final float getLeft()
    {
        return left;
    }

    /**
     * Setting an inset back to exactly 0 drops its attribute on the next write.
     */
    public final void setLeft(float value)
    {
        left = value;
    }

    public final float getTop()
    {
        return top;
    }

    public final void setTop(float value)
    {
        top = value;
    }

    public final float getRight()
    {
        return right;
    }

    public final void setRight(float value)
    {
        right = value;
    }

    public final float getBottom()
    {
        return bottom;
    }

    public final void setBottom(float value)
    {
        bottom = value;
    }

    public abstract static class AddRelativeRectDelegate extends DelegateBase
    {
        public abstract RelativeRect invoke();
        public abstract String getDelegateId();
    }

    public abstract static class SetRelativeRectDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
