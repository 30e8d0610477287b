package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/// <summary>
/// Helper class to generate TextFrame for data label. 
/// </summary>
class DataLabelTextBuilder2
{

	/// <summary>
	/// Initializes a new instance of the <see cref="DataLabelTextBuilder2"/> class. 
	/// </summary>
	/// <param name="label">The label whose TextFrame will be built.</param>
	/// <param name="parentSeries">The parent element providing the chart and the categories.</param>
	public DataLabelTextBuilder2(DataLabel label, ChartLayout parentSeries)
	{
		// The parent series supplies the chart; the label's text style is resolved from the
		// label's own text format, not the default one.
		Chart chart = parentSeries.getChart();
		m_label = label;
		m_parentSeries = parentSeries;

		TextFrame seriesTextFrame = (TextFrame)label.getTextFrameForOverriding();
		DataLabelFormat defaultTitle = (DataLabelFormat)label.getSeries().getLabels().getDefaultDataLabelFormat();
		m_textStyle = chart.getTextFont(((DataLabelFormat)label.getDataLabelFormat()).getTextFormat());

		// Fallback angle from the series' default label format. Vertical type 1 adds 90 and type 2
		// adds 270; if SingleHelper.isNaN holds for the angle, it becomes exactly 90 or 270.
		float udtRotation = defaultTitle.getTextFormat().getTextBlockFormat().getRotationAngle();
		// -1000 (a:bodyPr rot -60000000, as chart text properties give it) is no angle set, as
		// AxisLayout takes it; so below
		if (udtRotation == -1000f)
			udtRotation = Float.NaN;
		switch (defaultTitle.getTextFormat().getTextBlockFormat().getTextVerticalType())
		{
			case 1: 
				udtRotation = com.aspose.slides.ms.System.SingleHelper.isNaN(udtRotation) ? 90f : udtRotation + 90f; 
				break;
			case 2: 
				udtRotation = com.aspose.slides.ms.System.SingleHelper.isNaN(udtRotation) ? 270f : udtRotation + 270f; 
				break;
		}

		// Rotation priority: the label's own format, then the overriding text frame, then the
		// default format. Each step runs only while SingleHelper.isNaN still holds for the angle so far.
		m_rotation = ((TextFrameFormat)label.getTextFormat().getTextBlockFormat()).getRotationAngle();
		if (m_rotation == -1000f)
			m_rotation = Float.NaN;
		switch (((TextFrameFormat)label.getTextFormat().getTextBlockFormat()).getTextVerticalType())
		{
			case 1: 
				m_rotation = com.aspose.slides.ms.System.SingleHelper.isNaN(m_rotation) ? 90f : m_rotation + 90f; 
				break;
			case 2: 
				m_rotation = com.aspose.slides.ms.System.SingleHelper.isNaN(m_rotation) ? 270f : m_rotation + 270f; 
				break;
		}
		if (com.aspose.slides.ms.System.SingleHelper.isNaN(m_rotation) && seriesTextFrame != null)
		{
			m_rotation = ((TextFrameFormat)seriesTextFrame.getTextFrameFormat()).getRotationAngle();
			if (m_rotation == -1000f)
				m_rotation = Float.NaN;
			switch (((TextFrameFormat)seriesTextFrame.getTextFrameFormat()).getTextVerticalType())
			{
				case 1: 
					m_rotation = com.aspose.slides.ms.System.SingleHelper.isNaN(m_rotation) ? 90f : m_rotation + 90f; 
					break;
				case 2: 
					m_rotation = com.aspose.slides.ms.System.SingleHelper.isNaN(m_rotation) ? 270f : m_rotation + 270f; 
					break;
			}
		}

		if (com.aspose.slides.ms.System.SingleHelper.isNaN(m_rotation) && !com.aspose.slides.ms.System.SingleHelper.isNaN(udtRotation))
		{
			m_rotation = udtRotation;
		}

		// The angle is stored negated. For example, own angle 30 with vertical type 1 gives 120,
		// stored as -120. An angle for which SingleHelper.isNaN holds becomes 0.
		m_rotation = com.aspose.slides.ms.System.SingleHelper.isNaN(m_rotation) ? 0 : -1 * m_rotation;


		//если Style>40, то выставляются цвета для текстовых меток по-умолчанию
		chart.getStyleTextColor((chart.getStyle() + 1) > 40 ? (byte)1 : (byte)0).copyTo(m_renderState);

		//Set color by condition
		if ((label.getSeries().getType() == 80 || label.getSeries().getType() == 75) && (label.getDataLabelFormat().getPosition() == 2 || label.getDataLabelFormat().getPosition() == 3 || label.getDataLabelFormat().getPosition() == 4 || label.getDataLabelFormat().getPosition() == -1))
		{
			// The point's background colour decides the text colour for these chart types and
			// positions.
			com.aspose.slides.internal.graphics.ArgbColor backColor = new com.aspose.slides.internal.graphics.ArgbColor();


			ColorFormat color;
			// A label whose parent is a ChartDataPointLevel takes that level's solid fill colour.
			// Otherwise the parent is treated as a ChartDataPoint.
			if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(com.aspose.slides.internal.langsupport.CastHelper.asType(label, IChartElement.class).getParent_Immediate(), ChartDataPointLevel.class))
			{
				color = (ColorFormat)com.aspose.slides.internal.langsupport.CastHelper.asType(((com.aspose.slides.internal.langsupport.CastHelper.asType(label, IChartElement.class)).getParent_Immediate()), ChartDataPointLevel.class).getFormat().getFill().getSolidFillColor();
				color.getColorValue().copyTo(backColor);
			}
			else
			{
				ChartDataPoint point = com.aspose.slides.internal.langsupport.CastHelper.asType(com.aspose.slides.internal.langsupport.CastHelper.asType(label, IChartElement.class).getParent_Immediate(), ChartDataPoint.class);
				if (point.getFormat().getFill().getFillType() != 1)
				{
					point.getAutomaticColor().copyTo(backColor);

				}
				else
				{
					((ColorFormat)point.getFormat().getFill().getSolidFillColor()).getColorValue().copyTo(backColor);
				}
			}

			// Weighted brightness on a 0..255 scale using the common 299/587/114 weights. Pure
			// white gives 255 and pure red gives 76.245. Anything below 190 switches to the
			// alternate colour set.
			float dy = (float)((((int)backColor.getR()) & 0xFF) * 299 + (((int)backColor.getG()) & 0xFF) * 587 + (((int)backColor.getB()) & 0xFF) * 114) / 1000f;
			if (dy < 190)
			{
				chart.getStyleTextColor((byte)1).copyTo(m_renderState);
			}

			// An explicit text fill on the label is applied after the automatic colour, so it
			// wins.
			if (((DataLabelFormat)label.getDataLabelFormat()).getTextFormat().getPortionFormat().getFillFormat().getFillType() != -1)
			{
				chart.getTextColor(((DataLabelFormat)label.getDataLabelFormat()).getTextFormat(), m_renderState.copy()).copyTo(m_renderState);
			}
		}
		else if (chart.getType() == 74)
		{
			chart.getStyleTextColor((byte)1).copyTo(m_renderState);

			if (((DataLabelFormat)label.getDataLabelFormat()).getTextFormat().getPortionFormat().getFillFormat().getFillType() != -1)
			{
				chart.getTextColor(((DataLabelFormat)label.getDataLabelFormat()).getTextFormat(), m_renderState.copy()).copyTo(m_renderState);
			}

		}
		else
		{
			// The default format is applied first and the label's own format last, so the label's
			// settings are the final ones in m_renderState.
			chart.getTextColor(((DataLabelFormat)label.getSeries().getLabels().getDefaultDataLabelFormat()).getTextFormat(), m_renderState.copy()).copyTo(m_renderState);

			chart.getTextColor(((DataLabelFormat)label.getDataLabelFormat()).getTextFormat(), m_renderState.copy()).copyTo(m_renderState);
		}

