package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.NumberExtensions;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The tables of a chart data worksheet, in the order they were loaded or added.
 */
class ChartTableCollection implements Iterable<ChartTable>
{
	private static final String SPREADSHEET_NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

	private final ChartDataWorksheet worksheet;
	private final List<ChartTable> tables = new List<ChartTable>();

	ChartTableCollection(ChartDataWorksheet worksheet)
	{
		this.worksheet = worksheet;
	}

	final int size()
	{
		return tables.size();
	}

	final ChartTable get_Item(int index)
	{
		return tables.get_Item(index);
	}

	final void registerTable(ChartTable table)
	{
		tables.addItem(table);
	}

	/**
	 * Adds a table in a new table part of the workbook's package. The part takes its number from
	 * the package's nextId(), which also gives the table's id and its name: id 7 gives the part
	 * "/xl/tables/table7.xml" and the table "Table7". The worksheet's relationship to the part is
	 * made when the sheet is written (ChartDataWorksheet.writeSheetXml).
	 */
	final ChartTable addNew()
	{
		final PackageReader package_ = worksheet.getWorkbook().opcPackage;
		final int id = package_.nextId();
		final PackagePart part = new PackagePart(StringExtensions.concat("/xl/tables/table", NumberExtensions.valueOf(id), ".xml"));
		final TablePart tablePart = new TablePart(package_);
		part.xmlPart = tablePart;
		part.contentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml";
		tablePart.packagePart = part;
		tablePart.relationships = new RelationshipCollection();

		final ChartXmlPartBase table = (ChartXmlPartBase) tablePart.createElement("", "table", SPREADSHEET_NAMESPACE);
		tablePart.appendChild(table);
		table.setIntAttribute("id", "", id);
		table.setStringAttribute("name", "", StringExtensions.concat("Table", NumberExtensions.valueOf(id)));
		table.setStringAttribute("displayName", "", StringExtensions.concat("Table", NumberExtensions.valueOf(id)));
		package_.partsByName.addItem(part.name, part);

		final ChartTable result = new ChartTable(worksheet, tablePart);
		registerTable(result);
		return result;
	}

	public final IGenericEnumerator<ChartTable> iterator()
	{
		return tables.iterator();
	}
}
