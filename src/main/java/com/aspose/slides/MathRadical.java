package com.aspose.slides;

/**
 * A radical: the root of an element, of the given degree. Without a degree it is a square root.
 */
public final class MathRadical extends MathElementBase implements IMathRadical {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private final IMathElement degree;
    private boolean hideDegree;

    public MathRadical(IMathElement base, IMathElement degree) {
        this.base = base;
        this.degree = degree;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    @Override
    public final IMathElement getDegree() {
        return degree;
    }

    @Override
    public final boolean getHideDegree() {
        return hideDegree;
    }

    @Override
    public final void setHideDegree(boolean value) {
        hideDegree = value;
    }

    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    /**
     * True while the degree is shown and no control format is set.
     */
    final boolean isEmpty() {
        return !hideDegree && format.isEmpty();
    }

    @Override
    public final IMathElement[] getChildren() {
        return super.getChildren(getBase(), getDegree());
    }
}
