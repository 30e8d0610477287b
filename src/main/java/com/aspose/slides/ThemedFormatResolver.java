/*
 * Builds an effective Format for a chart element: any part its own format leaves undefined is
 * filled from the theme, then fill, line and effects are recolored with colors from the tri-state
 * info values. resolveFormat drives the work. The static helpers merge a source color into every
 * color of a fill, line fill or effect, prepending the source's transforms.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ThemedFormatResolver extends ChartElementFormats
{
	public ThemedFormatResolver(ChartStyleBuilder model)
	{
		super(model);
	}

	/**
	 * A None value falls back to the base color; any other value builds a color from it through
	 * the model.
	 */
	private IColorFormat resolveColor(TriStateValue triStateColor,
			IColorFormat baseColor, IChartElement element, int elementTypeCode, int flags)
	{
		return triStateColor.isNone() ? baseColor : getModel().createColor(element, triStateColor.getValue(), flags);
	}

	private static void mergeColorTransform(IColorFormat color, IColorFormat themeColor)
	{
		// Only a target whose scheme color is 12 or -1 takes the source's scheme color and
		// transforms; any other target is left as is. Inserting from the last transform down at
		// position 0 keeps the source's order ahead of the target's: source [a, b] and target [c]
		// give [a, b, c].
		if (color.getSchemeColor() == 12 || color.getSchemeColor() == -1)
		{
			color.setSchemeColor(themeColor.getSchemeColor());
			for (int i = themeColor.getColorTransform().size() - 1; i >= 0; i--)
			{
				IColorOperation operation = themeColor.getColorTransform().get_Item(i);
				color.getColorTransform().insert(0, operation.getOperationType(), operation.getParameter());
			}
		}
	}

	private static void applyColorToEffects(IEffectFormat targetEffect, IColorFormat source)
	{
		// A null source changes nothing; each effect that is present gets its color merged.
		if (source != null)
		{
			if (targetEffect.getGlowEffect() != null)
				mergeColorTransform(targetEffect.getGlowEffect().getColor(), source);
			if (targetEffect.getInnerShadowEffect() != null)
				mergeColorTransform(targetEffect.getInnerShadowEffect().getShadowColor(), source);
			if (targetEffect.getOuterShadowEffect() != null)
				mergeColorTransform(targetEffect.getOuterShadowEffect().getShadowColor(), source);
			if (targetEffect.getPresetShadowEffect() != null)
				mergeColorTransform(targetEffect.getPresetShadowEffect().getShadowColor(), source);
		}
	}
	private static void applyColorToFill(IFillFormat targetFill, IColorFormat source)
	{
		// Solid fills, gradient fills (every stop) and pattern fills (both colors) are merged;
		// other fill types are left unchanged.
		switch (targetFill.getFillType())
		{
		case FillType.Solid:
			mergeColorTransform(targetFill.getSolidFillColor(), source);
			break;
		case FillType.Gradient:
		{
			Iterator iterator = targetFill.getGradientFormat().getGradientStops().iterator();
			try
			{
				while (iterator.hasNext())
					mergeColorTransform(((IGradientStop)iterator.next()).getColor(), source);
			}
			finally
			{
				if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}
			break;
		case FillType.Pattern:
			mergeColorTransform(targetFill.getPatternFormat().getForeColor(), source);
			mergeColorTransform(targetFill.getPatternFormat().getBackColor(), source);
			break;
		}
	}

	private static void applyColorToLine(ILineFillFormat targetFill, IColorFormat source)
	{
		if (source != null)
		{
			switch (targetFill.getFillType())
			{
			case FillType.Solid:
				mergeColorTransform(targetFill.getSolidFillColor(), source);
				break;
			case FillType.Gradient:
			{
				Iterator iterator = targetFill.getGradientFormat().getGradientStops().iterator();
				try
				{
					while (iterator.hasNext())
						mergeColorTransform(((IGradientStop)iterator.next()).getColor(), source);
				}
				finally
				{
					if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
						((IDisposable)iterator).dispose();
				}
			}
				break;
			case FillType.Pattern:
				mergeColorTransform(targetFill.getPatternFormat().getForeColor(), source);
				mergeColorTransform(targetFill.getPatternFormat().getBackColor(), source);
				break;
			}
		}
	}

	public final IFormat resolveFormat(IChartElement element, int elementTypeCode, int flags)
	{
		IFormat format = new Format(element);

		ColorFormat baseColor = getModel().createColor(element, elementTypeCode, flags);

		IBaseSlide themeSource = getModel().getThemeProvider();
		ThemeEffectiveData themeEffective = (ThemeEffectiveData)themeSource.createThemeEffective();

		// An undefined own fill takes the theme's fill style by index and color; a null theme
		// result leaves the new format's fill untouched.
		if (getFormat().getFill().getFillType() == FillType.NotDefined)
		{
			AccessibleFillFormatEffectiveData fill = themeEffective.getEffectOf(themeSource,
					getShapeStyle().getFillStyleIndex(),
					(ColorFormat)getShapeStyle().getFillColor());
			if (fill != null)
				((FillFormat)format.getFill()).applyEffective(fill);
		}
		else
			((FillFormat)format.getFill()).assign(getFormat().getFill());

		// An undefined own line gets no fill when the font info is undefined; otherwise it takes
		// the theme's line style, with the index masked to 16 bits so it reads as unsigned (-1
		// becomes 65535).
		if (getFormat().getLine().isFormatNotDefined())
		{
			if (getFontInfo().isUndefined())
				format.getLine().getFillFormat().setFillType(FillType.NoFill);
			else
			{
				EffectStyle line = themeEffective.getEffectStyleOf(themeSource,
						getShapeStyle().getLineStyleIndex() & 0xFFFF,
						(ColorFormat)getShapeStyle().getLineColor());
				if (line != null)
					((LineFormat)format.getLine()).applyEffective(line);
			}
		}
		else
			((LineFormat)format.getLine()).copyFrom(getFormat().getLine());

		// Border info recolors the fill and font info recolors the line; each runs only when its
		// info is defined, after fill and line have been set above.
		if (!getBorderInfo().isUndefined())
			applyColorToFill(
				format.getFill(), resolveColor(getBorderInfo(), baseColor, element, elementTypeCode, flags));

		if (!getFontInfo().isUndefined())
			applyColorToLine(
				format.getLine().getFillFormat(), resolveColor(getFontInfo(), baseColor, element, elementTypeCode, flags));

		((EffectFormat)format.getEffect()).copyFrom(getFormat().getEffect());
		// Effects are copied before the fill info recolors them, and 3D is copied as is; when the
		// fill info is not None, the base color is merged into the effects afterwards as well.
		if (!getFillInfo().isUndefined())
			applyColorToEffects(
				format.getEffect(), resolveColor(getFillInfo(), baseColor, element, elementTypeCode, flags));
		((ThreeDFormat)format.getEffect3D()).copyFrom(getFormat().getEffect3D());

		if (!getFillInfo().isNone())
			applyColorToEffects(format.getEffect(), baseColor);

		return format;
	}
}
