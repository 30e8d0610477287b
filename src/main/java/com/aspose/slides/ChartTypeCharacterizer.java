/*
 * Classifies integer chart type codes through static switch tables with no shared state, either
 * answering a yes-or-no question about a code or mapping it to another code. Most predicates test
 * the raw code directly. is2DChart, is3DChart, the error-bar and series-coordinate predicates,
 * isStockVariant and belongsToGroup first pass it through normalizeType, so their case lists hold
 * normalized codes. getCompositionType turns a raw code into a composition code, and
 * describeComposition turns that into an axis description. normalizeType and getCompositionType
 * throw for codes they do not list, so the normalizing callers also throw for such codes, apart
 * from the 73 guard in is3DChart.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.System.StringExtensions;

public class ChartTypeCharacterizer
{
	/**
	 * Works on raw codes without normalizing, so an unknown code falls to the default and returns
	 * false instead of throwing.
	 */
	static boolean hasDataMarkers(int type)
	{
		switch(type)
		{
			case 1:
			case 4:
			case 8:
			case 12:
			case 16:
			case 20:
			case 23:
			case 35:
			case 36:
			case 39:
			case 42:
			case 45:
			case 48:
			case 51:
				return true;

			default:
				return false;
		}
	}

	/**
	 * Accepts only raw codes 48 and 51, and isStacked lists neither of them, so the two predicates
	 * never both return true for one code.
	 */
	static boolean isPercentStacked(int type)
	{
		return type == 48 || type == 51;
	}

	static boolean isStacked(int type)
	{
		switch(type)
		{
			case 2:
			case 5:
			case 9:
			case 13:
			case 17:
			case 21:
			case 24:
			case 32:
			case 37:
			case 40:
			case 43:
			case 46:
			case 49:
			case 52:
				return true;

			default:
				return false;
		}
	}

	/**
	 * Returns a composition code from 0 to 8 for a raw chart code. 73 and codes outside 0 to 81
	 * have no case and throw IndexOutOfRangeException. describeComposition has text only for 0 and
	 * 2 to 6, so the codes 1, 7 and 8 (from raw 76 to 80) make it throw. Example: raw 32 gives 4,
	 * which describeComposition renders as a Value horizontal axis and a Category vertical axis.
	 */
	static  int getCompositionType(int type)
	{
		switch (type)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
			case 8:
			case 9:
			case 11:
			case 12:
			case 13:
			case 15:
			case 16:
			case 17:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 47:
			case 48:
			case 49:
			case 51:
			case 52:
			case 58:
			case 59:
			case 60:
			case 61:

				return 2;

			case 6:
			case 10:
			case 14:
			case 18:
			case 25:
			case 50:
			case 62:
			case 63:
			case 64:
			case 65:

				return 6;

			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 66:
			case 67:
			case 74:
			case 75:
			case 81:

				return 0;

			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:

				return 4;

			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 68:
			case 69:

				return 5;

			case 70:
			case 71:
			case 72:

				return 3;

			case 76:
			case 78:
			case 79:

				return 7;

			case 77:

				return 8;

			case 80:

				return 1;

			default:
				throw new IndexOutOfRangeException();
		}
	}

	/**
	 * Any code without a case throws ArgumentOutOfRangeException, and this includes 1, 7 and 8,
	 * which getCompositionType can return.
	 */
	static  String describeComposition(int compositionType)
	{
		switch (compositionType)
		{
			case 0:

				return "both Horizontal and Vertical axes are not needed (Series axis also not needed)";

			case 2:

				return "Horizontal axis - Category, Vertical axis - Value, Series axis - not needed";

			case 3:

				return "Horizontal axis - Radar Category, Vertical axis - Radar Value, Series axis - not needed";

			case 4:

				return "Horizontal axis - Value, Vertical axis - Category, Series axis - not needed";

			case 5:

				return StringExtensions.concat("Horizontal axis - Value or Category, Vertical axis - Value or Category, ",
					"Series axis - not needed");

			case 6:

				return "Horizontal axis - Value, Vertical axis - Category, Series axis - is needed";
			default:
				throw new ArgumentOutOfRangeException("compositionType");
		}
	}

	/**
	 * Holds the same raw codes as isLineOrScatter plus 58 to 61, so 58 is accepted here while
	 * isLineOrScatter(58) is false.
	 */
	static boolean isSmoothableType(final int type)
	{
		switch (type)
		{
			case 70:
			case 71:

			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:

			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:

				return true;

			default:
				return false;
		}
	}

	/**
	 * Switches on the normalized code: raw 0 normalizes to 10 and returns true, while raw 62
	 * normalizes to 50 and returns false. The 2D and 3D lists do not overlap, but they do not
	 * cover every normalized code: raw 77 (normalized 54) and raw 81 (normalized 59) appear in
	 * neither. Raw 73 has no normalized form, so this method throws for it.
	 */
	public static boolean is2DChart(final int type)
	{
		switch (normalizeType(type))
		{
			case 52:
			case 53:
			case 60:

			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:

			case 55:
			case 56:
			case 57:
			case 58:

				return true;

			default:
				return false;
		}
	}

	public static boolean is3DChart(final int type)
	{
		// this type has no normalized form
		if (type == 73)
			return false;
		// Without the check above, 73 would reach normalizeType and throw. Example: raw 4
		// normalizes to 35 and so counts as 3D here, although it also sits in isChartTypeColumn's
		// raw list.
		switch (normalizeType(type))
		{
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:

				return true;

			default:
				return false;
		}
	}

	/**
	 * Unlike is2DChart and is3DChart, this works on raw codes. It takes 3 to 18, 33 and 36 to 46,
	 * and leaves out 0 to 2 and 32, 34 and 35.
	 */
	public static boolean isBar3DChart(final int type)
	{
		switch (type)
		{
			case 33:

			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:

			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:

				return true;

			default:
				return false;
		}
	}

	/**
	 * Each isChartType predicate from here on tests a raw-code range without normalizing, so
	 * unknown codes return false. The ranges do not overlap, and codes 73 to 81 fall in none of
	 * them.
	 */
	public static boolean isChartTypeArea(final int chartType)
	{
		switch (chartType)
		{
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypeBar(final int chartType)
	{
		switch (chartType)
		{
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypeBubble(final int chartType)
	{
		switch (chartType)
		{
			case 68:
			case 69:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypeColumn(final int chartType)
	{
		switch (chartType)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypeDoughnut(final int chartType)
	{
		switch (chartType)
		{
			case 66:
			case 67:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypeLine(final int chartType)
	{
		switch (chartType)
		{
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypePie(final int chartType)
	{
		switch (chartType)
		{
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypeRadar(final int chartType)
	{
		switch (chartType)
		{
			case 70:
			case 71:
			case 72:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypeScatter(final int chartType)
	{
		switch (chartType)
		{
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypeStock(final int chartType)
	{
		switch (chartType)
		{
			case 58:
			case 59:
			case 60:
			case 61:

				return true;

			default:
				return false;
		}
	}

	public static boolean isChartTypeSurface(final int chartType)
	{
		switch (chartType)
		{
			case 62:
			case 63:
			case 64:
			case 65:

				return true;

			default:
				return false;
		}
	}

	/**
	 * The normalized list is reached from raw 32, 34, 35, 47 to 49, 53 to 57, 68 and 69. For
	 * example, raw 47 normalizes to 4 and is allowed, while raw 0 normalizes to 10 and is not.
	 */
	public static boolean isErrorBarsXAllowed(final int type)
	{
		switch (normalizeType(type))
		{
			case 22:
			case 23:
			case 52:

			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:

				return true;

			default:
				return false;
		}
	}

	/**
	 * Raw 0 normalizes to 10, which is allowed here although isErrorBarsXAllowed rejects it.
	 */
	public static boolean isErrorBarsYAllowed(final int type)
	{
		switch (normalizeType(type))
		{
			case 4:
			case 5:
			case 6:
			case 27:
			case 52:

			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:

			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:

				return true;

			default:
				return false;
		}
	}

	public static boolean hasSeriesTrendLines(final int type)
	{
		switch (type)
		{
			case 0:
			case 19:
			case 22:
			case 34:
			case 47:
			case 68:
			case 69:

			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:

				return true;

			default:
				return false;
		}
	}

	/**
	 * The X and Y predicates use the same normalized set, which is reached from raw 53 to 57, 68
	 * and 69.
	 */
	public static boolean isSeriesUsesXValueCoordinate(final int type)
	{
		switch (normalizeType(type))
		{
			case 22:
			case 23:
			case 52:

				return true;

			default:
				return false;
		}
	}

	public static boolean isSeriesUsesYValueCoordinate(final int type)
	{
		switch (normalizeType(type))
		{
			case 22:
			case 23:
			case 52:

				return true;

			default:
				return false;
		}
	}

	/**
	 * Leaves out normalized 22, 23 and 52, so raw 53 to 57, 68 and 69 return false here while
	 * returning true in the X and Y coordinate predicates.
	 */
	public static boolean isSeriesUsesValueCoordinate(final int type)
	{
		switch (normalizeType(type))
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:

			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:

			case 53:
			case 55:
			case 56:
			case 57:

				return true;

			default:
				return false;
		}
	}

	/**
	 * Only normalized 52 qualifies, and only raw 68 and 69 map to it.
	 */
	public static boolean isSeriesUsesBubbleSizeCoordinate(final int type)
	{
		switch (normalizeType(type))
		{
			case 52:

				return true;

			default:
				return false;
		}
	}

	static boolean isCylindricalShape(final int chartType)
	{
		switch (chartType)
		{
			case 76:
			case 77:
			case 78:

				return true;

			default:
				return false;
		}
	}

	static boolean isFilledArea(final int type)
	{
		return type == 49 || type == 52;
	}

	static boolean isLineOrScatter(final int type)
	{
		switch (type)
		{
			case 70:
			case 71:

			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:

			case 53:
			case 54:
			case 55:
			case 56:
			case 57:

				return true;

			default:
				return false;
		}
	}

	static boolean isExtendedChartType(final int type)
	{
		switch (type)
		{
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:

				return true;

			default:
				return false;
		}
	}

	/**
	 * Only raw 74 and 75 normalize to 58 and 60; raw 58 itself normalizes to 18, so
	 * isStockVariant(58) is false.
	 */
	static boolean isStockVariant(final int type)
	{
		int normalized = normalizeType(type);

		return normalized == 58 || normalized == 60;
	}

	/**
	 * Tests 3D by normalized code but the radar case by raw codes 70 to 72. Those codes normalize
	 * to 16 and 17, which is3DChart does not list.
	 */
	static boolean isThreeDimensionalOrRadar(IChart chart)
	{
		return is3DChart(chart.getType()) || chart.getType() == 70 || chart.getType() == 72 || chart.getType() == 71;
	}

	/**
	 * A series matches when its normalized type equals the group's type and both sit on the same
	 * axis, primary or secondary. A series type that normalizeType does not list makes this throw.
	 */
	static boolean belongsToGroup(IChartSeries series, IChartSeriesGroup seriesGroup)
	{
		return normalizeType(series.getType()) == seriesGroup.getType()
			&& series.getPlotOnSecondAxis() == seriesGroup.getPlotOnSecondAxis();
	}

	// Maps a chart type to the type of the series group it is drawn in.
	static int normalizeType(final int type)
	{
		// Several raw codes share a result (3, 7, 11 and 15 all give 30), so the mapping cannot be
		// inverted. 73 and codes outside 0 to 81 throw IndexOutOfRangeException.
		switch (type)
		{
			case 0:
				return 10;
			case 1:
				return 11;
			case 2:
				return 12;
			case 3:
			case 7:
			case 11:
			case 15:
				return 30;
			case 4:
				return 35;
			case 5:
				return 31;
			case 6:
			case 10:
			case 14:
			case 18:
				return 29;
			case 8:
				return 37;
			case 9:
				return 33;
			case 12:
				return 36;
			case 13:
				return 32;
			case 16:
				return 38;
			case 17:
				return 34;
			case 19:
			case 22:
				return 13;
			case 20:
			case 23:
				return 14;
			case 21:
			case 24:
				return 15;
			case 25:
				return 27;
			case 26:
			case 29:
				return 3;
			case 27:
			case 30:
				return 28;
			case 28:
				return 1;
			case 31:
				return 0;
			case 32:
				return 9;
			case 33:
			case 38:
			case 41:
			case 44:
				return 39;
			case 34:
				return 7;
			case 35:
				return 8;
			case 36:
				return 40;
			case 37:
				return 44;
			case 39:
				return 42;
			case 40:
				return 46;
			case 42:
				return 41;
			case 43:
				return 45;
			case 45:
				return 43;
			case 46:
				return 47;
			case 47:
				return 4;
			case 48:
				return 6;
			case 49:
				return 5;
			case 50:
				return 24;
			case 51:
				return 25;
			case 52:
				return 26;
			case 53:
			case 56:
			case 57:
				return 22;
			case 54:
			case 55:
				return 23;
			case 58:
				return 18;
			case 59:
				return 19;
			case 60:
				return 20;
			case 61:
				return 21;
			case 62:
				return 50;
			case 63:
				return 51;
			case 64:
				return 48;
			case 65:
				return 49;
			case 66:
			case 67:
				return 2;
			case 68:
			case 69:
				return 52;
			case 70:
			case 71:
				return 16;
			case 72:
				return 17;
			case 74:
				return 58;
			case 75:
				return 60;
			case 76:
				return 53;
			case 77:
				return 54;
			case 78:
				return 55;
			case 79:
				return 56;
			case 80:
				return 57;
			case 81:
				return 59;

			default:
				throw new IndexOutOfRangeException();
		}
	}
}
