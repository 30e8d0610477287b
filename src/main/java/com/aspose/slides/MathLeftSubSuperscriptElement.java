package com.aspose.slides;

/**
 * An element with a subscript and a superscript on its left.
 */
public final class MathLeftSubSuperscriptElement extends MathElementBase implements IMathLeftSubSuperscriptElement {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private final IMathElement subscript;
    private final IMathElement superscript;

    public MathLeftSubSuperscriptElement(IMathElement base, IMathElement subscript, IMathElement superscript) {
        this.base = base;
        this.subscript = subscript;
        this.superscript = superscript;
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

    /**
     * The scripts come first, as they are written before the element.
     */
    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    @Override
    public final IMathElement[] getChildren() {
        return super.getChildren(getSubscript(), getSuperscript(), getBase());
    }
}
