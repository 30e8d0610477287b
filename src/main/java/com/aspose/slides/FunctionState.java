package com.aspose.slides;

/**
 * The control properties of a math element: the character format applied to the element's own
 * glyphs, such as the operator of an n-ary or the name of a function. Null until one is read or
 * set.
 */
class FunctionState
{
    private IPortionFormat controlPortionFormat;

    FunctionState()
    {
    }

    final IPortionFormat getControlPortionFormat()
    {
        return controlPortionFormat;
    }

    final void setControlPortionFormat(IPortionFormat value)
    {
        controlPortionFormat = value;
    }

    /**
     * True while no control format is set.
     */
    final boolean isEmpty()
    {
        return controlPortionFormat == null;
    }

    /**
     * Equal when both hold no control format, or formats that are equal.
     */
    final boolean contentEquals(FunctionState other)
    {
        if (other == null)
        {
            return false;
        }
        if (controlPortionFormat == null || other.controlPortionFormat == null)
        {
            return controlPortionFormat == other.controlPortionFormat;
        }
        return controlPortionFormat.equals(other.controlPortionFormat);
    }
}
