/*
 * Gives every math element a fluent builder API: each method wraps this element, plus any extra
 * arguments, in a new composite element and returns it, leaving this element unchanged. The
 * composites include fractions, functions, delimiters, limits, scripts, n-ary operators, boxes,
 * bars and arrays. Integer type codes are turned into function names or operator characters by
 * private switch lookups, and unknown codes throw rather than fall back to a default. String
 * overloads wrap their text in a MathematicalText and delegate to the element overload. The class
 * also records the owning MathBlock, which must be reset before it can be set again, and gives
 * subclasses null-skipping helpers for building child arrays.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.StringUtil;

public abstract class MathElementBase implements IMathElement, IParentComponent {
    /**
     * Shared zero-length result of the getChildren helpers when every candidate is null, so
     * childless elements need no new array.
     */
    static final IMathElement[] emptyChildren = new IMathElement[0];
    // Superscript "-1" placed on a function name to denote the inverse function.
    static final MathematicalText minusOne = new MathematicalText("-1");

    /**
     * Owning block, null while the element is in no block; it is set only through setParentBlock
     * and cleared only through resetParentBlock.
     */
    private MathBlock parentBlock;
    // The size of the element as the argument of its parent, from -2 (smallest) to 2; 0 is the
    // normal size.
    private byte argumentSize;

    protected MathElementBase() {
    }

    /**
     * Maps a one-argument function code 0-13 to its name, for example 2 gives "tan" and 13 gives
     * "ln"; the cases are out of numeric order but each code appears once. Any other code,
     * including the inverse codes 14-25, throws NotImplementedException, so callers must reduce
     * inverse codes first, as asArgumentOfFunction does.
     */
    private static String getFunctionNameByType(int functionType) {
        switch (functionType) {
            case 0:
                return "sin";
            case 3:
                return "csc";
            case 4:
                return "sec";
            case 1:
                return "cos";
            case 2:
                return "tan";
            case 5:
                return "cot";
            case 6:
                return "sinh";
            case 9:
                return "csch";
            case 10:
                return "sech";
            case 7:
                return "cosh";
            case 8:
                return "tanh";
            case 11:
                return "coth";
            case 13:
                return "ln";
            case 12:
                return "log";
            default:
                throw new NotImplementedException(StringUtil.concat(
                        "GetFunctionNameByType: Not implemented type of function ",
                        EnumHelper.getName(MathFunctionsOfOneArgument.class, functionType)));
        }
    }

    /**
     * Maps a two-argument function code to its name: 0 "log", 1 "lim", 2 "min", 3 "max"; any other
     * code throws NotImplementedException.
     */
    private static String getTwoArgumentFunctionNameByType(int functionType) {
        switch (functionType) {
            case 0:
                return "log";
            case 3:
                return "max";
            case 2:
                return "min";
            case 1:
                return "lim";
            default:
                throw new NotImplementedException(StringUtil.concat(
                        "GetFunctionNameByType: Not implemented type of function ",
                        EnumHelper.getName(MathFunctionsOfTwoArguments.class, functionType)));
        }
    }

    /**
     * Maps an n-ary operator code 0-6 to one fixed Unicode character each; other codes throw
     * InvalidOperationException, whose message names the enum value, the argument and this method.
     */
    private static char getNaryCharacterByType(int naryType) {
        switch (naryType) {
            case 0:
                return '\u2211';
            case 1:
                return '\u220f';
            case 2:
                return '\u2210';
            case 3:
                return '\u2229';
            case 4:
                return '\u222a';
            case 5:
                return '\u2227';
            case 6:
                return '\u2228';
            default:
                throw new InvalidOperationException(
                        StringUtil.format("Invalid value = '{0}' of argument '{1}' of function '{2}'",
                                EnumHelper.getName(MathNaryOperatorTypes.class, naryType), "naryType",
                                "GetNaryCharacterByType"));
        }
    }

    /**
     * Same scheme for integral codes 0-5, one character per code; out-of-range codes throw
     * InvalidOperationException.
     */
    private static char getIntegralCharacterByType(int integralType) {
        switch (integralType) {
            case 0:
                return '\u222B';
            case 1:
                return '\u222C';
            case 2:
                return '\u222D';
            case 3:
                return '\u222E';
            case 4:
                return '\u222F';
            case 5:
                return '\u2230';
            default:
                throw new InvalidOperationException(
                        StringUtil.format("Invalid value = '{0}' of argument '{1}' of function '{2}'",
                                EnumHelper.getName(MathIntegralTypes.class, integralType), "integralType",
                                "GetIntegralCharacterByType"));
        }
    }

    /**
     * Builds a fresh text base carrying the shared minusOne superscript, used for inverse
     * functions; the cast holds because setSuperscript always constructs a MathSuperscriptElement.
     */
    private static MathSuperscriptElement createSuperscriptElement(String baseText) {
        IMathElement baseElement = new MathematicalText(baseText);
        return (MathSuperscriptElement)baseElement.setSuperscript(minusOne);
    }

    /**
     * Text base with the given subscript; the cast holds because setSubscript always returns a new
     * MathSubscriptElement.
     */
    private static MathSubscriptElement createSubscriptElement(String baseText, IMathElement subscript) {
        IMathElement baseElement = new MathematicalText(baseText);
        return (MathSubscriptElement)baseElement.setSubscript(subscript);
    }

    /**
     * Text base with the given element as lower limit; setLowerLimit always returns a MathLimit
     * with its upper flag false, so the cast holds.
     */
    private static MathLimit createLowerLimit(String baseText, IMathElement lowerLimit) {
        IMathElement baseElement = new MathematicalText(baseText);
        return (MathLimit)baseElement.setLowerLimit(lowerLimit);
    }

    @Override
    public final IMathAccent accent(char accentCharacter) {
        return new MathAccent(this, accentCharacter);
    }

    /**
     * Base answer for ordinary elements; the method is not final, so a subclass can report itself
     * as empty.
     */
    boolean isEmptyElement() {
        return false;
    }

    @Override
    public final IMathFunction asArgumentOfFunction(int functionType) {
        // Codes 0-13 become a plain named function around this element, while codes 14-25 are
        // reduced by 14 before the name lookup. For example, code 16 gives 16 - 14 = 2, the name
        // "tan", which gets a "-1" superscript and then takes this element as its argument. Codes
        // outside 0-25 throw InvalidOperationException.
        switch (functionType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return asArgumentOfFunction(getFunctionNameByType(functionType));
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                // Codes 14-25 are the inverses of codes 0-11 (ArcSin is Sin with a -1 superscript).
                return createSuperscriptElement(getFunctionNameByType(functionType - 14)).function(this);
            default:
                throw new InvalidOperationException(
                        StringUtil.format("Invalid value = '{0}' of argument '{1}' of function '{2}'",
                                EnumHelper.getName(MathFunctionsOfOneArgument.class, functionType), "functionType",
                                "AsArgumentOfFunction(FunctionType)"));
        }
    }

    @Override
    public final IMathFunction asArgumentOfFunction(int functionType, IMathElement base) {
        // Here the extra element is the base of the function name, not its argument. Code 0 puts
        // it as a subscript of "log"; codes 1-3 put it as a lower limit under "lim", "min" or
        // "max". This element is the argument in both branches, and any other code throws
        // NotImplementedException.
        switch (functionType) {
            case 0:
                return createSubscriptElement(getTwoArgumentFunctionNameByType(functionType), base).function(this);
            case 1:
            case 2:
            case 3:
                return createLowerLimit(getTwoArgumentFunctionNameByType(functionType), base).function(this);
            default:
                throw new NotImplementedException(
                        StringUtil.concat("Not implemented type of function ",
                                EnumHelper.getName(MathFunctionsOfTwoArguments.class, functionType)));
        }
    }

    @Override
    public final IMathFunction asArgumentOfFunction(int functionType, String base) {
        return asArgumentOfFunction(functionType, new MathematicalText(base));
    }

    @Override
    public final IMathFunction asArgumentOfFunction(IMathElement name) {
        // The given element is the name and this element the argument, the reverse of
        // function(IMathElement) below.
        return new MathFunction(name, this);
    }

    @Override
    public final IMathFunction asArgumentOfFunction(String name) {
        return asArgumentOfFunction(new MathematicalText(name));
    }

    @Override
    public final IMathFraction divide(IMathElement element) {
        // This element is passed first and the divisor second; fractionType in the next overload
        // is forwarded unchecked.
        return new MathFraction(this, element);
    }

    @Override
    public final IMathFraction divide(IMathElement element, int fractionType) {
        return new MathFraction(this, element, fractionType);
    }

    @Override
    public final IMathFraction divide(String unicode) {
        return divide(new MathematicalText(unicode));
    }

    @Override
    public final IMathFraction divide(String unicode, int fractionType) {
        return divide(new MathematicalText(unicode), fractionType);
    }

    /**
     * Rejects a second parent while one is set, so moving an element to another block needs
     * resetParentBlock first; null is rejected too, so only resetParentBlock clears the field. The
     * parent check runs first, so a null argument on an element that already has a parent reports
     * the parent conflict.
     */
    final void setParentBlock(MathBlock parentBlock) {
        if (this.parentBlock != null)
            throw new PptxEditException("It is not possible to set a new math element parent without removing the old one.");

        if (parentBlock == null)
            throw new ArgumentNullException("parentImmediate", "To set the value to null you need to call the method ResetParent");
            
        this.parentBlock = parentBlock;
    }

    @Override
    public final IMathDelimiter enclose() {
        return enclose('(', ')');
    }

    @Override
    public IMathDelimiter enclose(char beginChar, char endChar) {
        MathDelimiter delimiter = new MathDelimiter(this);
        delimiter.setBeginningCharacter(beginChar);
        delimiter.setEndingCharacter(endChar);
        delimiter.setSeparatorCharacter('\0');
        return delimiter;
    }

    @Override
    public final IMathFunction function(IMathElement name) {
        // This element becomes the function name and the given element its argument.
        return new MathFunction(this, name);
    }

    @Override
    public final IMathFunction function(String name) {
        return function(new MathematicalText(name));
    }

    @Override
    public IMathElement[] getChildren() {
        throw new NotImplementedException();
    }

    /**
     * Each child-array helper drops null arguments, keeps the rest in order and returns
     * emptyChildren when all are null.
     */
    protected final IMathElement[] getChildren(IMathElement base) {
        if (base == null)
            return emptyChildren;
        else
            return new IMathElement[] { base };
    }

    protected final IMathElement[] getChildren(IMathElement base, IMathElement limit) {
        // Four cases by which argument is null, for example (null, x) gives [x] and (a, b) gives
        // [a, b].
        if (base == null)
            if (limit == null)
                return emptyChildren;
            else
                return new IMathElement[] { limit };
        else if (limit == null)
            return new IMathElement[] { base };
        else
            return new IMathElement[] { base, limit };
    }

    protected final IMathElement[] getChildren(IMathElement base, IMathElement limit, IMathElement expression) {
        // Removes the first null found and delegates to the two-argument helper, which drops any
        // further nulls; for example (a, null, c) gives [a, c] and (null, null, c) gives [c].
        if (base == null)
            return getChildren(limit, expression);
        else if (limit == null)
            return getChildren(base, expression);
        else if (expression == null)
            return getChildren(base, limit);
        else
            return new IMathElement[] { base, limit, expression };
    }

    @Override
    public IParentComponent getParent_Immediate() {
        return parentBlock;
    }

    @Override
    public final IMathGroupingCharacter group() {
        return new MathGroupingCharacter(this);
    }

    @Override
    public final IMathGroupingCharacter group(char characterTOP, int positionTOPposition, int groupCharPos) {
        // Forwards the character and both position codes to the new grouping element as given.
        return new MathGroupingCharacter(this, characterTOP, positionTOPposition, groupCharPos);
    }

    final byte getArgumentSize() {
        return argumentSize;
    }

    final void setArgumentSize(Byte value) {
        argumentSize = value;
    }

    /**
     * Must be called before setParentBlock can attach this element to another block.
     */
    final void resetParentBlock() {
        parentBlock = null;
    }

    @Override
    public final IMathNaryOperator integral(int integralType) {
        // The integral code is resolved before the operator is built, so an invalid code throws
        // before any operator is created; this element is passed as the operand.
        return new MathNaryOperator(getIntegralCharacterByType(integralType), this);
    }

    @Override
    public final IMathNaryOperator integral(int integralType, IMathElement fromValue, IMathElement toValue) {
        return new MathNaryOperator(getIntegralCharacterByType(integralType), this, fromValue, toValue);
    }

    @Override
    public final IMathNaryOperator integral(int integralType, IMathElement fromValue, IMathElement toValue, int limitLocation) {
        // Same as the three-argument overload, then sets the limit location on the new operator
        // before returning it.
        MathNaryOperator mathNaryOperator = new MathNaryOperator(getIntegralCharacterByType(integralType), this, fromValue, toValue);
        mathNaryOperator.setLimitLocation(limitLocation);
        return mathNaryOperator;
    }

    @Override
    public final IMathNaryOperator integral(int integralType, String fromValue, String toValue) {
        return integral(integralType, new MathematicalText(fromValue), new MathematicalText(toValue));
    }

    @Override
    public final IMathNaryOperator integral(int integralType, String fromValue, String toValue, int limitLocation) {
        return integral(integralType, new MathematicalText(fromValue), new MathematicalText(toValue), limitLocation);
    }

    @Override
    public IMathBlock join(IMathElement otherExpr) {
        // castOrNull yields null when otherExpr is not a block, which selects between the two
        // branches below.
        IMathBlock otherMathBlock = TypeChecker.castOrNull(otherExpr, IMathBlock.class);
        MathBlock mathBlock;

        // With a block, the new block is sized from its count plus one (a block of 3 gives 4) and
        // receives this element followed by the other block through joinBlock. Otherwise it is
        // sized 2 and holds this element and otherExpr as two entries.
        if (otherMathBlock != null) {
            mathBlock = new MathBlock(otherMathBlock.getCount() + 1);
            mathBlock.add(this);
            mathBlock.joinBlock(otherMathBlock);
        } else {
            mathBlock = new MathBlock(2);
            mathBlock.add(this);
            mathBlock.add(otherExpr);
        }

        return mathBlock;
    }

    @Override
    public IMathBlock join(String unicode) {
        return join(new MathematicalText(unicode));
    }

    @Override
    public final IMathNaryOperator nary(int naryType, IMathElement growthAbove, IMathElement approachBelow) {
        // The operator code is resolved first; this element is passed with the two limit elements
        // in the order given.
        return new MathNaryOperator(getNaryCharacterByType(naryType), this, growthAbove, approachBelow);
    }

    @Override
    public final IMathNaryOperator nary(int naryType, String growthAbove, String approachBelow) {
        return nary(naryType, new MathematicalText(growthAbove), new MathematicalText(approachBelow));
    }

    @Override
    public final IMathBar overbar() {
        // Overbar and underbar build the same MathBar type, told apart only by the code passed: 1
        // here and 2 in underbar.
        return new MathBar(this, 1);
    }

    @Override
    public final IMathRadical radical(IMathElement radicalExpression) {
        // This element is passed first and radicalExpression second.
        return new MathRadical(this, radicalExpression);
    }

    @Override
    public final IMathRadical radical(String unicode) {
        return radical(new MathematicalText(unicode));
    }

    @Override
    public final IMathLimit setLowerLimit(IMathElement lowerLimit) {
        // Lower and upper limits build the same MathLimit class, told apart by the boolean flag:
        // false here, true in setUpperLimit.
        return new MathLimit(this, lowerLimit, false);
    }

    @Override
    public final IMathLimit setLowerLimit(String unicodeLowerLimit) {
        return setLowerLimit(new MathematicalText(unicodeLowerLimit));
    }

    @Override
    public final IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(IMathElement subscriptExpression,
                                                                           IMathElement superscriptExpression) {
        // This element is the base; the subscript and superscript are passed in that order, as in
        // the right-hand version below.
        return new MathLeftSubSuperscriptElement(this, subscriptExpression, superscriptExpression);
    }

    @Override
    public final IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(String unicodeSubscript,
                                                                           String unicodeSuperscript) {
        return setSubSuperscriptOnTheLeft(new MathematicalText(unicodeSubscript),
                new MathematicalText(unicodeSuperscript));
    }

    @Override
    public final IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(IMathElement subscriptExpression,
                                                                             IMathElement superscriptExpression) {
        return new MathRightSubSuperscriptElement(this, subscriptExpression, superscriptExpression);
    }

    @Override
    public final IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(String unicodeSubscript,
                                                                             String unicodeSuperscript) {
        return setSubSuperscriptOnTheRight(new MathematicalText(unicodeSubscript),
                new MathematicalText(unicodeSuperscript));
    }

    @Override
    public final IMathSubscriptElement setSubscript(IMathElement subscriptExpression) {
        return new MathSubscriptElement(this, subscriptExpression);
    }

    @Override
    public final IMathSubscriptElement setSubscript(String unicodeSubscript) {
        return setSubscript(new MathematicalText(unicodeSubscript));
    }

    @Override
    public final IMathSuperscriptElement setSuperscript(IMathElement superscriptExpression) {
        return new MathSuperscriptElement(this, superscriptExpression);
    }

    @Override
    public final IMathSuperscriptElement setSuperscript(String unicodeSuperscript) {
        return setSuperscript(new MathematicalText(unicodeSuperscript));
    }

    @Override
    public final IMathLimit setUpperLimit(IMathElement upperLimit) {
        return new MathLimit(this, upperLimit, true);
    }

    @Override
    public final IMathLimit setUpperLimit(String unicodeUpperLimit) {
        return setUpperLimit(new MathematicalText(unicodeUpperLimit));
    }

    @Override
    public final IMathBorderBox toBorderBox() {
        return new MathBorderBox(this);
    }

    @Override
    public final IMathBorderBox toBorderBox(boolean hideTop, boolean hideBottom, boolean hideLeft, boolean hideRight,
                                            boolean strikethroughHorizontal, boolean strikethroughVertical,
                                            boolean strikethroughBottomLeftToTopRight,
                                            boolean strikethroughTopLeftToBottomRight) {
        // Starts from the default box, then applies each of the eight flags through its own setter
        // in parameter order; the no-argument toBorderBox returns the box with its defaults
        // untouched.
        MathBorderBox mathBorderBox = new MathBorderBox(this);

        mathBorderBox.setHideTop(hideTop);
        mathBorderBox.setHideBottom(hideBottom);
        mathBorderBox.setHideLeft(hideLeft);
        mathBorderBox.setHideRight(hideRight);
        mathBorderBox.setStrikethroughHorizontal(strikethroughHorizontal);
        mathBorderBox.setStrikethroughVertical(strikethroughVertical);
        mathBorderBox.setStrikethroughBottomLeftToTopRight(strikethroughBottomLeftToTopRight);
        mathBorderBox.setStrikethroughTopLeftToBottomRight(strikethroughTopLeftToBottomRight);

        return mathBorderBox;
    }

    @Override
    public final IMathBox toBox() {
        return new MathBox(this);
    }

    @Override
    public IMathArray toMathArray() {
        // Not final, so subclasses can build a different array.
        return new MathArray(this);
    }

    @Override
    public final IMathBar underbar() {
        return new MathBar(this, 2);
    }
}
