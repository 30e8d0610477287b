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

    /**
     * The marker as a chart part's marker element (c:marker): its symbol (a symbol not set is
     * written as auto) and its size only where set or read, its format as the shape properties
     * when it has any.
     */
    final com.aspose.slides.internal.odf.MarkerElement toElement()
    {
        final com.aspose.slides.internal.odf.MarkerElement element = new com.aspose.slides.internal.odf.MarkerElement();
        if (symbol != MarkerStyleType.NotDefined || dataStore.isSymbolGiven())
        {
            com.aspose.slides.internal.odf.MarkerSymbolElement symbolElement = new com.aspose.slides.internal.odf.MarkerSymbolElement();
            // the element counts the styles as MarkerStyleType does, with auto after x
            symbolElement.setValue(symbol == MarkerStyleType.NotDefined ? MarkerStyleType.X + 1 : symbol);
            element.setSymbol(symbolElement);
        }
        if (size != 0 || dataStore.isSizeGiven())
            element.setSize(size);
        ChartFormatSerializer.writeFormat(getFormat(), new com.aspose.slides.internal.odf.ShapeProperties.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(element) + "Marker.toElement()";
            }

            @Override
            public com.aspose.slides.internal.odf.ShapeProperties create()
            {
                com.aspose.slides.internal.odf.ShapeProperties spPr = new com.aspose.slides.internal.odf.ShapeProperties();
                element.setShapeProperties(spPr);
                return spPr;
            }
        }, null, null, false);
        return element;
    }

    /**
     * Takes the symbol (auto as not set), the size and the format of a chart part's marker
     * element, noting whether the symbol and the size were given; null leaves the marker as it is.
     */
    final void load(com.aspose.slides.internal.odf.MarkerElement element)
    {
        if (element == null)
            return;
        dataStore.setSymbolGiven(element.getSymbol() != null);
        if (element.getSymbol() != null)
            setSymbol(element.getSymbol().getValue() == MarkerStyleType.X + 1 ? MarkerStyleType.NotDefined : element.getSymbol().getValue());
        dataStore.setSizeGiven(element.getSize() != null);
        if (element.getSize() != null)
            setSize(element.getSize());
        ChartFormatSerializer.readFormat(getFormat(), element.getShapeProperties(), null);
    }

    Marker(IParentComponent parent, ChartSeries series)
    {
        this.parent = parent;
        this.series = series;
    }
}
