package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;

/**
 * The cells of one chart data worksheet, by row and column (both from 0), and the sheet's hidden
 * rows and columns (keyed from 1, as the sheet's row and col elements number them). A cell that
 * getCell hands out for an empty position joins the sheet only once it gets a value or a formula
 * (ChartDataCell.notifyWorkbook calls registerCell). It also names cells in A1 style.
 */
class CellAddressFormatter implements Iterable<KeyValuePair<Integer, SortedList<Integer, SortedList<Integer, ChartDataCell>>>>
{
	private static final String SPREADSHEET_NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

	/**
	 * The sheet the cells belong to.
	 */
	final ChartDataWorksheet worksheet;

	/**
	 * The cells by row, then by column.
	 */
	final SortedList<Integer, SortedList<Integer, ChartDataCell>> rows = new SortedList<Integer, SortedList<Integer, ChartDataCell>>();

	/**
	 * The rows above under the one key 0, so callers walk the cells over the same three levels
	 * (KeyValuePair of rows, of columns, of cells) as iterating this object gives.
	 */
	final SortedList<Integer, SortedList<Integer, SortedList<Integer, ChartDataCell>>> cells = new SortedList<Integer, SortedList<Integer, SortedList<Integer, ChartDataCell>>>();

	/**
	 * Hidden columns, keyed by column number from 1.
	 */
	final Dictionary<Long, Boolean> hiddenColumns = new Dictionary<Long, Boolean>();

	/**
	 * Hidden rows, keyed by row number from 1.
	 */
	final Dictionary<Long, Boolean> hiddenRows = new Dictionary<Long, Boolean>();

	CellAddressFormatter(ChartDataWorksheet worksheet)
	{
		this.worksheet = worksheet;
		cells.addItem(0, rows);
	}

	/**
	 * The A1-style name of the cell at the zero-based column and row: the column as letters
	 * (A to Z, then AA, AB and on, base 26 with no zero digit), then the row from 1. Column 27,
	 * row 11 gives "AB12".
	 */
	static String getCellName(int column, int row)
	{
		StringBuilder letters = new StringBuilder();
		int number = column + 1;
		while (number > 0)
		{
			int digit = (number - 1) % 26;
			letters.insert(0, (char) ('A' + digit));
			number = (number - 1) / 26;
		}
		return letters.append(row + 1).toString();
	}

	/**
	 * The number of tables on the sheet.
	 */
	final int getTableCount()
	{
		return worksheet.getTableParts().size();
	}

	/**
	 * The number of cells the sheet holds.
	 */
	final int getCount()
	{
		int count = 0;
		for (SortedList<Integer, ChartDataCell> row : rows.getValues())
		{
			count += row.size();
		}
		return count;
	}

	/**
	 * The cell at the zero-based column and row; for an empty position a new cell that joins the
	 * sheet once it gets a value.
	 */
	final ChartDataCell getCell(int column, int row)
	{
		if (rows.containsKey(row))
		{
			SortedList<Integer, ChartDataCell> rowCells = rows.get_Item(row);
			if (rowCells.containsKey(column))
			{
				return rowCells.get_Item(column);
			}
		}
		return new ChartDataCell(this, getCellName(column, row));
	}

	/**
	 * The cell with the A1-style name, as getCell(column, row).
	 */
	final ChartDataCell getCell(String cellName)
	{
		int[] column = new int[]{0};
		int[] row = new int[]{0};
		ChartDataWorkbook.parseCellReference(cellName, column, row);
		return getCell(column[0], row[0]);
	}

	/**
	 * The cells of the range between the zero-based corners, row by row and within a row by
	 * column.
	 */
	final IGenericList<ChartDataCell> getCellsInRange(int firstRow, int firstColumn, int lastRow, int lastColumn)
	{
		List<ChartDataCell> result = new List<ChartDataCell>();
		for (int row = firstRow; row <= lastRow; row++)
		{
			for (int column = firstColumn; column <= lastColumn; column++)
			{
				result.addItem(getCell(column, row));
			}
		}
		return result;
	}

	/**
	 * Puts the cell at its row and column; a cell already there is replaced.
	 */
	final void registerCell(ChartDataCell cell)
	{
		int row = cell.getRow();
		if (!rows.containsKey(row))
		{
			rows.addItem(row, new SortedList<Integer, ChartDataCell>());
		}
		rows.get_Item(row).set_Item(cell.getColumn(), cell);
	}

	/**
	 * Removes all cells.
	 */
	final void clear()
	{
		rows.clear();
	}

	/**
	 * Reads the sheet's rows: the row elements of sheetData with their c elements, and which rows
	 * (hidden attribute) and columns (the col definitions) are hidden.
	 */
	final void loadRows(ChartXmlPartBase sheetData, List<ColumnXmlElement> columns)
	{
		for (ColumnXmlElement col : columns)
		{
			if (col.isHidden())
			{
				for (int i = col.getMin(); i <= col.getMax(); i++)
				{
					hiddenColumns.set_Item((long) i, true);
				}
			}
		}

		for (ChartXmlPartBase xRow : sheetData.getChildren("row", SPREADSHEET_NAMESPACE))
		{
			String hidden = xRow.getStringAttribute("hidden", "");
			if ("1".equals(hidden) || "true".equals(hidden))
			{
				hiddenRows.set_Item(xRow.getIntAttribute("r", "", 0) & 0xffffffffL, true);
			}
			for (ChartXmlPartBase xCell : xRow.getChildren("c", SPREADSHEET_NAMESPACE))
			{
				registerCell(new ChartDataCell(this, (CellValueElement) xCell));
			}
		}
	}

	/**
	 * The cells over three levels: the rows under key 0, each row's columns, each column's cell.
	 */
	@Override
	public final java.util.Iterator<KeyValuePair<Integer, SortedList<Integer, SortedList<Integer, ChartDataCell>>>> iterator()
	{
		return cells.iterator();
	}
}
