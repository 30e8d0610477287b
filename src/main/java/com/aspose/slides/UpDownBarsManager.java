package com.aspose.slides;

/**
 * The up and down bars of a line or stock series group: the format of the bars drawn where a
 * category's first value is below its last (up) and where it is above (down).
 */
public class UpDownBarsManager implements IUpDownBarsManager, IParentComponent
{
    private final ChartSeriesGroup parent;
    private final Format upBarsFormat;
    private final Format downBarsFormat;

    UpDownBarsManager(ChartSeriesGroup parent)
    {
        this.parent = parent;
        this.upBarsFormat = new Format(this);
        this.downBarsFormat = new Format(this);
    }

    /**
     * Whether the group has up and down bars (the chart part's c:upDownBars); false unless the
     * chart part gives them.
     */
    private boolean shown;

    final boolean isShown()
    {
        return shown;
    }

    final void setShown(boolean value)
    {
        shown = value;
    }

    @Override
    public final IFormat getUpBarsFormat()
    {
        return upBarsFormat;
    }

    @Override
    public final IFormat getDownBarsFormat()
    {
        return downBarsFormat;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }
}
