/*
 * Moves normal-view settings field by field in both directions between INormalViewProperties and
 * NormalViewPrElementData. Restored sizes and auto-adjust flags pass through unchanged. Only the
 * two bar states are translated, and their stored codes are one higher than the in-memory values.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NormalViewPrElementData;

class NormalViewStateMapper
{
	/**
	 * Codes 1 and 2 map to states 0 and 1; every other code, including 0 and 3, becomes state 2.
	 */
	private static int toBarStateFromCode(int code)
	{
		switch (code)
		{
			case 1: return 0;
			case 2: return 1;
			default: return 2;
		}
	}

	public static void readNormalViewState(INormalViewProperties destProps, NormalViewPrElementData normalViewPrData)
	{
		destProps.setShowOutlineIcons(normalViewPrData.getShowOutlineIcons());
		destProps.setSnapVerticalSplitter(normalViewPrData.getSnapVertSplitter());
		destProps.setVerticalBarState(toBarStateFromCode(normalViewPrData.getVertBarState()));
		destProps.setHorizontalBarState(toBarStateFromCode(normalViewPrData.getHorzBarState()));
		destProps.setPreferSingleView(normalViewPrData.getPreferSingleView());
		destProps.getRestoredLeft().setDimensionSize(normalViewPrData.getRestoredLeft().getSize());
		destProps.getRestoredLeft().setAutoAdjust(normalViewPrData.getRestoredLeft().getAutoAdjust());
		destProps.getRestoredTop().setDimensionSize(normalViewPrData.getRestoredTop().getSize());
		destProps.getRestoredTop().setAutoAdjust(normalViewPrData.getRestoredTop().getAutoAdjust());
	}

	/**
	 * Inverse of toBarStateFromCode for states 0 to 2: state 2 and any other value are written as
	 * 3, which reads back as 2.
	 */
	private static int toBarStateCode(int state)
	{
		switch (state)
		{
			case 0: return 1;
			case 1: return 2;
			default: return 3;
		}
	}

	/**
	 * Outline icons are copied here without inversion, unlike in NormalViewPropertiesCopier.
	 */
	public static void writeNormalViewState(INormalViewProperties srcProps, NormalViewPrElementData normalViewPrData)
	{
		normalViewPrData.setShowOutlineIcons(srcProps.getShowOutlineIcons());
		normalViewPrData.setSnapVertSplitter(srcProps.getSnapVerticalSplitter());
		normalViewPrData.setVertBarState(toBarStateCode(srcProps.getVerticalBarState()));
		normalViewPrData.setHorzBarState(toBarStateCode(srcProps.getHorizontalBarState()));
		normalViewPrData.setPreferSingleView(srcProps.getPreferSingleView());
		normalViewPrData.getRestoredLeft().setSize(srcProps.getRestoredLeft().getDimensionSize());
		normalViewPrData.getRestoredLeft().setAutoAdjust(srcProps.getRestoredLeft().getAutoAdjust());
		normalViewPrData.getRestoredTop().setSize(srcProps.getRestoredTop().getDimensionSize());
		normalViewPrData.getRestoredTop().setAutoAdjust(srcProps.getRestoredTop().getAutoAdjust());
	}
}
