package com.aspose.slides;

import com.aspose.slides.internal.images.DataValueWarning;
import com.aspose.slides.internal.packaging.RelatedPartHolder;

/**
 * What the parts of a chart's workbook are read against: the relationships of the part being read
 * (as for any part), the workbook the cells are read into, and the shared formula groups met so
 * far, so that a cell following a shared formula finds its master.
 */
class WorksheetPartSource extends RelatedPartHolder
{
    private final ChartDataWorkbook chartDataWorkbook;
    private final WorksheetSharedFormulas sharedFormulas = new WorksheetSharedFormulas();

    WorksheetPartSource(ChartDataWorkbook chartDataWorkbook)
    {
        this.chartDataWorkbook = chartDataWorkbook;
    }

    /** The workbook the cells are read into. */
    final ChartDataWorkbook getChartDataWorkbook()
    {
        return this.chartDataWorkbook;
    }

    /** The worksheets read so far, by the name (URI) of the part each was read from. */
    private final com.aspose.slides.Collections.Generic.Dictionary<String, ChartDataWorksheet> worksheetsByPart =
            new com.aspose.slides.Collections.Generic.Dictionary<String, ChartDataWorksheet>();

    /** The relationships of the part being read; the same as getPart. */
    final com.aspose.slides.internal.packaging.RelationshipCollection getRelationships()
    {
        return this.getPart();
    }

    /** The worksheets read so far, by the name (URI) of the part each was read from. */
    final com.aspose.slides.Collections.Generic.Dictionary<String, ChartDataWorksheet> getWorksheetsByPart()
    {
        return this.worksheetsByPart;
    }

    /** The masters of the shared formula groups read so far. */
    final WorksheetSharedFormulas getSharedFormulas()
    {
        return this.sharedFormulas;
    }

    /**
     * Sends a DataValueWarning for a value that is not read, when the workbook has a number format
     * table with a warning callback; otherwise the warning is dropped.
     */
    void addWarning(String value, int dataType)
    {
        if ((this.chartDataWorkbook.getNumFormatTable() != null) && (this.chartDataWorkbook.getNumFormatTable().getWarningCallback() != null))
        {
            (new DataValueWarning(value, dataType)).sendWarning(this.chartDataWorkbook.getNumFormatTable().getWarningCallback());
        }
    }
}
