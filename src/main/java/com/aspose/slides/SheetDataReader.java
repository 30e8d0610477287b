package com.aspose.slides;

import com.aspose.slides.internal.odf.Cell;
import com.aspose.slides.internal.odf.Row;
import com.aspose.slides.internal.odf.WorksheetElement;

/**
 * Reads the rows of a worksheet element (sheetData) into the cells of a chart data worksheet, as
 * CellAddressFormatter.loadRows does for the sheet's XML: each c element becomes a cell at its
 * reference (ChartDataCellConverter.loadCell reads its value, style and formula), and a hidden
 * row is noted as hidden.
 */
class SheetDataReader
{
    static void read(CellAddressFormatter cells, WorksheetElement worksheet, WorksheetPartSource source)
    {
        if (worksheet.getRowData() == null)
            return;

        // a row or cell without its reference (r) follows the one before it
        long rowNumber = 0;
        for (Row row : worksheet.getRowData().getRows().toArray())
        {
            rowNumber = row.getRowIndex() > 0 ? row.getRowIndex() : rowNumber + 1;
            if (row.isHidden())
                cells.hiddenRows.set_Item(rowNumber, true);

            int column = -1;
            for (Cell element : row.getCells())
            {
                // loadCell takes the cell's reference from the element
                if (element.getReference() == null || element.getReference().length() == 0)
                    element.setReference(CellAddressFormatter.getCellName(column + 1, (int) rowNumber - 1));
                ChartDataCell cell = new ChartDataCell(cells, element.getReference());
                ChartDataCellConverter.loadCell(cell, element, source);
                cells.registerCell(cell);
                column = cell.getColumn();
            }
        }
    }
}
