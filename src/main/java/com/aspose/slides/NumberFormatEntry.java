package com.aspose.slides;

/**
 * A custom number format of a chart workbook (a numFmt entry of the stylesheet): its id, 164 or
 * more, an unsigned 32-bit value held in a long, and its format code.
 */
class NumberFormatEntry
{
	private long id;
	private String formatCode;

	final long getId() { return id; }
	final void setId(long value) { id = value; }

	final String getFormatCode() { return formatCode; }
	final void setFormatCode(String value) { formatCode = value; }
}
