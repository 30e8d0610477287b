package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * The shared formulas of a chart workbook's worksheets while the workbook is read or written: the
 * master cell of each shared formula group, under the group's shared index. Shared indexes are
 * counted per worksheet, so the groups are kept per worksheet index.
 */
class WorksheetSharedFormulas
{
    private final Dictionary<Integer, List<Entry>> groups = new Dictionary<Integer, List<Entry>>();

    /**
     * Takes the cell as the master of the shared formula group with the index in the cell's
     * worksheet (ref, the range the group covers, stays with the master's formula; groups are
     * told apart by their index). A master registered before under the same index is replaced.
     */
    final void registerMaster(ChartDataCell master, long sharedIndex, String ref)
    {
        List<Entry> entries = getEntries(master.getChartDataWorksheet().getIndex());
        for (int i = 0; i < entries.size(); i++)
        {
            if (entries.get_Item(i).sharedIndex == sharedIndex)
            {
                entries.removeAt(i);
                break;
            }
        }
        entries.addItem(new Entry(master, sharedIndex));
    }

    /**
     * The master of the shared formula group with the index in the cell's worksheet, null when no
     * master has been registered under it.
     */
    final ChartDataCell findMaster(ChartDataCell cell, long sharedIndex)
    {
        List<Entry> entries = getEntries(cell.getChartDataWorksheet().getIndex());
        for (int i = 0; i < entries.size(); i++)
        {
            if (entries.get_Item(i).sharedIndex == sharedIndex)
            {
                return entries.get_Item(i).master;
            }
        }
        return null;
    }

    /**
     * A shared index not used yet in the worksheet: one more than the largest registered there,
     * 0 for the first group.
     */
    final long nextSharedIndex(int worksheetIndex)
    {
        List<Entry> entries = getEntries(worksheetIndex);
        long next = 0;
        for (int i = 0; i < entries.size(); i++)
        {
            if (entries.get_Item(i).sharedIndex >= next)
            {
                next = entries.get_Item(i).sharedIndex + 1;
            }
        }
        return next;
    }

    /**
     * The shared index of the group the cell follows: that of the master whose formula the cell's
     * formula refers to, in the cell's worksheet; that of the cell itself for a master. -1 when
     * the cell belongs to no registered group.
     */
    final long getSharedIndexOf(ChartDataCell cell)
    {
        List<Entry> entries = getEntries(cell.getChartDataWorksheet().getIndex());
        FormulaCellValue formula = cell.getCellData().getFormulaValue();
        for (int i = 0; i < entries.size(); i++)
        {
            Entry entry = entries.get_Item(i);
            FormulaCellValue masterFormula = entry.master.getCellData().getFormulaValue();
            if (entry.master == cell || formula.parent == masterFormula)
            {
                return entry.sharedIndex;
            }
        }
        return -1;
    }

    private List<Entry> getEntries(int worksheetIndex)
    {
        List<Entry> entries;
        if (groups.containsKey(worksheetIndex))
        {
            entries = groups.get_Item(worksheetIndex);
        }
        else
        {
            entries = new List<Entry>();
            groups.addItem(worksheetIndex, entries);
        }
        return entries;
    }

    private static final class Entry
    {
        final ChartDataCell master;
        final long sharedIndex;

        Entry(ChartDataCell master, long sharedIndex)
        {
            this.master = master;
            this.sharedIndex = sharedIndex;
        }
    }
}
