package com.aspose.slides;

/**
 * A wall or the floor of a 3-D chart.
 */
public class ChartWall implements IChartWall, IParentComponent {
    /**
     * Chart that owns this wall. It also serves as the wall's immediate parent.
     */
    private final Chart chart;
    private final Format format;
    /**
     * The picture options and extension list read with the wall, written back as they are.
     */
    private final ChartWallData wallData = new ChartWallData();
    private int thickness;
    private int pictureType = -1;

    ChartWall(Chart chart) {
        this.chart = chart;
        this.format = new Format(this);
    }

    final ChartWallData getWallData() {
        return wallData;
    }

    /**
     * The fill, line and effects of the wall.
     */
    @Override
    public final IFormat getFormat() {
        return format;
    }

    /**
     * The wall thickness, in percent of the chart's depth.
     */
    @Override
    public final int getThickness() {
        return thickness;
    }

    @Override
    public final void setThickness(int value) {
        thickness = value;
    }

    /**
     * How a picture fill is laid on the wall, -1 when not defined.
     */
    @Override
    public final int getPictureType() {
        return pictureType;
    }

    @Override
    public final void setPictureType(int value) {
        pictureType = value;
    }

    final IChart getChart() {
        return chart;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return chart;
    }
}
