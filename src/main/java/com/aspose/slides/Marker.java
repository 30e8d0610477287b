package com.aspose.slides;

/**  Represents chart marker */
public class Marker implements IMarker, IParentComponent
{
    int size;
    private MarkerData dataStore = new MarkerData();
    /**
     * -1 until a symbol is set.
     */
    int symbol = -1;
    Format format;
    private IParentComponent parent;

    final MarkerData getDataStore()
    {
        return dataStore;
    }

    /**  Represents the format of the marker. Read-only. */
    @Override
    public final IFormat getFormat()
    {
        // Created on first access and then reused.
        if (format == null)
        {
            format = new Format(this);
        }

        return format;
    }

    /**  Gets the parent of the marker. */
    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**  Marker size. */
    @Override
    public final int getSize()
    {
        return size;
    }

    /**  Gets the symbol of the marker. */
    @Override
    public final int getSymbol()
    {
        return symbol;
    }

    /**  Marker size. */
    @Override
    public final void setSize(int value)
    {
        // Stored without checks and, unlike setSymbol, without notifying the series.
        size = value;
    }

    /**
     * Notifies the series only when the value actually changes. series must be non-null by then.
     */
    @Override
    public final void setSymbol(int value)
    {
        if (symbol != value)
        {
            symbol = value;
            series.onMarkerChanged();
        }
    }

    private ChartSeries series;

    Marker(IParentComponent parent, ChartSeries series)
    {
        this.parent = parent;
        this.series = series;
    }
}
