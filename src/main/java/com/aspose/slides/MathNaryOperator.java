/*
 * Represents an n-ary operator as three fixed child elements plus one MathNaryOperatorProperties
 * object holding the operator character, limit location, growth setting and the two hide flags.
 * Every getter and setter for those settings forwards to that object, so a change made through
 * getProperties shows up in this element and the other way round. Hiding a limit does not remove
 * it from getChildren; writers such as MathMlWriter check the hide flags themselves.
 */
package com.aspose.slides;

/**
 * An n-ary operator such as a sum or an integral: the operator character with its lower limit
 * (subscript) and upper limit (superscript), applied to the base.
 */
public final class MathNaryOperator extends MathElementBase implements IMathNaryOperator {
    private final IMathElement base;
    private final IMathElement subscript;
    private final IMathElement superscript;
    private final MathNaryOperatorProperties properties;

    public MathNaryOperator(char operator, IMathElement base) {
        // Both limits are null, so the element has only an operator and a base.
        this(operator, base, null, null);
    }

    public MathNaryOperator(char operator, IMathElement base, IMathElement subscript, IMathElement superscript) {
        // A fresh properties object per element, so two operators built this way never share
        // settings.
        this(base, subscript, superscript, new MathNaryOperatorProperties(operator));
    }

    /**
     * Without properties (null) the operator gets the default ones.
     */
    MathNaryOperator(IMathElement base, IMathElement subscript, IMathElement superscript, MathNaryOperatorProperties properties) {
        this.base = base;
        this.subscript = subscript;
        this.superscript = superscript;
        // A null argument gets a new default properties object, so getProperties and the
        // forwarding methods never see null.
        this.properties = properties != null ? properties : new MathNaryOperatorProperties();
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    @Override
    public final IMathElement getSubscript() {
        return subscript;
    }

    @Override
    public final IMathElement getSuperscript() {
        return superscript;
    }

    final MathNaryOperatorProperties getProperties() {
        return properties;
    }

    final FunctionState getExtraProperties() {
        return properties.getExtraProperties();
    }

    final boolean hasDefaultProperties() {
        // Answers from the properties object alone; the base and limits play no part.
        return properties.isDefault();
    }

    @Override
    public final char getOperator() {
        return properties.getOperator();
    }

    @Override
    public final void setOperator(char value) {
        properties.setOperator(value);
    }

    @Override
    public final int getLimitLocation() {
        return properties.getLimitLocation();
    }

    @Override
    public final void setLimitLocation(int value) {
        properties.setLimitLocation(value);
    }

    @Override
    public final boolean getGrowToMatchOperandHeight() {
        return properties.getGrowToMatchOperandHeight();
    }

    @Override
    public final void setGrowToMatchOperandHeight(boolean value) {
        properties.setGrowToMatchOperandHeight(value);
    }

    @Override
    public final boolean getHideSubscript() {
        return properties.getHideSubscript();
    }

    @Override
    public final void setHideSubscript(boolean value) {
        properties.setHideSubscript(value);
    }

    @Override
    public final boolean getHideSuperscript() {
        return properties.getHideSuperscript();
    }

    @Override
    public final void setHideSuperscript(boolean value) {
        properties.setHideSuperscript(value);
    }

    @Override
    public final IMathElement[] getChildren() {
        // Base first, then lower and upper limit; null limits are passed to the base class as they
        // are.
        return super.getChildren(getBase(), getSubscript(), getSuperscript());
    }
}
