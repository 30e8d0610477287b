package com.aspose.slides;

/**
 * The cell formats of a chart workbook, in the order of the stylesheet's cellXfs element; a
 * cell's style index (the s attribute of its c element) is an index into this table. The workbook
 * reads them with load and writes them back with save; cells add the formats they need
 * (ChartDataCell.findStyleIndex).
 */
class CellFormatTable
{
	private static final String SPREADSHEET_NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

	private final ChartDataWorkbook workbook;
	private final java.util.List<CellStyle> styles = new java.util.ArrayList<CellStyle>();

	CellFormatTable(ChartDataWorkbook workbook)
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
		return styles.size();
	}

	/**
	 * The format at the index; a cell whose style index is past the table's end (a workbook
	 * without cellXfs has none) gets a new default format.
	 */
	final CellStyle get(int index)
	{
		if (index >= 0 && index < styles.size())
		{
			return styles.get(index);
		}
		return new CellStyle();
	}

	/**
	 * Appends the format and returns its index.
	 */
	final int add(CellStyle style)
	{
		styles.add(style);
		return styles.size() - 1;
	}

	/**
	 * Reads the xf children of a cellXfs element.
	 */
	final void load(ChartXmlPartBase cellXfs)
	{
		for (ChartXmlPartBase xf : cellXfs.getChildren("xf", SPREADSHEET_NAMESPACE))
		{
			CellStyle style = new CellStyle();
			style.setNumberFormatId(xf.getIntAttribute("numFmtId", "", 0) & 0xffffffffL);
			style.setFontId(xf.getIntAttribute("fontId", "", 0) & 0xffffffffL);
			style.setFillId(xf.getIntAttribute("fillId", "", 0) & 0xffffffffL);
			style.setBorderId(xf.getIntAttribute("borderId", "", 0) & 0xffffffffL);
			style.setFormatId(xf.getIntAttribute("xfId", "", 0) & 0xffffffffL);
			style.setQuotePrefix(readFlag(xf, "quotePrefix"));
			style.setPivotButton(readFlag(xf, "pivotButton"));
			style.setApplyNumberFormat(readFlag(xf, "applyNumberFormat"));
			style.setApplyFont(readFlag(xf, "applyFont"));
			style.setApplyFill(readFlag(xf, "applyFill"));
			style.setApplyBorder(readFlag(xf, "applyBorder"));
			style.setApplyAlignment(readFlag(xf, "applyAlignment"));
			style.setApplyProtection(readFlag(xf, "applyProtection"));
			styles.add(style);
		}
	}

	/**
	 * Writes one xf child a format into the cellXfs element, in table order. Flags that are 0 are
	 * left out.
	 */
	final void save(ChartXmlPartBase cellXfs)
	{
		for (CellStyle style : styles)
		{
			ChartXmlPartBase xf = cellXfs.addChild("xf", SPREADSHEET_NAMESPACE);
			xf.setPrefix("");
			xf.setStringAttribute("numFmtId", "", Long.toString(style.getNumberFormatId() & 0xffffffffL));
			xf.setStringAttribute("fontId", "", Long.toString(style.getFontId() & 0xffffffffL));
			xf.setStringAttribute("fillId", "", Long.toString(style.getFillId() & 0xffffffffL));
			xf.setStringAttribute("borderId", "", Long.toString(style.getBorderId() & 0xffffffffL));
			xf.setStringAttribute("xfId", "", Long.toString(style.getFormatId() & 0xffffffffL));
			writeFlag(xf, "quotePrefix", style.getQuotePrefix());
			writeFlag(xf, "pivotButton", style.getPivotButton());
			writeFlag(xf, "applyNumberFormat", style.getApplyNumberFormat());
			writeFlag(xf, "applyFont", style.getApplyFont());
			writeFlag(xf, "applyFill", style.getApplyFill());
			writeFlag(xf, "applyBorder", style.getApplyBorder());
			writeFlag(xf, "applyAlignment", style.getApplyAlignment());
			writeFlag(xf, "applyProtection", style.getApplyProtection());
		}
	}

	// An xsd:boolean attribute: "1" or "true" is 1, anything else or a missing one 0.
	private static int readFlag(ChartXmlPartBase xf, String name)
	{
		String value = xf.getStringAttribute(name, "");
		return value != null && ("1".equals(value.trim()) || "true".equals(value.trim())) ? 1 : 0;
	}

	private static void writeFlag(ChartXmlPartBase xf, String name, int value)
	{
		if (value != 0)
		{
			xf.setStringAttribute(name, "", "1");
		}
	}
}
