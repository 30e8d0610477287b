/*
 * Narrows the chart part base to chart data. The container part is the ChartDataWorkbookCells data
 * source, and the holder is the WorksheetPartSource workbook. The settings and namespaces lookups
 * are routed to those same two objects.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging.ContainerPart;
import com.aspose.slides.internal.packaging.ExtLstHolder;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.RelatedPartHolder;
import com.aspose.slides.internal.packaging.PartHolder;


abstract class ChartDataBase extends ChartPartBase
{
	ChartDataBase(RelatedPart from, WorksheetPartSource to) 
	{
		super(from, to);
	}

	ChartDataBase(RelatedPart from, ChartDataWorkbookCells to) 
	{
		super(from, to);
	}

	@Override
	protected ContainerPart getContainerPart() 
	{
		return getDataSource();
	}

	@Override
	protected RelatedPartHolder getHolder() 
	{
		return getDataWorkbook();
	}

	protected WorksheetPartSource getDataWorkbook() 
	{
		// Reads super.getHolder rather than this.getHolder, so this accessor and the getHolder
		// override above do not call each other without end; getDataSource follows the same
		// pattern.
		return (WorksheetPartSource) super.getHolder();
	}

	protected ChartDataWorkbookCells getDataSource() 
	{
		return (ChartDataWorkbookCells) super.getContainerPart();
	}

	@Override
	protected PartHolder getSettings() 
	{
		return getDataSource();
	}

	@Override
	protected ExtLstHolder getNamespaces() 
	{
		return getDataWorkbook();
	}
}
