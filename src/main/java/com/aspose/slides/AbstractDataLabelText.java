package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/// <summary>
/// Text layout for data labels. Implements additional layout generation 
/// logic related to fitting the text into the label size. 
/// </summary>
abstract class AbstractDataLabelText extends aso
{
	/// <summary>
	/// Characters at which the text is preferably trimmed. 
	/// </summary>
	private char[] trimChars = new char[] {' ', '-', '\r', '\n' };

	private final DataLabelTextBuilder2 owner;

	/// <summary>
	/// Initializes a new instance of the <see cref="AbstractDataLabelText"/> class.
	/// </summary>
	protected AbstractDataLabelText(DataLabelTextBuilder2 owner)
	{
		this.owner = owner;
	}

	/// <summary>
	/// Attempts to fit the text into its allocated space by trimming it.
	/// </summary>
	/// <param name="size">The currently calculated size of the text layout.</param>
	/// <param name="height">The total space for text allocated in the chart.</param>
	/// <param name="text">The text in question.</param>
	/// <returns>The updated text.</returns>
	private String trimToFit(com.aspose.slides.internal.ft.throw_ size, float height, String text, float width)
	{
		// Used as the height bound when remeasuring inside the loop, so only the outer height
		// check limits the text.
		final float fitThresholdFactor = 1000f;
		// The loop always ends: each pass cuts the text to at most length - 1 characters.
		while (size.for__4() > height && text.length() > 1)
		{
			int endIndex;
			//ищем первый подходящий разделитель с конца занчения
			if (com.aspose.slides.ms.System.StringOps.splitText(text, trimChars).length > 1)
			{
				// Scan back from the last character to the nearest trim character. For example,
				// "North region" is cut at the space at index 5, keeping "North".
				endIndex = text.length() - 1;
				while ((endIndex > 0) && (com.aspose.slides.ms.System.ArrayOps.indexOfValue(com.aspose.slides.ms.System.ArrayOps.wrapPrimitiveArray(trimChars), text.charAt(endIndex)) < 0))
				{
					endIndex--;
				}
			}
			else
			{
				endIndex = text.length() - 1;
			}
			//убираем часть многострочной надписи, которую не влезает на заданную высоту 
			text = com.aspose.slides.ms.System.StringOps.substringText(text, 0, endIndex);
			m_isTrimmed = true;
			// Remeasure into size so the next loop check sees the shortened text.
			do__8(text, width, fitThresholdFactor).if__6(size);
		}
		return text;
	}

	/// <summary>
	/// Computes default margin values for the label.
	/// </summary>
	/// <param name="left">The left margin value.</param>
	/// <param name="right">The right margin value.</param>
	/// <param name="top">The top margin value.</param>
	/// <param name="bottom">The bottom margin value.</param>
	private void computeMargins(float[] left, float[] right, float[] top, float[] bottom)
	{
		IChartTextBlockFormat frame = owner.getLabel().getTextFormat().getTextBlockFormat();
		// Margins for which static_.for__3 holds default to 3 on the sides and 1.5 at the top and
		// bottom. One-element arrays act as output parameters.
		left[0] = com.aspose.slides.ms.System.FloatChecks.isNaN(frame.getMarginLeft()) ? 3f : (float)frame.getMarginLeft();
		right[0] = !com.aspose.slides.ms.System.FloatChecks.isNaN(frame.getMarginRight()) ? (float)frame.getMarginRight() : 3f;
		top[0] = com.aspose.slides.ms.System.FloatChecks.isNaN(frame.getMarginTop()) ? 1.5f : (float)frame.getMarginTop();
		bottom[0] = !com.aspose.slides.ms.System.FloatChecks.isNaN(frame.getMarginBottom()) ? (float)frame.getMarginBottom() : 1.5f;
	}

	@Override
	public boolean ai_()
	{
		return owner.hasVisibleContent();
	}

	/// <summary>
	/// Gets the default text to be rendered if user-specified text is absent. 
	/// </summary>
	protected abstract String getDefaultText();

	/// <summary>
	/// Text of layout. 
	/// </summary>
	private String m_cachedText;
	public final String getText2()
	{
		if (m_cachedText == null)
		{
			String text = owner.buildTextFrame().getText();
			// The result is cached. Empty built text falls back to getDefaultText(), and setText
			// replaces the cache.
			m_cachedText = com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(text) ? getDefaultText() : text;
		}
		return m_cachedText;
	}

	public final float getTopMargin()
	{
		float[] left = new float[] {0f };
		float[] right = new float[] {0f };
		float[] top = new float[] {0f };
		float[] bottom = new float[] {0f };
		computeMargins(left, right, top, bottom);
		return top[0];
	}

