/*
 * Presents a chart data workbook as a DocumentContext: tables are found by worksheet name, and the
 * worksheet and name collections are built once in the constructor and returned on every call.
 */
package com.aspose.slides;

class ChartDataWorkbookAdapter implements DocumentContext
{
	private ChartDataWorkbook workbook;
	private final IWorksheetCollection worksheets;
	private final INameCollection names;

	public ChartDataWorkbookAdapter(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;

		worksheets = new WorksheetCollectionAdapter(workbook);

		names = new SubscriptionManager(this);
	}

	@Override
	public final DataNodeTable getTable(String name)
	{
		return ((ChartDataWorksheetCollection)workbook.getWorksheets()).findWorksheet(name).getSheetContext();
	}
	
	@Override
	public final boolean isOpen()
	{
		// True while the workbook is calculating.
		return workbook.isCalculating();
	}
	
	@Override
	public final INameCollection getSettings()
	{
		return names;
	}
	
	@Override
	public final IWorksheetCollection getMetadata()
	{
		return worksheets;
	}
}
