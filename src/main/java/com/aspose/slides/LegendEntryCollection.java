package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * {@link Legend} entries collection.
 */
public class LegendEntryCollection implements ILegendEntryCollection {
    private Chart chart;

    LegendEntryCollection(Chart chart) {
        this.chart = chart;
    }

    /**
     * Gets the count of the elements in collection.
     * 
     * @return The count of the elements in collection.
     */
    @Override
    public final int getCount() {
        // One entry per data point of the first series when colors vary by point, or when there is
        // a pie chart (it draws its first series only, however many it has).
        if (LegendLayoutHelper.hasVaryingColors(chart) || (chart.getChartData().getSeries().size() >= 1 && ChartTypeCharacterizer.isChartTypePie(chart.getChartData().getSeries().get_Item(0).getType())))

            return chart.getChartData().getSeries().get_Item(0).getDataPoints().size();
        else {
            // Otherwise one entry per series plus one per trendline. For example, 3 series where
            // one has 2 trendlines gives 5.
            int count = chart.getChartData().getSeries().size();
            Iterator iterator = chart.getChartData().getSeries().iterator();
            try {
                while (iterator.hasNext()) {
                    ChartSeries s = (ChartSeries) iterator.next();
                    // A series whose trendline collection is null adds nothing.
                    if (s.getTrendLines() != null) {
                        count += s.getTrendLines().getCount();
                    }
                }
            } finally {
                if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            return count;
        }
    }

    /**
     * Gets the {@link ILegendEntryProperties} at the specified index.
     * 
     * @param index The index of {@link ILegendEntryProperties} in collection.
     * @return The {@link ILegendEntryProperties} at the specified index.
     */
    @Override
    public final ILegendEntryProperties get_Item(int index) {
        // Entries come from the first series' data points and are indexed directly.
        if (chart.getChartData().getSeries().size() > 0 && LegendEntryHelper.usesDataPointEntries(chart.getChartData().getSeries()))

            return ((ChartDataPoint) chart.getChartData().getSeries().get_Item(0).getDataPoints().get_Item(index)).getRelatedLegendEntry();
        else {
            // The list is rebuilt on every call, so each indexed access walks all series and
            // trendlines.
            List<ILegendEntryProperties> entries = new List<ILegendEntryProperties>();
            List<ILegendEntryProperties> trendlinesEntries = new List<ILegendEntryProperties>();
            Iterator iterator = chart.getChartData().getSeries().iterator();
            try {
                while (iterator.hasNext()) {
                    ChartSeries s = (ChartSeries) iterator.next();
                    entries.addItem(s.getRelatedLegendEntry());
                    if (s.getTrendLines() != null) {
                        Iterator trendlineIterator = s.getTrendLines().iterator();
                        try {
                            while (trendlineIterator.hasNext()) {
                                trendlinesEntries.addItem(((Trendline) trendlineIterator.next()).getRelatedLegendEntry());
                            }
                        } finally {
                            if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(trendlineIterator, IDisposable.class)) {
                                ((IDisposable) trendlineIterator).dispose();
                            }
                        }
                    }
                }
            } finally {
                if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            // All series entries come first and all trendline entries after them. For example,
            // with 2 series and one trendline on the first series, index 2 is that trendline.
            entries.addRange(trendlinesEntries);
            return entries.get_Item(index);
        }
    }
}
