package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.svgdom.SvgElement;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns SVG 1.1 lengths ("12", "1.5e2px", "10mm", "50%", "2em") into user units (CSS pixels,
 * 96 per inch). Percentages resolve against the current view box: along x for the x axes,
 * along y for the y axes and against the normalized diagonal sqrt((w² + h²) / 2) otherwise.
 * em and ex units use the font-size of the element or its nearest ancestor that has one.
 */
public class LengthConverter extends Object
{
	private static final Pattern LENGTH = Pattern.compile(
		"\\s*([+-]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][+-]?\\d+)?)\\s*(px|pt|pc|mm|cm|in|em|ex|%)?\\s*",
		Pattern.CASE_INSENSITIVE);

	private float viewBoxWidth;
	private float viewBoxHeight;
	private float defaultFontSize = 10.0f;
	private float unitScale = 1.0f;

	public final float getViewBoxWidth()
	{
		return viewBoxWidth;
	}

	public final void setViewBoxWidth(float value)
	{
		viewBoxWidth = value;
	}

	public final float getViewBoxHeight()
	{
		return viewBoxHeight;
	}

	public final void setViewBoxHeight(float value)
	{
		viewBoxHeight = value;
	}

	/** The font size used for em and ex when no element in the chain sets one. */
	public final float getDefaultFontSize()
	{
		return defaultFontSize;
	}

	public final void setDefaultFontSize(float value)
	{
		defaultFontSize = value;
	}

	/** Output units per user unit; plain path and transform numbers are multiplied by it. */
	public final float getUnitScale()
	{
		return unitScale;
	}

	public final void setUnitScale(float value)
	{
		unitScale = value;
	}

	/** A plain user-unit number, such as a path coordinate, in output units. */
	public final float convertLength(float value)
	{
		return value * unitScale;
	}

	/** Parses a length; percentages resolve against the current view box. */
	public final float parse(String value, String axis, SvgElement element)
	{
		return measureLength(value, axis, element, new SizeF(viewBoxWidth, viewBoxHeight));
	}

	public final float parseLength(String value, String axis, SvgElement element)
	{
		return parse(value, axis, element);
	}

	/** A length given in a style property, such as stroke-width or stroke-opacity. */
	public final float loadValue(String value, String axis, SvgElement element)
	{
		return parse(value, axis, element);
	}

	/** Parses a length; percentages resolve against the given viewport instead of the view box. */
	public final float resolveLength(String value, String axis, SvgElement element, SizeF viewport)
	{
		return measureLength(value, axis, element, viewport);
	}

	/** percent of the rectangle's height (vertical) or width, e.g. 50 of a 200 wide box gives 100. */
	public final float resolvePercent(RectangleF rect, float percent, boolean vertical)
	{
		return percent / 100f * (vertical ? rect.getHeight() : rect.getWidth());
	}

	/**
	 * Parses a length against viewport. A null or blank value gives 0; text that is not an SVG
	 * length throws NumberFormatException.
	 */
	public final float measureLength(String value, String axis, SvgElement element, SizeF viewport)
	{
		if (value == null || value.trim().length() == 0)
		{
			return 0f;
		}
		Matcher m = LENGTH.matcher(value);
		if (!m.matches())
		{
			throw new NumberFormatException("Not an SVG length: " + value);
		}
		float number = Float.parseFloat(m.group(1));
		String unit = m.group(2) == null ? "" : m.group(2).toLowerCase(Locale.ROOT);
		if (unit.length() == 0 || "px".equals(unit))
		{
			return convertLength(number);
		}
		if ("%".equals(unit))
		{
			return number / 100f * percentBase(axis, viewport);
		}
		if ("em".equals(unit))
		{
			return number * fontSize(element, viewport);
		}
		if ("ex".equals(unit))
		{
			return number * fontSize(element, viewport) / 2f;
		}
		return convertLength(number * pixelsPer(unit));
	}

	private static float pixelsPer(String unit)
	{
		if ("pt".equals(unit)) return 96f / 72f;
		if ("pc".equals(unit)) return 16f;
		if ("mm".equals(unit)) return 96f / 25.4f;
		if ("cm".equals(unit)) return 96f / 2.54f;
		return 96f; // in
	}

	private static float percentBase(String axis, SizeF viewport)
	{
		float w = viewport == null ? 0f : viewport.getWidth();
		float h = viewport == null ? 0f : viewport.getHeight();
		String a = axis == null ? "" : axis;
		if ("x".equals(a) || "x1".equals(a) || "x2".equals(a) || "cx".equals(a) || "dx".equals(a)
			|| "rx".equals(a) || "fx".equals(a) || "width".equals(a))
		{
			return w;
		}
		if ("y".equals(a) || "y1".equals(a) || "y2".equals(a) || "cy".equals(a) || "dy".equals(a)
			|| "ry".equals(a) || "fy".equals(a) || "height".equals(a))
		{
			return h;
		}
		return (float) Math.sqrt((w * w + h * h) / 2.0);
	}

	/** The font-size of element or its nearest ancestor that sets one, else the default size. */
	private float fontSize(SvgElement element, SizeF viewport)
	{
		for (SvgElement e = element; e != null; e = e.parent)
		{
			String size = e.styles.containsKey("font-size") ? e.styles.get_Item("font-size")
				: e.attributes.getAttribute("font-size");
			if (size != null && size.trim().length() > 0)
			{
				String s = size.trim().toLowerCase(Locale.ROOT);
				if (s.endsWith("em") || s.endsWith("ex") || s.endsWith("%"))
				{
					// relative to the parent's font size
					float parentSize = fontSize(e.parent, viewport);
					Matcher m = LENGTH.matcher(s);
					if (!m.matches())
					{
						continue;
					}
					float n = Float.parseFloat(m.group(1));
					return s.endsWith("%") ? n / 100f * parentSize : s.endsWith("ex") ? n * parentSize / 2f : n * parentSize;
				}
				try
				{
					return measureLength(s, "font-size", null, viewport);
				}
				catch (NumberFormatException ignored)
				{
					// keywords such as "medium" fall through to the ancestors
				}
			}
		}
		return defaultFontSize;
	}
}
