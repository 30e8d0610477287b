package com.aspose.slides;

/**
 * Arguments enclosed in delimiter characters, e.g. parentheses, with a separator between them.
 */
public interface IMathDelimiter extends IMathElement {
    IMathElementCollection getArguments();

    char getBeginningCharacter();

    void setBeginningCharacter(char value);

    char getSeparatorCharacter();

    void setSeparatorCharacter(char value);

    char getEndingCharacter();

    void setEndingCharacter(char value);

    /**
     * Returns whether the delimiters grow to the height of their arguments.
     */
    boolean getGrowToMatchOperandHeight();

    void setGrowToMatchOperandHeight(boolean value);

    /**
     * Returns how the delimiters grow: with the arguments' full height or centered on them.
     */
    int getDelimiterShape();

    void setDelimiterShape(int value);
}
