/*
 * Compares and hashes fill formats by their fill type, rotate flag and all four sub-formats, using
 * the shared comparer of each sub-format. All sub-formats take part whatever the fill type is, so
 * equal formats get equal hashes. Use the shared instance field.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ValueUtil;

class FillFormatEqualityComparer extends EqualityComparerBase<IFillFormat, FillFormatEqualityComparer> {

    @Override
    protected int computeHash(IFillFormat val) {
        // Each part is folded in by multiplying the running hash and adding that part's hash, so
        // the order of the parts changes the result.
        int hash = ValueUtil.hashOf(val.getFillType()) - 324743029;
        hash = 486187739 * hash + ColorFormatComparer.instance.getHashCode(val.getSolidFillColor());
        hash = 486187739 * hash + GradientFormatComparer.instance.getHashCode(val.getGradientFormat());
        hash = 486187739 * hash + PatternFormatComparer.INSTANCE.getHashCode(val.getPatternFormat());
        hash = 486187739 * hash + PictureFillFormatComparer.INSTANCE.getHashCode(val.getPictureFillFormat());
        hash = 486187739 * hash + ValueUtil.hashOf(val.getRotateWithShape());
        return hash;
    }

    @Override
    protected boolean isEqual(IFillFormat x, IFillFormat y) {
        // Checks the two cheap byte fields first, so most unequal pairs fail before any sub-format
        // is compared.
        return x.getFillType() == y.getFillType()
                && x.getRotateWithShape() == y.getRotateWithShape()
                && ColorFormatComparer.instance.equals(x.getSolidFillColor(), y.getSolidFillColor())
                && GradientFormatComparer.instance.equals(x.getGradientFormat(), y.getGradientFormat())
                && PatternFormatComparer.INSTANCE.equals(x.getPatternFormat(), y.getPatternFormat())
                && PictureFillFormatComparer.INSTANCE.equals(x.getPictureFillFormat(), y.getPictureFillFormat())
                ;
    }

    public final static FillFormatEqualityComparer instance = new FillFormatEqualityComparer();
}
