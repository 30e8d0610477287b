/*
 * Presents one chart data worksheet as a DataNodeTable whose row and column numbers are one-based;
 * each lookup subtracts one before asking the sheet's data writer and returns the cells' data
 * nodes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtil;

class ChartDataWorksheetAdapter implements DataNodeTable
{
    private ChartDataWorksheet worksheet;

    public ChartDataWorksheetAdapter(ChartDataWorksheet worksheet)
    {
        this.worksheet = worksheet;
    }

    @Override
    public final IGenericList<DataNode> getRange(int rowA, int colA, int rowB, int colB)
    {
        // Both corners shift down by one, so (1, 1)-(2, 3) asks the writer for (0, 0)-(1, 2).
        IGenericList<ChartDataCell> cells = worksheet.getSheetDataWriter().getCellsInRange(rowA - 1, colA - 1, rowB - 1, colB - 1);

        // The nodes keep the writer's order; an empty range yields an empty list.
        DataNode[] values = new DataNode[cells.size()];
        for (int counter = 0; counter < values.length; counter++)
        {
            values[counter] = cells.get_Item(counter).getCellData();
        }
        return ArrayUtil.toList(values);
    }

    @Override
    public final DataNode getNodeAt(int row, int col)
    {
        return TypeChecker.asType(worksheet.getSheetDataWriter().getCell(row - 1, col - 1), ChartDataCell.class).getCellData();
    }

    @Override
    public final DataNodeCollection getCollection(NodeResolver resolve)
    {
        // The resolver decides the collection; it is handed a range resolver over this sheet's
        // context.
        return resolve.resolve(new RangeResolver(worksheet.getSheetContext()));
    }

    @Override
    public final DocumentContext getContext()
    {
        return worksheet.getWorkbook().getContext();
    }

    /** The workbook the sheet belongs to (the one formulas on it run in). */
    public final ChartDataWorkbook getWorkbook()
    {
        return worksheet.getWorkbook();
    }

    @Override
    public final String getName()
    {
        return worksheet.getName();
    }
}
