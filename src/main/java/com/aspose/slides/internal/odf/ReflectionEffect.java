package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:reflection effect. Its attributes are kept in the units of the file (EMUs for lengths,
 * 60000ths of a degree for angles, 1000ths of a percent for opacities, positions and scales) and
 * written only where they differ from the schema defaults. The read and write methods give and
 * take them in the units of the presentation model: points, degrees and percent.
 */
public class ReflectionEffect extends PlainAttributeElement
{
    private static final FormatNameTable attributeNames = new FormatNameTable("blurRad", "stA", "stPos", "endA",
            "endPos", "dist", "dir", "fadeDir", "sx", "sy", "kx", "ky", "algn", "rotWithShape");
    /** The rectangle alignments, numbered from 0 (tl) to 8 (br). */
    private static final EnumNames ALIGNMENTS = new EnumNames(0, new String[] {"tl", "t", "tr", "l", "ctr", "r", "bl",
            "b", "br"});
    private static final double EMU_PER_POINT = 12700.0;
    private static final double ANGLE_UNITS = 60000.0;
    private static final double PERCENT_UNITS = 1000.0;

    private long blurRadius;
    private int startOpacity;
    private int startPosition;
    private int endOpacity;
    private int endPosition;
    private long distance;
    private int direction;
    private int fadeDirection;
    private int scaleX;
    private int scaleY;
    private int skewX;
    private int skewY;
    private byte alignment;
    private boolean rotateWithShape;

    public ReflectionEffect()
    {
        initialize();
    }

