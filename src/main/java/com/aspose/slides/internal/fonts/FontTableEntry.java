package com.aspose.slides.internal.fonts;

/**
 Table entry which contains a table directory offset and related table data.
 */
public class FontTableEntry
{
	/**
	 Initializes a new instance of the <c>FontTableEntry</c> class.
	 @param offset The table directory offset.
	 @param cmapTable Encoding mapping data for font file.
	 @param nameTable Naming data for font file.
	 */
	public FontTableEntry(long offset, ComponentAdjust cmapTable, ComponentAdjust nameTable)
	{
		setOffset(offset);
		setCmapTable(cmapTable);
		setNameTable(nameTable);
	}

	/**
	 Gets the table directory offset.
	 */
	private long offset;
	
	public final long getOffset()
	{
		return offset;
	}

	public final void setOffset(long value)
	{
		offset = value;
	}

	/**
	 Gets the encoding mapping data for font file.
	 */
	private ComponentAdjust cmapTable;
	
	public final void setCmapTable(ComponentAdjust value)
	{
		cmapTable = value;
	}

	/**
	 Gets the naming data for font file.
	 */
	private ComponentAdjust nameTable;
	
	public final ComponentAdjust getNameTable()
	{
		return nameTable;
	}

	public final ComponentAdjust getCmapTable()
	{
		return cmapTable;
	}

	public final void setNameTable(ComponentAdjust value)
	{
		nameTable = value;
	}

	/**
	 For a kerning pair: the adjustment of the first glyph (kept as the cmap slot).
	 */
	public final ComponentAdjust getFirstAdjustment()
	{
		return getCmapTable();
	}

	/**
	 For a kerning pair: the adjustment of the second glyph (kept as the name slot).
	 */
	public final ComponentAdjust getSecondAdjustment()
	{
		return getNameTable();
	}
}
