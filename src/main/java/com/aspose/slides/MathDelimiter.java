package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Arguments enclosed in delimiters, e.g. (a|b). A new delimiter uses parentheses with a vertical
 * bar between the arguments, and the delimiters grow with the arguments, centered on them
 * (delimiter shape 0; 1 matches the arguments' full height).
 */
public final class MathDelimiter extends MathElementBase implements IMathDelimiter {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final MathElementList arguments;
    private char beginningCharacter = '(';
    private char separatorCharacter = '|';
    private char endingCharacter = ')';
    private boolean growToMatchOperandHeight = true;
    private int delimiterShape;

    public MathDelimiter(IMathElement argument) {
        arguments = new MathElementList();
        arguments.add(argument);
    }

    /**
     * A delimiter around the given arguments, in order.
     */
    MathDelimiter(List<IMathElement> arguments) {
        this.arguments = new MathElementList();
        for (int i = 0; i < arguments.size(); i++) {
            this.arguments.add(arguments.get_Item(i));
        }
    }

    @Override
    public final IMathElementCollection getArguments() {
        return arguments;
    }

    @Override
    public final char getBeginningCharacter() {
        return beginningCharacter;
    }

    @Override
    public final void setBeginningCharacter(char value) {
        beginningCharacter = value;
    }

    @Override
    public final char getSeparatorCharacter() {
        return separatorCharacter;
    }

    @Override
    public final void setSeparatorCharacter(char value) {
        separatorCharacter = value;
    }

    @Override
    public final char getEndingCharacter() {
        return endingCharacter;
    }

    @Override
    public final void setEndingCharacter(char value) {
        endingCharacter = value;
    }

    @Override
    public final boolean getGrowToMatchOperandHeight() {
        return growToMatchOperandHeight;
    }

    @Override
    public final void setGrowToMatchOperandHeight(boolean value) {
        growToMatchOperandHeight = value;
    }

    @Override
    public final int getDelimiterShape() {
        return delimiterShape;
    }

    @Override
    public final void setDelimiterShape(int value) {
        delimiterShape = value;
    }

    /**
     * The arguments, in order.
     */
    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    /**
     * True while the delimiter keeps every default: parentheses with a vertical bar, growing with
     * the arguments, shape 0, and no control format.
     */
    final boolean isEmpty() {
        return beginningCharacter == '(' && separatorCharacter == '|' && endingCharacter == ')'
                && growToMatchOperandHeight && delimiterShape == 0 && format.isEmpty();
    }

    @Override
    public final IMathElement[] getChildren() {
        IMathElement[] children = new IMathElement[arguments.getCount()];
        arguments.copyTo(children, 0);
        return children;
    }
}