		labelRenderer = new ChartElementFormatter((Format)label.getDataLabelFormat().getFormat(), parentSeries, label);
	}

	com.aspose.slides.internal.ft.LabelTextState m_emptyState = com.aspose.slides.internal.ft.LabelTextState.EMPTY.copy();

	com.aspose.slides.internal.ft.LabelTextState m_defaultState = com.aspose.slides.internal.ft.LabelTextState.EMPTY.copy();

	private com.aspose.slides.internal.graphics.ArgbColor m_renderState = new com.aspose.slides.internal.graphics.ArgbColor();

	ChartElementFormatter labelRenderer;

	/// <summary>
	/// Gets rotation angle of the label text.
	/// </summary>
	private float m_rotation;
	public final float getRotation()
	{
		return m_rotation;
	}

	public final int getLabelPosition()
	{
		// Position -1 on a non-3D chart is resolved from the series type. On 3D charts, -1 is
		// returned unchanged.
		if (m_label.getDataLabelFormat().getPosition() == -1 && !ChartTypeCharacterizer.is3DChart(this.getParentSeries().getChart().getType()))
		{
			return DataLabel.firstSupportedPosition(m_label.getSeries());
		}
		else
		{
			return m_label.getDataLabelFormat().getPosition();
		}
	}

	public final boolean isOffsetUndefined()
	{
		// Both X and Y must meet SingleHelper.isNaN; one set coordinate is enough to make the offset
		// defined.
		return com.aspose.slides.ms.System.SingleHelper.isNaN(getLabel().getX()) && com.aspose.slides.ms.System.SingleHelper.isNaN(getLabel().getY());
	}

	ChartLayout m_parentSeries;

	public final ChartLayout getParentSeries()
	{
		return m_parentSeries;
	}

	public final boolean hasVisibleContent()
	{
		// This builds a new text frame on every call.
		return getLabel().isVisible() || !com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(buildTextFrame().getText());
	}

	/// <summary>
	/// Creates a formatted TextFrame for data label according to data label formatting.
	/// </summary>
	/// <returns>The created TextFrame object.</returns>
	public final TextFrame buildTextFrame()
	{
		// Multi-category mode is detected when getDataStorage().getStorageType() of the chart data
		// is anything but 2. It changes how the series name is written.
		boolean isMultiCategory = ((ChartData)m_label.getSeries().getChart().getChartData()).getDataStorage().getStorageType() != 2;

		TextFrame frame = new TextFrame(getLabel());
		TextFrame textFrameForOverriding = (TextFrame)m_label.getTextFrameForOverriding();

		// The overriding frame is copied only when it exists and has non-empty text. Otherwise the
		// result is an empty frame belonging to the label.
		if (textFrameForOverriding != null && !"".equals(textFrameForOverriding.getText()))
		{
			frame.copyFrom(m_label.getTextFrameForOverriding());

			for (int k = 0; k < frame.getParagraphs().getCount(); k++)
			{
				Iterator iterator = frame.getParagraphs().get_Item(k).getPortions().iterator();
				try
				{
					while (iterator.hasNext())
					{
						IPortion p = (IPortion)iterator.next();
						if (p.getField() != null)
						{
							// Fields are matched by their internal type string, and the checks are
							// independent, not else-if.
							if ("SERIESNAME".equals(p.getField().getType().getInternalString()))
							{
								p.setText(isMultiCategory ? m_label.getSeries().getLiteralName() : m_label.getSeries().getName().toString());
							}

							if ("CATEGORYNAME".equals(p.getField().getType().getInternalString()))
							{
								boolean plotOnSecondAxis = m_label.getSeries().getPlotOnSecondAxis();
								// Categories come from the secondary-axis list when the series is
								// plotted there.
								List<CategoryNode> categories = plotOnSecondAxis ? m_parentSeries.getSecondaryCategories2() : m_parentSeries.getPrimaryCategories();
								int valueIdx = m_label.getSeries().getLabels().indexOf(m_label);
								// A label index past the end of the category list falls back to
								// the 1-based index. For example, index 5 with 3 categories gives
								// the text for 6.
								String text = m_label.getSeries().getLabels().indexOf(m_label) < categories.size() ? (categories.get_Item(valueIdx).getValue().toString())
									: (com.aspose.slides.ms.System.Int32Ops.toInvariantText((valueIdx + 1)));
								p.setText(text);
							}

							if ("PERCENTAGE".equals(p.getField().getType().getInternalString()))
							{
								p.setText(m_label.getPercentText());
							}

							// These two placeholders are matched on the portion's text, not its
							// field type, but only inside portions that carry a field.
							if ("[CELLRANGE]".equals(p.getText()))
							{
								if (!com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(m_label.getCachedText()))
								{
									p.setText(m_label.getCachedText());
								}
								else
								{
									p.setText("");
								}
							}

							if ("[CELLREF]".equals(p.getText()) && m_label.getValueFromCell() != null)
							{
								// The text is cleared first and then rebuilt from the value of the
								// cell the label refers to.
								p.setText("");
								Object cellValue = m_label.getValueFromCell().getValue();
								if (cellValue != null)
								{
									p.setText(com.aspose.slides.ms.System.StringOps.concatText(p.getText(), cellValue.toString()));
								}
							}

							if ("VALUE".equals(p.getField().getType().getInternalString()))
							{
								p.setText(m_label.getValueText());
							}
						}
					}
				}
				finally
				{
					// The iterator is disposed even when a replacement throws.
					if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}
		}

		return frame;
	}

	/// <summary>
	/// Gets the label the builder instance is initialized for.
	/// </summary>
	private DataLabel m_label;

	public final FillFormat getEffectiveFill()
	{
		IDataLabelFormat own = m_label.getDataLabelFormat();
		IDataLabelFormat def = m_label.getSeries().getLabels().getDefaultDataLabelFormat();
		// A fill type of -1 on the label means it inherits the default label format's fill.
		return (FillFormat)(own.getFormat().getFill().getFillType() == -1
			? def.getFormat() : own.getFormat()).getFill();
	}

	public final DataLabel getLabel()
	{
		return m_label;
	}

	/// <summary>
	/// The same as getLabel, under the names the layouts use: the data label the text is built for.
	/// </summary>
	public final DataLabel getDataLabel()
	{
		return getLabel();
	}

	public final DataLabel getOwner()
	{
		return getLabel();
	}

	public final DataLabel getSettings()
	{
		return getLabel();
	}

	public final DataLabel getSeries()
	{
		return getLabel();
	}

	/// <summary>
	/// The same as hasVisibleContent: the label shows, or it has text of its own.
	/// </summary>
	public final boolean isVisible()
	{
		return hasVisibleContent();
	}

	public final boolean isShown()
	{
		return hasVisibleContent();
	}

	/// <summary>
	/// The same as getLabelPosition.
	/// </summary>
	public final int getPosition()
	{
		return getLabelPosition();
	}

	/// <summary>
	/// The same as buildTextFrame: a new text frame with the label text on each call.
	/// </summary>
	public final TextFrame getTextFrame()
	{
		return buildTextFrame();
	}

	public final TextFrame getTextBlock()
	{
		return buildTextFrame();
	}
	private com.aspose.slides.internal.graphics.FontInfo m_textStyle;

	public final com.aspose.slides.internal.graphics.FontInfo getTextStyle()
	{
		return m_textStyle;
	}
	public final LineFormat getEffectiveLine()
	{
		IDataLabelFormat own = m_label.getDataLabelFormat();
		IDataLabelFormat def = m_label.getSeries().getLabels().getDefaultDataLabelFormat();
		// The line is inherited from the default format when the label's own line is not defined.
		return (LineFormat)(own.getFormat().getLine().isFormatNotDefined()
			? def.getFormat() : own.getFormat()).getLine();
	}
	public final com.aspose.slides.internal.graphics.FontInfo getScaledFont()
	{
		// For example, getSize() of 16 with FormatApplier.getScaleFactor() of 1 gives a scale of 12.
		float scale = getTextStyle().getSize() * 0.75f / FormatApplier.getScaleFactor();
		return com.aspose.slides.internal.graphics.FontInfo.create(getTextStyle().getFamily(), scale, getTextStyle().getStyle());
	}
	public final IEffectFormat getEffectiveEffect()
	{
		IDataLabelFormat own = m_label.getDataLabelFormat();
		IDataLabelFormat def = m_label.getSeries().getLabels().getDefaultDataLabelFormat();
		// A label with no effects inherits the default format's effects.
		return (own.getFormat().getEffect().isNoEffects()
			? def.getFormat() : own.getFormat()).getEffect();
	}
	public final com.aspose.slides.internal.graphics.ArgbColor getRenderState()
	{
		return m_renderState;
	}

	private boolean autoSizing = true;
	public final boolean wrapsText()
	{

		byte def = getLabel().getSeries().getLabels().getDefaultDataLabelFormat().getTextFormat().getTextBlockFormat().getWrapText();
		byte own = getLabel().getDataLabelFormat().getTextFormat().getTextBlockFormat().getWrapText();


		// Wrap value -1 on the label means inherit the default; any other non-zero value means
		// wrap.
		return own == -1 ? def != 0 : own != 0;
	}
}
