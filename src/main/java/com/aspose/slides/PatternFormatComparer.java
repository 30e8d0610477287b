/*
 * Gives PatternFormat its equals and hashCode through the shared INSTANCE. Hash and equality read
 * the same three values, the style and both colours, so formats that compare equal hash alike.
 */
package com.aspose.slides;

/**
 * Value equality and hashing for pattern fills, over the pattern style and both colors.
 */
class PatternFormatComparer extends EqualityComparerBase<IPatternFormat, PatternFormatComparer> {
    public static final PatternFormatComparer INSTANCE = new PatternFormatComparer();

    @Override
    protected int computeHash(IPatternFormat obj) {
        // Folds in each colour's hash by multiplying and adding; Java int overflow wraps silently.
        int hash = obj.getPatternStyle() - 324743029;
        hash = hash * 486187739 + ColorFormatComparer.instance.getHashCode(obj.getForeColor());
        return hash * 486187739 + ColorFormatComparer.instance.getHashCode(obj.getBackColor());
    }

    @Override
    protected boolean isEqual(IPatternFormat x, IPatternFormat y) {
        return x.getPatternStyle() == y.getPatternStyle()
                && ColorFormatComparer.instance.equals(x.getForeColor(), y.getForeColor())
                && ColorFormatComparer.instance.equals(x.getBackColor(), y.getBackColor());
    }
}
