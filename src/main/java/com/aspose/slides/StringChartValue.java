package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A text value of a chart, such as a series name: either a range of worksheet cells whose values
 * make the text, or a literal string.
 *
 * The DataSourceType property of BaseChartValue defines which of the representations is really
 * used: 0 worksheet, 1 string literals.
 */
public class StringChartValue extends BaseChartValue implements IStringChartValue
{
    /**
     * Created lazily by getAsCells and read only while the data source type is 0 (worksheet).
     */
    private ChartCellCollection cells;

    /**
     * Null means no literal is set.
     */
    private String literalString;

    StringChartValue(IParentComponent chartElement, ChartDataSource source,
            boolean actualType)
    {
        super(chartElement, source, actualType);
    }

    /**
     * Gets the cells of the value. This property is actual when DataSourceType property value is
     * DataSourceType.Worksheet. The collection is created empty on first use.
     */
    @Override
    public final IChartCellCollection getAsCells()
    {
        if (getDataSourceType() == 0)
        {
            return getCells();
        }
        else
        {
            throw notActual("Worksheet");
        }
    }

    /**
     * The address of the value's cells in the workbook, such as Sheet1!$B$1; empty when the value
     * has no cells or is a literal.
     */
    @Override
    public final String getCellsAddressInWorkbook()
    {
        if (getDataSourceType() != 0 || cells == null)
        {
            return StringUtil.EMPTY;
        }

        return cells.getCellsAddress();
    }

    private ChartCellCollection getCells()
    {
        if (cells == null)
        {
            cells = new ChartCellCollection(getChart().getChartData().getChartDataWorkbook());
        }

        return cells;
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
     * The cell collection for the worksheet source, the literal string for string literals.
     */
    @Override
    public Object getData()
    {
        switch (getDataSourceType())
        {
            case 0: // worksheet
                return getCells();
            case 1: // string literals
                return literalString;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * For the worksheet source a ChartCellCollection replaces the cells and a single cell becomes
     * the only cell; string literals take a string or null. Anything else throws
     * ArgumentException.
     */
    @Override
    public void setData(Object value)
    {
        switch (getDataSourceType())
        {
            case 0: // worksheet
                if (TypeChecker.isInstance(value, ChartCellCollection.class))
                {
                    cells = (ChartCellCollection)value;
                }
                else if (TypeChecker.isInstance(value, ChartDataCell.class))
                {
                    ChartDataCell cell = checkedCell((ChartDataCell)value);
                    cells = null;
                    getCells().add(cell);
                }
                else
                {
                    throw new ArgumentException("Assigned value is not appropriate to DataSourceType.");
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
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * The text of the value: the values of its cells joined by spaces (empty cells skipped), or
     * the literal string; empty when nothing is set.
     */
    @Override
    public String toString()
    {
        switch (getDataSourceType())
        {
            case 0: // worksheet
                if (cells == null)
                {
                    return StringUtil.EMPTY;
                }

                StringBuilder text = new StringBuilder();
                for (int i = 0; i < cells.getCount(); i++)
                {
                    Object value = cells.get_Item(i).getValue();
                    if (value == null)
                    {
                        continue;
                    }

                    if (text.length() > 0)
                    {
                        text.append(' ');
                    }
                    text.append(Convert.objectToString(value, StringUtils.getFormatProvider()));
                }
                return text.toString();
            case 1: // string literals
                return literalString == null ? StringUtil.EMPTY : literalString;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }
}
