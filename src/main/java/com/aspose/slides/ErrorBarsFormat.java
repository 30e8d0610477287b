package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;

/// <summary>
/// Represents Error bars Format.
/// </summary>
public class ErrorBarsFormat implements IErrorBarsFormat, IParentComponent {

    ErrorBarsFormat(ChartSeries series) {
        chartSeries = series;
        format = new Format(this);
    }

    private ChartSeries chartSeries;

    private Format format;
    private int type = 0;


    private float value;

    /**
     * With the default value type 4, getValue returns NaN and setValue throws until setValueType
     * picks another type.
     */
    private int valueType = 4;

    private boolean endCap = true;
    
    private boolean visible;

    private ErrorBarsCache cache = new ErrorBarsCache();
    ErrorBarsCache getCache() {
        return this.cache;
    }


    /// <summary>
    /// Gets the chart.
    /// </summary>
    @Override
    public IChart getChart() {
        return chartSeries.getChart();
    }

    /// <summary>
    /// Gets the format.
    /// </summary>
    @Override
    public IFormat getFormat() {
        return format;
    }

    /// <summary>
    /// Gets the parent.
    /// </summary>
    @Override
    public IParentComponent getParent_Immediate() {
        return chartSeries;
    }

    /// <summary>
    /// Returns the presentation.
    /// </summary>
    @Override
    public IPresentation getPresentation() {
        // chartSeries is set by the constructor; the null check only covers a null series passed
        // in.
        final IPresentationComponent presentationComponent = chartSeries;
        return (presentationComponent != null) ? presentationComponent.getPresentation() : null;
    }

    /// <summary>
    /// Returns the slide.
    /// </summary>
    @Override
    public IBaseSlide getSlide() {
        final ISlideComponent slideComponent = chartSeries;
        return (slideComponent != null) ? slideComponent.getSlide() : null;
    }

    /// <summary>
    /// Returns the type of the error bars.
    /// </summary>
    @Override
    public int getType() {
        return type;
    }

    /// <summary>
    /// Gets the value.
    /// </summary>
    @Override
    public float getValue() {
        // Value types 0 and 4 hide the stored value. Example: after setValue(5) under another
        // type, switching to 4 makes getValue return NaN, and switching back returns 5 again,
        // since setValueType never clears it.
        if (getValueType() == 0
                || getValueType() == 4) {
            return Float.NaN;
        }
        return value;
    }

    /// <summary>
    /// Gets the type of the value.
    /// </summary>
    @Override
    public int getValueType() {
        return valueType;
    }

    /// <summary>
    /// Returns  endcapstyle of errorbar.
    /// </summary>
    @Override
    public boolean hasEndCap() {
        return endCap;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    /// <summary>
    /// Sets the endcapstyle of error bar.
    /// </summary>
    /// <param name="value">if set to <c>true</c> [value].</param>
    @Override
    public void setEndCap(boolean value) {
        endCap = value;
    }

    /// <summary>
    /// Sets the format.
    /// </summary>
    /// <param name="value">The value.</param>
    @Override
    public void setFormat(IFormat value) {
        // The cast accepts only Format instances; any other IFormat implementation throws
        // ClassCastException.
        format = (Format) value;
    }

    /// <summary>
    /// Sets the type of the error bars.
    /// </summary>
    /// <param name="value">The value.</param>
    @Override
    public void setType(int value) {
        type = value;
    }

    /// <summary>
    /// Sets the value.
    /// </summary>
    /// <param name="value">The value.</param>
    @Override
    public void setValue(float value) {
        // Rejected under the same value types for which getValue returns NaN, so reads and writes
        // stay consistent.
        if (getValueType() == 0
                || getValueType() == 4) {
            throw new InvalidOperationException(
                    "Value of ValueType property must be Fixed, Percentage or StandardDeviation");
        }
        this.value = value;
    }

    /// <summary>
    /// Sets the type of the value.
    /// </summary>
    /// <param name="value">The value.</param>
    @Override
    public void setValueType(int value) {
        valueType = value;
    }

    /// <summary>
    /// Sets a value indicating whether this <see cref="ErrorBarsFormat" /> is visible.
    /// </summary>
    /// <param name="value"><c>true</c> if visible; otherwise, <c>false</c>.</param>
    @Override
    public void setVisible(boolean value) {
        this.visible = value;
    }

}
