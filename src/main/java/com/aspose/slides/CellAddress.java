package com.aspose.slides;

import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * An absolute reference to one cell of a sheet in a formula: its row and column numbers, counted
 * from 1, and the name of the sheet (null for the sheet of the formula).
 */
class CellAddress implements NodeResolver
{
	/**
	 * One coordinate of the address, a row or a column number.
	 */
	static final class Coordinate
	{
		private final int index;

		Coordinate(int index)
		{
			this.index = index;
		}

		final int getIndex()
		{
			return index;
		}
	}

	private final Coordinate row;
	private final Coordinate column;
	private final String name;

	CellAddress(int row, int column)
	{
		this(row, column, null);
	}

	CellAddress(int row, int column, String name)
	{
		this.row = new Coordinate(row);
		this.column = new Coordinate(column);
		this.name = name;
	}

	final Coordinate getRow()
	{
		return row;
	}

	final Coordinate getColumn()
	{
		return column;
	}

	/**
	 * The same as getRow and getColumn, under the names the column references use.
	 */
	final Coordinate getRowPart()
	{
		return row;
	}

	final Coordinate getColumnPart()
	{
		return column;
	}

	/**
	 * True when other names the same cell of the same sheet.
	 */
	final boolean matches(CellAddress other)
	{
		return row.getIndex() == other.row.getIndex() && column.getIndex() == other.column.getIndex()
				&& StringUtil.areEqual(name, other.name);
	}

	@Override
	public final DataNodeCollection resolve(ReferenceVisitor visitor)
	{
		return visitor.visitArea(this);
	}

	/**
	 * An absolute address stays where it is, whatever cell it is read from.
	 */
	@Override
	public final NodeResolver withKey(CellAddress key)
	{
		return this;
	}

	@Override
	public final String getName()
	{
		return name;
	}

	/**
	 * A cell maps onto itself; read from its own cell it refers to itself, which is circular.
	 */
	@Override
	public final CellAddress getMapped(CellAddress key)
	{
		if (row.getIndex() == key.getRow().getIndex() && column.getIndex() == key.getColumn().getIndex()
				&& (name == null || StringUtil.areEqual(name, key.getName())))
			throw new CellCircularReferenceException("", key.toString());
		return this;
	}

	/**
	 * The A1-style name, e.g. "$C$5" for row 5, column 3.
	 */
	@Override
	public final String getNameOf(CellAddress key)
	{
		return StringUtil.concat("$", ColumnName.toLetters(column.getIndex()), "$", IntegerUtil.toString(row.getIndex()));
	}

	/**
	 * Absolute, as every address is.
	 */
	@Override
	public final boolean isValid()
	{
		return true;
	}

	/**
	 * The R1C1-style name, e.g. "R5C3" for row 5, column 3.
	 */
	@Override
	public String toString()
	{
		return StringUtil.concat("R", IntegerUtil.toString(row.getIndex()), "C", IntegerUtil.toString(column.getIndex()));
	}
}