    public ReflectionEffect(XmlReader reader)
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
        String value = reader.getValue();
        switch (index)
        {
            case 0: blurRadius = XmlConvert.toInt64(value); return true;
            case 1: startOpacity = XmlConvert.toInt32(value); return true;
            case 2: startPosition = XmlConvert.toInt32(value); return true;
            case 3: endOpacity = XmlConvert.toInt32(value); return true;
            case 4: endPosition = XmlConvert.toInt32(value); return true;
            case 5: distance = XmlConvert.toInt64(value); return true;
            case 6: direction = XmlConvert.toInt32(value); return true;
            case 7: fadeDirection = XmlConvert.toInt32(value); return true;
            case 8: scaleX = XmlConvert.toInt32(value); return true;
            case 9: scaleY = XmlConvert.toInt32(value); return true;
            case 10: skewX = XmlConvert.toInt32(value); return true;
            case 11: skewY = XmlConvert.toInt32(value); return true;
            case 12: alignment = (byte) ALIGNMENTS.indexOf(value); return true;
            case 13: rotateWithShape = XmlConvert.toBoolean(value); return true;
            default: return false;
        }
    }

    /** The schema defaults. */
    @Override
    protected void reset()
    {
        blurRadius = 0;
        startOpacity = 100000;
        startPosition = 0;
        endOpacity = 0;
        endPosition = 100000;
        distance = 0;
        direction = 0;
        fadeDirection = 5400000;
        scaleX = 100000;
        scaleY = 100000;
        skewX = 0;
        skewY = 0;
        alignment = 7;
        rotateWithShape = true;
    }

    private static void writeIfNot(XmlWriter writer, String name, long value, long defaultValue)
    {
        if (value != defaultValue)
            writer.writeAttributeString(name, XmlConvert.toString(value));
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        writeIfNot(writer, "blurRad", blurRadius, 0);
        writeIfNot(writer, "stA", startOpacity, 100000);
        writeIfNot(writer, "stPos", startPosition, 0);
        writeIfNot(writer, "endA", endOpacity, 0);
        writeIfNot(writer, "endPos", endPosition, 100000);
        writeIfNot(writer, "dist", distance, 0);
        writeIfNot(writer, "dir", direction, 0);
        writeIfNot(writer, "fadeDir", fadeDirection, 5400000);
        writeIfNot(writer, "sx", scaleX, 100000);
        writeIfNot(writer, "sy", scaleY, 100000);
        writeIfNot(writer, "kx", skewX, 0);
        writeIfNot(writer, "ky", skewY, 0);
        if (alignment != 7 && alignment >= 0)
            writer.writeAttributeString("algn", ALIGNMENTS.nameOf(alignment));
        if (!rotateWithShape)
            writer.writeAttributeString("rotWithShape", "0");
    }

    private static int toAngleUnits(double degrees)
    {
        return (int) Math.round(degrees * ANGLE_UNITS);
    }

    private static int toPercentUnits(double percent)
    {
        return (int) Math.round(percent * PERCENT_UNITS);
    }

    /** The blur radius in points. */
    public final double readBlurRadius()
    {
        return blurRadius / EMU_PER_POINT;
    }

    public final void writeBlurRadius(double points)
    {
        blurRadius = Math.round(points * EMU_PER_POINT);
    }

    /** The direction of the offset, in degrees. */
    public final float readDirection()
    {
        return (float) (direction / ANGLE_UNITS);
    }

    public final void writeDirection(float degrees)
    {
        direction = toAngleUnits(degrees);
    }

    /** The distance of the reflection from the shape, in points. */
    public final double readDistance()
    {
        return distance / EMU_PER_POINT;
    }

    public final void writeDistance(double points)
    {
        distance = Math.round(points * EMU_PER_POINT);
    }

    /** The alignment: 0 top left to 8 bottom right (7, bottom, by default). */
    public final byte readRectangleAlign()
    {
        return alignment;
    }

    public final void writeRectangleAlign(byte value)
    {
        alignment = value;
    }

    /** The opacity at the start of the reflection, in percent. */
    public final float readStartReflectionOpacity()
    {
        return (float) (startOpacity / PERCENT_UNITS);
    }

    public final void writeStartReflectionOpacity(float percent)
    {
        startOpacity = toPercentUnits(percent);
    }

    /** The opacity at the end of the reflection, in percent. */
    public final float readEndReflectionOpacity()
    {
        return (float) (endOpacity / PERCENT_UNITS);
    }

    public final void writeEndReflectionOpacity(float percent)
    {
        endOpacity = toPercentUnits(percent);
    }

    /** Where the start opacity applies, in percent of the reflection. */
    public final float readStartPosAlpha()
    {
        return (float) (startPosition / PERCENT_UNITS);
    }

    public final void writeStartPosAlpha(float percent)
    {
        startPosition = toPercentUnits(percent);
    }

    /** Where the end opacity applies, in percent of the reflection. */
    public final float readEndPosAlpha()
    {
        return (float) (endPosition / PERCENT_UNITS);
    }

    public final void writeEndPosAlpha(float percent)
    {
        endPosition = toPercentUnits(percent);
    }

    /** The direction of the fade, in degrees. */
    public final float readFadeDirection()
    {
        return (float) (fadeDirection / ANGLE_UNITS);
    }

    public final void writeFadeDirection(float degrees)
    {
        fadeDirection = toAngleUnits(degrees);
    }

    /** The horizontal skew, in degrees. */
    public final double readSkewHorizontal()
    {
        return skewX / ANGLE_UNITS;
    }

    public final void writeSkewHorizontal(float degrees)
    {
        skewX = toAngleUnits(degrees);
    }

    /** The vertical skew, in degrees. */
    public final double readSkewVertical()
    {
        return skewY / ANGLE_UNITS;
    }

    public final void writeSkewVertical(float degrees)
    {
        skewY = toAngleUnits(degrees);
    }

    public final boolean readRotateShadowWithShape()
    {
        return rotateWithShape;
    }

    public final void writeRotateShadowWithShape(boolean value)
    {
        rotateWithShape = value;
    }

    /** The horizontal scale, in percent. */
    public final double readScaleHorizontal()
    {
        return scaleX / PERCENT_UNITS;
    }

    public final void writeScaleHorizontal(float percent)
    {
        scaleX = toPercentUnits(percent);
    }

    /** The vertical scale, in percent. */
    public final double readScaleVertical()
    {
        return scaleY / PERCENT_UNITS;
    }

    public final void writeScaleVertical(float percent)
    {
        scaleY = toPercentUnits(percent);
    }

    public abstract static class ReflectionEffectFactory extends DelegateBase
    {
        public abstract ReflectionEffect create();

        public abstract String getDelegateId();
    }

    public abstract static class ReflectionEffectSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
