package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElement;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Parameters of a SmartArt layout algorithm, read from its algorithm element. Every algorithm has
 * a horizontal (horzAlign, param type 21) and a vertical alignment (vertAlign, param type 54) of
 * its children; the subclasses read these and their own parameters. An alignment is 0 for none
 * (the node keeps its offset), 1 for the near edge (left, top), 2 for the centre and 3 for the far
 * edge (right, bottom), as LayoutAlgorithm.shiftNode and computeSpacing take them. The readers
 * name the two values and their parsers each in their own words; the pairs below are the same
 * two values.
 */
abstract class LayoutStyle
{
    private static final FormatNameTable horizontalNames = new FormatNameTable("l", "ctr", "r");
    private static final FormatNameTable verticalNames = new FormatNameTable("t", "mid", "b");

    private int horizontalAlignment;
    private int verticalAlignment;

    /**
     * The parameters of the given algorithm: a cycle (type 2, what RadialLayout lays out) reads
     * LayoutSettings, a text algorithm (type 8) ShapeTextAttributes, any other the two alignments
     * only. The types are those LayoutAlgorithm.createAlgorithm switches on.
     */
    public static LayoutStyle fromAlgorithm(AlgorithmElement algorithm)
    {
        switch (algorithm.getType())
        {
            case 2:
                return new LayoutSettings(algorithm);
            case 8:
                return new ShapeTextAttributes(algorithm);
            default:
                return new EffectListReader(algorithm);
        }
    }

    /** The horizontal alignment of the children. */
    public final int getPaddingX()
    {
        return horizontalAlignment;
    }

    /** The vertical alignment of the children. */
    public final int getPaddingY()
    {
        return verticalAlignment;
    }

    protected final void setPrimary(int value)
    {
        horizontalAlignment = value;
    }

    protected final void setSecondary(int value)
    {
        verticalAlignment = value;
    }

    protected final void setDimension(int value)
    {
        setPrimary(value);
    }

    protected final void setOrientation(int value)
    {
        setSecondary(value);
    }

    protected final void setLayoutValue(int value)
    {
        setPrimary(value);
    }

    protected final void setLayoutMode(int value)
    {
        setSecondary(value);
    }

    /** A horizontal alignment name (l, ctr, r); any other value, null included, gives 0 (none). */
    protected static int parsePrimary(String value)
    {
        return horizontalNames.indexOf(value) + 1;
    }

    /** A vertical alignment name (t, mid, b); any other value, null included, gives 0 (none). */
    protected static int parseSecondary(String value)
    {
        return verticalNames.indexOf(value) + 1;
    }

    protected static int parseDimension(String value)
    {
        return parsePrimary(value);
    }

    /**
     * The vertical alignment as LayoutSettings reads it. It takes a CharSequence so that
     * ShapeTextAttributes' own parseOrientation(String), which reads a text rotation, stays a
     * method of its own rather than an override.
     */
    protected static int parseOrientation(CharSequence value)
    {
        return parseSecondary(value == null ? null : value.toString());
    }

    protected static int parseInt(String value)
    {
        return parsePrimary(value);
    }

    protected static int parseIntValue(String value)
    {
        return parseSecondary(value);
    }

    /** A number in invariant form; the default when the value is absent or no number. */
    protected static double parseDouble(String value, double defaultValue)
    {
        double[] result = new double[1];
        return DoubleHelper.tryParse(value, result) ? result[0] : defaultValue;
    }

    /** An angle in degrees; the default when the value is absent or no number. */
    protected static double parseAngle(String value, double defaultValue)
    {
        return parseDouble(value, defaultValue);
    }
}
