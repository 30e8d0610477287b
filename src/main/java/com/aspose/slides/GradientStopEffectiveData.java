/*
 * One resolved gradient stop: a fixed position plus a ColorResolver built from a ColorFormat and
 * resolved against a slide and style context by resolveColor. getColor, getColorValue and
 * getArgbColor all read the resolver's last result.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

public class GradientStopEffectiveData implements IGradientStopEffectiveData, ColorContext {
	private float position;
	ColorResolver colorResolver;

	GradientStopEffectiveData(float position, ColorFormat format)
	{
		this.position = position;
		colorResolver = new ColorResolver(format);
	}

	GradientStopEffectiveData(GradientStopEffectiveData gradientStop) {
		position = gradientStop.position;
		// The copy gets its own resolver built from the source's, so resolving one stop does not
		// go through the other's resolver object.
		colorResolver = new ColorResolver(gradientStop.colorResolver);
	}

	ArgbColor getArgbColor() {
		return colorResolver.getResolvedResult();
	}

	/**
	 * The resolved colour; the same as getArgbColor.
	 */
	final ArgbColor getColorValue() {
		return getArgbColor();
	}

	final void resolveColor(IBaseSlide slide, ColorKey styleContext) {
		colorResolver.resolve(slide, styleContext);
	}

	@Override
	public final Integer getColor() {
		return ArgbColor.toBoxed(getArgbColor());
	}

	@Override
	public final float getPosition() {
		return position;
	}

	@Override
	public int hashCode()
	{
		// Only the resolver feeds the hash, so stops that differ just in position share a hash and
		// equals then tells them apart.
		return colorResolver == null ? 0 : colorResolver.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		// tryCast yields null for any other type, so such objects are rejected before the
		// reference check.
		GradientStopEffectiveData other = TypeChecker.tryCast(obj, GradientStopEffectiveData.class);
		if (other == null)
			return false;

		if (ObjectComparer.referenceEquals(this, obj))
		{
			return true;
		}

		return com.aspose.slides.internal.equality.EqualityHelper.equalsFloat(position, other.position)
				&& com.aspose.slides.internal.equality.EqualityHelper.equalsObject(colorResolver, other.colorResolver);
	}
}
