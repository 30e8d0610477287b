package com.aspose.slides;

/**
 * A grouping character, e.g. a horizontal brace, over or under an element. Position and vertical
 * justification take 1 for top and 2 for bottom; a new one is a bottom curly bracket under the
 * element, aligned at the bottom.
 */
public final class MathGroupingCharacter extends MathElementBase implements IMathGroupingCharacter {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private char character = '\u23DF';
    private int position = 2;
    private int verticalJustification = 2;

    public MathGroupingCharacter(IMathElement base) {
        this.base = base;
    }

    public MathGroupingCharacter(IMathElement base, char character, int position, int verticalJustification) {
        this.base = base;
        this.character = character;
        this.position = position;
        this.verticalJustification = verticalJustification;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    @Override
    public final char getCharacter() {
        return character;
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final int getVerticalJustification() {
        return verticalJustification;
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
