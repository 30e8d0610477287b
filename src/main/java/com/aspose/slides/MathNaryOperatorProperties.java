package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Holds the properties of an n-ary math operator. Two instances are equal when all five simple
 * fields match and their extra properties have equal content.
 */
class MathNaryOperatorProperties implements IMathNaryOperatorProperties, com.aspose.slides.ms.System.Equatable<com.aspose.slides.MathNaryOperatorProperties>
{
    private char operator;

    private boolean growToMatchOperandHeight;

    private int limitLocation;

    private boolean hideSubscript;

    private boolean hideSuperscript;

    private FunctionState extraProperties;

    public MathNaryOperatorProperties()
    {
        extraProperties = new FunctionState();
    }

    /**
     *
     * @param op The operator character.
    */
    public MathNaryOperatorProperties(char op)
    {
        setOperator(op);
        extraProperties = new FunctionState();
    }

    /**
     *
     * @param op The operator character.
     * @param hideSubscript Specifies whether the subscript should be hidden.
     * @param hideSuperscript Specifies whether the superscript should be hidden.
    */
    public MathNaryOperatorProperties(char op, boolean hideSubscript, boolean hideSuperscript)
    {
        // Chains to the one-argument constructor so that extraProperties is created before the
        // flags are set.
        this(op);
        setHideSubscript(hideSubscript);
        setHideSuperscript(hideSuperscript);
    }

    /**
     * Copy constructor.
     *
     * @param properties An IMathNaryOperatorProperties instance from which to copy the properties.
     * @throws ArgumentNullException Parameter is not specified.
    */
    public MathNaryOperatorProperties(IMathNaryOperatorProperties properties)
    {
        if (properties == null) throw new ArgumentNullException("properties");

        setOperator(properties.getOperator());
        setLimitLocation(properties.getLimitLocation());
        setGrowToMatchOperandHeight(properties.getGrowToMatchOperandHeight());
        setHideSubscript(properties.getHideSubscript());
        setHideSuperscript(properties.getHideSuperscript());
        // The cast throws ClassCastException when the source is another
        // IMathNaryOperatorProperties implementation. The FunctionState instance is shared with
        // the source, not copied, so a later change to it shows through both objects.
        extraProperties = ((MathNaryOperatorProperties)properties).getExtraProperties();
    }

    /**
     * Gets a value indicating whether the properties are default.
     *
     * @readonly true if the properties are default; otherwise, false.
    */
    public final boolean isDefault()
    {
        // A fresh instance is built on every call, so the test follows any change to the
        // constructor defaults.
        return ObjectEqualityHelper.areEqual(new MathNaryOperatorProperties(), this);
    }


    public boolean equals(Object obj)
    {
        boolean result = false;

        if (obj == null)
            return false;
        // Exact class match, so a subclass instance never equals a base instance, even with
        // identical fields.
        if (getClass() != obj.getClass())
            return false;

        MathNaryOperatorProperties instance = (MathNaryOperatorProperties)obj;
        // Extra properties are compared by content, so two separately created FunctionState
        // objects can still make the instances equal.
        if (getOperator() == instance.getOperator() && getLimitLocation() == instance.getLimitLocation() && getGrowToMatchOperandHeight() == instance.getGrowToMatchOperandHeight() && getHideSubscript() == instance.getHideSubscript() && getHideSuperscript() == instance.getHideSuperscript() && getExtraProperties().contentEquals(instance.getExtraProperties()))
            result = true;

        return result;
    }

    public int hashCode()
    {
        // Extra properties are left out because equals compares them by content.
        int hash = getOperator();
        hash = hash * 31 + getLimitLocation();
        hash = hash * 31 + (getGrowToMatchOperandHeight() ? 1 : 0);
        hash = hash * 31 + (getHideSubscript() ? 1 : 0);
        hash = hash * 31 + (getHideSuperscript() ? 1 : 0);
        return hash;
    }

    /**
     * Indicates whether the height of the operator symbol should be grown to match the height of the operand.
     *
     * @return true if the height of the operator symbol should be grown to match the height of the operand.
    */
    public final boolean getGrowToMatchOperandHeight()
    {
        return growToMatchOperandHeight;
    }

    /**
     * Specifies whether the subscript should be hidden.
     *
     * @return true if the subscript should be hidden; otherwise, false.
    */
    public final boolean getHideSubscript()
    {
        return hideSubscript;
    }

    /**
     * Specifies whether the superscript should be hidden.
     *
     * @return true if the superscript should be hidden; otherwise, false.
    */
    public final boolean getHideSuperscript()
    {
        return hideSuperscript;
    }

    /**
     * Represents the position of the limits relative to the Operation\'s left and right sides.
     *
     * @return The position of the limits.
    */
    public final int getLimitLocation()
    {
        return limitLocation;
    }

    /**
     * Gets the operator character.
     *
     * @return The operator character.
    */
    public final char getOperator()
    {
        return operator;
    }

    final FunctionState getExtraProperties()
    {
        return extraProperties;
    }

    /**
     * Indicates whether the height of the operator symbol should be grown to match the height of the operand.
     *
     * @param value true if the height of the operator symbol should be grown to match the height of the operand.
    */
    public final void setGrowToMatchOperandHeight(boolean value)
    {
        growToMatchOperandHeight = value;
    }

    /**
     * Specifies whether the subscript should be hidden.
     *
     * @param value true if the subscript should be hidden; otherwise, false.
    */
    public final void setHideSubscript(boolean value)
    {
        hideSubscript = value;
    }

    /**
     * Specifies whether the superscript should be hidden.
     *
     * @param value true if the superscript should be hidden; otherwise, false.
    */
    public final void setHideSuperscript(boolean value)
    {
        hideSuperscript = value;
    }

    /**
     * Represents the position of the limits relative to the Operation\'s left and right sides.
     *
     * @param value The position of the limits.
    */
    public final void setLimitLocation(int value)
    {
        limitLocation = value;
    }

    /**
     * Sets the operator character.
     *
     * @param value The operator character.
    */
    public final void setOperator(char value)
    {
        operator = value;
    }

}
