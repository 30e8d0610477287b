/*
 * Converts box-and-whisker series options to and from layout property objects. layoutSeries packs
 * four visibility flags and the quartile method into a new SeriesLayoutProperties on the target,
 * and renderSeries reads such properties back into the series. The two directions encode the
 * quartile method differently, so a series value of 0 is written as 2 and read back as 0, while 1
 * stays 1 both ways.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SeriesLayoutProperties;
import com.aspose.slides.internal.odf.SeriesLayoutTarget;
import com.aspose.slides.internal.odf.Statistics;
import com.aspose.slides.internal.odf.Visibility;

class BoxWhiskerOptionsConverter extends ChartSeriesRenderer {
    @Override
    void layoutSeries(ChartSeries series, SeriesLayoutTarget target) {
        SeriesLayoutProperties properties = new SeriesLayoutProperties();

        // Each boolean is stored as byte 1 for true and 0 for false, and renderSeries treats only
        // an exact 1 as true.
        Visibility visibility = new Visibility();
        visibility.setShowMeanLine(series.getShowMeanLine() ? (byte) 1 : (byte) 0);
        visibility.setShowInnerPoints(series.getShowInnerPoints() ? (byte) 1 : (byte) 0);
        visibility.setShowOutlierPoints(series.getShowOutlierPoints() ? (byte) 1 : (byte) 0);
        visibility.setShowMeanMarkers(series.getShowMeanMarkers() ? (byte) 1 : (byte) 0);
        properties.getVisibilitySetter().setValue(visibility);

        Statistics statistics = new Statistics();
        if (series.getQuartileMethod() == 1) {
            statistics.setQuartileMethod(1);
        } else {
            statistics.setQuartileMethod(2);
        }
        properties.getStatisticsSetter().setValue(statistics);

        target.getPropertiesSetter().setValue(properties);
    }

    @Override
    void renderSeries(ChartSeries series, SeriesLayoutProperties properties) {

        // A missing visibility or statistics block leaves the matching series settings as they
        // were rather than resetting them.
        if (properties.getVisibility() != null) {
            series.setShowInnerPoints(properties.getVisibility().isShowInnerPoints() == 1);
            series.setShowOutlierPoints(properties.getVisibility().isShowOutlierPoints() == 1);
            series.setShowMeanLine(properties.getVisibility().isShowMeanLine() == 1);
            series.setShowMeanMarkers(properties.getVisibility().isShowMeanMarkers() == 1);
        }

        if (properties.getStatistics() != null) {
            // Any stored quartile method other than 1, including 2 or an unexpected value, maps to
            // 0 on the series.
            if (properties.getStatistics().getQuartileMethod() == 1) {
                series.setQuartileMethod(1);
            } else {
                series.setQuartileMethod(0);
            }
        }
    }
}
