/*
 * Presents a chart data cell as a DataNode by forwarding every call to a FormulaCellValue it owns,
 * bound to the context of the cell's worksheet. The adapter keeps only the cell and that value, so
 * all formula, caching and shared-formula state lives in the value.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.diagnostics.Debug;

class FormulaCellAdapter implements DataNode
{
	private ChartDataCell cell;
	private FormulaCellValue value;

	public FormulaCellAdapter(ChartDataCell cell)
	{
		Debug.assertTrue(cell != null);

		// Assigned before the value is created, because getTable reads the worksheet through this
		// field.
		this.cell = cell;
		value = new FormulaCellValue(getTable());
	}

	public final FormulaCellValue getFormulaValue()
	{
		return value;
	}

	@Override
	public final String getText()
	{
		return value.getText();
	}

	@Override
	public final byte getKind()
	{
		return value.getKind();
	}

	public final String getDependentRangeText()
	{
		return value.getDependentRangeText();
	}

	@Override
	public final CellAddress getStyle()
	{
		return getFormulaValue().getStyle();
	}

	@Override
	public final DataNodeTable getTable()
	{
		return cell.getWorksheet().getSheetContext();
	}

	@Override
	public final String getStringAt(int index)
	{
		return getFormulaValue().getStringAt(index);
	}

	@Override
	public final String getFormattedString(int style, boolean includeTableName)
	{
		return getFormulaValue().getFormattedString(style, includeTableName);
	}

	// Positions are zero-based here; the underlying value stores them one-based.
	public final void setPosition(int row, int column)
	{
		getFormulaValue().setRow(row + 1);
		getFormulaValue().setColumn(column + 1);
	}

	@Override
	public final void setParent(DataNode value)
	{
		this.value.setParent(value);
	}

	public final void setValue(Object value)
	{
		this.value.setValue(value);
	}

	public final void setFormula(String value, int style)
	{
		getFormulaValue().setFormula(value, style);
	}

	/**
	 * With force false this only checks that the value holds no unsupported shared formula;
	 * evaluation needs force true.
	 */
	public final void recalculate(boolean force)
	{
		this.value.recalculate(force);
	}

	@Override
	public final void clear()
	{
		value.clear();
	}

	@Override
	public final int getCount()
	{
		return value.getCount();
	}

	@Override
	public final IGenericEnumerable<DataNode> getChildNodes()
	{
		return value.getChildNodes();
	}

	@Override
	public final int getIndex()
	{
		return value.getIndex();
	}

	@Override
	public final void insertChild(DataNode child)
	{
		value.insertChild(child);
	}

	@Override
	public final Object getValue()
	{
		return value.getValue();
	}

	public final boolean isBlank()
	{
		return value.isBlank();
	}

	@Override
	public final Boolean getFlag()
	{
		return value.getFlag();
	}

	/**
	 * True only when this cell heads a shared-formula group, that is, its value holds a non-empty
	 * dependents list.
	 */
	public final boolean hasDependentCells()
	{
		return value.hasDependents();
	}

	@Override
	public final Double getWeight()
	{
		return value.getWeight();
	}

	/**
	 * Wider than hasDependentCells: also true when the value points to a parent in a
	 * shared-formula group.
	 */
	public final boolean hasDependents()
	{
		return value.isDependent();
	}
}
