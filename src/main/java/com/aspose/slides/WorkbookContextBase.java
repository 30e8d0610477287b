package com.aspose.slides;

/**
 * Base of the holders of a chart workbook's read XML pieces (sheet settings, stylesheet parts,
 * workbook parts), kept so they can be written back. It is one of the plain state holders of
 * AxisFormatBase and carries no state of its own.
 */
abstract class WorkbookContextBase extends AxisFormatBase {
}
