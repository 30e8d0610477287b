package com.aspose.slides;

/**
 * A wall or the floor of a 3-D chart.
 */
public interface IChartWall {
    /**
     * The fill, line and effects of the wall.
     */
    IFormat getFormat();

    /**
     * The wall thickness, in percent of the chart's depth.
     */
    int getThickness();

    void setThickness(int value);

    /**
     * How a picture fill is laid on the wall (stretch, stack or stack and scale), -1 when not
     * defined.
     */
    int getPictureType();

    void setPictureType(int value);
}
