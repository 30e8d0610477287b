package com.aspose.slides;

/**
 * The group of a radar chart: one RadarSeriesLayout per series adapter, in the given order. Of
 * the two axes it is given, one is the radar circle (RadarPlotLayout) and the other the value
 * axis that runs from its centre up.
 */
class RadarChartLayout extends AxisElementGroup {
    RadarChartLayout(ChartSeriesAdapter2[] series, AxisElementBase axis, AxisElementBase crossAxis) {
        super(axis, crossAxis);
        for (ChartSeriesAdapter2 adapter : series) {
            RadarSeriesLayout layout = new RadarSeriesLayout(this, adapter);
            elements.addItem(layout);
            addElement(layout);
        }
    }

    /**
     * The radar circle: whichever of the two axes is the radar plot layout.
     */
    final RadarPlotLayout getRadarAxis() {
        return (RadarPlotLayout) (firstAxis instanceof RadarPlotLayout ? firstAxis : secondAxis);
    }

    /**
     * The value axis: the axis that is not the radar circle.
     */
    final AxisElementBase getRadialAxis() {
        return firstAxis instanceof RadarPlotLayout ? secondAxis : firstAxis;
    }
}
