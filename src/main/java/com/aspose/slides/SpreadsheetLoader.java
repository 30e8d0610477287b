package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.spreadsheet.WorkbookCryptoKey;

/**
 * Reads a chart data workbook from a spreadsheet package. usePackageReader is the switch
 * ChartDataWorkbook reads on loading and on saving: set, the workbook reads its package itself
 * (ChartDataWorkbook.loadFromPackage) and writes it back (writePackage); cleared, it goes through
 * this loader and SpreadsheetWriter, which read and write the package with the same PackageReader.
 */
class SpreadsheetLoader
{
	static boolean usePackageReader = true;

	/**
	 * The stream is at the start of a zip package (ChartDataWorkbook.loadWorkbook has checked its
	 * first byte). The package's parts are read and the workbook's sheets, shared strings and
	 * formats built from them. A package is not encrypted, so the only key is
	 * WorkbookCryptoKey.NONE; the token is asked once before the package is read.
	 */
	final void load(ChartDataWorkbook workbook, ImageStream stream, WorkbookCryptoKey loadOptions, InterruptionToken token)
	{
		token.throwIfInterruptionRequested();
		workbook.loadFromPackage(new PackageReader(stream, false));
	}
}
