package com.aspose.slides;

import com.aspose.slides.internal.odf.TraceView;

/**
 * One trace view of an ink group: the InkML traceView element it was read from
 * (InkTraceConverter), kept whole (its references to the traces shown and their ranges) so that
 * it is written back unchanged.
 */
class InkTrace
{
	private TraceView traceView;

	/** The trace view element read; null while none is read. */
	final TraceView getTraceView()
	{
		return traceView;
	}

	final void setTraceView(TraceView traceView)
	{
		this.traceView = traceView;
	}
}
