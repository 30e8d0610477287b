package com.aspose.slides;

/**
 * One part of a spreadsheet package read by PackageReader, indexed under its part name ("/"
 * followed by the zip entry name). Its content comes from one of: its parsed XML document
 * (xmlPart), its relationships (for a relationships part), bytes held in memory, or the archive
 * entry it was read from (stream).
 */
class PackagePart
{
	String name;
	String contentType;
	RelationshipCollection relationships;
	XmlElementBase xmlPart;
	byte[] bytes;
	com.aspose.slides.internal.gzip.ZipEntry stream;
	/**
	 * The chart data sheet bound to this part's worksheet document, set when the sheet loads.
	 */
	ChartDataWorksheet worksheet;

	/**
	 * A part with no content yet, under the given part name.
	 */
	PackagePart(String name)
	{
		this.name = name;
	}

	/**
	 * A part backed by an archive entry: "xl/workbook.xml" is named "/xl/workbook.xml".
	 */
	PackagePart(com.aspose.slides.internal.gzip.ZipEntry entry)
	{
		this(com.aspose.slides.ms.System.StringExtensions.concat("/", entry.getFileName()));
		this.stream = entry;
	}

	/**
	 * The uncompressed bytes of an entry of the given archive.
	 */
	static byte[] readEntry(com.aspose.slides.internal.gzip.ZipFile archive, com.aspose.slides.internal.gzip.ZipEntry entry)
	{
		final com.aspose.slides.internal.gzip.EntryStream entryStream = entry.openRead();
		try
		{
			return entryStream.toArray();
		}
		finally
		{
			entryStream.dispose();
		}
	}
}