	@Override
	protected void do__11(AutoShape shape)
	{

		// Update shape formatting. 
		this.do__12(owner.getLabel().getTextFormat());

		// buildTextFrame runs again here, and again below, each time producing a fresh frame.
		boolean uselessObj = com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(owner.buildTextFrame().getText());

		// Update the text of the target TextFrame with the combined text. 
		if (!uselessObj)
		{
			if (!this.m_isTrimmed)
			{
				shape.ad_().do__21(owner.buildTextFrame());
			}
			// The vertical type is reset after copying, because the label's rotation is carried
			// separately by try__5().
			shape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte)-1);
		}

		float[] left = new float[] {0f };
		float[] right = new float[] {0f };
		float[] top = new float[] {0f };
		float[] bottom = new float[] {0f };
		computeMargins(left, right, top, bottom);

		//setting margins
		ITextFrameFormat formatToApply = shape.ad_().getTextFrameFormat();

		// Only margins for which static_.for__3 holds on the shape are filled in, so margins the
		// shape already has are kept.
		if (com.aspose.slides.ms.System.FloatChecks.isNaN(formatToApply.getMarginLeft()))
		{
			formatToApply.setMarginLeft(left[0]);
		}
		if (com.aspose.slides.ms.System.FloatChecks.isNaN(formatToApply.getMarginRight()))
		{
			formatToApply.setMarginRight(right[0]);
		}
		if (com.aspose.slides.ms.System.FloatChecks.isNaN(formatToApply.getMarginTop()))
		{
			formatToApply.setMarginTop(top[0]);
		}
		if (com.aspose.slides.ms.System.FloatChecks.isNaN(formatToApply.getMarginBottom()))
		{
			formatToApply.setMarginBottom(bottom[0]);
		}

		// A label with explicit width and height always loses top and bottom margins, even ones
		// just filled above.
		if (!com.aspose.slides.ms.System.SingleHelper.isNaN(owner.getLabel().getWidth()) && !com.aspose.slides.ms.System.SingleHelper.isNaN(owner.getLabel().getHeight()))
		{
			formatToApply.setMarginTop(0.0);
			formatToApply.setMarginBottom(0.0);
		}
		formatToApply.setAnchoringType((byte)1);

		((FillFormat)shape.getFillFormat()).do__5(owner.getEffectiveFill());
		((LineFormat)shape.getLineFormat()).do__5(owner.getEffectiveLine());
		((EffectFormat)shape.getEffectFormat()).do__5(owner.getEffectiveEffect());

		Iterator iterator = do__5.getTextFrame().getParagraphs().iterator();
		try
		{
			while (iterator.hasNext())
			{
				Iterator portionIterator = ((IParagraph)iterator.next()).getPortions().iterator();
				try
				{
					while (portionIterator.hasNext())
					{
						IPortion portion = (IPortion)portionIterator.next();
						// Portion effects are overwritten only when the label's portion format has
						// effects.
						if (!owner.getLabel().getTextFormat().getPortionFormat().getEffectFormat().isNoEffects())
						{
							((EffectFormat)portion.getPortionFormat().getEffectFormat())
								.do__5(owner.getLabel().getTextFormat().getPortionFormat().getEffectFormat());
						}
					}
				}
				finally
				{
					if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(portionIterator, IDisposable.class))
					{
						((IDisposable)portionIterator).dispose();
					}
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	public final void setText(String value)
	{
		m_cachedText = value;
	}

	/// <summary>
	/// Whether the last rendering of text was done with trimming (text doesn't fit into 
	/// specified bounds and was trimmed); then the built text frame is not copied to the shape.
	/// </summary>
	private boolean m_isTrimmed;

	final com.aspose.slides.internal.ft.byte_ getStyle()
	{
		return int__6();
	}


	protected final String getSeparator2(String defaultSeparator)
	{
		DataLabel label = owner.getLabel();
		String separator = label.getDataLabelFormat().getSeparator();
		if (com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(separator))
		{
			separator = label.getSeries().getLabels().getDefaultDataLabelFormat().getSeparator();
		}
		return !com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(separator) ? separator : defaultSeparator;
	}

	@Override
	protected com.aspose.slides.internal.ft.byte_ int__6()
	{
		return owner.getTextStyle();
	}

	@Override
	protected void int__5(y point)
	{
		if (com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(getText2()))
		{
			// Empty text gets zero size.
			for__6(0f);
			int__4(0f);
		}
		else
		{

			float height;
			if (!com.aspose.slides.ms.System.SingleHelper.isNaN(owner.getLabel().getWidth()) && !com.aspose.slides.ms.System.SingleHelper.isNaN(owner.getLabel().getHeight()))
			{
				IChart chart = public__2().int__6().long__2();
				// Label width and height are fractions of the chart size. For example, 0.2 on a
				// 500-wide chart gives 100.
				final float width = chart.getWidth() * owner.getLabel().getWidth();
				height = chart.getHeight() * owner.getLabel().getHeight();
				com.aspose.slides.internal.ft.throw_ layout;
				String text = getText2();

				// First measure with a 1000 height bound to get the natural height, then trim if
				// it exceeds the allotted height.
				layout = (com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(text)
					? new com.aspose.slides.internal.ft.throw_(0, 0) : do__9(text, width, 1000.0f, true)).new__2();


				if (layout.for__4() > height && text.length() > 1)
				{
					text = trimToFit(layout.new__2(), height, text, width);
				}
				// The final layout uses the real height. The trimmed text is stored so later
				// getText2() calls return it.
				do__9(text, width, height, false);
				setText(text);

				// The width is the allotted width, not the measured text width.
				for__6(width);

			}
			else
			{
				com.aspose.slides.internal.ft.throw_ layout;
				String text = getText2();
				// Without an explicit size, the layout is measured against the given point and
				// sized to fit the text.
				layout = (com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(text) ? new com.aspose.slides.internal.ft.throw_(0, 0) : do__8(getText2(), point.do__4(), point.if__3())).new__2();
				for__6(layout.if__4());
				height = layout.for__4();
			}
			int__4(height);
		}
	}

	@Override
	protected com.aspose.slides.internal.ft.new_ new__4()
	{
		return owner.getRenderState();
	}

	@Override
	protected float try__5()
	{
		return owner.getRotation();
	}
}
