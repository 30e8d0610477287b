package com.aspose.slides;

/**
 * An element with a superscript on its right.
 */
public final class MathSuperscriptElement extends MathElementBase implements IMathSuperscriptElement {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private final IMathElement superscript;

    public MathSuperscriptElement(IMathElement base, IMathElement superscript) {
        this.base = base;
        this.superscript = superscript;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    @Override
    public final IMathElement getSuperscript() {
        return superscript;
    }

    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    @Override
    public final IMathElement[] getChildren() {
        return super.getChildren(getBase(), getSuperscript());
    }
}
