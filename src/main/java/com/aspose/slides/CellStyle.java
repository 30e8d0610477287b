package com.aspose.slides;

/**
 * A cell format of a chart workbook (an xf entry of the stylesheet's cellXfs): the ids of its
 * border, fill, font and number format, the id of the cell style format it is based on (xfId),
 * and its apply and display flags, each 0 or 1. Ids are unsigned 32-bit values held in a long.
 */
class CellStyle
{
	private long borderId;
	private long fillId;
	private long fontId;
	private long numberFormatId;
	private long formatId;
	private int applyAlignment;
	private int applyBorder;
	private int applyFill;
	private int applyFont;
	private int applyNumberFormat;
	private int applyProtection;
	private int pivotButton;
	private int quotePrefix;

	final long getBorderId() { return borderId; }
	final void setBorderId(long value) { borderId = value; }

	final long getFillId() { return fillId; }
	final void setFillId(long value) { fillId = value; }

	final long getFontId() { return fontId; }
	final void setFontId(long value) { fontId = value; }

	/**
	 * The number format id (numFmtId): below 164 a preset, from 164 on an entry of the workbook's
	 * number formats.
	 */
	final long getNumberFormatId() { return numberFormatId; }
	final void setNumberFormatId(long value) { numberFormatId = value; }

	/**
	 * The id of the cell style format (xfId) this format is based on.
	 */
	final long getFormatId() { return formatId; }
	final void setFormatId(long value) { formatId = value; }

	final int getApplyAlignment() { return applyAlignment; }
	final void setApplyAlignment(int value) { applyAlignment = value; }

	final int getApplyBorder() { return applyBorder; }
	final void setApplyBorder(int value) { applyBorder = value; }

	final int getApplyFill() { return applyFill; }
	final void setApplyFill(int value) { applyFill = value; }

	final int getApplyFont() { return applyFont; }
	final void setApplyFont(int value) { applyFont = value; }

	final int getApplyNumberFormat() { return applyNumberFormat; }
	final void setApplyNumberFormat(int value) { applyNumberFormat = value; }

	final int getApplyProtection() { return applyProtection; }
	final void setApplyProtection(int value) { applyProtection = value; }

	final int getPivotButton() { return pivotButton; }
	final void setPivotButton(int value) { pivotButton = value; }

	final int getQuotePrefix() { return quotePrefix; }
	final void setQuotePrefix(int value) { quotePrefix = value; }
}
