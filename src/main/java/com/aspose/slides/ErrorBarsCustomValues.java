/*
 * Supplies the custom error bar amounts for one chart data point, as four lazily created
 * DoubleChartValue objects (X/Y, minus/plus) and four numeric getters that resolve each amount. A
 * value object exists only while the parent series has an error bar format for that axis with
 * value type 0; otherwise its getter returns null. Each numeric getter first uses the literal
 * value, when that direction's data source type is 2 and the literal is not NaN. Failing that, the
 * chart data's workbook state decides between the data point's own error value and the value
 * object.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatingPointChecks;

/// <summary>
/// Represents properties specific to custom values of errorbars.
/// </summary>
public class ErrorBarsCustomValues implements IErrorBarsCustomValues, IParentComponent {
    /**
     * Value objects are created on first request and reused afterwards; they stay cached while the
     * format condition is false, during which the getters return null instead.
     */
    private DoubleChartValue xMinusValue;
    private DoubleChartValue yMinusValue;
    private DoubleChartValue xPlusValue;
    private DoubleChartValue yPlusValue;

    /**
     * The point collection is captured once here, while the numeric getters read
     * dataPoint.getParentCollection() again on every call.
     */
    ErrorBarsCustomValues(ChartDataPoint dp) {
        dataPoint = dp;
        pointCollection = dp.getParentCollection();
    }

    private ChartDataPoint dataPoint;

    private ChartDataPointCollection pointCollection;

    /// <summary>
    /// Returns XMinus Value.
    /// </summary>
    final double getXMinusValue() {
        // Literal shortcut: with data source type 2 and a non-NaN literal such as 1.5, that
        // literal is returned directly. Calling getXMinus() here also creates the cached value
        // object if the format allows it.
        if (dataPoint.getParentCollection().getDataSourceTypeForErrorBarsCustomValues()
                .getDataSourceTypeForXMinusValues() == 2 && getXMinus() != null
                && !FloatingPointChecks.isNaN(getXMinus().getAsLiteralDouble())) {
            return getXMinus().getAsLiteralDouble();
        }

        // Any workbook state other than 2 selects the data point's X-minus error value; a null
        // value gives 0, otherwise the value is cast to double.
        boolean axisCoordinatesChart = (((ChartData) dataPoint.getParentCollection().getParentSeries().getChart().getChartData())
                .getWorkbookState().getState() != 2);

        if (axisCoordinatesChart) {
            return dataPoint.getXMinusErrorValue().getValue() == null ? 0
                    : TypeChecker.castTo(dataPoint.getXMinusErrorValue().getValue(), double.class).doubleValue();
        }
        return DoubleChartValue.toDoubleOrZero(getXMinus());
    }

    /// <summary>
    /// Returns YMinus Value.
    /// </summary>
    final double getYMinusValue() {
        // Same three-step resolution as getXMinusValue, using the Y-minus source type, literal and
        // error value.
        if (dataPoint.getParentCollection().getDataSourceTypeForErrorBarsCustomValues()
                .getDataSourceTypeForYMinusValues() == 2 && getYMinus() != null
                && !FloatingPointChecks.isNaN(getYMinus().getAsLiteralDouble())) {
            return getYMinus().getAsLiteralDouble();
        }

        boolean axisCoordinatesChart = (((ChartData) dataPoint.getParentCollection().getParentSeries().getChart().getChartData())
                .getWorkbookState().getState() != 2);

        if (axisCoordinatesChart) {
            return dataPoint.getYMinusErrorValue().getValue() == null ? 0
                    : TypeChecker.castTo(dataPoint.getYMinusErrorValue().getValue(), double.class).doubleValue();
        }
        return DoubleChartValue.toDoubleOrZero(getYMinus());
    }

    /// <summary>
    /// Gets the parent.
    /// </summary>
    @Override
    public final IParentComponent getParent_Immediate() {
        return dataPoint;
    }

    /// <summary>
    /// Gets the custom negative X value for error bars.
    /// </summary>
    @Override
    public final IDoubleChartValue getXMinus() {

        // X-minus and X-plus depend on the series' X error bar format and the Y ones on the Y
        // format; only value type 0 yields a value object.
        if ((pointCollection.getParentSeries().getErrorBarsXFormat() != null)
                && (pointCollection.getParentSeries().getErrorBarsXFormat().getValueType() == 0)) {
            // Created with this object as parent and the collection's X-minus source object.
            if (xMinusValue == null)
                xMinusValue = new DoubleChartValue(this,
                        (pointCollection
                                .getDataSourceTypeForErrorBarsCustomValues()).getXMinusValuesSource(),
                        true);
            return xMinusValue;

        }
        return null;

    }

    /// <summary>
    /// Gets the custom positive X value for error bars.
    /// </summary>
    @Override
    public final IDoubleChartValue getXPlus() {
        if ((pointCollection.getParentSeries().getErrorBarsXFormat() != null)
                && (pointCollection.getParentSeries().getErrorBarsXFormat().getValueType() == 0)) {
            if (xPlusValue == null)
                xPlusValue = new DoubleChartValue(this,
                        (pointCollection
                                .getDataSourceTypeForErrorBarsCustomValues()).getXPlusValuesSource(),
                        true);
            return xPlusValue;

        }
        return null;
    }

    /// <summary>
    /// Gets the custom negative Y value for error bars.
    /// </summary>
    @Override
    public final IDoubleChartValue getYMinus() {
        if ((pointCollection.getParentSeries().getErrorBarsYFormat() != null)
                && (pointCollection.getParentSeries().getErrorBarsYFormat().getValueType() == 0)) {
            if (yMinusValue == null)
                yMinusValue = new DoubleChartValue(this,
                        (pointCollection
                                .getDataSourceTypeForErrorBarsCustomValues()).getYMinusValuesSource(),
                        true);
            return yMinusValue;

        }
        return null;
    }

    /// <summary>
    /// Gets the custom positive Y value for error bars.
    /// </summary>
    @Override
    public final IDoubleChartValue getYPlus() {
        if ((pointCollection.getParentSeries().getErrorBarsYFormat() != null)
                && (pointCollection.getParentSeries().getErrorBarsYFormat().getValueType() == 0)) {
            if (yPlusValue == null)
                yPlusValue = new DoubleChartValue(this,
                        (pointCollection
                                .getDataSourceTypeForErrorBarsCustomValues()).getYPlusValuesSource(),
                        true);
            return yPlusValue;

        }
        return null;
    }

    /// <summary>
    /// Returns XPlus Value.
    /// </summary>
    final double getXPlusValue() {
        // Same resolution as getXMinusValue, using the X-plus source type, literal and error
        // value.
        if (dataPoint.getParentCollection().getDataSourceTypeForErrorBarsCustomValues()
                .getDataSourceTypeForXPlusValues() == 2 && getXPlus() != null
                && !FloatingPointChecks.isNaN(getXPlus().getAsLiteralDouble())) {
            return getXPlus().getAsLiteralDouble();
        }

        boolean axisCoordinatesChart = (((ChartData) dataPoint.getParentCollection().getParentSeries().getChart().getChartData())
                .getWorkbookState().getState() != 2);

        if (axisCoordinatesChart) {
            return dataPoint.getXPlusErrorValue().getValue() == null ? 0
                    : TypeChecker.castTo(dataPoint.getXPlusErrorValue().getValue(), double.class).doubleValue();
        }
        return DoubleChartValue.toDoubleOrZero(getXPlus());
    }

    /// <summary>
    /// Returns YPlus Value.
    /// </summary>
    final double getYPlusValue() {
        // Same resolution as getXMinusValue, using the Y-plus source type, literal and error
        // value.
        if (dataPoint.getParentCollection().getDataSourceTypeForErrorBarsCustomValues()
                .getDataSourceTypeForYPlusValues() == 2 && getYPlus() != null
                && !FloatingPointChecks.isNaN(getYPlus().getAsLiteralDouble())) {
            return getYPlus().getAsLiteralDouble();
        }

        boolean axisCoordinatesChart = (((ChartData) dataPoint.getParentCollection().getParentSeries().getChart().getChartData())
                .getWorkbookState().getState() != 2);

        if (axisCoordinatesChart) {
            return dataPoint.getYPlusErrorValue().getValue() == null ? 0
                    : TypeChecker.castTo(dataPoint.getYPlusErrorValue().getValue(), double.class).doubleValue();
        }
        return DoubleChartValue.toDoubleOrZero(getYPlus());
    }

}
