package com.aspose.slides;

/**
 * An element with a subscript on its right.
 */
public final class MathSubscriptElement extends MathElementBase implements IMathSubscriptElement {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private final IMathElement subscript;

    public MathSubscriptElement(IMathElement base, IMathElement subscript) {
        this.base = base;
        this.subscript = subscript;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    @Override
    public final IMathElement getSubscript() {
        return subscript;
    }

    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    @Override
    public final IMathElement[] getChildren() {
        return super.getChildren(getBase(), getSubscript());
    }
}
