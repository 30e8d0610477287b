/*
 * Equality comparer for line fill formats that checks every part: type, rotation code, solid
 * color, gradient and pattern, whatever the active fill type.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumHelper;

class LineFillFormatComparer extends EqualityComparerBase<ILineFillFormat, LineFillFormatComparer> {
	public static final LineFillFormatComparer INSTANCE = new LineFillFormatComparer();

	/**
	 * Folds the four part hashes together with a multiplier and int overflow. The fill type is
	 * left out, and values that are equal still get equal hashes.
	 */
	@Override protected int computeHash(ILineFillFormat value) {
		return (((ColorFormatComparer.instance.getHashCode(value.getSolidFillColor()) - 324743029)
			* 486187739
			+ GradientFormatComparer.instance.getHashCode(value.getGradientFormat()))
			* 486187739
			+ PatternFormatComparer.INSTANCE.getHashCode(value.getPatternFormat()))
			* 486187739
			+ EnumHelper.hashOf(value.getRotateWithShape());
	}


	@Override protected boolean isEqual(ILineFillFormat x, ILineFillFormat y) {
		return x.getFillType() == y.getFillType()
			&& x.getRotateWithShape() == y.getRotateWithShape()
			&& ColorFormatComparer.instance.equals(x.getSolidFillColor(), y.getSolidFillColor())
			&& GradientFormatComparer.instance.equals(x.getGradientFormat(), y.getGradientFormat())
			&& PatternFormatComparer.INSTANCE.equals(x.getPatternFormat(), y.getPatternFormat());
	}
}
