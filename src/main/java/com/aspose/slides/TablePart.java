package com.aspose.slides;

/**
 * The XML document of a table part of a chart workbook package: its root is the table element
 * (name, range, columns) that ChartTable reads and writes.
 */
class TablePart extends XmlElementBase
{
	TablePart(PackageReader container)
	{
		super(container);
	}
}
