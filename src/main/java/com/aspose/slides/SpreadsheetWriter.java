package com.aspose.slides;

import com.aspose.slides.internal.archive.PackageArchive;

/**
 * Writes a chart data workbook into a package archive (see SpreadsheetLoader.usePackageReader).
 */
class SpreadsheetWriter
{
	/**
	 * The parts are written as the workbook holds them, each under the content type it was read
	 * with, so a macro-enabled (format 1) or binary (format 4) workbook keeps its own workbook
	 * part type and format needs no handling of its own here.
	 */
	final void write(ChartDataWorkbook workbook, PackageArchive archive, int format)
	{
		workbook.writePackage(new PackageContext(archive, null));
	}
}
