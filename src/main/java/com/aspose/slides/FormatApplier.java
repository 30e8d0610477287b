package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.util.ColorUtil;

/**
 * Turns a chart element's line, fill and effect formats into drawing on the chart's render
 * context. Each call takes a default line colour and a default fill colour: a format whose line
 * or fill is not defined (fill type -1) is drawn with the default colour instead, and an empty
 * default colour then draws nothing. Element shapes are drawn in two passes, the fill (which
 * carries the effects) first and the outline over it.
 */
final class FormatApplier
{
	/**
	 * The chart text scale: a text size of 16 times 0.75 over this scale gives 12 points.
	 */
	private static final float DEFAULT_SCALE = 1.0F;

	private FormatApplier()
	{
	}

	public static float getScaleFactor()
	{
		return DEFAULT_SCALE;
	}

	public static float getScale()
	{
		return getScaleFactor();
	}

	public static float getPointScale()
	{
		return getScaleFactor();
	}

	public static float getDefaultScale()
	{
		return getScaleFactor();
	}

	/**
	 * Drawing units per point, the scale factor as the other scales here: ShapeBuilder takes this
	 * times 72 as its units per inch, so an image of 96 dpi tiles at 72/96 points a pixel.
	 */
	public static float getPixelsPerInch()
	{
		return getScaleFactor();
	}

	/**
	 * The colour moved toward white by the fraction (toward black when negative); 0.75 turns black
	 * into 191 grey. Alpha is kept.
	 */
	public static ArgbColor adjustBrightness(ArgbColor color, double fraction)
	{
		return ColorUtil.adjustBrightness(color, (float)fraction);
	}

	public static ArgbColor adjustLuminance(ArgbColor color, double fraction)
	{
		return adjustBrightness(color, fraction);
	}

	public static ArgbColor applyTint(ArgbColor color, double fraction)
	{
		return adjustBrightness(color, fraction);
	}

	/**
	 * The context the line and fill formats resolve their colours in: the chart's frame, slide and
	 * theme, drawn on the layout's render context.
	 */
	static RenderContext createRenderContext(ChartLayout layout, LineGeometry path)
	{
		Chart chart = layout.getChart();
		return new RenderContext(chart.getFrame(), layout.getRenderContext(), path, chart.getSlide(), -1, layout.getFormatContext());
	}

	/**
	 * The line format over the defaults: a width left unset takes the given width, and a line fill
	 * left undefined takes the given colour (an empty colour hides the line).
	 */
	public static LineFormatState createLineState(ArgbColor color, LineFormat lineFormat, ChartLayout layout, float width)
	{
		LineFormatState state = new LineFormatState(createRenderContext(layout, null), lineFormat);
		if (Double.isNaN(lineFormat.getWidth()))
		{
			state.setWidth(width);
		}

		if (lineFormat.getFillFormat().getFillType() == FillType.NotDefined)
		{
			state.setFillFormatSource(color);
			state.setExplicitFill(!color.isEmpty());
		}

		return state;
	}

	/**
	 * The line's fill alone, with the colour standing in for an undefined fill.
	 */
	public static ShapeRenderable createLineFill(ArgbColor color, LineFillFormat fillFormat, ChartLayout layout, float scale, LineGeometry geometry)
	{
		RenderContext context = createRenderContext(layout, geometry);
		ShapeRenderable fill = new ShapeRenderable(context, (EffectFormat)null, fillFormat);
		return completeFill(fill, color, fillFormat.getFillType(), scale, geometry);
	}

	public static ShapeRenderable createFill(ArgbColor color, FillFormat fillFormat, ChartLayout layout, float scale, LineGeometry geometry)
	{
		return createFill(color, fillFormat, layout, scale, geometry, null);
	}

	public static ShapeRenderable createFillInfo(ArgbColor color, FillFormat fillFormat, ChartLayout layout, float scale, LineGeometry geometry)
	{
		return createFill(color, fillFormat, layout, scale, geometry, null);
	}

	/**
	 * The fill format over the default colour, carrying the effects. A null fill format counts as
	 * undefined. Gradients span the geometry's bounds, scaled by the given factor.
	 */
	static ShapeRenderable createFill(ArgbColor color, FillFormat fillFormat, ChartLayout layout, float scale, LineGeometry geometry, IEffectFormat effect)
	{
		RenderContext context = createRenderContext(layout, geometry);
		if (fillFormat == null)
		{
			return completeFill(new ShapeRenderable(context, (EffectFormat)effect), color, FillType.NotDefined, scale, geometry);
		}

		ShapeRenderable fill = new ShapeRenderable(context, (EffectFormat)effect, fillFormat);
		return completeFill(fill, color, fillFormat.getFillType(), scale, geometry);
	}

