/*
 * Legend entry for a trendline: a sample drawn from the model's sample source, a trendline marker,
 * and the entry's text and sample as children.
 */
package com.aspose.slides;

class TrendlineLegendEntry extends LegendEntryBase {

    TrendlineLegendEntry(LegendEntryProperties properties, ChartAxisHost trendlineModel) {
        super(properties);

        setSampleLayout(new LegendEntrySampleLayout(trendlineModel.getSampleSource()));
        setMarker(new TrendlineLegendMarker(trendlineModel));
        addChild(getTextFormat());
        addChild(getSampleLayout());
    }
}
