package com.aspose.slides;

/**
 * An element with a subscript and a superscript on its right.
 */
public final class MathRightSubSuperscriptElement extends MathElementBase implements IMathRightSubSuperscriptElement {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private final IMathElement subscript;
    private final IMathElement superscript;
    private boolean alignScripts;

    public MathRightSubSuperscriptElement(IMathElement base, IMathElement subscript, IMathElement superscript) {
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

    @Override
    public final boolean getAlignScripts() {
        return alignScripts;
    }

    @Override
    public final void setAlignScripts(boolean value) {
        alignScripts = value;
    }

    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    @Override
    public final IMathElement[] getChildren() {
        return super.getChildren(getBase(), getSubscript(), getSuperscript());
    }
}