	private static ShapeRenderable completeFill(ShapeRenderable fill, ArgbColor color, byte fillType, float scale, LineGeometry geometry)
	{
		if (fillType == FillType.NotDefined && !color.isEmpty())
		{
			fill.setFillType(FillType.Solid);
			fill.setForeColor(color.copy());
		}

		if (geometry != null)
		{
			RectangleF bounds = geometry.getBounds();
			fill.setGradientBounds(new RectangleF(bounds.getX(), bounds.getY(), bounds.getWidth() * scale, bounds.getHeight() * scale));
		}

		return fill;
	}

	/**
	 * Draws the path on the chart's render context; a hidden line is left out, and with neither
	 * line nor fill nothing is drawn.
	 */
	private static void drawPath(ChartLayout layout, LineGeometry geometry, LineFormatState line, ShapeRenderable fill)
	{
		if (line != null && !line.isFillVisible())
		{
			line = null;
		}

		if (line == null && fill == null)
		{
			return;
		}

		layout.getRenderContext().drawPath(geometry, line, fill);
	}

	/**
	 * Draws the path through the chart's 3-D renderer, over the base wall at the given depth.
	 */
	private static void drawPath3D(ChartLayout layout, LineGeometry geometry, LineFormatState line, ShapeRenderable fill, float depth)
	{
		RectangleF bounds = new RectangleF(layout.getBaseWall().getX(), layout.getBaseWall().getBottom() - layout.getBaseWall().getHeight(), layout.getChartWidth(), layout.getChartHeight());
		LineGeometry clone = geometry.deepClone();
		try
		{
			layout.getRenderer3D().drawGeometry(bounds.toRectangle(), fill, line, clone, 0.0F, depth);
		}
		finally
		{
			clone.dispose();
		}
	}

	/**
	 * The fill pass: the fill format (or the default colour) with the effects, no outline.
	 */
	private static void fillShape(ArgbColor fillColor, ChartLayout layout, LineGeometry geometry, FillFormat fillFormat, IEffectFormat effect)
	{
		drawPath(layout, geometry, null, createFill(fillColor, fillFormat, layout, 1.0F, geometry, effect));
	}

	/**
	 * The outline pass. Effects given here are carried by an unfilled shape, for lines drawn
	 * without a fill pass.
	 */
	private static void outlineShape(ArgbColor lineColor, ChartLayout layout, LineGeometry geometry, LineFormat lineFormat, IEffectFormat effect, float width)
	{
		LineFormatState state = createLineState(lineColor, lineFormat, layout, width);
		ShapeRenderable fill = effect == null ? null : createFill(ArgbColor.EMPTY, null, layout, 1.0F, geometry, effect);
		drawPath(layout, geometry, state, fill);
	}

	private static LineGeometry createRectangle(RectangleF rect)
	{
		LineGeometry geometry = new LineGeometry();
		geometry.addRectangle(rect);
		return geometry;
	}

	public static void drawLine(ArgbColor color, ChartLayout layout, LineGeometry geometry, LineFormat lineFormat, IEffectFormat effect)
	{
		outlineShape(color, layout, geometry, lineFormat, effect, 1.0F);
	}

	public static void drawLine(PointF2 start, PointF2 end, ArgbColor color, LineFormat lineFormat, ChartLayout layout)
	{
		LineGeometry geometry = new LineGeometry();
		try
		{
			geometry.addLine(start, end);
			drawLine(color, layout, geometry, lineFormat, null);
		}
		finally
		{
			geometry.dispose();
		}
	}

	public static void drawLine(PointF start, PointF end, ArgbColor color, LineFormat lineFormat, ChartLayout layout)
	{
		drawLine(start.toPointF(), end.toPointF(), color, lineFormat, layout);
	}

	public static void applyLine(PointF2 start, PointF2 end, ArgbColor color, LineFormat lineFormat, ChartLayout layout)
	{
		drawLine(start, end, color, lineFormat, layout);
	}

	/**
	 * A fill at the given depth through the 3-D renderer; nothing is drawn without a fill.
	 */
	public static void drawFill(ArgbColor color, ChartLayout layout, LineGeometry geometry, FillFormat fillFormat, float depth, IEffectFormat effect)
	{
		ShapeRenderable fill = createFill(color, fillFormat, layout, 1.0F, geometry, effect);
		if (fill.getFillType() == 0 || fill.getFillType() == FillType.NotDefined)
		{
			return;
		}

		drawPath3D(layout, geometry, null, fill, depth);
	}

	/**
	 * An outline at the given depth through the 3-D renderer.
	 */
	public static void applyShapeLine(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, LineGeometry geometry, LineFormat lineFormat, IEffectFormat effect, float depth)
	{
		LineFormatState state = createLineState(lineColor, lineFormat, layout, 1.0F);
		if (!state.isFillVisible())
		{
			return;
		}

		drawPath3D(layout, geometry, state, createFill(fillColor, null, layout, 1.0F, geometry, effect), depth);
	}

