package com.aspose.slides;

/**
 * Value equality and hashing for the sketch setting of a line: its sketch type.
 */
class SketchFormatComparer extends EqualityComparerBase<ISketchFormat, SketchFormatComparer> {
    public static final SketchFormatComparer INSTANCE = new SketchFormatComparer();

    @Override
    protected int computeHash(ISketchFormat obj) {
        return obj.getSketchType() - 324743029;
    }

    @Override
    protected boolean isEqual(ISketchFormat x, ISketchFormat y) {
        return x.getSketchType() == y.getSketchType();
    }
}
