package com.aspose.slides;

import com.aspose.slides.internal.odf.TraceView;

/**
 * Moves an InkML trace view between its element and the ink item that keeps it (InkTrace).
 */
class InkTraceConverter
{
	/**
	 * A null element leaves the item untouched; otherwise the item keeps a copy of the element, so
	 * that later edits of the document's element do not reach it.
	 */
	public static void importData(Ink ink, InkTrace item, TraceView element)
	{
		if (element == null)
		{
			return;
		}

		TraceView traceView = new TraceView();
		traceView.copyFrom(element);
		item.setTraceView(traceView);
	}

	/**
	 * Writes the kept trace view into the element; an item without one leaves the element empty.
	 */
	public static void exportData(InkTrace item, TraceView element)
	{
		if (item.getTraceView() != null)
		{
			element.copyFrom(item.getTraceView());
		}
	}
}
