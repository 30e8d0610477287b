/*
 * Builds and drives one layout per chart-type group of a chart's plot area. The constructor splits
 * the owner's series by axis flag, groups them by normalized chart type in first-seen order, and
 * creates one layout per group, picking its axis elements from the PlotAreaLayout. The layouts are
 * kept in a list and are also added as children. Measuring and arranging pass every layout the
 * plot bounds, shrunk first for pie and doughnut data labels when the plot area's place is
 * calculated automatically. Arranging then moves the layouts to the adjusted centre, takes the
 * adjusted size and writes the plot area's actual position and size, and drawing styles the plot
 * area from the first layout's box.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;

class ChartLayoutBuilder extends ChartElement {
	/**
	 * Source of the series, the chart and its plot area, and of the origin subtracted in
	 * applyPlotAreaInsets.
	 */
	private final ChartLayout owner;
	/**
	 * Supplies every axis and line element handed to the layouts; createLayout is its only reader
	 * here.
	 */
	private final PlotAreaLayout axisProvider;
	/**
	 * Non-null layouts in creation order, primary-axis groups before secondary ones; measure,
	 * arrange, draw and computeAxisExtent all read this list.
	 */
	private final List<ChartElement> layouts;

	final PlotAreaLayout getAxisProvider() {
		return axisProvider;
	}

	public ChartLayoutBuilder(ChartLayout owner, PlotAreaLayout axisProvider) {
		this.owner = owner;
		this.axisProvider = axisProvider;
		this.layouts = new List<ChartElement>();

		// Both calls read the same list and the flag splits it: true keeps series not plotted on
		// the second axis, false keeps the rest, so each series lands in exactly one of the two
		// groupings.
		List<KeyValuePair<Integer, List<ChartSeriesAdapter2>>> primary = groupSeriesByType(owner.getSecondarySeriesList(), true);
		List<KeyValuePair<Integer, List<ChartSeriesAdapter2>>> secondary = groupSeriesByType(owner.getSecondarySeriesList(), false);

		createLayouts(primary);
		createLayouts(secondary);
	}

	// Folds related chart types into the type whose layout handles them. The 3-D column, bar,
	// line, pie and area types are drawn flat by their 2-D types' layouts (a stand-in: no 3-D
	// layout of their own): 3-D column clustered 3 (standard 6), stacked 4, 100% 5; bar 33, 36,
	// 37; line 25; pie 27 (exploded 30); area 50, 51, 52.
	private static int normalizeChartType(int type) {
		switch (type) {
			case 3:
			case 6:
				return 0;
			case 4:
				return 1;
			case 5:
				return 2;
			case 33:
				return 34;
			case 36:
				return 35;
			case 37:
				return 32;
			case 25:
				return 19;
			case 27:
			case 30:
				return 26;
			case 50:
				return 47;
			case 51:
				return 48;
			case 52:
				return 49;
			// 22, 23 and 24 fold to 19, 20 and 21, 29 joins 26 and 67 joins 66; any other type
			// comes back unchanged and so keys a group of its own.
			case 22:
				return 19;
			case 23:
				return 20;
			case 24:
				return 21;
			case 29:
				return 26;
			case 67:
				return 66;
			default:
				return type;
		}
	}

	/**
	 * Keeps, in layouts order, only AxisElementGroup layouts whose first or second axis is this
	 * very object (a reference comparison); groups bound to other axes are skipped.
	 */
	private List<AxisElementGroup> getSeriesOnAxis(AxisElementBase axis) {
		List<AxisElementGroup> list = new List<AxisElementGroup>();

		for (ChartElement scope_element : layouts) {
			if (!TypeChecker.isInstance(scope_element, AxisElementGroup.class)) {
				continue;
			}
			AxisElementGroup layout = (AxisElementGroup) (scope_element);
			if (layout.firstAxis == axis || layout.secondAxis == axis) {
				list.addItem(layout);
			}
		}

		return list;
	}

	private static List<KeyValuePair<Integer, List<ChartSeriesAdapter2>>> groupSeriesByType(
			IGenericEnumerable<ChartSeriesAdapter2> seriesList,
			boolean isPrimaryAxis) {
		// The dictionary finds a type's list and the result holds those same list objects in the
		// order the types were first met, so series added later through the dictionary also show
		// up in the result. Example: primary series of types 0, 19 and 3 give [(0, [s1, s3]), (19,
		// [s2])], because 3 folds to 0.
		Dictionary<Integer, List<ChartSeriesAdapter2>> dict = new Dictionary<Integer, List<ChartSeriesAdapter2>>();
		List<KeyValuePair<Integer, List<ChartSeriesAdapter2>>> result =
				new List<KeyValuePair<Integer, List<ChartSeriesAdapter2>>>();

		for (ChartSeriesAdapter2 scope_series : seriesList) {
			ChartSeriesAdapter2 adapter = scope_series;
			boolean isPrimary = !adapter.getSeries().getPlotOnSecondAxis();

			if (isPrimaryAxis == isPrimary) {
				int normalizedType = normalizeChartType(adapter.getSeries().getType());
				List<ChartSeriesAdapter2> typeList;

				if (dict.containsKey(normalizedType)) {
					typeList = dict.get_Item(normalizedType);
				} else {
					typeList = new List<ChartSeriesAdapter2>();
					dict.addItem(normalizedType, typeList);
					result.addItem(new KeyValuePair<Integer, List<ChartSeriesAdapter2>>(normalizedType, typeList));
				}

				typeList.addItem(adapter);
			}
		}

		return result;
	}

	/**
	 * Series that are neither pie nor doughnut get the bounds back unchanged, so in
	 * adjustBoundsForAutoLayout they never lower the minimum.
	 */
	private CenteredPoint adjustForPieOrDoughnut(ChartSeries series, CenteredPoint bounds) {
		boolean isPie = ChartTypeCharacterizer.isChartTypePie(series.getType());
		boolean isDoughnut = ChartTypeCharacterizer.isChartTypeDoughnut(series.getType());

		return (!isPie && !isDoughnut) ? bounds : adjustForDataLabels(series, bounds);
	}

	private CenteredPoint adjustBoundsForAutoLayout(CenteredPoint bounds) {
		// A plot area with a fixed location keeps the given bounds, so measure sees no change and
		// arrange shifts nothing.
		if (!((ChartPlotArea) (owner.getChart().getPlotArea())).isLocationAutocalculated()) {
			return bounds;
		}

		// Starts from the full size and keeps the smallest width and the smallest height that any
		// series asks for; the two minima may come from different series before recenter receives
		// them.
		float minWidth = bounds.getWidth();
		float minHeight = bounds.getHeight();

		for (ChartSeriesAdapter2 scope_series : owner.getSecondarySeriesList()) {
			ChartSeriesAdapter2 adapter = scope_series;
			CenteredPoint adjusted = adjustForPieOrDoughnut(adapter.getSeries(), bounds);

			minWidth = MathUtil.min(minWidth, adjusted.getWidth());
			minHeight = MathUtil.min(minHeight, adjusted.getHeight());
		}

		return bounds.recenter(minWidth, minHeight);
	}

	private ChartElement createLayout(int chartType, ChartSeriesAdapter2[] originalSeries) {
		final ChartSeriesAdapter2[] series = originalSeries;
		// series[0] stands for the whole group: it decides radar handling, the axis side and the
		// composition. The array is never empty, because a group's list is created together with
		// its first series.
		boolean isRadar = ChartTypeCharacterizer.isChartTypeRadar(series[0].getSeries().getType());
		AxisElementBase ax = null;
		AxisElementBase cax = null;

		// Second-axis series take the primary label axis as ax. If that axis is missing or hidden
		// and a value axis exists, the value axis replaces it.
		if (series[0].getSeries().getPlotOnSecondAxis()) {
			ax = getAxisProvider().getPrimaryLabelAxis();
			cax = getAxisProvider().getSecondaryCategoryAxis();

			if (getAxisProvider().getPrimaryLabelAxis() == null
					|| !getAxisProvider().getPrimaryLabelAxis().getAxis().getFormat().isVisible()) {
				if (getAxisProvider().getValueAxis() != null) {
					ax = getAxisProvider().getValueAxis();
				}
			}

			// The secondary category axis gives way to the primary category axis when it is
			// missing, or when it is hidden and is the very same object as the category axis
			// (compared by identity hash).
			if (getAxisProvider().getSecondaryCategoryAxis() == null
					|| (getAxisProvider().getCategoryAxis() != null
					&& !getAxisProvider().getSecondaryCategoryAxis().getAxis().getFormat().isVisible()
					&& ObjectComparer.identityHashCode(getAxisProvider().getSecondaryCategoryAxis()) ==
					ObjectComparer.identityHashCode(getAxisProvider().getCategoryAxis()))) {
				cax = getAxisProvider().getCategoryAxis();
			}

			// Radar groups drop the choices above and take line elements instead; the primary
			// branch below does the same.
			if (isRadar) {
				ax = getAxisProvider().getSecondaryCategoryLine();
				cax = getAxisProvider().getPrimaryCategoryLine();
			}
		} else {
			// Primary-axis series use the value and category axes. A missing or hidden value axis
			// yields to the label axis only when that axis is visible, and a missing or hidden
			// category axis yields to an existing secondary category axis.
			ax = getAxisProvider().getValueAxis();
			cax = getAxisProvider().getCategoryAxis();

			if (getAxisProvider().getValueAxis() == null || !getAxisProvider().getValueAxis().getAxis().getFormat().isVisible()) {
				if (getAxisProvider().getPrimaryLabelAxis() != null
						&& getAxisProvider().getPrimaryLabelAxis().getAxis().getFormat().isVisible()) {
					ax = getAxisProvider().getPrimaryLabelAxis();
				}
			}

			if (getAxisProvider().getCategoryAxis() == null || !getAxisProvider().getCategoryAxis().getAxis().getFormat().isVisible()) {
				if (getAxisProvider().getSecondaryCategoryAxis() != null) {
					cax = getAxisProvider().getSecondaryCategoryAxis();
				}
			}

			if (isRadar) {
				ax = getAxisProvider().getSecondaryCategoryLine();
				cax = getAxisProvider().getSecondaryValueLine();
			}
		}

		// For non-radar primary-axis series whose category axis and label axis are both missing or
		// hidden, cax is reset to the category axis, which undoes the secondary fallback above;
		// the result may be null.
		if (!isRadar) {
			if (getAxisProvider().getCategoryAxis() == null || !getAxisProvider().getCategoryAxis().getAxis().getFormat().isVisible()) {
				if ((getAxisProvider().getPrimaryLabelAxis() == null
						|| !getAxisProvider().getPrimaryLabelAxis().getAxis().getFormat().isVisible())
						&& !series[0].getSeries().getPlotOnSecondAxis()) {
					cax = getAxisProvider().getCategoryAxis();
				}
			}
		}

		// The groups take (category axis, value axis). ax is the plot area's horizontal axis element
		// and cax its vertical one (PlotAreaLayout), which is that order for a chart whose categories
		// run down the vertical axis (bars); where they run along the horizontal axis (composition
		// 2: columns, lines, areas) the two change places, else a column's value axis is its
		// category axis (DataLabelLayout4: ChartAxisLabelLayout cast to ValueAxisBase). Scatter and
		// bubble groups (composition 5) take their x values' axis first too, the horizontal one; so
		// do the 3-D columns, lines and areas with a series axis (composition 6), drawn flat.
		int composition = ChartTypeCharacterizer.getCompositionType(series[0].getSeries().getType());
		// Example: ax = A and cax = C become ax = C and cax = A, so a composition-2 group is built
		// with (A, C) instead of (C, A).
		if (!isRadar && (composition == 2 || composition == 5 || composition == 6)) {
			AxisElementBase horizontal = ax;
			ax = cax;
			cax = horizontal;
		}

		// chartType is the normalized group key. Unmatched types yield null, which createLayouts
		// drops, so those series get no layout.
		switch (chartType) {
			case 0:
			case 1:
			case 2:
				return new BarAxisGroup(series, cax, ax);
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				// with the high-low lines, up and down bars and drop lines its series group has
				return new StockChartLayout(series, cax, ax);
			case 26:
			case 29:
				// A pie is the one ring of its first series, with its group's hole size (0 for a
				// pie), first slice angle and explosion: PieChartLayout2 builds its slices
				// (PieSegment). PieChartLayout draws each point as its marker and no slices.
				return new PieChartLayout2(new ChartSeriesAdapter2[] { series[0] });
			// PiePointLayout, BarOfPieChartLayout, SunburstChartLayout, TreemapChartLayout and
			// FunnelChartLayout receive only the group's first series.
			case 28:
				return new PiePointLayout(series[0]);
			case 31:
				return new BarOfPieChartLayout(series[0]);
			case 32:
			case 34:
			case 35:
				return new BarChartGroup(series, cax, ax);
			case 47:
			case 48:
			case 49:
				return new AreaChartLayout(series, cax, ax);
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
				return new LineChartGroup(series, cax, ax);
			case 58:
			case 59:
			case 60:
			case 61:
				return new StockChartLayout(series, cax, ax);
			case 66:
			case 67:
				// A doughnut is a ring per series, inside out, around its group's hole
				// (PieChartLayout2); PieChartLayout drew each point as its marker, no ring.
				return new PieChartLayout2(series);
			case 68:
			case 69:
				return new StackedAxisGroup(series, cax, ax);
			case 70:
			case 71:
			case 72:
				return new RadarChartLayout(series, cax, ax);
			case 74:
				return new SunburstChartLayout(series[0]);
			case 75:
				return new TreemapChartLayout(series[0]);
			case 76:
				return new HistogramChartLayout(series, cax, ax);
			case 77:
				return new ParetoChartLayout(series, cax, ax);
			case 78:
				return new BoxWhiskerChartGroup(series, cax, ax);
			case 79:
				return new StackedAxisGroup(series, cax, ax);
			// The funnel is the only layout here that gets a single axis element, cax.
			case 80:
				return new FunnelChartLayout(series[0], cax);
			default:
				return null;
		}
	}

	private void createLayouts(
			List<KeyValuePair<Integer, List<ChartSeriesAdapter2>>> seriesByType) {
		for (KeyValuePair<Integer, List<ChartSeriesAdapter2>> scope_pair : seriesByType) {
			KeyValuePair<Integer, List<ChartSeriesAdapter2>> pair = scope_pair;
			// Passing an empty array lets toArray size the result; each key from groupSeriesByType
			// carries at least one series.
			ChartElement layout = createLayout(pair.getKey(), pair.getValue().toArray(new ChartSeriesAdapter2[0]));

			if (layout != null) {
				layouts.addItem(layout);
				// A layout both joins layouts and becomes a child, so arrange visits it in both
				// loops.
				addChild(layout);
			}
		}
	}

	private CenteredPoint adjustForDataLabels(ChartSeries series, CenteredPoint bounds) {
		float width = bounds.getWidth();
		float height = bounds.getHeight();
		IDataLabelCollection labels = series.getLabels();
		boolean shouldAdjust = false;

		// Shrinking needs visible labels. Types 66 and 67 always shrink; other types shrink only
		// for default positions 6, 1 or 0xFFFFFFFF.
		if (labels.isVisible()) {
			if (series.getType() != 66 && series.getType() != 67) {
				int position = labels.getDefaultDataLabelFormat().getPosition();
				shouldAdjust = position == 6
						|| position == 1
						|| position == 0xFFFFFFFF;
			} else {
				shouldAdjust = true;
			}
		}

		if (shouldAdjust) {
			// Removes 6.4% from each side: a width of 200 becomes 200 - 25.6 = 174.4, and a height
			// of 50 becomes 43.6.
			width -= width * 2 * 0.064F;
			height -= height * 2 * 0.064F;
		}

		// Neither side goes below 4, even when the unshrunk bounds were smaller.
		CenteredPoint result = bounds.recenter(
				width < 4.0F ? 4.0F : width,
				height < 4.0F ? 4.0F : height);

		// Types 28 and 31 keep the rectangle; every other type is made square by toSquare.
		if (series.getType() == 28 || series.getType() == 31) {
			return result;
		} else {
			return result.toSquare();
		}
	}

	public int getLayoutOrder() {
		return 0;
	}

	protected void applyPlotAreaInsets() {
		// The plot's place within the chart: its absolute place (the tree's root carries the chart's
		// origin, ChartLayout.getX3/getY3) less that origin; getLayoutBox is the data table's box, null without one.
		TypeChecker.cast(owner.getChart().getPlotArea(), ChartPlotArea.class).setActualX(getAbsoluteX() - owner.getX3());
		TypeChecker.cast(owner.getChart().getPlotArea(), ChartPlotArea.class).setActualY(getAbsoluteY() - owner.getY3());
		// Width and height are the builder's own, so arrange sets them before calling this.
		TypeChecker.cast(owner.getChart().getPlotArea(), ChartPlotArea.class).setActualWidth(getWidth());
		TypeChecker.cast(owner.getChart().getPlotArea(), ChartPlotArea.class).setActualHeight(getHeight());
	}

	/**
	 * Results come back through min[0] and max[0], and both are 0 when no group uses the axis. The
	 * first group writes the extent directly and each further group can only widen it: groups
	 * giving [0, 10] and [-5, 8] yield [-5, 10]. Each group answers through computeFirstExtent or
	 * computeSecondExtent, depending on which of its axes this one is.
	 */
	final void computeAxisExtent(final AxisElementBase axis, double[] min, double[] max) {
		final List<AxisElementGroup> list = getSeriesOnAxis(axis);

		if (list.size() == 0) {
			min[0] = 0;
			max[0] = 0;
			return;
		}

		if (list.get_Item(0).firstAxis == axis) {
			list.get_Item(0).computeFirstExtent(min, max);
		} else {
			list.get_Item(0).computeSecondExtent(min, max);
		}

		if (list.size() > 1) {
			double localMax = 0;
			double localMin = 0;

			for (int i = 1; i < list.size(); i++) {
				// minRef and maxRef start from the previous group's values, not from min and max.
				double[] minRef = { localMin };
				double[] maxRef = { localMax };
				if (list.get_Item(i).firstAxis == axis) {
					list.get_Item(i).computeFirstExtent(minRef, maxRef);
				} else {
					list.get_Item(i).computeSecondExtent(minRef, maxRef);
				}
				localMin = minRef[0];
				localMax = maxRef[0];

				if (localMin < min[0]) {
					min[0] = localMin;
				}
				if (localMax > max[0]) {
					max[0] = localMax;
				}
			}
		}
	}

	@Override
	protected void measure(LayoutPoint location) {
		// Every layout is measured against the same adjusted bounds; location must be a
		// CenteredPoint or the cast throws.
		CenteredPoint bounds = adjustBoundsForAutoLayout((CenteredPoint) location);

		for (ChartElement layout : layouts) {
			layout.measureLayout(bounds);
		}
	}

	@Override
	protected void draw() {
		// Only the first layout is examined. With no layouts nothing is drawn, and a first layout
		// of zero width and zero height ends drawing at once.
		for (int i = 0; i < layouts.size() && i < 1; i++) {
			ChartElement layout = layouts.get_Item(i);
			if (layout.getWidth() == 0 && layout.getHeight() == 0) {
				return;
			}

			// The chart's own type picks the path. Pie and doughnut charts get the plot area's
			// line, fill and effect applied, with empty colours, to the layout's box rounded up by
			// ceiling; other charts hand that box to plotAreaElement, which applies its styles.
			if (ChartTypeCharacterizer.isChartTypePie(owner.getChart().getType())
					|| ChartTypeCharacterizer.isChartTypeDoughnut(owner.getChart().getType())) {
				RectangleF bounds = new RectangleF(layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight());
				ChartPlotArea p = (ChartPlotArea) owner.getChart().getPlotArea();
				FormatApplier.applyPlotAreaFormat(
						ArgbColor.EMPTY.toArgb(),
						ArgbColor.EMPTY.toArgb(),
						owner,
						bounds.ceiling(),
						(LineFormat) (p.getFormat().getLine()),
						(FillFormat) (p.getFormat().getFill()),
						p.getFormat().getEffect());
				FormatApplier.applyPlotAreaEffects(
						ArgbColor.EMPTY.toArgb(),
						ArgbColor.EMPTY.toArgb(),
						owner,
						bounds.ceiling(),
						(LineFormat) (p.getFormat().getLine()),
						(FillFormat) (p.getFormat().getFill()),
						p.getFormat().getEffect());
			} else {
				owner.plotAreaElement.bounds = new RectangleF(layout.getX(),
						layout.getY(),
						layout.getWidth(),
						layout.getHeight()).ceiling();
				owner.plotAreaElement.applyStyles();
			}
		}
	}

	@Override
	protected void arrange(LayoutPoint location) {
		CenteredPoint initial = (CenteredPoint) location;
		CenteredPoint adjusted = adjustBoundsForAutoLayout(initial);

		for (ChartElement layout : layouts) {
			// Each layout is moved by the gap between the adjusted centre and the given one before
			// it arranges its content. With auto layout off, the same object comes back and the
			// gap is 0.
			layout.shiftX(adjusted.getCenterX() - initial.getCenterX());
			layout.shiftY(adjusted.getCenterY() - initial.getCenterY());
			layout.arrangeContent();
		}

		// Every child is then arranged as well, and this includes the layouts again.
		for (ChartElement element : getChildren()) {
			element.arrangeContent();
		}

		// The plot area takes the arranged bounds: the builder's size is theirs, which applyPlotAreaInsets hands on.
		setWidth(adjusted.getWidth());
		setHeight(adjusted.getHeight());
		applyPlotAreaInsets();
	}
}
