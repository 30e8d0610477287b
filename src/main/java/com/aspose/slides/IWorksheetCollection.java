package com.aspose.slides;

/**
 * The worksheets of a chart workbook as a formula document sees them (see DocumentContext).
 */
interface IWorksheetCollection {
}
