package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.RoundingHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Collects legend entries for one chart group. The entry list is created only for 3D chart types.
 * For any other type getEntries2 returns null.
 */
class LegendEntryCollector {
	private boolean visible = true;
	private boolean cached = true;
	private ChartLayout chartGroup;


	ChartElementFormatter textLayout;


	private List<LegendEntry> entries;

	LegendEntryCollector(Legend legend, ChartLayout chartGroup) {
		this.chartGroup = chartGroup;
		this.textLayout = new ChartElementFormatter((Format) legend.getFormat(), chartGroup, legend);

		// Only hasSecondAxisEntry checks for a null list. hasDashedLine and countVisibleEntries
		// iterate without a check, so they need a 3D chart.
		// Every chart's legend gets its entries (LegendLayoutHelper measures and draws them for 2D
		// charts too); only a 3D chart makes the collector without a legend of its own.
		this.entries = new List<LegendEntry>();
		this.buildEntries(legend, chartGroup);
	}

	/**
	 * True when a kind-1 entry of a line or scatter series, or a trendline entry, has a dash style
	 * other than 0 or -1. Kind-1 entries with no series and other entries with no axis host are
	 * skipped.
	 */
	private boolean hasDashedLine() {
		Iterator iterator = this.getEntries2().iterator();
		try {
			while (iterator.hasNext()) {
				LegendEntry entry = (LegendEntry) iterator.next();
				if (entry.getKind() == 1) {
					ChartSeriesAdapter2 series = entry.getSeries();
					if (series != null) {
						if (!(ChartTypeCharacterizer.isLineOrScatter(series.getSeries().getType()))) {
							continue;
						}

						if (series.getSeries().getFormat().getLine().getDashStyle() != 0
								&& series.getSeries().getFormat().getLine().getDashStyle() != -1) {
							return true;
						}
					}
				}

				else {
					ChartAxisHost axisHost = entry.getAxisHost();
					if (axisHost != null) {
						if (axisHost.getTrendline().getFormat().getLine().getDashStyle() != 0
								&& axisHost.getTrendline().getFormat().getLine().getDashStyle() != -1) {
							return true;
						}
					}
				}
			}
		} finally {
			// Disposal sits in finally so that the early returns inside the loop still release the
			// iterator.
			if (TypeChecker.isAssignableTo(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return false;
	}


	/**
	 * Counts entries whose properties are not marked hidden.
	 */
	final int countVisibleEntries() {
		int count = 0;
		Iterator iterator = this.entries.iterator();
		try {
			while (iterator.hasNext()) {
				if (!((LegendEntry) iterator.next()).getProperties().getHide())
					++count;
			}
		} finally {
			if (TypeChecker.isAssignableTo(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return count;
	}

	/**
	 * One fifth of the line height, rounded, never below 4. Line height 30 gives 6, and 15 gives
	 * 3, raised to 4.
	 */
	public final int getIconSize() {
		int val = RoundingHelper.round((int) Math.ceil(this.getBounds().getHeight()) * 0.2f);
		if (val < 4)
			return 4;

		return val;
	}

	/**
	 * Fonts of size 6 or less use factor 0.6, larger ones 0.465, with a floor of 3. Line height 20
	 * at size 10 gives round(9.3) = 9.
	 */
	public final int getEntryHeight() {
		float m = this.getTextMetrics().getSize() <= 6 ? 0.6f : 0.465f;
		int val = RoundingHelper.round(this.getLayoutWidth() * m);

		if (val < 3)
			return 3;

		return val;
	}

	/**
	 * The size of a legend key (the side of a bubble key, the height of a bar key); the same as
	 * getEntryHeight.
	 */
	public final int getBarWidth() {
		return this.getEntryHeight();
	}

	/** The same as getBarWidth: the key size the data table keys take. */
	public final int getKeyHeight() {
		return this.getEntryHeight();
	}

	/** The number of entries the legend shows; the same as countVisibleEntries. */
	final int getItemCount() {
		return this.countVisibleEntries();
	}

	/**
	 * Returns minus a quarter of the line height, and at least 2 in magnitude. Line height 20
	 * gives -5, and 6 gives -2.
	 */
	public final float getOffsetX() {
		float offset = this.getLayoutWidth() * 0.25f;

		if (offset < 2)
			return -2;

		return -offset;
	}

	public final FontInfo getTextMetrics() {
		Chart chart = this.chartGroup.getChart();
		return chart.getTextFont(TypeChecker.tryCast(chart.getLegend(), Legend.class).getTextFormat());
	}


	/**
	 * Adds nothing when the chart has no series. Varying-color and pie charts copy every legend
	 * entry unfiltered. Other charts add series entries (kind 1) and trendline entries (kind 2).
	 */
	final void buildEntries(Legend legend, ChartLayout chartGroup) {
		if (chartGroup.getChart().getChartData().getSeries().size() == 0)
			return;

		List<ChartSeriesAdapter2> secondarySeries = chartGroup.getSecondarySeriesList();
		boolean hasSpecialSeries = LegendLayoutHelper.hasVaryingColors(chartGroup.getChart());

		if (hasSpecialSeries || ChartTypeCharacterizer.isChartTypePie(
				chartGroup.getChart().getChartData().getSeries().get_Item(0).getType())) {
			// The bound comes from the chart's legend but items are read from the legend argument,
			// so that argument must have at least as many entries.
			for (int isec = 0; isec < chartGroup.getChart().getLegend().getEntries().getCount(); isec++) {
				LegendEntryProperties foreignLegend = (LegendEntryProperties) legend.getEntries().get_Item(isec);
				LegendEntry li = new LegendEntry(foreignLegend);
				this.getEntries2().addItem(li);
			}

			return;
		}

		boolean addSeries = true;

		for (int i1 = 0; i1 < secondarySeries.size(); ++i1) {
			ChartSeriesAdapter2 item = chartGroup.getSecondarySeriesList().get_Item(i1);
			// addSeries records which axis the first series uses. Trendlines are added only for
			// series on that same axis.
			if (i1 == 0 && item.getSeries().getPlotOnSecondAxis())
				addSeries = false;

			// The legend entry is looked up by the series index, not by the loop position. Hidden
			// entries and series without points add no series entry, but their trendlines may
			// still be added.
			LegendEntryProperties foreignLegend = (LegendEntryProperties) legend.getEntries().get_Item(item.getIndex());
			if (!foreignLegend.getHide() && item.getPoints().size() > 0) {
				LegendEntry li = new LegendEntry(foreignLegend);
				li.setName(item.getName());
				li.setKind(1);
				li.setSeries(item);
				this.getEntries2().addItem(li);
			}

			if (!item.getSeries().getPlotOnSecondAxis() && addSeries || item.getSeries().getPlotOnSecondAxis() && !addSeries) {
				Iterator iterator = item.getTrendLines().iterator();
				try {
					while (iterator.hasNext()) {
						ChartAxisHost trendLine = (ChartAxisHost) iterator.next();
						LegendEntry li = new LegendEntry((Chart) legend.getChart());
						li.setName(trendLine.getIndex());
						li.setKind(2);
						li.setSeries(item);
						li.setAxisHost(trendLine);
						this.getEntries2().addItem(li);
					}
				} finally {
					if (TypeChecker.isAssignableTo(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
			}
		}
	}

	public final void setVisible(boolean value) {
		this.visible = value;
	}

	/**
	 * Dashed lines need taller rows: 24 instead of 18.
	 */
	public final int getRowSpacing() {
		return this.hasDashedLine() ? 24 : 18;
	}

	/**
	 * Scales the legend font by 0.75 and divides by the formatter scale factor. Size 12 at factor
	 * 1 gives 9: a font for measures in pixels (its getHeight, a bitmap's measureString), so they
	 * come out in points. TextMeasurer2 measures in points already and takes getTextMetrics.
	 */
	public final FontInfo getBounds() {
		float fontHeight = this.getTextMetrics().getSize() * 0.75f / FormatApplier.getScaleFactor();
		return FontInfo.create(this.getTextMetrics().getFamily(), fontHeight, this.getTextMetrics().getStyle());
	}

	public final float getOffsetY() {
		float offsetY = 0;

		offsetY = this.getBounds().getSize();

		offsetY = offsetY < 6 ? -1 : offsetY > 6 ? 1 : 0;
		// Fonts of size 6 or less give an offset of 0.
		float num1 = this.getTextMetrics().getSize() <= 6 ? 0f : this.getBounds().getSize() * 0.02f + 0.01f;

		// Bounds size 9 and line height 12 give 12 * 0.19 = 2.28, so -2.28. The result never goes
		// below -10.
		float num2 = this.getLayoutWidth() * num1;
		if (num2 > 10)
			return -10;

		return -num2;
	}

	public final ArgbColor getLabelLayout() {
		Chart chart = chartGroup.getChart();
		// Chart styles up to 39 (style + 1 <= 40) pick style text color variant 0, higher ones
		// variant 1.
		ArgbColor cc = chart.getStyleTextColor((byte) (chart.getStyle() + 1 <= 40 ? 0 : 1)).copy();
		return chart.getTextColor(TypeChecker.tryCast(chart.getLegend(), Legend.class).getTextFormat(), cc.copy());
	}

	public final boolean isVisible() {
		return this.visible;
	}

	public final boolean isSpecialChart() {
		return LegendLayoutHelper.hasVaryingColors(this.chartGroup.getChart());
	}

	/**
	 * Despite the name, this is the line height of the scaled font from getBounds.
	 */
	public final int getLayoutWidth() {
		return (int) Math.ceil(this.getBounds().getHeight());
	}

	/**
	 * The height one row of legend text takes, which a legend laid out in a single row leaves out
	 * of its client height: the line height, as getLayoutWidth gives it.
	 */
	final int getVerticalPadding() {
		return this.getLayoutWidth();
	}

	/**
	 * Whether the legend keys are line keys, which take their own width instead of the bar width:
	 * the same as hasSecondAxisEntry (a trendline entry, or a line or scatter series entry).
	 */
	final boolean hasCustomKeyWidth() {
		return this.hasSecondAxisEntry();
	}

	/**
	 * The width of a line key: the same as getRowSpacing, the longer 24 when a dashed line has to
	 * show its dashes, else 18.
	 */
	final int getCustomKeyWidth() {
		return this.getRowSpacing();
	}

	public final List<LegendEntry> getEntries2() {
		return this.entries;
	}

	/**
	 * Same formula as getIconSize but without the minimum of 4. Line height 15 gives 3.
	 */
	public final int getIconWidth() {
		return RoundingHelper.round((int) Math.ceil(this.getBounds().getHeight()) * 0.2f);
	}


	/**
	 * False when no entry list exists. Any trendline entry, or a series entry of a line or scatter
	 * series, counts. Kind-1 entries must carry a series here.
	 */
	final boolean hasSecondAxisEntry() {
		if (this.getEntries2() == null)
			return false;
		Iterator iterator = this.getEntries2().iterator();
		try {
			while (iterator.hasNext()) {
				LegendEntry entry = (LegendEntry) iterator.next();
				if (entry.getKind() == 2)
					return true;
				if (entry.getKind() == 1 && ChartTypeCharacterizer.isLineOrScatter(entry.getSeries().getSeries().getType())) {
					return true;
				}
			}
		} finally {
			if (TypeChecker.isAssignableTo(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return false;
	}
}
