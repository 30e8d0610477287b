package com.aspose.slides;

/**
 * The axes of a chart, as its chart part gives them (Chart.getAxes): the primary horizontal and
 * vertical axes, the secondary ones and the series (depth) axis; an axis the part does not hold is
 * null.
 */
class AxesManager implements IAxesManager {
    private final IAxis horizontalAxis;
    private final IAxis verticalAxis;
    private final IAxis secondaryHorizontalAxis;
    private final IAxis secondaryVerticalAxis;
    private final IAxis seriesAxis;

    AxesManager(IAxis horizontalAxis, IAxis verticalAxis, IAxis secondaryHorizontalAxis, IAxis secondaryVerticalAxis,
            IAxis seriesAxis) {
        this.horizontalAxis = horizontalAxis;
        this.verticalAxis = verticalAxis;
        this.secondaryHorizontalAxis = secondaryHorizontalAxis;
        this.secondaryVerticalAxis = secondaryVerticalAxis;
        this.seriesAxis = seriesAxis;
    }

    @Override
    public IAxis getHorizontalAxis() {
        return horizontalAxis;
    }

    @Override
    public IAxis getVerticalAxis() {
        return verticalAxis;
    }

    @Override
    public IAxis getSecondaryHorizontalAxis() {
        return secondaryHorizontalAxis;
    }

    @Override
    public IAxis getSecondaryVerticalAxis() {
        return secondaryVerticalAxis;
    }

    @Override
    public IAxis getSeriesAxis() {
        return seriesAxis;
    }
}
