package com.aspose.slides;

import java.util.HashMap;
import java.util.Map;

/**
 * The chart style format settings available to charts of one chart type, by resource index. The
 * tree carries no built-in chart style resources, so the library holds only the settings
 * registered on it; an index with none registered gives a new, empty settings element.
 */
class ChartFormatSettingsLibrary {
    private final int chartType;
    private final Map<Integer, com.aspose.slides.internal.odf.ChartFormatSettings> settings =
            new HashMap<Integer, com.aspose.slides.internal.odf.ChartFormatSettings>();

    ChartFormatSettingsLibrary(int chartType) {
        this.chartType = chartType;
    }

    /** The chart type (a ChartType value) this library's settings are for. */
    final int getChartType() {
        return chartType;
    }

    /** Registers the settings for the resource index, replacing any registered before. */
    final void register(int resIndex, com.aspose.slides.internal.odf.ChartFormatSettings value) {
        settings.put(resIndex, value);
    }

    /**
     * The settings registered for the resource index, or a new empty settings element when none
     * are registered.
     */
    final com.aspose.slides.internal.odf.ChartFormatSettings getSettings(int resIndex) {
        com.aspose.slides.internal.odf.ChartFormatSettings found = settings.get(resIndex);
        return found != null ? found : new com.aspose.slides.internal.odf.ChartFormatSettings();
    }
}
