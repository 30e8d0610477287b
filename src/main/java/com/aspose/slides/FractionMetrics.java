package com.aspose.slides;

/**
 * The math layout constants of one font size. Like the fixed gaps of the layout nodes, every
 * length is given in 96ths of the font size (pixels at 96 DPI), so a font size of 96 gives the
 * table values as they are and a font size of 48 gives half of them. The script scales are
 * percentages: a first-level script is set at 70 and a second-level one at 50 percent of the
 * size of its parent.
 */
final class FractionMetrics
{
	// Height of the math axis (the middle of fraction bars, operators and delimiters) above the
	// baseline.
	private static final float AXIS_HEIGHT = 24f;
	private static final float RULE_THICKNESS = 6.5f;
	private static final float NUMERATOR_GAP_MIN = 6.5f;
	private static final float DENOMINATOR_GAP_MIN = 6.5f;
	private static final float NUMERATOR_SHIFT_UP = 38f;
	private static final float DENOMINATOR_SHIFT_DOWN = 33f;
	// Slot of the slash of a linear fraction.
	private static final float SLASH_WIDTH = 48f;
	private static final float SLASH_HEIGHT = 96f;
	private static final float FIRST_LEVEL_SCALE = 70f;
	private static final float SECOND_LEVEL_SCALE = 50f;
	private static final float SUPERSCRIPT_SHIFT_UP = 35f;
	private static final float SUPERSCRIPT_BOTTOM_MIN = 10f;
	private static final float SUPERSCRIPT_BASELINE_DROP_MAX = 37f;
	private static final float SUBSCRIPT_SHIFT_DOWN = 20f;
	private static final float SUBSCRIPT_TOP_MAX = 36f;
	private static final float SUBSCRIPT_BASELINE_DROP_MIN = 5f;
	private static final float SCRIPT_SPACE = 4f;
	// The medium space put around binary operators and relations.
	private static final float SPACING = 21f;

	private final float unit;

	FractionMetrics(float fontSize)
	{
		this.unit = fontSize / 96f;
	}

	/**
	 * The space set around an operator at the given font size. With fontSize 96 it is 21.
	 */
	public static float getSpacing(float fontSize)
	{
		return SPACING * fontSize / 96f;
	}

	public final float getAxisHeight()
	{
		return AXIS_HEIGHT * unit;
	}

	public final float getBarThickness()
	{
		return RULE_THICKNESS * unit;
	}

	// least gap between the bar and the bottom of the numerator
	public final float getRight()
	{
		return NUMERATOR_GAP_MIN * unit;
	}

	// least gap between the bar and the top of the denominator
	public final float getTop()
	{
		return DENOMINATOR_GAP_MIN * unit;
	}

	// least shift of the numerator baseline above the fraction baseline
	public final float getBottom()
	{
		return NUMERATOR_SHIFT_UP * unit;
	}

	// least shift of the denominator baseline below the fraction baseline
	public final float getGap()
	{
		return DENOMINATOR_SHIFT_DOWN * unit;
	}

	public final float getWidth()
	{
		return SLASH_WIDTH * unit;
	}

	public final float getHeight()
	{
		return SLASH_HEIGHT * unit;
	}

	public final float getFirstLevelScale()
	{
		return FIRST_LEVEL_SCALE;
	}

	public final float getSecondLevelScale()
	{
		return SECOND_LEVEL_SCALE;
	}

	// least shift of a superscript baseline
	public final float getShiftUp()
	{
		return SUPERSCRIPT_SHIFT_UP * unit;
	}

	// least height of the bottom of a superscript above the baseline
	public final float getBottomMin()
	{
		return SUPERSCRIPT_BOTTOM_MIN * unit;
	}

	// most a superscript baseline may lie below the top of its base
	public final float getBaselineDropMax()
	{
		return SUPERSCRIPT_BASELINE_DROP_MAX * unit;
	}

	// least shift of a subscript baseline
	public final float getSubGap()
	{
		return SUBSCRIPT_SHIFT_DOWN * unit;
	}

	// most the top of a subscript may rise above the baseline
	public final float getLimitGap()
	{
		return SUBSCRIPT_TOP_MAX * unit;
	}

	// least drop of a subscript baseline below the bottom of its base
	public final float getSuperGap()
	{
		return SUBSCRIPT_BASELINE_DROP_MIN * unit;
	}

	// space after a script
	public final float getScriptSpace()
	{
		return SCRIPT_SPACE * unit;
	}
}
