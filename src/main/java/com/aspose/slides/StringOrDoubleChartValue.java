package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Contains data in cell format and allows to represent or get data as cell, as literal string or
 * as literal double value (the x values of a data point may be either).
 *
 * The DataSourceType property of BaseChartValue defines which of the representations is really
 * used: 0 worksheet, 1 string literals, 2 double literals.
 */
public class StringOrDoubleChartValue extends BaseChartValue implements IStringOrDoubleChartValue
{
    /**
     * Created lazily by getWorksheetData and read only while the data source type is 0
     * (worksheet).
     */
    private CellDataHolder worksheetData;

    /**
     * Null means no string literal is set.
     */
    private String literalString;

    /**
     * NaN means no double literal is set, as in DoubleChartValue.
     */
    private double literalDouble = Double.NaN;

    StringOrDoubleChartValue(IParentComponent chartElement, ChartDataSource source,
            boolean actualType)
    {
        super(chartElement, source, actualType);
    }

    static boolean isBlank(ISingleCellChartValue dch)
    {
        return isBlankOrEmpty(dch, true);
    }

    /**
     * Returns false for anything that is not a StringOrDoubleChartValue. With nullOrEmpty false,
     * only a missing cell or a null value is blank. With true, a value whose toString() is empty is
     * blank as well.
     */
    static boolean isBlankOrEmpty(ISingleCellChartValue dch, boolean nullOrEmpty)
    {
        StringOrDoubleChartValue self = TypeChecker.<StringOrDoubleChartValue>castTo(dch, StringOrDoubleChartValue.class);
        if (self == null)
        {
            return false;
        }

        switch (self.getDataSourceType())
        {
            case 0: // worksheet
                return self.getWorksheetData().getCell() == null || self.getWorksheetData().getCell().getValue() == null
                    || (nullOrEmpty && StringUtil.isNullOrEmpty(self.getWorksheetData().getCell().getValue().toString()));
            case 1: // string literals
                return self.literalString == null || (nullOrEmpty && self.literalString.length() == 0);
            case 2: // double literals
                return FloatingPointChecks.isNaN(self.literalDouble);
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * A missing cell and an unset literal both format as an empty string.
     */
    static String formatAsString(StringOrDoubleChartValue self)
    {
        switch (self.getDataSourceType())
        {
            case 0: // worksheet
                return self.getWorksheetData().getCell() == null ? StringUtil.EMPTY : Convert.objectToString(
                    self.getWorksheetData().getCell().getValue(),
                    StringUtils.getFormatProvider());
            case 1: // string literals
                return self.literalString == null ? StringUtil.EMPTY : self.literalString;
            case 2: // double literals
                return FloatingPointChecks.isNaN(self.literalDouble) ? StringUtil.EMPTY : Convert.doubleToString(
                    Double.valueOf(self.literalDouble),
                    StringUtils.getFormatProvider());
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    private CellDataHolder getWorksheetData()
    {
        if (worksheetData == null)
        {
            worksheetData = new CellDataHolder(parent);
        }

        return worksheetData;
    }

    /**
     * Gets the cell. This property is actual when DataSourceType property value is
     * DataSourceType.Worksheet.
     */
    @Override
    public final IChartDataCell getAsCell()
    {
        if (getDataSourceType() == 0)
        {
            return getWorksheetData().getCell();
        }
        else
        {
            throw notActual("Worksheet");
        }
    }

    /**
     * Sets the cell. This property is actual when DataSourceType property value is
     * DataSourceType.Worksheet.
     */
    @Override
    public final void setAsCell(IChartDataCell value)
    {
        if (getDataSourceType() == 0)
        {
            getWorksheetData().setCell(checkedCell(value));
        }
        else
        {
            throw notActual("Worksheet");
        }
    }

    /**
     * Gets literal string. This property is actual when DataSourceType property value is
     * DataSourceType.StringLiterals.
     */
    public final String getAsLiteralString()
    {
        if (getDataSourceType() == 1)
        {
            return literalString;
        }
        else
        {
            throw notActual("StringLiterals");
        }
    }

    public final void setAsLiteralString(String value)
    {
        if (getDataSourceType() == 1)
        {
            literalString = value;
        }
        else
        {
            throw notActual("StringLiterals");
        }
    }

    /**
     * Gets literal double. This property is actual when DataSourceType property value is
     * DataSourceType.DoubleLiterals.
     */
    public final double getAsLiteralDouble()
    {
        if (getDataSourceType() == 2)
        {
            return literalDouble;
        }
        else
        {
            throw notActual("DoubleLiterals");
        }
    }

    @Override
    public final void setAsLiteralDouble(double value)
    {
        if (getDataSourceType() == 2)
        {
            literalDouble = value;
        }
        else
        {
            throw notActual("DoubleLiterals");
        }
    }

    /**
     * Gets actual value: the cell's value, the string literal or the double literal, as the data
     * source type says; null when it is not set.
     */
    @Override
    public Object getData()
    {
        switch (getDataSourceType())
        {
            case 0: // worksheet
                return getWorksheetData().getCell() != null ? getWorksheetData().getCell().getValue() : null;
            case 1: // string literals
                return literalString;
            case 2: // double literals
                if (FloatingPointChecks.isNaN(literalDouble))
                {
                    return null;
                }
                else
                {
                    return literalDouble;
                }
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * Sets value. For the worksheet source an assigned ChartDataCell replaces the cell and any
     * other value is written to the current cell; string literals take a string or null, double
     * literals a double or null, else ArgumentException is thrown.
     */
    @Override
    public void setData(Object value)
    {
        switch (getDataSourceType())
        {
            case 0: // worksheet
                if (TypeChecker.isInstance(value, ChartDataCell.class))
                {
                    getWorksheetData().setCell(checkedCell((ChartDataCell)value));
                }
                else
                {
                    ((ChartDataCell)getWorksheetData().getCell()).setObjectValue(value);
                }

                break;
            case 1: // string literals
                if (value == null || TypeChecker.isInstance(value, String.class))
                {
                    literalString = (String)value;
                }
                else
                {
                    throw new ArgumentException("Assigned value is not appropriate to DataSourceType.");
                }

                break;
            case 2: // double literals
                if (value == null)
                {
                    literalDouble = Double.NaN;
                }
                else if (TypeChecker.isInstance(value, Double.class))
                {
                    literalDouble = TypeChecker.unbox(value, double.class).doubleValue();
                }
                else
                {
                    throw new ArgumentException("Assigned value is not appropriate to DataSourceType.");
                }

                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }
}
