package com.aspose.slides.internal.packaging;

/**
 * Base of the sheet part types of a workbook (chart sheets, dialog sheets, external links).
 */
public abstract class SheetPartBase extends SpreadsheetPartBase {
}
