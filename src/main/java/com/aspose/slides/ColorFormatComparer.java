package com.aspose.slides;

/**
 * Value equality and hashing for colors, as the color formats define them: two formats are equal
 * when they hold the same kind of color, the same value and the same transforms.
 */
class ColorFormatComparer extends EqualityComparerBase<IColorFormat, ColorFormatComparer> {
    public static final ColorFormatComparer instance = new ColorFormatComparer();

    @Override
    protected int computeHash(IColorFormat obj) {
        return obj.hashCode();
    }

    @Override
    protected boolean isEqual(IColorFormat x, IColorFormat y) {
        return x.equals(y);
    }
}
