/*
 * Copies normal-view settings in both directions between INormalViewProperties and a
 * NormalViewInfo record. On the way it inverts the outline-icon flag and converts the bar states
 * and the two restored sizes. Each restored size is stored as a ratio over 1e9, and the sign of
 * its numerator carries the auto-adjust flag.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.NormalViewInfo;

class NormalViewPropertiesCopier
{
	public static void writeNormalViewProperties(INormalViewProperties normalProps, NormalViewInfo dest)
	{
		dest.setHideOutlineIcons(!normalProps.getShowOutlineIcons());
		dest.setSnapVerticalSplitter(normalProps.getSnapVerticalSplitter());
		dest.setVerticalBarState(AngleConverter.viewTypeToIndex(normalProps.getVerticalBarState()));
		dest.setHorizontalBarState(AngleConverter.viewTypeToIndex(normalProps.getHorizontalBarState()));
		dest.setPreferSingleView(normalProps.getPreferSingleView());
		writeRestoredProperties(normalProps.getRestoredLeft(), dest.getRestoredLeft());
		writeRestoredProperties(normalProps.getRestoredTop(), dest.getRestoredTop());
	}

	private static void writeRestoredProperties(INormalViewRestoredProperties viewRestoredProps, com.aspose.slides.internal.textmaster.ViewRatio destRestRight)
	{
		// The numerator is the size times 1e7 over a denominator of 1e9, which equals size/100.
		// For example, 25.5 becomes 255000000, negated to -255000000 when auto-adjust is on.
		destRestRight.setNumerator(com.aspose.slides.internal.conversion.TypeChecker.toInt32(viewRestoredProps.getDimensionSize() * ((float)10000000), 13));
		if (viewRestoredProps.getAutoAdjust())
		{
			destRestRight.setNumerator(-destRestRight.getNumerator());
		}
		destRestRight.setDenominator((int)1e9);
	}

	static void readNormalViewProperties(NormalViewInfo source, INormalViewProperties normalViewProps)
	{
		// A null record leaves the target untouched.
		if (source == null)
		{
			return;
		}
		
		normalViewProps.setShowOutlineIcons(!source.getHideOutlineIcons());
		normalViewProps.setSnapVerticalSplitter(source.getSnapVerticalSplitter());
		normalViewProps.setVerticalBarState(AngleConverter.barStateToIndex(source.getVerticalBarState()));
		normalViewProps.setHorizontalBarState(AngleConverter.barStateToIndex(source.getHorizontalBarState()));
		normalViewProps.setPreferSingleView(source.getPreferSingleView());
		
		readRestoredProperties(source.getRestoredLeft(), normalViewProps.getRestoredLeft());
		readRestoredProperties(source.getRestoredTop(), normalViewProps.getRestoredTop());
	}

	private static void readRestoredProperties(com.aspose.slides.internal.textmaster.ViewRatio rectFh, INormalViewRestoredProperties viewStateProps)
	{
		// Reverses the write: -255000000 * 100 / 1e9 = -25.5, which gives AutoAdjust true and size
		// 25.5. A size of 0 cannot carry a sign, so it reads back with AutoAdjust false. The
		// division is floating point, so a zero denominator gives infinity or NaN rather than an
		// exception.
		double restoredSize = rectFh.getNumerator() * 100.0F / rectFh.getDenominator();
		
		viewStateProps.setAutoAdjust(restoredSize < 0);
		// Reads back the flag set on the line above, so these two setters must stay in this order.
		viewStateProps.setDimensionSize((float)(viewStateProps.getAutoAdjust() ? -restoredSize : restoredSize));
	}
}
