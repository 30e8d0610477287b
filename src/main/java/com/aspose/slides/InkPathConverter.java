package com.aspose.slides;

import com.aspose.slides.internal.odf.Trace;

/**
 * One trace of an ink group: the ink shape it belongs to and the InkML trace element it was read
 * from (InkStrokeConverter), kept whole (its attributes and point data) so that it is written back
 * unchanged.
 */
class InkPathConverter
{
	private final Ink ink;
	private Trace trace;

	InkPathConverter(Ink ink)
	{
		this.ink = ink;
	}

	/** The ink shape the trace belongs to. */
	final Ink getInk()
	{
		return ink;
	}

	/** The trace element read; null while none is read. */
	final Trace getTrace()
	{
		return trace;
	}

	final void setTrace(Trace trace)
	{
		this.trace = trace;
	}
}
