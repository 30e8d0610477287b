package com.aspose.slides;

/**
 * A run of math text, e.g. a variable, a number or an operator.
 */
public final class MathematicalText extends MathElementBase {
    private final String value;
    // The character format of the text; null for text created without one.
    private final IPortionFormat format;

    public MathematicalText(String value) {
        this(value, null);
    }

    MathematicalText(String value, IPortionFormat format) {
        this.value = value;
        this.format = format;
    }

    /**
     * Returns the character format of the text.
     */
    final IPortionFormat getFormat() {
        return format;
    }

    /**
     * Returns the text.
     */
    public final String getValue() {
        return value;
    }

    /**
     * Text holds no child elements.
     */
    @Override
    public final IMathElement[] getChildren() {
        return emptyChildren;
    }
}
