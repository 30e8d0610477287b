/*
 * A rectangular block of cells on one table, normalized so the start corner holds the smaller row
 * and column and the end corner the larger. The cells are fetched from the table once, in the
 * constructor, and iteration and index lookups read that list. Row and column lookups and
 * single-row or single-column sub-ranges go back to the table, with coordinates offset from the
 * start corner.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.System.MathUtil;

class CellRange implements DataNodeCollection
{
	/**
	 * Filled once by loadCells; null only before the constructor finishes.
	 */
	private IGenericList<DataNode> cells;

	private final DataNodeTable worksheet;

	private final int startRow;
	private final int startColumn;
	private final int endRow;
	private final int endColumn;

	public CellRange(DataNodeTable worksheet, int startRow, int startColumn, int endRow, int endColumn)
	{
		this.worksheet = worksheet;

		// Corners are swapped per axis, e.g. arguments (5, 4, 2, 1) give start (2, 1) and end (5,
		// 4).
		this.startRow = MathUtil.min(startRow, endRow);
		this.startColumn = MathUtil.min(startColumn, endColumn);

		this.endRow = MathUtil.max(startRow, endRow);
		this.endColumn = MathUtil.max(startColumn, endColumn);

		loadCells();
	}

	private void loadCells()
	{
		if (cells != null)
			return;

		this.cells = getTable().getRange(getOffset(), getLength(), getEndRow(), getEndColumn());
	}

	@Override
	public final int getRowCount()
	{
		return getEndColumn() - getLength() + 1;
	}

	@Override
	public final int getColumnCount()
	{
		return cells.size();
	}

	@Override
	public final NodeResolver getDefinition()
	{
		// A one-cell range yields the start cell's own address; otherwise the result is a
		// reference spanning both corner addresses.
		DataNode start = getTable().getNodeAt(getOffset(), getLength());

		if (getOffset() == getEndRow() && getLength() == getEndColumn())
			return start.getStyle();

		DataNode end = getTable().getNodeAt(getEndRow(), getEndColumn());

		return new RangeReference(start.getStyle(), end.getStyle());
	}
	
	@Override
	public final DataNode getNodeAt(int index)
	{
		return cells.get_Item(index);
	}

	@Override
	public final DataNode getNodeAt(int row, int column)
	{
		// One-based relative to the start corner: with start (3, 2), getNodeAt(1, 1) reads table
		// cell (3, 2).
		return getTable().getNodeAt(getOffset() + row - 1, getLength() + column - 1);
	}
	
	@Override
	public final DataNodeTable getTable()
	{
		return this.worksheet;
	}

	public final int getEndRow()
	{
		return endRow;
	}

	@Override
	public final int getLength()
	{
		return startColumn;
	}

	@Override
	public final DataNodeCollection subCollection(int endRow)
	{
		// Restricts to a single column, until end row.
		return new CellRange(getTable(), getOffset(), getLength() + endRow - 1, getEndRow(), getLength() + endRow - 1);
	}
	
	public final int getEndColumn()
	{
		return endColumn;
	}

	@Override
	public final int getOffset()
	{
		return startRow;
	}

	@Override
	public final DataNodeCollection getRange(int endColumn)
	{
		// Restricts to a single row, until end column.
		return new CellRange(getTable(), getOffset() + endColumn - 1, getLength(), getOffset() + endColumn - 1, getEndColumn());
	}

	@Override
	public final boolean isEmpty()
	{
		return getOffset() == getEndRow();
	}

	@Override
	public final IGenericEnumerator<DataNode> iterator()
	{
		return cells.iterator();
	}

	@Override
	public final boolean isReadOnly()
	{
		return getLength() == getEndColumn();
	}
	
	@Override
	public final int getMaxDepth()
	{
		// Inclusive row span, e.g. rows 2 through 5 give 4.
		return getEndRow() - getOffset() + 1;
	}
}