	public static void applyShapeOutline(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, LineGeometry geometry, LineFormat lineFormat, FillFormat fillFormat, IEffectFormat effect, float width)
	{
		outlineShape(lineColor, layout, geometry, lineFormat, effect, width);
	}

	public static void applyShapeFill(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, LineGeometry geometry, Format format)
	{
		fillShape(fillColor, layout, geometry, (FillFormat)format.getFill(), format.getEffect());
	}

	/**
	 * The points of a line (a trendline): its outline only.
	 */
	public static void applyPoints(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, LineGeometry geometry, Format format)
	{
		outlineShape(lineColor, layout, geometry, (LineFormat)format.getLine(), format.getEffect(), 1.0F);
	}

	public static void applyBorder(ArgbColor color, ChartLayout layout, RectangleF rect, LineFormat lineFormat, IEffectFormat effect)
	{
		LineGeometry geometry = createRectangle(rect);
		try
		{
			outlineShape(color, layout, geometry, lineFormat, effect, 1.0F);
		}
		finally
		{
			geometry.dispose();
		}
	}

	/**
	 * Both passes: the fill with its effects, then the outline.
	 */
	public static void drawRoundedShape(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, LineGeometry geometry, LineFormat lineFormat, FillFormat fillFormat, IEffectFormat effect)
	{
		fillShape(fillColor, layout, geometry, fillFormat, effect);
		outlineShape(lineColor, layout, geometry, lineFormat, null, 1.0F);
	}

	/**
	 * The fill pass of a rectangle; drawRectShape draws its outline.
	 */
	public static void drawFillShape(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, RectangleF rect, LineFormat lineFormat, FillFormat fillFormat, IEffectFormat effect)
	{
		LineGeometry geometry = createRectangle(rect);
		try
		{
			fillShape(fillColor, layout, geometry, fillFormat, effect);
		}
		finally
		{
			geometry.dispose();
		}
	}

	/**
	 * The outline pass of a rectangle; the fill and effects are drawFillShape's.
	 */
	public static void drawRectShape(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, RectangleF rect, LineFormat lineFormat, FillFormat fillFormat, IEffectFormat effect)
	{
		LineGeometry geometry = createRectangle(rect);
		try
		{
			outlineShape(lineColor, layout, geometry, lineFormat, null, 1.0F);
		}
		finally
		{
			geometry.dispose();
		}
	}

	/**
	 * A title drawn as a shape takes the title's own line, fill and effects in place of the shape's
	 * (which starts without fill or outline).
	 */
	public static void applyTitleFormat(AutoShape shape, LineFormat lineFormat, FillFormat fillFormat, IEffectFormat effect)
	{
		((LineFormat)shape.getLineFormat()).copyFrom(lineFormat);
		((FillFormat)shape.getFillFormat()).assign(fillFormat);
		((EffectFormat)shape.getEffectFormat()).copyFrom(effect);
	}

	/**
	 * The fill pass of an element's rectangle; applyFormat then draws the outline.
	 */
	public static void prepareFormat(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, RectangleF rect, Format format)
	{
		drawFillShape(lineColor, fillColor, layout, rect, (LineFormat)format.getLine(), (FillFormat)format.getFill(), format.getEffect());
	}

	/**
	 * The outline pass of an element's rectangle.
	 */
	public static void applyFormat(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, RectangleF rect, Format format)
	{
		drawRectShape(lineColor, fillColor, layout, rect, (LineFormat)format.getLine(), (FillFormat)format.getFill(), format.getEffect());
	}

	public static void drawBorder(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, RectangleF rect, Format format)
	{
		applyFormat(lineColor, fillColor, layout, rect, format);
	}

	/**
	 * Both passes over the rectangle.
	 */
	public static void applyRectangle(ArgbColor lineColor, ArgbColor fillColor, ChartLayout layout, RectangleF rect, Format format)
	{
		prepareFormat(lineColor, fillColor, layout, rect, format);
		applyFormat(lineColor, fillColor, layout, rect, format);
	}

	/**
	 * The plot area's fill pass, with colours given as ARGB values.
	 */
	public static void applyPlotAreaFormat(int lineColor, int fillColor, ChartLayout layout, RectangleConverter rect, LineFormat lineFormat, FillFormat fillFormat, IEffectFormat effect)
	{
		drawFillShape(ArgbColor.fromArgb(lineColor), ArgbColor.fromArgb(fillColor), layout, RectangleF.fromRectangle(rect), lineFormat, fillFormat, effect);
	}

	/**
	 * The plot area's outline pass, after applyPlotAreaFormat.
	 */
	public static void applyPlotAreaEffects(int lineColor, int fillColor, ChartLayout layout, RectangleConverter rect, LineFormat lineFormat, FillFormat fillFormat, IEffectFormat effect)
	{
		drawRectShape(ArgbColor.fromArgb(lineColor), ArgbColor.fromArgb(fillColor), layout, RectangleF.fromRectangle(rect), lineFormat, fillFormat, effect);
	}
}
