package com.aspose.slides;

/**
 * The custom number formats of a chart workbook, in the order of the stylesheet's numFmts
 * element. The workbook reads them with load and writes them back with save; cells look their
 * format codes up by id and add new codes (ChartDataCell.findOrCreateFormat).
 */
class NumberFormatTable implements Iterable<NumberFormatEntry>
{
	private static final String SPREADSHEET_NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

	private final ChartDataWorkbook workbook;
	private final java.util.List<NumberFormatEntry> entries = new java.util.ArrayList<NumberFormatEntry>();

	NumberFormatTable(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;
	}

	/**
	 * The workbook the formats belong to.
	 */
	final ChartDataWorkbook getWorkbook()
	{
		return workbook;
	}

	final int getCount()
	{
		return entries.size();
	}

	final NumberFormatEntry get(int index)
	{
		return entries.get(index);
	}

	/**
	 * Appends the entry and returns its index.
	 */
	final int add(NumberFormatEntry entry)
	{
		entries.add(entry);
		return entries.size() - 1;
	}

	@Override
	public final java.util.Iterator<NumberFormatEntry> iterator()
	{
		return entries.iterator();
	}

	/**
	 * Reads the numFmt children of a numFmts element: the id (numFmtId, unsigned) and the format
	 * code of each.
	 */
	final void load(ChartXmlPartBase numFmts)
	{
		for (ChartXmlPartBase numFmt : numFmts.getChildren("numFmt", SPREADSHEET_NAMESPACE))
		{
			NumberFormatEntry entry = new NumberFormatEntry();
			entry.setId(numFmt.getIntAttribute("numFmtId", "", 0) & 0xffffffffL);
			entry.setFormatCode(numFmt.getStringAttribute("formatCode", "", ""));
			entries.add(entry);
		}
	}

	/**
	 * Writes one numFmt child a format into the numFmts element, in table order.
	 */
	final void save(ChartXmlPartBase numFmts)
	{
		for (NumberFormatEntry entry : entries)
		{
			ChartXmlPartBase numFmt = numFmts.addChild("numFmt", SPREADSHEET_NAMESPACE);
			numFmt.setPrefix("");
			numFmt.setStringAttribute("numFmtId", "", Long.toString(entry.getId() & 0xffffffffL));
			numFmt.setStringAttribute("formatCode", "", entry.getFormatCode() == null ? "" : entry.getFormatCode());
		}
	}
}
