/*
 * Stores the theme style elements attached to a slide: an effects list, a cache key, and text,
 * background, shape, effect and line style elements. It only keeps these values and does not link
 * or check them. SlideThemeApplier reads it from a slide, passing its effects to theme writing and
 * the holder to shape theming.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

abstract class ThemeStyleHolder extends AxisFormatBase
{
	ThemeStyleHolder()
	{
	}

	/**
	 * Created once and returned directly, so callers add to this list in place.
	 */
	private List<ElementDescriptor> effects = new List<ElementDescriptor>();

	public final List<ElementDescriptor> getEffects()
	{
		return effects;
	}

	private com.aspose.slides.internal.odf.TextStyleElement textStyle;

	public com.aspose.slides.internal.odf.TextStyleElement getTextStyle()
	{
		return textStyle;
	}

	/**
	 * Stays 0 until setCacheKey is called, and each style field stays null until its setter runs.
	 */
	private long cacheKey;

	public void setCacheKey(long value)
	{
		cacheKey = value;
	}

	private com.aspose.slides.internal.odf.BuildListElement backgroundStyle;

	public void setBackgroundStyle(com.aspose.slides.internal.odf.BuildListElement value)
	{
		backgroundStyle = value;
	}

	public void setTextStyle(com.aspose.slides.internal.odf.TextStyleElement value)
	{
		textStyle = value;
	}

	private com.aspose.slides.internal.odf.ExtLstHolder shapeStyle;

	public void setShapeStyle(com.aspose.slides.internal.odf.ExtLstHolder value)
	{
		shapeStyle = value;
	}

	public com.aspose.slides.internal.odf.ExtLstHolder getShapeStyle()
	{
		return shapeStyle;
	}

	private com.aspose.slides.internal.odf.ExtLstHolder effectStyle;

	public void setEffectStyle(com.aspose.slides.internal.odf.ExtLstHolder value)
	{
		effectStyle = value;
	}

	public com.aspose.slides.internal.odf.BuildListElement getBackgroundStyle()
	{
		return backgroundStyle;
	}

	private com.aspose.slides.internal.odf.ExtLstHolder lineStyle;

	public void setLineStyle(com.aspose.slides.internal.odf.ExtLstHolder value)
	{
		lineStyle = value;
	}

	public long getCacheKey()
	{
		return cacheKey;
	}

	public com.aspose.slides.internal.odf.ExtLstHolder getLineStyle()
	{
		return lineStyle;
	}

	public com.aspose.slides.internal.odf.ExtLstHolder getEffectStyle()
	{
		return effectStyle;
	}
}
