package com.aspose.slides;

/**
 * A bar drawn over (position 1) or under (position 2) an element.
 */
public final class MathBar extends MathElementBase implements IMathBar {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private final int position;

    public MathBar(IMathElement base, int position) {
        this.base = base;
        this.position = position;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    @Override
    public final int getPosition() {
        return position;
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
