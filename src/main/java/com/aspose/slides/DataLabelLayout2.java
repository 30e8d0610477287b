/*
 * Measures and draws the label of one chart data point. computeLabelText composes the label text
 * from the parts the point's label format enables, measures it and returns its size with padding.
 * drawLabel composes the same kind of text for given bounds, sets up the label renderer, draws the
 * legend key if enabled and then draws the text. Both methods take categories and axis items from
 * the primary or secondary side according to the series, fall back to the adapter's empty point
 * when a point is null, and use lowY in place of the point value when j is -1. The struct itself
 * holds no fields, so copying and equality carry no data.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.TextSize;
import com.aspose.slides.internal.runtime.TypeChecker;

class DataLabelLayout2 extends com.aspose.slides.internal.runtime.Struct
{
	public DataLabelLayout2() { }

	/**
	 * Returns the size of the label of point j in series i, or a zero size when the composed text
	 * is empty; the text is measured within clientWidth by clientHeight, and d is the value
	 * formatted as the percentage part.
	 */
	static SizeF computeLabelText(List<ChartSeriesAdapter2> adapters, int i, int j, double d,
										float clientWidth, float clientHeight, double lowY, ChartLayout chartLayout)
	{
		ChartSeriesAdapter2 adapter = adapters.get_Item(i);
		DataPoint2 point = adapter.getPoints().get_Item(j);

		// A null point is replaced by the adapter's empty point, so the label format below is
		// always read from an object.
		if( point == null )
			point = adapter.getEmptyPoint();

		List<CategoryNode> categories;
		AxisLayout Axis;

		// The series' plot-on-second-axis flag decides whether category names and axis items come
		// from the primary or the secondary side.
		if( !adapter.getSeries().getPlotOnSecondAxis() )
		{
			categories = chartLayout.getPrimaryCategories();
			Axis = chartLayout.getPrimaryAxis();
		}
		else
		{
			categories = chartLayout.getSecondaryCategories2();
			Axis = chartLayout.getSecondaryAxis();
		}

		String str = "";

		DataLabel label = point.getLabel().getDataLabel();

		String seriesName = adapter.getName();

		boolean categoryNameSourceLinked = label.getDataLabelFormat().isNumberFormatLinkedToSource();
		// Showing the percentage forces the linked path for the category text, and the category
		// format set next is then empty.
		if( label.getDataLabelFormat().getShowPercentage() ) categoryNameSourceLinked = true;

		String categoryFormat = label.getDataLabelFormat().getShowPercentage() ? "" : label.getDataLabelFormat().getNumberFormat();
		// The category text stays "Other" on the linked path when j lies outside the axis items,
		// and on the unlinked path when j is -1.
		String categoryOut = "Other";
		if( categoryNameSourceLinked )
		{
			// On the linked path the category label itself is passed as the format for the axis
			// item, with the category's visibility flag as the third argument; a j outside the
			// categories gives an empty name and false.
			String categoryName = j >= 0 && j < categories.size()? categories.get_Item(j).getLabel() : "";
			boolean isDate = j >= 0 && j < categories.size() && categories.get_Item(j).isVisible();
			categoryOut = j >= 0 && j < Axis.items.size()? DataLabelHelper.formatLabelValue( Axis.items.get_Item(j), categoryName, isDate ) : "Other";
		}
		else
		{
			if( j != -1 )
			{
				// On the unlinked path the axis item is formatted with the label's own number
				// format, with the show-category-name flag as the third argument.
				categoryOut = DataLabelHelper.formatLabelValue( Axis.items.get_Item(j), categoryFormat, label.getDataLabelFormat().getShowCategoryName() );
			}
		}

		// The value follows the same rule as the category: showing the percentage forces the
		// linked path and clears the format.
		boolean valueSourceLinked = label.getDataLabelFormat().isNumberFormatLinkedToSource();
		if( label.getDataLabelFormat().getShowPercentage() )
		{
			valueSourceLinked = true;
		}
		
		String valueFormat = label.getDataLabelFormat().getShowPercentage() ? "" : label.getDataLabelFormat().getNumberFormat();
		// A linked value takes the number format of its own data point
		if( valueSourceLinked && j != -1 )
		{
			valueFormat = point.getNumberFormat();
		}
		// When j is -1, lowY is formatted in place of a point value.
		String valueOut = DataLabelHelper.formatLabelValue( j != -1? point.getValue() : lowY, valueFormat, false );
		// The percentage uses the label's own number format only when that format is not linked to
		// source and is neither empty nor "General"; in every other case it uses "0%". For
		// example, a label linked to source with format "0.0%" still gets "0%".
		String f = !label.getDataLabelFormat().isNumberFormatLinkedToSource() && !"".equals(label.getDataLabelFormat().getNumberFormat()) && !"General".equals(label.getDataLabelFormat().getNumberFormat())? label.getDataLabelFormat().getNumberFormat() : "0%";
		String labelText = DataLabelHelper.formatLabelValue( d, f, false );
		String sep = DataLabelHelper.getEffectiveSeparator( label );
		TypeChecker.toInt32(point.getLabel().getRotation(), 13);
		com.aspose.slides.internal.graphics.FrameSize textSize;

		// The legend key size is read on every call but only affects the result when the legend
		// key is shown.
		SizeF legendKeySize = LegendLayoutHelper.getEntrySize( adapter, chartLayout ).deepClone();

		boolean hasText;
        // hasText becomes true exactly when the point's custom text is null or empty.
        if( com.aspose.slides.ms.System.StringUtil.isNullOrEmpty( point.getLabel().getTextBlock().getText() ) )
			hasText = true;
		else
			hasText = false;

		// Without custom text the label is composed from the enabled parts
		if( hasText )
		{
			str = "";
			if( label.getDataLabelFormat().getShowSeriesName() )
			{
				str = com.aspose.slides.ms.System.StringUtil.concat( str, seriesName );
			}
			// A separator is added only when some part already precedes it. For example, series
			// name "S1", value "5" and separator ", " give "S1, 5", while the value alone gives
			// "5".
			if( label.getDataLabelFormat().getShowCategoryName() )
			{
				if( !"".equals(str) )
				{
					str = com.aspose.slides.ms.System.StringUtil.concat(str, sep);
				}
				str = com.aspose.slides.ms.System.StringUtil.concat( str, categoryOut );
			}
			if( label.getDataLabelFormat().getShowValue() )
			{
				if( !"".equals(str) )
				{
					str = com.aspose.slides.ms.System.StringUtil.concat( str, sep );
				}
				str = com.aspose.slides.ms.System.StringUtil.concat( str, valueOut );
			}
			if( label.getDataLabelFormat().getShowPercentage() )
			{
				if( !"".equals(str) )
				{
					str = com.aspose.slides.ms.System.StringUtil.concat( str, sep );
				}
				str = com.aspose.slides.ms.System.StringUtil.concat( str, labelText );
			}
		}
		else
		{
			// Custom text replaces every generated part, including the series name, the value and
			// the percentage.
			str = point.getLabel().getTextBlock().getText();
		}

		{
			SizeF labelLayoutSize = ( new SizeF( clientWidth, clientHeight ) );
			// Measuring runs before the empty check, so it also happens for text that ends up
			// empty.
			textSize = TextMeasurer2.measureText( str, 0.0f, point.getLabel().getTextStyle(), 1, chartLayout, labelLayoutSize.deepClone() ).copy();
			new SizeF();
		}

		// Empty text gives a zero size without any padding.
		if( "".equals(str) )
		{
			return new SizeF(0.0f, 0.0f);
		}

		SizeF labelSize;
		// With a legend key the width adds the key width, but the height stays the text height and
		// the key's height is ignored.
		if( label.getDataLabelFormat().getShowLegendKey() )
		{
			labelSize = new SizeF(
				textSize.getWidth() + legendKeySize.getWidth(), textSize.getHeight() );
		}
		else
		{
			labelSize = new SizeF(
				textSize.getWidth(), textSize.getHeight() );
		}

		if( label.getDataLabelFormat().getShowLegendKey() )
		{
			labelSize.setWidth( labelSize.getWidth() + DataLabelHelper.legendKeySpacing * 2 );
		}

		// The height always gets spacing at the top and bottom. For example, text of 40 by 12 with
		// a legend key 8 wide and spacing s gives (48 + 2s) by (12 + 2s); without the key it gives
		// 40 by (12 + 2s).
		labelSize.setHeight( labelSize.getHeight() + DataLabelHelper.legendKeySpacing * 2 );

		return labelSize;
	}

	/**
	 * Draws the label of point j in series i inside labelBounds, with d and lowY in the same roles
	 * as in computeLabelText; the series is read from the chart layout's secondary series list
	 * rather than from a passed list.
	 */
	static void drawLabel(int i, int j, double d, RectangleF labelBounds, double lowY, ChartLayout chartLayout)
	{
		// clampToBounds works on a one-element array, and the result is copied back into
		// labelBounds, so every step below uses the clamped rectangle.
		RectangleF[] labelBBounds = new RectangleF[] {labelBounds};
		chartLayout.clampToBounds(labelBBounds);
		labelBBounds[0].copyTo(labelBounds);

		ChartSeriesAdapter2 adapter = chartLayout.getSecondarySeriesList().get_Item(i);
		DataPoint2 point = adapter.getPoints().get_Item(j);

		if( point == null )
		{
			point = adapter.getEmptyPoint();
		}

		List<CategoryNode> categories;
		AxisLayout a;

		if( !adapter.getSeries().getPlotOnSecondAxis() )
		{
			categories = chartLayout.getPrimaryCategories();
			a = chartLayout.getPrimaryAxis();
		}
		else
		{
			categories = chartLayout.getSecondaryCategories2();
			a = chartLayout.getSecondaryAxis();
		}

		DataLabel label = point.getLabel().getDataLabel();
		IDataLabelFormat format = label.getDataLabelFormat();

		// When the percentage is the only enabled part and d is zero, the method returns before
		// drawing anything, the legend key included.
		if(
			!format.getShowBubbleSize() && !format.getShowCategoryName() &&
			!format.getShowLegendKey() && !format.getShowSeriesName() && !format.getShowValue() &&
			format.getShowPercentage() && d == 0 )
		{
			return;
		}

		String seriesName = adapter.getName();
		String str;

		boolean categoryNameSourceLinked = format.isNumberFormatLinkedToSource();
		if( format.getShowPercentage() ) categoryNameSourceLinked = true;

		String categoryFormat = format.getShowPercentage() ? "" : format.getNumberFormat();
		String categoryOut = "Other";
		String valueOut;
		boolean catNegRed = false;
		// catNegRed can only become true on the linked path and only when j lies inside the axis
		// items.
		if( categoryNameSourceLinked )
		{
			String catName = j >= 0 && j < categories.size()? categories.get_Item(j).getLabel() : "";
			boolean isDate = j >= 0 && j < categories.size() && categories.get_Item(j).isVisible();
			categoryOut = j >= 0 && j < a.items.size()? DataLabelHelper.formatLabelValue( a.items.get_Item(j), catName, isDate ) : "Other";
			catNegRed = j >= 0 && j < a.items.size() && DataLabelHelper.isNegativeRedFormat( a.items.get_Item(j), catName );
		}
		else
		{
			if( j != -1 )
			{
				categoryOut = DataLabelHelper.formatLabelValue(a.items.get_Item(j), categoryFormat, format.getShowCategoryName() );
			}
		}

		boolean valueSourceLinked = format.isNumberFormatLinkedToSource();
		if( format.getShowPercentage() ) valueSourceLinked = true;
		String valueFormat = format.getShowPercentage() ? "" : format.getNumberFormat();
		boolean valueNegRed;
		// valueNegRed can only become true on the linked path when j is not -1; lowY is never
		// checked for a negative-red format.
		if( valueSourceLinked )
		{
			double valX = j == -1? lowY : point.getValue();
			valueFormat = j != -1? point.getNumberFormat() : valueFormat;
			valueOut = DataLabelHelper.formatLabelValue(valX, valueFormat, false);
			valueNegRed = j != -1? DataLabelHelper.isNegativeRedFormat( point.getValue(), point.getNumberFormat() ) : false;
		}
		else
		{
			if( j == -1 )
			{
				valueOut = DataLabelHelper.formatLabelValue(lowY, valueFormat, false);
			}
			else
			{
				valueOut = DataLabelHelper.formatLabelValue(point.getValue(), valueFormat, false);
			}

			valueNegRed = false;
		}

		String percentOut;
		// Rounding and the percentage format use the label's own linked flag, not the flag forced
		// by showing the percentage.
		boolean sourceLinked2 = format.isNumberFormatLinkedToSource();
		if( sourceLinked2 )
		{
			// A label linked to source rounds d to two decimal places before it is formatted.
			d = com.aspose.slides.ms.System.MathUtil.round( d, 2 );
		}

		// The percentage format is "0%" when the label is linked, or its format is empty or
		// "General"; otherwise it is the label's own format.
		String percentFormat = sourceLinked2 || "".equals(format.getNumberFormat()) || "General".equals(format.getNumberFormat()) ? "0%" : format.getNumberFormat();
		percentOut = DataLabelHelper.formatLabelValue(d, percentFormat, false);
		String sep = DataLabelHelper.getEffectiveSeparator(label);
		com.aspose.slides.internal.graphics.FontInfo placement = point.getLabel().getTextStyle();
		ArgbColor labelColor = point.getLabel().getRenderState().getColor();
		// The label rotation is converted to an int and later passed to drawText as the text type.
		int labelType = TypeChecker.toInt32(point.getLabel().getRotation(), 13);

		SizeF legendKeySize = LegendLayoutHelper.getEntrySize(adapter, chartLayout).deepClone();

		// The renderer gets the clamped bounds as ints before applyStyles runs, so the styles are
		// applied for these bounds.
		point.getLabel().labelRenderer.bounds = new RectangleConverter(
			TypeChecker.toInt32(labelBounds.getX(), 13),
			TypeChecker.toInt32(labelBounds.getY(), 13),
			TypeChecker.toInt32(labelBounds.getWidth(), 13),
			TypeChecker.toInt32(labelBounds.getHeight(), 13));
		point.getLabel().labelRenderer.applyStyles();

		// The text rectangle is inset by the spacing at the top and bottom, and at the left and
		// right only when a legend key is shown, matching the padding computeLabelText adds. For
		// example, x 100, width 60, spacing 2 and a key 8 wide give a text x of 110 and a text
		// width of 48.
		int x = TypeChecker.toInt32(format.getShowLegendKey() ? labelBounds.getX() + DataLabelHelper.legendKeySpacing : labelBounds.getX(), 13);
		int y = TypeChecker.toInt32(labelBounds.getY(), 13) + DataLabelHelper.legendKeySpacing;
		int width = TypeChecker.toInt32(format.getShowLegendKey() ? labelBounds.getWidth() - DataLabelHelper.legendKeySpacing * 2 : labelBounds.getWidth(), 13);
		int height = TypeChecker.toInt32(labelBounds.getHeight(), 13) - DataLabelHelper.legendKeySpacing * 2;

		if( format.getShowLegendKey() )
		{
			{
				// The legend key sits at the left edge of the label, moved down by the spacing, at
				// its full entry size.
				LegendLayoutHelper.drawLegendKey(
					new RectangleF(
						labelBounds.getX(),
						labelBounds.getY() + DataLabelHelper.legendKeySpacing,
						legendKeySize.getWidth(),
						legendKeySize.getHeight()).deepClone(),
					adapter,
					j,
					chartLayout);

			}

			// The text starts after the key and loses its width, so text and key do not overlap.
			x += TypeChecker.toInt32(legendKeySize.getWidth(), 13);
			width -= TypeChecker.toInt32(legendKeySize.getWidth(), 13);
		}
		str = "";

		boolean hasText = com.aspose.slides.ms.System.StringUtil.isNullOrEmpty( point.getLabel().getTextBlock().getText() );

		// Without custom text the label is composed from the enabled parts
		if( hasText )
		{
			if( format.getShowSeriesName() )
			{
				str = com.aspose.slides.ms.System.StringUtil.concat( str, seriesName );
			}
			if( format.getShowCategoryName() )
			{
				if( !"".equals(str) ) str = com.aspose.slides.ms.System.StringUtil.concat(str, sep);
				str = com.aspose.slides.ms.System.StringUtil.concat( str, categoryOut );
			}
			if( format.getShowValue() )
			{
				if( !"".equals(str) ) str = com.aspose.slides.ms.System.StringUtil.concat(str, sep);
				str = com.aspose.slides.ms.System.StringUtil.concat(str, valueOut);
			}
			if( format.getShowPercentage() )
			{
				if( !"".equals(str) ) str = com.aspose.slides.ms.System.StringUtil.concat(str, sep);
				str = com.aspose.slides.ms.System.StringUtil.concat( str, percentOut );
			}
		} 
		else
		{
			str = point.getLabel().getTextBlock().getText();
		}

		// Empty text draws nothing here, though the renderer bounds are already set and a legend
		// key may already be drawn.
		if( !"".equals(str) )
		{
			RectangleConverter textBounds = new RectangleConverter(x, y, width, height);

			// A negative-red format on either the category or the value turns the label color
			// opaque red for this draw.
			if( catNegRed || valueNegRed )
			{
				ArgbColor.fromArgb(0xFFFF0000).copyTo(labelColor);
			}

			TextMeasurer2.drawText(RectangleF.fromRectangle(textBounds).deepClone(), str, labelType, placement, labelColor.getColor(), 1, 2, chartLayout);
		}
	}

    /**
     * There are no fields to compare, so any two instances match.
     */
    private boolean matches(DataLabelLayout2 that)
    {
        return true;
    }

    @Override
    public Object Clone() {
        return deepClone();
    }

    @Override
    public void CloneTo(Object that) {
        copyTo((DataLabelLayout2)that);
    }

    /**
     * The copy is a new empty instance, since copyTo has no fields to transfer.
     */
    public DataLabelLayout2 deepClone() {
        DataLabelLayout2 copy = new DataLabelLayout2();
        copyTo(copy);
        return copy;
    }

    public void copyTo(DataLabelLayout2 that) { }

    /**
     * Returns false for null or for an object of another type, true for the same reference, and
     * true for every other DataLabelLayout2, because matches always holds.
     */
    @Override
    public boolean equals(Object that) {
        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(null, that)) return false;
        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, that)) return true;
        if (!(that instanceof DataLabelLayout2)) return false;
        return matches((DataLabelLayout2)that);
    }

    @Override
    public Object clone() {
        return deepClone();
    }
}
