package com.aspose.slides;

/**
 * A limit written over or under an element, e.g. "n to infinity" under "lim".
 */
public final class MathLimit extends MathElementBase implements IMathLimit {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private final IMathElement limit;
    private final boolean upperLimit;

    /**
     * upperLimit true puts the limit over the element, false under it.
     */
    public MathLimit(IMathElement base, IMathElement limit, boolean upperLimit) {
        this.base = base;
        this.limit = limit;
        this.upperLimit = upperLimit;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    @Override
    public final IMathElement getLimit() {
        return limit;
    }

    @Override
    public final boolean getUpperLimit() {
        return upperLimit;
    }

    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    @Override
    public final IMathElement[] getChildren() {
        return super.getChildren(getBase(), getLimit());
    }
}
