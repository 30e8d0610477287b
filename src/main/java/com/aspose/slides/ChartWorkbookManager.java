package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.LocalFile;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.ExceptionLogger;
import com.aspose.slides.internal.net.UrlRequest;
import com.aspose.slides.internal.net.UrlResponse;
import com.aspose.slides.internal.streaming.StreamUtils;
import com.aspose.slides.internal.spreadsheet.WorkbookCryptoKey;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.UniqueKey;

import java.util.Iterator;

class ChartWorkbookManager implements ChartWorkbookState {
    /**
     * Format value that getEffectiveMode reports while the workbook is not loaded; once state is
     * 2, the loaded workbook's own format is reported instead.
     */
    private int mode;
    /**
     * Raw workbook bytes waiting to be applied. They are set by setWorkbookData, setEmbeddedData
     * or external loading, and cleared after updateWorkbook or linkExternalWorkbook applies them
     * in most paths.
     */
    private MemoryStream embeddedData;
    /**
     * Workbook object, built from bytes by setWorkbookData or tryLoadWorkbook, or built empty from
     * the chart's data; validateCell compares cells against it.
     */
    private ChartDataWorkbook workbook;
    private final Chart chart;
    // 0 = not loaded, 1 = loading, 2 = loaded
    private int state;

    /**
     * Starting in state 0 lets the first getWorkbook call trigger loading.
     */
    ChartWorkbookManager(Chart chart) {
        this.chart = chart;
        setState(0);
    }

    /**
     * Returns the external workbook bytes as a stream, or null when the source is missing, skipped
     * or not a recognized path form. A null result lets updateWorkbook choose between recovery
     * from the chart cache and an error. The normalized path is written back to the chart only
     * when bytes came from the callback or a local file.
     */
    private MemoryStream loadExternalWorkbook(String externalPath) {
        externalPath = ChartUriHelper.normalizeUri(externalPath);
        if (StringExtensions.isNullOrEmpty(externalPath)) {
            throw new InvalidDataException("External workbook path is empty");
        }

        // Stays 0, meaning built-in loading, when no load options or no callback are present.
        int loadStatus = 0;
        ResourceLoadingArgs args = new ResourceLoadingArgs(externalPath);
        LoadOptions loadOpts = TypeChecker.castAs(chart.getPresentation(), Presentation.class)
            .getLoadOptions();

        if (loadOpts != null && loadOpts.getResourceLoadingCallback() != null) {
            loadStatus = loadOpts.getResourceLoadingCallback().resourceLoading(args);
        }

        // Callback result codes: 2 means the data was supplied in args, 1 means skip loading, and
        // 0 means continue with built-in loading; any other value throws.
        switch (loadStatus) {
            case 2:
                // the callback has supplied the workbook data itself
                try {
                    // Supplied data that is null or empty is treated like an unavailable source
                    // and yields null.
                    if (args.getData() != null && args.getData().length > 0) {
                        if (!StringExtensions.areEqual(chart.getExternalWorkbookInfo().getPath(), externalPath))
                            chart.getExternalWorkbookInfo().setPath(externalPath);

                        return new MemoryStream(args.getData());
                    }

                    return null;
                } catch (RuntimeException ex) {
                    throw new InvalidOperationException("Chart uses external workbook. External workbook is not available or can't be loaded.");
                }

            case 1:
                // loading has been skipped by the callback
                return null;

            case 0: {
                // default loading below
                break;
            }

            default:
                throw new NotImplementedException("External workbook is not available or can't be loaded.");
        }

        // For local files, every occurrence of the prefix is removed to get a file system path,
        // and a missing file yields null rather than an error.
        if (StringExtensions.startsWith(externalPath, "file:///")) {
            LocalFile uri = new LocalFile(StringExtensions.replace(externalPath, "file:///", StringExtensions.EMPTY));
            if (uri.exists()) {
                // The path is lower-cased before the extension check, so BOOK.XLSX and Book.xls
                // both pass; any other existing file throws.
                if (StringExtensions.endsWith(StringExtensions.toLower(externalPath), ".xlsx")
                    || StringExtensions.endsWith(StringExtensions.toLower(externalPath), ".xls")) {
                    byte[] data = FileHelper.readAllBytes(uri.getFullName());
                    if (!StringExtensions.areEqual(chart.getExternalWorkbookInfo().getPath(), externalPath))
                        chart.getExternalWorkbookInfo().setPath(externalPath);

                    return new MemoryStream(data);
                } else {
                    throw new NotImplementedException("Workbook format is not supported");
                }
            } else {
                return null;
            }
        } else if (StringExtensions.indexOf(externalPath, ':') > 1) {
            try {
                UrlResponse response = UrlRequest.create(externalPath).getResponse();
                // The response and its stream are disposed in nested finally blocks, stream first,
                // even when reading fails.
                try {
                    ImageStream responseStream = response.getResponseStream();
                    try {
                        byte[] data = StreamUtils.toByteArray(responseStream);
                        return new MemoryStream(data);
                    } finally {
                        if (responseStream != null) {
                            responseStream.dispose();
                        }
                    }
                } finally {
                    if (response != null) {
                        response.dispose();
                    }
                }
            } catch (RuntimeException ex) {
                // The original exception's text is appended to the message, so the cause of a
                // failed download stays visible.
                throw new InvalidOperationException("Error occurred during loading workbook: " + ex);
            }
        } else {
            return null;
        }
    }

