package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.spreadsheet.WorkbookCryptoKey;

/**
 * The workbook behind a chart's data: embedded or linked, its bytes, and the workbook object once
 * it is loaded.
 */
interface ChartWorkbookState {
    /**
     * 0 for a workbook embedded in the presentation, 1 for an external (linked) workbook.
     */
    int getLinkType();

    /**
     * The embedded workbook bytes as read from the presentation, until the workbook is loaded.
     */
    MemoryStream getEmbeddedData();

    void setEmbeddedData(MemoryStream value);

    /**
     * Loads the workbook from the embedded bytes or the linked file when it is not loaded yet.
     */
    void updateWorkbook();

    /**
     * The file format the workbook is saved in.
     */
    void setMode(int value);

    /**
     * The format in effect: the loaded workbook's own format, else the one set.
     */
    int getEffectiveMode();

    /**
     * Checks that a cell given to the chart belongs to the chart's workbook.
     */
    void validateCell(IChartDataCell c);

    void setWorkbookData(MemoryStream workbookData);

    void linkExternalWorkbook(String externalPath, boolean isAutoUpdateEnabled);

    /**
     * Loads the workbook from the stream and checks that it has every listed cell; false (with an
     * empty workbook in its place) when it cannot be loaded or lacks a cell.
     */
    boolean tryLoadWorkbook(ImageStream workbookStream, List<String> strCellList, WorkbookCryptoKey workbookStreamCryptoKey, InterruptionToken interruptionToken);

    /**
     * 2 once the workbook object is loaded.
     */
    int getState();

    /**
     * The same as getState, under the names the data labels use.
     */
    default int getStorageType() {
        return getState();
    }

    /** The same as getState. */
    default int getSourceType() {
        return getState();
    }

    /** The same as getState. */
    default int getType() {
        return getState();
    }

    IChartDataWorkbook getWorkbook();

    /**
     * The workbook saved to bytes: the loaded workbook, else the embedded or linked bytes.
     */
    MemoryStream getWorkbookBytes();

    String getExternalPath();
}
