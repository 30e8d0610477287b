package com.aspose.slides;

/**
 * Value equality and hashing for fill overlay effects, over the blend mode and the fill.
 */
class FillOverlayComparer extends EqualityComparerBase<IFillOverlay, FillOverlayComparer> {
    public static final FillOverlayComparer INSTANCE = new FillOverlayComparer();

    @Override
    protected int computeHash(IFillOverlay obj) {
        return (obj.getBlend() - 324743029) * 486187739
                + FillFormatEqualityComparer.instance.getHashCode(obj.getFillFormat());
    }

    @Override
    protected boolean isEqual(IFillOverlay x, IFillOverlay y) {
        return x.getBlend() == y.getBlend()
                && FillFormatEqualityComparer.instance.equals(x.getFillFormat(), y.getFillFormat());
    }
}
