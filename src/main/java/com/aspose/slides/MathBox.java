package com.aspose.slides;

/**
 * A box around an element, which makes it laid out as one unit.
 */
public final class MathBox extends MathElementBase implements IMathBox {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;

    public MathBox(IMathElement base) {
        this.base = base;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    @Override
    public final IMathElement[] getChildren() {
        return super.getChildren(getBase());
    }
}
