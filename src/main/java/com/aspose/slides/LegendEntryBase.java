package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

/**
 * One entry of the legend in the chart layout tree: its key (the marker, at the left) and its text
 * (the sample layout, after the key and the legend padding), laid out in a row as tall as the
 * text. The entry properties say which series, point or trendline it stands for.
 */
abstract class LegendEntryBase extends ChartElement {
    private final LegendEntryProperties entryProperties;
    private LegendEntrySampleLayout sampleLayout;
    private ChartElement marker;

    protected LegendEntryBase(LegendEntryProperties properties) {
        this.entryProperties = properties;
    }

    final LegendEntryProperties getEntryProperties() {
        return entryProperties;
    }

    /**
     * The text of the entry.
     */
    final LegendEntrySampleLayout getSampleLayout() {
        return sampleLayout;
    }

    final void setSampleLayout(LegendEntrySampleLayout value) {
        sampleLayout = value;
    }

    /**
     * The key of the entry.
     */
    final ChartElement getMarker() {
        return marker;
    }

    final void setMarker(ChartElement value) {
        marker = value;
    }

    /**
     * The same as getMarker: the key, which the entries add as their first child.
     */
    final ChartElement getTextFormat() {
        return marker;
    }

    /**
     * The key is measured first; the text gets the available width less the key and the legend
     * padding. The entry and its key are as tall as the text.
     */
    @Override
    protected void measure(LayoutPoint available) {
        float keyWidth = 0;
        if (marker != null) {
            marker.measureLayout(available);
            keyWidth = marker.getWidth() + LegendLayoutHelper.padding;
        }
        float textWidth = 0;
        float textHeight = 0;
        if (sampleLayout != null) {
            sampleLayout.measureLayout(new LayoutPoint(MathUtil.max(0, available.getX() - keyWidth), available.getY()));
            textWidth = sampleLayout.getWidth();
            textHeight = sampleLayout.getHeight();
        }
        if (marker != null) {
            marker.setHeight(textHeight);
        }
        setWidth(keyWidth + textWidth);
        setHeight(textHeight);
    }

    /**
     * Places the key at the left and the text after it, then arranges both.
     */
    @Override
    protected void arrange(LayoutPoint bounds) {
        float left = 0;
        if (marker != null) {
            marker.setLocation(new LayoutPoint(0, 0));
            left = marker.getWidth() + LegendLayoutHelper.padding;
        }
        if (sampleLayout != null) {
            sampleLayout.setLocation(new LayoutPoint(left, 0));
        }
        super.arrange(bounds);
    }
}
