/*
 * Lays out and draws a chart or axis title. The constructor settles the title's text, rotation and
 * text style once, and later calls read them back through the getters. layoutText (or measure)
 * sizes the text. drawTitle or drawTitleScaled then places and paints it; drawTitleScaled goes
 * through the 3D label path with a scale. When the title has its own stored position, both draw
 * methods move it there and write that place into the formatter's bounds, which the text is then
 * drawn into.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.TextStyle;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.StringExtensions;

class ChartTitleRenderer
{
	private ChartLayout chartContext;
	private ChartTitle title;
	/**
	 * Owns the bounds the title is drawn into; the draw methods overwrite them when the title
	 * carries its own X and Y.
	 */
	ChartElementFormatter titleFormatter;
	/**
	 * Holds the found angle negated; NaN means no angle was found anywhere.
	 */
	private float rotationAngle;
	private String text;
	private TextStyle textStyle;
	
	
	ChartTitleRenderer(ChartTitle title, ChartLayout chartContext, boolean valueAxis)
	{
		Chart chart = (Chart)title.getChart();
		this.chartContext = chartContext;
		this.title = title;
		TextFrame titleTextFrame = (TextFrame)title.getTextFrameForOverriding();
		titleFormatter = new ChartElementFormatter((Format)title.getFormat(), chartContext, title);
		// The angle is looked up in order: first the title's text format, then its text frame. As
		// a last resort it is 0 when the frame sets a vertical text type other than -1.
		rotationAngle = ((TextFrameFormat)title.getTextFormat().getTextBlockFormat()).getRotationAngle();
		// -1000 (a:bodyPr rot -60000000, as chart text properties give it) is no angle set either,
		// as AxisLayout takes it
		if (rotationAngle == -1000F)
			rotationAngle = Float.NaN;
		if (com.aspose.slides.ms.System.FloatChecks.isNaN(rotationAngle) && titleTextFrame != null)
		{
			rotationAngle = ((TextFrameFormat)titleTextFrame.getTextFrameFormat()).getRotationAngle();
			if (com.aspose.slides.ms.System.FloatChecks.isNaN(rotationAngle) && titleTextFrame.getTextFrameFormat().getTextVerticalType() != -1)
			{
				rotationAngle = 0;
			}
		}
		// Flips the sign of any found angle, so 90 becomes -90; NaN stays NaN.
		rotationAngle = com.aspose.slides.ms.System.FloatChecks.isNaN(rotationAngle) ? rotationAngle : rotationAngle * -1;
		
		boolean documentFlag = ((DocumentProperties)chartContext.getChart().getPresentation().getDocumentProperties()).isSeriesNameTitleEnabled();
		// Three sources are tried and the first match wins. The first is the first secondary
		// series' name, used when valueAxis is true, the title has no text frame, the chart has
		// one series or is of type 26, and the document property allows it. The second is the
		// frame's plain text, with carriage returns turned into the platform newline unless the
		// chart asks for raw text. Otherwise the text is "Chart Title" when valueAxis is true and
		// "Axis Title" when it is false.
		text = (valueAxis && titleTextFrame == null && (chart.getChartData().getSeries().size() == 1 || chart.getType() == 26) && documentFlag)
				? chartContext.getSecondarySeriesList().get_Item(0).getName() 
						: (titleTextFrame != null ? (getChartContext().getChart().usesRawTitleText() ? titleTextFrame.getPlainText() : StringExtensions.replace(titleTextFrame.getPlainText(), "\r", EnvironmentInfo.getNewLine()))
								: valueAxis ? "Chart Title" : "Axis Title");

		textStyle = chart.getTitleTextStyle(title.getTextFormat());
	}
	
	final FrameSize layoutText(SizeF size)
	{
		// The rotation may still be NaN here, unlike in the draw methods, which turn NaN into 0.
		return TextMeasurer2.measureText(getText(), getRotationAngle2(), getTextStyle(), 1, chartContext, size.getValue());
	}
	
	/**
	 * The same as layoutText: the size of the title text within the given size.
	 */
	final FrameSize measure(SizeF size)
	{
		return layoutText(size);
	}
	
	public final String getText()
	{
		return text;
	}
	
	public final void setRotationAngle(float value)
	{
		this.rotationAngle = value;
	}
	
	final void drawTitle(ChartLayout graphics)
	{
		// A title with both X and Y set is placed by them, as fractions of the chart's width and
		// height measured from the chart's origin; otherwise the bounds found by layout stay.
		// Example: X3 = 10, chart width 200 and X = 0.5 give a left edge of 110. A 120-wide title
		// would then end at 230, past the chart's right edge at 210, so it is moved back to 90.
		if (!com.aspose.slides.ms.System.FloatChecks.isNaN(title.getX()) && !com.aspose.slides.ms.System.FloatChecks.isNaN(title.getY()))
		{
			RectangleConverter rect = titleFormatter.bounds.copy();
			rect.setX(com.aspose.slides.internal.conversion.TypeChecker.castToInt(graphics.getX3() + graphics.getChartWidth() * title.getX(), 13));
			rect.setY(com.aspose.slides.internal.conversion.TypeChecker.castToInt(graphics.getY3() + graphics.getChartHeight() * title.getY(), 13));
			
			// Clamps to the drawing surface's corner, not the chart's. The right-edge check runs
			// afterwards, so a title wider than the chart can still end up at a negative X.
			rect.setX(rect.getX() < 0 ? 0 : rect.getX());
			rect.setY(rect.getY() < 0 ? 0 : rect.getY());
			
			if (rect.getRight() > graphics.getX3() + graphics.getChartWidth())
			{
				rect.setX(com.aspose.slides.internal.conversion.TypeChecker.castToInt(graphics.getX3() + graphics.getChartWidth() - rect.getWidth(), 13));
			}
			
			rect.copyTo(titleFormatter.bounds);
		}
		
		titleFormatter.applyStyles();
		// The rotation is truncated to a whole number for drawing, and a NaN angle is drawn as 0.
		TextMeasurer2.drawText(RectangleF.fromRectangle(titleFormatter.bounds).copy(), getText(), com.aspose.slides.ms.System.FloatChecks.isNaN(this.getRotationAngle2()) ? 0 : com.aspose.slides.internal.conversion.TypeChecker.castBoxedToInt(Float.valueOf(this.getRotationAngle2()), 13), getTextStyle(), getFontStyle().copy(), 1, 2, graphics);
	}
	
	final void drawTitleScaled(ChartLayout graphics, float scale)
	{
		// Uses the same placement as drawTitle; only the final call differs, drawing through the
		// 3D label path with the given scale.
		if (!com.aspose.slides.ms.System.FloatChecks.isNaN(title.getX()) && !com.aspose.slides.ms.System.FloatChecks.isNaN(title.getY()))
		{
			RectangleConverter rect = titleFormatter.bounds.copy();
			rect.setX(com.aspose.slides.internal.conversion.TypeChecker.castToInt(graphics.getX3() + graphics.getChartWidth() * title.getX(), 13));
			rect.setY(com.aspose.slides.internal.conversion.TypeChecker.castToInt(graphics.getY3() + graphics.getChartHeight() * title.getY(), 13));
			
			rect.setX(rect.getX() < 0 ? 0 : rect.getX());
			rect.setY(rect.getY() < 0 ? 0 : rect.getY());
			
			if (rect.getRight() > graphics.getX3() + graphics.getChartWidth())
			{
				rect.setX(com.aspose.slides.internal.conversion.TypeChecker.castToInt(graphics.getX3() + graphics.getChartWidth() - rect.getWidth(), 13));
			}
			
			rect.copyTo(titleFormatter.bounds);
		}
		
		titleFormatter.applyStyles();
		Chart3DRenderer.placeLabel(RectangleF.fromRectangle(titleFormatter.bounds).copy(), getText(), com.aspose.slides.ms.System.FloatChecks.isNaN(this.getRotationAngle2()) ? 0 : com.aspose.slides.internal.conversion.TypeChecker.castBoxedToInt(Float.valueOf(this.getRotationAngle2()), 13), getTextStyle(), getFontStyle().copy(), 1, 2, graphics, scale);
	}
	
	public final ArgbColor getFontStyle()
	{
		Chart chart = chartContext.getChart();
		// The default color is accent 0 while style + 1 is at most 40 and accent 1 above that. It
		// is handed to getTextColor together with the title's text format.
		ArgbColor style = chart.getAccentColor(chart.getStyle() + 1 <= 40 ? (byte)0 : (byte)1).copy();
		return chart.getTextColor(title.getTextFormat(), style.copy());
	}
	
	public final TextStyle getTextStyle()
	{
		return textStyle;
	}
	
	public final float getRotationAngle2()
	{
		return rotationAngle;
	}
	
	final ChartLayout getChartContext()
	{
		return chartContext;
	}
}
