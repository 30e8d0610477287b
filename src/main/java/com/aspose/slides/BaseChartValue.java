package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;

/**
 *  Represents a base class of components value.
 */
public abstract class BaseChartValue implements IBaseChartValue, IParentComponent
{
    private int dataSourceType;
    private Chart chart;
    IParentComponent parent;

    private boolean centralizedTypeChanging;
    private ChartDataSource dataSourceTypeHolder;

    /**
     * When a holder is given, the data source type is read from it and written to it rather than
     * the local field.
     */
    BaseChartValue(IParentComponent parent, ChartDataSource dataSourceTypeHolder, boolean centralizedTypeChanging){
        if (centralizedTypeChanging && dataSourceTypeHolder == null) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.concat(
                    "centralizedTypeChangingRestriction paranenter is true ",
                    "and so dataSourceTypeHolder can't be null"));
        }
        this.parent = parent;
        this.centralizedTypeChanging = centralizedTypeChanging;
        this.dataSourceTypeHolder = dataSourceTypeHolder;
    }

    /**
     * The chart is found through the parent and cached once found. A null result is looked up
     * again on each call.
     */
    final Chart getChart()
    {
        if (chart == null)
        {
            Chart[] charts = {chart};
            com.aspose.slides.ComponentResolver.findParent(
                    Chart.class, parent, charts);
            chart = charts[0];
        }
        return chart;
    }

    /**
     *  Get an object representing the data source for the chart component, such as a {@link Cell} object or array.
     *  May contain an array of object values
     */
    @Override
    public abstract Object getData();

    /**
     *  Sets an object representing the data source for the chart component, such as a {@link Cell} object or array.
     *  May be used an array of object values
     */
    @Override
    public abstract void setData(Object value);

    /**
     *  Represents the data type of the data source.
     */
    @Override
    public final int getDataSourceType()
    {
        // The holder wins over the local field, so values sharing one holder always report the
        // same type.
        if (dataSourceTypeHolder != null) {
            return dataSourceTypeHolder.getDataSourceType();
        }
        return dataSourceType;
    }

    /**
     *  Sets the value that specifies the data type of the data source.
     */
    @Override
    public final void setDataSourceType(int value)
    {
        // With centralized type changing the setter always throws; the type can change only
        // through the holder.
        if (centralizedTypeChanging){
            throw new InvalidOperationException(com.aspose.slides.ms.System.StringUtil.concat(
                    "This BaseChartValue instance is created with ",
                    "CentralizedTypeChangingRestriction and so DataSourceType is ",
                    "centralized managed with dataSourceTypeHolder whitch is passed as parameter into constructor."));
        }

        // Writing through the holder changes the type for every value that shares it.
        if (dataSourceTypeHolder != null) {
            dataSourceTypeHolder.setDataSourceType(value);
        } else {
            dataSourceType = value;
        }
    }

    /**
     * The exception an accessor throws while the data source type is not the one it serves
     * (sourceTypeName: Worksheet, StringLiterals or DoubleLiterals).
     */
    static InvalidOperationException notActual(String sourceTypeName)
    {
        return new InvalidOperationException(com.aspose.slides.ms.System.StringUtil.concatStrings(
                "DataSourceType property value is not DataSourceType." + sourceTypeName + ". ",
                "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
    }

    /**
     * A cell assigned to the value, once the chart's workbook state has checked that it belongs
     * to the chart's workbook.
     */
    final ChartDataCell checkedCell(IChartDataCell value)
    {
        ChartDataCell cell = (ChartDataCell) value;
        ((ChartData) getChart().getChartData()).getWorkbookState().validateCell(cell);
        return cell;
    }

    @Override
    public final IParentComponent getParent_Immediate(){
        return parent;
    }

}
