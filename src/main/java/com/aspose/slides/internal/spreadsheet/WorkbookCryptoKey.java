package com.aspose.slides.internal.spreadsheet;

/**
 * The key a chart workbook is read with. The engine reads embedded workbooks as stored, so NONE,
 * the absence of a key, is the only key there is.
 */
public final class WorkbookCryptoKey {
    /**
     * No key: the workbook is read as stored.
     */
    public static final WorkbookCryptoKey NONE = new WorkbookCryptoKey();

    private WorkbookCryptoKey() {
    }
}
