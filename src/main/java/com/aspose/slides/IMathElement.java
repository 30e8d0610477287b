/*
 * All math types these methods return extend this interface, so each result can itself be built
 * on, as in a divide followed by enclose. Each method taking an IMathElement part has an overload
 * taking a String instead, and each return type names the structure built.
 */
package com.aspose.slides;

/**
 * An element of a math expression. Each builder method wraps this element in a new element
 * and returns it; this element itself is left as it is.
 */
public interface IMathElement {
    /**
     * Returns the child elements, in order.
     */
    IMathElement[] getChildren();

    /**
     * IMathBlock is both an element and an IMathElementCollection, so a joined result can be
     * joined again or read by index.
     */
    IMathBlock join(IMathElement mathElement);

    IMathBlock join(String mathText);

    /**
     * The argument fills the denominator; overloads with fractionType also choose the style that
     * IMathFraction.getFractionType returns.
     */
    IMathFraction divide(IMathElement denominator);

    IMathFraction divide(String denominator);

    IMathFraction divide(IMathElement denominator, int fractionType);

    IMathFraction divide(String denominator, int fractionType);

    IMathDelimiter enclose();

    /**
     * The char pair sets the beginning and ending characters; the no-argument form takes none from
     * the caller.
     */
    IMathDelimiter enclose(char beginningCharacter, char endingCharacter);

    IMathFunction function(IMathElement functionArgument);

    IMathFunction function(String functionArgument);

    /**
     * Reverse of function: here this element is the argument, and the name comes as an element, a
     * string or an int function type, optionally with one additional argument.
     */
    IMathFunction asArgumentOfFunction(IMathElement functionName);

    IMathFunction asArgumentOfFunction(String functionName);

    IMathFunction asArgumentOfFunction(int functionType);

    IMathFunction asArgumentOfFunction(int functionType, IMathElement additionalArgument);

    IMathFunction asArgumentOfFunction(int functionType, String additionalArgument);

    IMathSubscriptElement setSubscript(IMathElement subscript);

    IMathSubscriptElement setSubscript(String subscript);

    IMathSuperscriptElement setSuperscript(IMathElement superscript);

    IMathSuperscriptElement setSuperscript(String superscript);

    /**
     * In both the right and left variants the subscript parameter comes before the superscript.
     */
    IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(IMathElement subscript, IMathElement superscript);

    IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(String subscript, String superscript);

    IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(IMathElement subscript, IMathElement superscript);

    IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(String subscript, String superscript);

    IMathRadical radical(IMathElement degree);

    IMathRadical radical(String degree);

    IMathLimit setUpperLimit(IMathElement limit);

    IMathLimit setUpperLimit(String limit);

    IMathLimit setLowerLimit(IMathElement limit);

    IMathLimit setLowerLimit(String limit);

    /**
     * The lower limit comes before the upper limit; the limitLocation of integral is the int that
     * IMathNaryOperatorProperties.getLimitLocation reports.
     */
    IMathNaryOperator nary(int type, IMathElement lowerLimit, IMathElement upperLimit);

    IMathNaryOperator nary(int type, String lowerLimit, String upperLimit);

    IMathNaryOperator integral(int type);

    IMathNaryOperator integral(int type, IMathElement lowerLimit, IMathElement upperLimit);

    IMathNaryOperator integral(int type, String lowerLimit, String upperLimit);

    IMathNaryOperator integral(int type, IMathElement lowerLimit, IMathElement upperLimit, int limitLocation);

    IMathNaryOperator integral(int type, String lowerLimit, String upperLimit, int limitLocation);

    IMathAccent accent(char accentCharacter);

    IMathBar overbar();

    IMathBar underbar();

    IMathGroupingCharacter group();

    IMathGroupingCharacter group(char character, int position, int verticalJustification);

    IMathBorderBox toBorderBox();

    IMathBorderBox toBorderBox(boolean hideTop, boolean hideBottom, boolean hideLeft, boolean hideRight,
            boolean strikethroughHorizontal, boolean strikethroughVertical,
            boolean strikethroughBottomLeftToTopRight, boolean strikethroughTopLeftToBottomRight);

    IMathBox toBox();

    IMathArray toMathArray();
}