    /**
     * Rewinds the source and copies all of it in 4096-byte chunks, whatever its previous position,
     * then rewinds the destination so the caller reads from the start.
     */
    private void copyStream(ImageStream src, ImageStream dst) {
        src.setPosition(0L);
        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = src.read(buffer, 0, buffer.length)) > 0) {
            dst.write(buffer, 0, bytesRead);
        }

        dst.setPosition(0L);
    }

    private void setState(int state) {
        this.state = state;
    }

    // 1 = external workbook, 0 = embedded workbook
    @Override
    public final int getLinkType() {
        // A missing chart or missing link info counts as embedded, so only an explicit link type
        // of 1 selects the external path.
        return this.chart != null && this.chart.getExternalWorkbookInfo() != null && this.chart.getExternalWorkbookInfo().getLinkType() == 1
                ? 1
                : 0;
    }

    @Override
    public final MemoryStream getEmbeddedData() {
        return embeddedData;
    }

    @Override
    public final void updateWorkbook() {
        String msg;
        switch (getLinkType()) {
            case 0:
                // Pending bytes exist only before loading, and the buffer is dropped after it is
                // applied, so later calls take the else branch.
                if (getState() == 0 && getEmbeddedData() != null) {
                    setState(1);
                    ChartDataPopulator.applyChartDataSource(this.chart, getEmbeddedData());
                    embeddedData = null;
                    ChartDataUpdater.update(this.chart.getChartData());
                    setState(2);
                    msg = "CHART: Embedded workbook has been loaded";
                } else {
                    // An existing workbook with nothing pending makes the call a no-op.
                    if (workbook != null) {
                        return;
                    }
                    setState(1);
                    workbook = new ChartDataWorkbook(this.chart.getChartData());
                    setState(2);
                    msg = "CHART: Workbook has been created";
                }
                break;

            case 1:
                // States 1 and 2 return at once, so a nested call made while a load is in progress
                // does nothing.
                if (getState() != 0) {
                    return;
                }

                Presentation pres = ((Presentation) this.chart.getPresentation());
                setState(1);
                embeddedData = loadExternalWorkbook(getExternalPath());
                if (embeddedData == null) {
                    if (!pres.getLoadOptions().getSpreadsheetOptions().getRecoverWorkbookFromChartCache()) {
                        // State goes back to 0 before throwing, so a later call tries the external
                        // source again, for example after the file appears.
                        setState(0);
                        throw new InvalidOperationException("Chart uses external workbook. External workbook is not available or can't be loaded.");
                    }

                    // rebuild the workbook from the chart's cached data
                    workbook = new ChartDataWorkbook(this.chart.getChartData());
                    ChartDataPopulator.writeChartDataToWorkbook(workbook, this.chart.getChartData());
                    ChartDataUpdater.update(this.chart.getChartData());
                    // Link type is switched to embedded, so later calls use the embedded branch
                    // and stop trying the external source unless the chart is relinked.
                    this.chart.getExternalWorkbookInfo().setLinkType((byte) 0);
                    setState(2);
                    Debug.writeIndented("CHART: External workbook has been recovered and loaded");
                    return;
                }
                ChartDataPopulator.applyChartDataSource(this.chart, getEmbeddedData());
                ChartDataUpdater.update(this.chart.getChartData());
                // Releases the buffer once applied, as the embedded branch does.
                embeddedData = null;
                setState(2);
                msg = "CHART: External workbook has been loaded";
                break;

            default:
                return;
        }
        Debug.writeIndented(msg);
    }

    @Override
    public final void setMode(int value) {
        // Mode matters only before loading, since getEffectiveMode reads the workbook's format
        // once state is 2.
        Debug.assertTrue(this.getState() != 2);
        mode = value;
    }

    @Override
    public final void validateCell(IChartDataCell c) {
        // External workbooks are not checked. For embedded ones, a non-null cell must belong to
        // the current workbook, which getWorkbook may load or create first.
        if (getLinkType() != 0) {
            return;
        }

        ChartDataCell cd = TypeChecker.castAs(c, ChartDataCell.class);

        if (null != c && cd.getWorkbook() != getWorkbook()) {
            throw new InvalidOperationException("Wrong workbook has been used. Chart uses another workbook as a data source.");
        }
    }

    @Override
    public final void setWorkbookData(MemoryStream workbookData) {
        if (workbookData == null) {
            return;
        }

        // Once loaded, the bytes are parsed straight into a new workbook inside a lock begun and
        // completed with the same key; on failure the lock is cancelled and the exception
        // rethrown.
        if (getState() == 2) {
            UniqueKey key = UniqueKey.newKey().copy();
            try {
                WorkbookLockHelper.begin(key.copy());
                workbook = new ChartDataWorkbook(
                        this.chart.getChartData(), workbookData, WorkbookCryptoKey.NONE, InterruptionToken.getNone());
                WorkbookLockHelper.complete(key.copy(), workbookData);
            } catch (RuntimeException ex) {
                WorkbookLockHelper.cancel(key.copy());
                throw ex;
            }
        } else {
            // Before loading, the bytes are copied into a buffer of the manager's own, which
            // rewinds the caller's stream and reads it to its end; updateWorkbook then applies
            // them.
            this.embeddedData = new MemoryStream();
            copyStream(workbookData, this.embeddedData);
            updateWorkbook();
        }
    }

    @Override
    public final void linkExternalWorkbook(String externalPath, boolean isAutoUpdateEnabled) {
        this.chart.getExternalWorkbookInfo().setPath(externalPath);
        // Resetting to state 0 makes the next updateWorkbook load from the new path when auto
        // update is off.
        setState(0);
        this.chart.getExternalWorkbookInfo().setLinkType((byte) 1);
        if (isAutoUpdateEnabled) {
            // With auto update on, the workbook is loaded and applied right away instead of
            // waiting for updateWorkbook.
            embeddedData = loadExternalWorkbook(this.getExternalPath());
            ChartDataPopulator.applyChartDataSource(this.chart, getEmbeddedData());
            setState(2);
            ChartDataUpdater.update(this.chart.getChartData());
        }
    }

    @Override
    public final boolean tryLoadWorkbook(ImageStream workbookStream, List<String> strCellList, WorkbookCryptoKey workbookStreamCryptoKey, InterruptionToken interruptionToken) {
        try {
            boolean isLoaded = false;
            if (workbookStream != null) {
                workbook = new ChartDataWorkbook(chart.getChartData(), workbookStream, workbookStreamCryptoKey, interruptionToken);
                isLoaded = true;
                Iterator iterator = strCellList.iterator();
                try {
                    while (iterator.hasNext()) {
                        String cellStr = (String) iterator.next();
                        if (!workbook.isValidReference(cellStr)) {
                            isLoaded = false;
                            break;
                        }
                    }
                } finally {
                    // The iterator is disposed only if it implements IDisposable.
                    if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
            if (!(isLoaded && workbookStream != null)) {
                workbook = new ChartDataWorkbook(chart.getChartData());
                return false;
            }
            return true;
        } catch (RuntimeException ex) {
            ExceptionLogger.log(ex);
            workbook = new ChartDataWorkbook(chart.getChartData());
            return false;
        }
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final IChartDataWorkbook getWorkbook() {
        // Reading the workbook triggers lazy loading, so this can throw when an external workbook
        // is unavailable and recovery from the chart cache is off.
        updateWorkbook();
        return this.workbook;
    }

    @Override
    public final void setEmbeddedData(MemoryStream value) {
        this.embeddedData = value;
    }

    @Override
    public final int getEffectiveMode() {
        return getState() == 2
                ? ((ChartDataWorkbook) getWorkbook()).getFormat()
                : this.mode;
    }

    @Override
    public final MemoryStream getWorkbookBytes() {
        MemoryStream dst = new MemoryStream();
        if (getState() == 2) {
            workbook.saveTo(dst);
        } else {
            MemoryStream src = this.embeddedData;
            if (getLinkType() == 1) {
                src = loadExternalWorkbook(getExternalPath());
                if (src == null) {
                    throw new NotImplementedException("External workbook is not available or can't be loaded.");
                }
            }
            copyStream(src, dst);
        }
        // Needed for the saveTo branch; copyStream has already rewound the stream in the other
        // branch.
        dst.setPosition(0L);
        return dst;
    }

    @Override
    public final String getExternalPath() {
        // Returns null for embedded charts even if a path is still stored in the link info.
        if (this.chart != null && this.chart.getExternalWorkbookInfo() != null
                && getLinkType() == 1) {
            return this.chart.getExternalWorkbookInfo().getPath();
        } else {
            return null;
        }
    }
}
