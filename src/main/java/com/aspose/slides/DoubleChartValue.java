package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Contains data in cell format and allows to represent or get data as cell or as
 * literal double value.
 * 
 * The DataSourceType property of BaseChartValue defines which of the
 * representations is really used.
*/
public class DoubleChartValue  extends BaseChartValue implements IDoubleChartValue
{
    /**
     * Created lazily by getWorksheetData and read only while the data source type is 0
     * (worksheet).
     */
    private CellDataHolder worksheetData;

    /**
     * NaN means no literal is set: getData returns null, isBlankOrEmpty reports blank and
     * resolveDouble falls back to its default, so an assigned NaN cannot be told apart from an
     * unset value.
     */
    private double literalDouble = Double.NaN;

    DoubleChartValue(IParentComponent chartElement, ChartDataSource source, 
            boolean actualType)
    {
        super(chartElement, source, actualType);
    }

    static double resolveDouble(IDoubleChartValue dch, double defaultValue)
    {
        DoubleChartValue self = (DoubleChartValue)dch;
        switch (self.getDataSourceType())
        {
            case 0: // worksheet
                if (self.getWorksheetData().getCell() != null
                    && self.getWorksheetData().getCell().getValue() != null)
                {
                    // Boxed numbers are converted directly, so they never go through string
                    // formatting and parsing.
                    if (isNumeric(self.getWorksheetData().getCell().getValue()))
                    {
                        return Convert.objectToDoubleWithProvider(
                            self.getWorksheetData().getCell().getValue(),
                            StringUtils.getFormatProvider());
                    }

                    // Values that are not strings fall back to toString(), so they still get a
                    // parse attempt.
                    String val = TypeChecker.<String>castTo(self.getWorksheetData().getCell().getValue(),
                        String.class);
                    if (val == null)
                    {
                        val = self.getWorksheetData().getCell().getValue().toString();
                    }

                    // Empty text counts as zero here, while isBlank counts the same cell as blank.
                    if (StringUtil.isEqual(val, StringUtil.EMPTY))
                    {
                        return 0;
                    }

                    // A one-element array serves as the out parameter of tryParseDouble.
                    double[] parsed = {0.0};
                    if (FloatingPointChecks.tryParseDouble(
                        val,
                        511,
                        StringUtils.getFormatProvider(),
                        parsed))
                    {
                        return parsed[0];
                    }
                }

                return defaultValue;
            case 2: // double literals
                return !FloatingPointChecks.isNaN(self.literalDouble) ? self.literalDouble : defaultValue;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * A missing cell and an unset literal (NaN) both format as an empty string; any other source
     * type throws.
     */
    static String formatAsString(IDoubleChartValue dch)
    {
        DoubleChartValue self = (DoubleChartValue)dch;
        switch (self.getDataSourceType())
        {
            case 0: // worksheet
                return self.getWorksheetData().getCell() == null ? StringUtil.EMPTY : Convert.objectToString(
                    self.getWorksheetData().getCell().getValue(),
                    StringUtils.getFormatProvider());
            case 2: // double literals
                return FloatingPointChecks.isNaN(self.literalDouble) ? StringUtil.EMPTY : Convert.doubleToString(
                    Double.valueOf(self.literalDouble),
                    StringUtils.getFormatProvider());
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    static boolean isBlank(ISingleCellChartValue dch)
    {
        return isBlankOrEmpty(dch, true);
    }

    /**
     * Returns false for anything that is not a DoubleChartValue. With nullOrEmpty false, only a
     * missing cell or a null value is blank. With true, a value whose toString() is empty is blank
     * as well.
     */
    static boolean isBlankOrEmpty(ISingleCellChartValue dch, boolean nullOrEmpty)
    {
        DoubleChartValue self = TypeChecker.<DoubleChartValue>castTo(dch, DoubleChartValue.class);
        if (self == null)
        {
            return false;
        }

        switch (self.getDataSourceType())
        {
            case 0: // worksheet
                return self.getWorksheetData().getCell() == null || self.getWorksheetData().getCell().getValue() == null
                    || (nullOrEmpty && StringUtil.isNullOrEmpty(self.getWorksheetData().getCell().getValue().toString()));
            case 2: // double literals
                return FloatingPointChecks.isNaN(self.literalDouble);
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * Only these boxed types count as numeric; a String holding digits takes the parsing path in
     * resolveDouble.
     */
    private static boolean isNumeric(Object originalValue)
    {
        return (TypeChecker.isInstance(originalValue, Byte.class)) || (TypeChecker.isInstance(originalValue, Integer.class))
            || (TypeChecker.isInstance(originalValue, Long.class))
            || (TypeChecker.isInstance(originalValue, Short.class)) || (TypeChecker.isInstance(originalValue, Decimal.class))
            || (TypeChecker.isInstance(originalValue, Double.class)) || (TypeChecker.isInstance(originalValue, Float.class));
    }

    static double toDoubleOrZero(IDoubleChartValue self)
    {
        return resolveDouble(self, 0);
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
        // Type 0 is the worksheet source, as in the switch cases above.
        if (getDataSourceType() == 0)
        {
            return getWorksheetData().getCell();
        }
        else
        {
            throw new InvalidOperationException(
                StringUtil.concatStrings(
                    "DataSourceType property value is not DataSourceType.Worksheet. ",
                    "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }
    }

    /**
     * Sets the cell. This property is actual when DataSourceType property value is
     * DataSourceType.Worksheet.
     * 
     * @param value The cell value to set.
    */
    @Override
    public final void setAsCell(IChartDataCell value)
    {
        if (getDataSourceType() == 0)
        {
            // The value must be a ChartDataCell, or the cast fails. It is registered with the
            // chart's workbook state before it is stored as the current cell.
            ChartWorkbookState state = ((ChartData)getChart().getChartData()).getWorkbookState();
            ChartDataCell asChartDataCell = (ChartDataCell)value;
            state.validateCell(asChartDataCell);
            getWorksheetData().setCell(asChartDataCell);
        }
        else
        {
            throw new InvalidOperationException(
                StringUtil.concatStrings(
                    "DataSourceType property value is not DataSourceType.Worksheet. ",
                    "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }
    }

    /**
     * Gets literal value of the cell. This property is actual when DataSourceType
     * property value is DataSourceType.DoubleLiterals.
    */
    @Override
    public final double getAsLiteralDouble()
    {
        if (getDataSourceType() == 2)
        {
            // May return NaN, which means no literal has been set.
            return literalDouble;
        }
        else
        {
            throw new InvalidOperationException(
                StringUtil.concatStrings(
                    "DataSourceType property value is not DataSourceType.DoubleLiterals. ",
                    "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }
    }

    /**
     * Sets literal value of the cell. This property is actual when DataSourceType
     * property value is DataSourceType.DoubleLiterals.
     * 
     * @param value Value of literal cell to set.
    */
    @Override
    public final void setAsLiteralDouble(double value)
    {
        if (getDataSourceType() == 2)
        {
            // Assigning NaN makes the value count as unset everywhere else in this class.
            literalDouble = value;
        }
        else
        {
            throw new InvalidOperationException(
                StringUtil.concatStrings(
                    "DataSourceType property value is not DataSourceType.DoubleLiterals. ",
                    "And so this property is not actual. See BaseChartValue.DataSourceType property summary."));
        }
    }

    /**
     * Gets actual value. If DataSourceType is DataSourceType.Worksheet, the value of
     * the cell is returned (null if there is no cell); if it is
     * DataSourceType.DoubleLiterals, the literal double number is returned (null if
     * it is not set).
    */
    @Override
    public Object getData()
    {
        switch (getDataSourceType())
        {
            case 0: // worksheet
                return getWorksheetData().getCell() != null ? getWorksheetData().getCell().getValue() : null;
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
     * Sets value. If DataSourceType is DataSourceType.Worksheet, an assigned
     * ChartDataCell replaces the cell and any other value is written to the current
     * cell. If DataSourceType is DataSourceType.DoubleLiterals, the assigned value
     * must be a double or null, else ArgumentException exception is thrown.
     * 
     * @param value Value to set to cell.
    */
    @Override
    public void setData(Object value)
    {
        switch (getDataSourceType())
        {
            case 0: // worksheet
                // A ChartDataCell replaces the current cell. Any other value, null included, is
                // written into the existing cell, so a cell must already be set.
                if (TypeChecker.isInstance(value, ChartDataCell.class))
                {
                    ChartWorkbookState state = ((ChartData)getChart().getChartData()).getWorkbookState();
                    ChartDataCell asChartDataCell = (ChartDataCell)value;
                    state.validateCell(asChartDataCell);
                    getWorksheetData().setCell(asChartDataCell);
                }
                else
                {
                    ((ChartDataCell)getWorksheetData().getCell()).setObjectValue(value);
                }

                break;
            case 2: // double literals
                if (value == null)
                {
                    // Null clears the literal back to the unset NaN marker.
                    literalDouble = Double.NaN;
                }
                else
                {
                    // Only a boxed Double is accepted; an Integer or a Float throws
                    // ArgumentException.
                    if (TypeChecker.isInstance(value, Double.class))
                    {
                        literalDouble = TypeChecker.unbox(value, double.class).doubleValue();
                    }
                    else
                    {
                        throw new ArgumentException("Assigned value is not appropriate to DataSourceType.");
                    }
                }

                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * Returns double number. If DataSourceType is DataSourceType.Worksheet, then the
     * cell value is converted to double; an empty string gives 0, and double.NaN is
     * returned if there is no value or it can't be parsed. If DataSourceType is
     * DataSourceType.DoubleLiterals, then returns literal value of cell.
    */
    @Override
    public final double toDouble()
    {
        // NaN is the default, so a missing or unparsable worksheet value or an unset literal
        // returns NaN.
        return resolveDouble(this, Double.NaN);
    }
}
