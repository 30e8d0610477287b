/*
 * Represents a whole-row reference in a cell formula, optionally qualified by a sheet name, and
 * supplies the row steps that a ReferenceVisitor and the NodeResolver contract need. An absolute
 * reference stores its row number directly, while a relative one stores an offset that withKey and
 * getNameOf add to the row index of a given cell address.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

class RowReference implements NodeResolver
{
	private final int rowNumber;
	private final boolean absolute;
	private String sheetName;

	public RowReference(int rowNumber, boolean absolute)
	{
		this.rowNumber = rowNumber;
		this.absolute = absolute;
	}

	public RowReference(int rowNumber, boolean absolute, String sheetName)
	{
		this(rowNumber, absolute);
		this.sheetName = sheetName;
	}

	@Override
	public final DataNodeCollection resolve(ReferenceVisitor visitor)
	{
		return visitor.visitRow(this);
	}

	@Override
	public final NodeResolver withKey(CellAddress key)
	{
        int rowNumber;
		if (isValid())
		{
			rowNumber = this.getRowNumber();
		}
		else
		{
			// A relative offset of -2 with a key in row 5 gives row 3; a result of 0 or less
			// throws.
			rowNumber = key.getRowPart().getIndex() + this.getRowNumber();
		}

		if (rowNumber <= 0)
			throw new CellInvalidFormulaException("Calculated row number of an absolute reference has invalid value.");

		// The resolved reference is always absolute and keeps the sheet name.
		return new RowReference(rowNumber, true, this.getName());
	}

	@Override
	public final String getName()
	{
		return sheetName;
	}

	public final boolean equalsRef(RowReference other)
	{
		return StringUtil.areEqual(this.getName(),other.getName()) && this.getRowNumber() == other.getRowNumber() &&
				isValid() == other.isValid();
	}

	public final int getRowNumber()
	{
		return rowNumber;
	}

	@Override
	public final CellAddress getMapped(CellAddress key)
	{
		// Mapping a reference onto the key's own row is reported as a circular reference.
		if (this.getRowNumber() == key.getRowPart().getIndex())
			throw new CellCircularReferenceException("", key.toString());
		return new CellAddress(this.getRowNumber(), key.getColumnPart().getIndex(), this.getName());
	}

	@Override
	public final String getNameOf(CellAddress key)
	{
		if (isValid())
		{
			return StringUtil.concat("$", com.aspose.slides.ms.System.IntegerUtil.toString(this.getRowNumber()), ":$",
					com.aspose.slides.ms.System.IntegerUtil.toString(this.getRowNumber()));
		}

        // For example offset 2 and key row 4 give 6:6, while an absolute row 6 gives $6:$6.
        int beginRow = key.getRowPart().getIndex() + getRowNumber();

		return StringUtil.concat(com.aspose.slides.ms.System.IntegerUtil.toString(beginRow), ":",
				com.aspose.slides.ms.System.IntegerUtil.toString(beginRow));
	}

	@Override
	public final boolean isValid()
	{
		return absolute;
	}

	@Override
	public String toString()
	{

		boolean isValid = isValid();
		String prefix = "R";
        // Absolute row 5 prints as R5, relative offset -2 as R[-2], and a zero offset as plain R.
        if (isValid)
        {
			return StringUtil.concatNumber(prefix, this.getRowNumber());
		}
		else if (this.getRowNumber() != 0)
        {
			return StringUtil.concatPair(prefix,
					StringUtil.concat("[", com.aspose.slides.ms.System.IntegerUtil.toString(this.getRowNumber()), "]"));
		}

		return prefix;
	}
}
