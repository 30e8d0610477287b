package com.aspose.slides;

/**
 * An accent mark set over an element.
 */
public final class MathAccent extends MathElementBase implements IMathAccent {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement base;
    private final char character;

    public MathAccent(IMathElement base, char character) {
        this.base = base;
        this.character = character;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    @Override
    public final char getCharacter() {
        return character;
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
