package com.aspose.slides;

/**
 * A border drawn around an element. All four sides show and nothing is struck through until the
 * flags are set.
 */
public final class MathBorderBox extends MathElementBase implements IMathBorderBox {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private boolean hideTop;
    private boolean hideBottom;
    private boolean hideLeft;
    private boolean hideRight;
    private boolean strikethroughHorizontal;
    private boolean strikethroughVertical;
    private boolean strikethroughBottomLeftToTopRight;
    private boolean strikethroughTopLeftToBottomRight;

    public MathBorderBox(IMathElement base) {
        this.base = base;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    /**
     * Returns whether the top side is hidden.
     */
    @Override
    public final boolean getHideTop() {
        return hideTop;
    }

    @Override
    public final void setHideTop(boolean value) {
        hideTop = value;
    }

    /**
     * Returns whether the bottom side is hidden.
     */
    @Override
    public final boolean getHideBottom() {
        return hideBottom;
    }

    @Override
    public final void setHideBottom(boolean value) {
        hideBottom = value;
    }

    /**
     * Returns whether the left side is hidden.
     */
    @Override
    public final boolean getHideLeft() {
        return hideLeft;
    }

    @Override
    public final void setHideLeft(boolean value) {
        hideLeft = value;
    }

    /**
     * Returns whether the right side is hidden.
     */
    @Override
    public final boolean getHideRight() {
        return hideRight;
    }

    @Override
    public final void setHideRight(boolean value) {
        hideRight = value;
    }

    /**
     * Returns whether a horizontal line is struck through the element.
     */
    @Override
    public final boolean getStrikethroughHorizontal() {
        return strikethroughHorizontal;
    }

    @Override
    public final void setStrikethroughHorizontal(boolean value) {
        strikethroughHorizontal = value;
    }

    /**
     * Returns whether a vertical line is struck through the element.
     */
    @Override
    public final boolean getStrikethroughVertical() {
        return strikethroughVertical;
    }

    @Override
    public final void setStrikethroughVertical(boolean value) {
        strikethroughVertical = value;
    }

    /**
     * Returns whether a line is struck from the bottom left to the top right.
     */
    @Override
    public final boolean getStrikethroughBottomLeftToTopRight() {
        return strikethroughBottomLeftToTopRight;
    }

    @Override
    public final void setStrikethroughBottomLeftToTopRight(boolean value) {
        strikethroughBottomLeftToTopRight = value;
    }

    /**
     * Returns whether a line is struck from the top left to the bottom right.
     */
    @Override
    public final boolean getStrikethroughTopLeftToBottomRight() {
        return strikethroughTopLeftToBottomRight;
    }

    @Override
    public final void setStrikethroughTopLeftToBottomRight(boolean value) {
        strikethroughTopLeftToBottomRight = value;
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
