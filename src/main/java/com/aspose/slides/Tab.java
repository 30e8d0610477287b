/*
 * Holds one tab stop as a settable position and alignment, with equality and hash built on both so
 * that TabCollection can compare its stops one by one.
 */
package com.aspose.slides;

/**
 * A tab stop of a paragraph: its position in points from the left of the text and its alignment.
 */
public final class Tab
{
    private double position;
    private int alignment;

    /**
     * Package-private, so stops come from TabCollection.add and copyFrom.
     */
    Tab(double position, int alignment)
    {
        this.position = position;
        this.alignment = alignment;
    }

    public final double getPosition()
    {
        return position;
    }

    public final void setPosition(double value)
    {
        position = value;
    }

    public final int getAlignment()
    {
        return alignment;
    }

    public final void setAlignment(int value)
    {
        alignment = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof Tab))
            return false;
        Tab other = (Tab) obj;
        return other.position == position && other.alignment == alignment;
    }

    @Override
    public int hashCode()
    {
        // Mixes the boxed position's hash with the alignment; a position of 0.0 hashes to 0, so
        // alignment 2 gives 2.
        return Double.valueOf(position).hashCode() * 31 + alignment;
    }
}
