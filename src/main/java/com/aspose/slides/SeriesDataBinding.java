/*
 * Pairs a fixed cell address, the data source, with a list of NodeResolver items. The address is
 * set once in the constructor, while the list can be replaced through setDataItems.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

class SeriesDataBinding 
{
	public SeriesDataBinding(CellAddress dataSource,
                             IGenericList<NodeResolver> dataItems) {
            dataSource_rename = dataSource;
            this.dataItems = dataItems;
	}

	private final CellAddress dataSource_rename;

	public final CellAddress getDataSource() {
		return dataSource_rename;
	}

	private IGenericList<NodeResolver> dataItems;

	public final void setDataItems(
			IGenericList<NodeResolver> dataItems_rename) {
            this.dataItems = dataItems_rename;
	}
	
	
}
