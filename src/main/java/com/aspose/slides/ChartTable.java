package com.aspose.slides;

import com.aspose.slides.ms.System.NumberExtensions;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * A table of a chart data worksheet: the cell range it covers (zero-based, inclusive) and the
 * table part it is stored in. The range is read from the table element's ref attribute and
 * written back, with the autoFilter range and one table column per column of the range, by save.
 */
class ChartTable
{
	private static final String SPREADSHEET_NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

	private final ChartDataWorksheet worksheet;
	final TablePart tablePart;
	private int minRow;
	private int maxRow;
	private int minCol;
	private int maxCol;

	/**
	 * A table whose part has no table element or no ref yet covers no range (all bounds 0) until
	 * it is set.
	 */
	ChartTable(ChartDataWorksheet worksheet, TablePart tablePart)
	{
		this.worksheet = worksheet;
		this.tablePart = tablePart;
		final ChartXmlPartBase table = tablePart.getRoot();
		final String ref = table == null ? "" : table.getStringAttribute("ref", "", "");
		if (ref.length() > 0)
		{
			// "B2:D5" gives columns 1..3 and rows 1..4; a single cell "B2" gives a one-cell range.
			final int colon = ref.indexOf(':');
			final int[] column = {0};
			final int[] row = {0};
			ChartDataWorkbook.parseCellReference(colon < 0 ? ref : ref.substring(0, colon), column, row);
			minCol = column[0];
			minRow = row[0];
			if (colon >= 0)
			{
				ChartDataWorkbook.parseCellReference(ref.substring(colon + 1), column, row);
			}
			maxCol = column[0];
			maxRow = row[0];
		}
	}

	final int getMinRow()
	{
		return minRow;
	}

	final void setMinRow(int value)
	{
		minRow = value;
	}

	final int getMaxRow()
	{
		return maxRow;
	}

	final void setMaxRow(int value)
	{
		maxRow = value;
	}

	final int getMinCol()
	{
		return minCol;
	}

	final void setMinCol(int value)
	{
		minCol = value;
	}

	final int getMaxCol()
	{
		return maxCol;
	}

	final void setMaxCol(int value)
	{
		maxCol = value;
	}

	/** The worksheet the table belongs to. */
	final ChartDataWorksheet getWorksheet()
	{
		return worksheet;
	}

	/** The same as getMinCol, under the name the worksheet serializer uses. */
	final int getFirstColumn()
	{
		return minCol;
	}

	/** The same as getMaxCol, under the name the worksheet serializer uses. */
	final int getLastColumn()
	{
		return maxCol;
	}

	/** The row of the column names, the range's first row: the same as getMinRow. */
	final int getHeaderRow()
	{
		return minRow;
	}

	/**
	 * The range as a table element's ref gives it, e.g. columns 1..3 and rows 1..4 give "B2:D5".
	 */
	final String getReference()
	{
		return StringExtensions.concat(
				ColumnName.toLetters(minCol + 1), NumberExtensions.valueOf(minRow + 1), ":",
				ColumnName.toLetters(maxCol + 1), NumberExtensions.valueOf(maxRow + 1));
	}

	/**
	 * Writes the range into the table element: its ref, the autoFilter's ref and the table
	 * columns, named by the cells of the range's first row (the header row); a header cell with
	 * no value gives "Column" and the column's number in the table. The table's part is put back
	 * into the package under its name, since the worksheet drops the parts of its old table
	 * relationships before its tables save themselves (ChartDataWorksheet.writeSheetXml).
	 */
	final void save()
	{
		final ChartXmlPartBase table = tablePart.getRoot();
		final String reference = getReference();
		table.setStringAttribute("ref", "", reference);

		final ChartXmlPartBase autoFilter = table.getChildElement("autoFilter", SPREADSHEET_NAMESPACE);
		if (autoFilter != null)
		{
			autoFilter.setStringAttribute("ref", "", reference);
		}

		final ChartXmlPartBase tableColumns = table.getOrCreateChild("tableColumns", SPREADSHEET_NAMESPACE);
		tableColumns.removeAll();
		final int count = maxCol - minCol + 1;
		tableColumns.setIntAttribute("count", "", count);
		for (int i = 0; i < count; i++)
		{
			final Object header = worksheet.getSheetDataWriter().getCell(minCol + i, minRow).getValue();
			final String name = header == null || "".equals(header.toString())
					? StringExtensions.concat("Column", NumberExtensions.valueOf(i + 1))
					: header.toString();
			final ChartXmlPartBase tableColumn = tableColumns.addChild("tableColumn", SPREADSHEET_NAMESPACE);
			tableColumn.setIntAttribute("id", "", i + 1);
			tableColumn.setStringAttribute("name", "", name);
		}

		tablePart.container.partsByName.set_Item(tablePart.packagePart.name, tablePart.packagePart);
	}
}
