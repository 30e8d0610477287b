package com.aspose.slides;

/**
 *  Represents a math function.
 */
public final class MathFunction extends MathElementBase implements IMathFunction {
    private IMathElement base;
    private IMathElement name;
    private FunctionState state;

    /**
     * The name comes first and the base second. Neither is checked for null. Every instance gets
     * its own new FunctionState.
     */
    public MathFunction(IMathElement name, IMathElement base) {
        setName(name);
        setBase(base);
        state = new FunctionState();
    }

    public MathFunction(String name, IMathElement base) {
        this(new MathematicalText(name), base);
    }

    /**
     * Sets a name of the function.
     *
     * @param value name
     */
    private void setName(IMathElement value) {
        name = value;
    }

    /**
     * Gets a base (argument) of the function.
     */
    @Override
    public final IMathElement getBase() {
        return base;
    }

    /**
     * Sets base (argument) of the function.
     *
     * @param value base
     */
    private void setBase(IMathElement value) {
        base = value;
    }

    /**
     * Gets an array of the child elements of the current element.
     * <p>
     * Returns an array containing a name of the function (as the first element) and a base of the function
     * (as the second element).
     *
     */
    @Override
    public final IMathElement[] getChildren() {
        // Null entries are dropped, so a null name yields [base] and the base then sits first.
        // Both null yields an empty array.
        return super.getChildren(getName(), getBase());
    }

    /**
     * Gets a name of the function.
     */
    @Override
    public final IMathElement getName() {
        return name;
    }

    /**
     * Gets a state of the function.
     */
    final FunctionState getState() {
        return state;
    }
}
