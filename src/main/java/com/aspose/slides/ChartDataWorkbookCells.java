/*
 * Container part for a chart's data workbook cells. It keeps the owning ChartDataWorkbook, a
 * WorksheetSharedFormulas object created once in the constructor, and two counters that hand out
 * file numbers for sheet and table parts; its owner is exposed as an OoxmlPackage.
 */
package com.aspose.slides;

import com.aspose.slides.internal.images.DataValueWarning;
import com.aspose.slides.internal.packaging.ContainerPart;
import com.aspose.slides.internal.packaging.OpcPackage;
import com.aspose.slides.internal.packaging.OoxmlPackage;

class ChartDataWorkbookCells extends ContainerPart 
{
	/**
	 * Both counters start at 0 and only grow; rowCounter numbers table parts and columnCounter
	 * numbers sheet parts, independently of each other.
	 */
	private int rowCounter;
	private int columnCounter;

	private final ChartDataWorkbook chartDataWorkbook;
	private final WorksheetSharedFormulas cellFormats;

	public ChartDataWorkbookCells(OoxmlPackage container, ChartDataWorkbook chartDataWorkbook) 
	{
		super(container);
		this.chartDataWorkbook = chartDataWorkbook;
		this.cellFormats = new WorksheetSharedFormulas();
	}

	@Override
	public OpcPackage getOwner() 
	{
		return this.getWorkbook();
	}

	public OoxmlPackage getWorkbook()
	{
		return (OoxmlPackage)super.getOwner();
	}

	void addWarning(String value, int dataType)
	{
		// The warning is built and sent only when both the number format table and its callback
		// exist; otherwise the value is dropped without any signal.
		if ((this.chartDataWorkbook.getNumFormatTable() != null) && (this.chartDataWorkbook.getNumFormatTable().getWarningCallback() != null))
		{
			(new DataValueWarning(value, dataType)).sendWarning(this.chartDataWorkbook.getNumFormatTable().getWarningCallback());
		}
	}

	/**
	 * Pre-increment: the first call returns 1, so the written sheet parts are numbered sheet1.xml,
	 * sheet2.xml and on, and the table parts table1.xml, table2.xml and on.
	 */
	public int getNextSheetFileNumber() 
	{
		return ++columnCounter;
	}

	public int getNextTableFileNumber() 
	{
		return ++rowCounter;
	}

	final WorksheetSharedFormulas getCellFormats() { return cellFormats; }
}
