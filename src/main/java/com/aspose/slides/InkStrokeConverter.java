package com.aspose.slides;

import com.aspose.slides.internal.odf.Trace;

/**
 * Moves an InkML trace between its element and the ink item that keeps it (InkPathConverter).
 */
class InkStrokeConverter
{
	/**
	 * A null element leaves the item untouched; otherwise the item keeps a copy of the element, so
	 * that later edits of the document's element do not reach it.
	 */
	public static void importData(Ink ink, InkPathConverter item, Trace element)
	{
		if (element == null)
		{
			return;
		}

		Trace trace = new Trace();
		trace.copyFrom(element);
		item.setTrace(trace);
	}

	/**
	 * Writes the kept trace into the element; an item without a trace leaves the element empty.
	 */
	public static void exportData(InkPathConverter item, Trace element)
	{
		if (item.getTrace() != null)
		{
			element.copyFrom(item.getTrace());
		}
	}
}
