/*
 * Copies trace data between InkTraceData and the ODF trace element, parsing and formatting the
 * origin numbers with the invariant culture.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.DoubleHelper;

class InkTraceDataSerializer
{
	public static void readTraceData(Ink ink, InkTraceData traceData, com.aspose.slides.internal.odf.TraceElement element) {

		// With no element the trace data is left unchanged.
		if (element == null) {
			return;
		}

		traceData.setTraceId(element.getId());
		// The invariant culture makes parsing independent of the machine locale, so "1.5" reads as
		// one and a half everywhere.
		traceData.setOriginX(DoubleHelper.parse(element.getOriginX(), StringUtils.getInvariantCulture()));
		traceData.setOriginY(DoubleHelper.parse(element.getOriginY(), StringUtils.getInvariantCulture()));
		traceData.setFormat(element.getFormat());
	}

	public static void writeTraceData(InkTraceData traceData, com.aspose.slides.internal.odf.TraceElement element)
	{
		element.setId(traceData.getTraceId());
		// Formatted with the same invariant culture used when reading, so a written origin parses
		// back to the same value.
		element.setOriginX(DoubleHelper.format(traceData.getOriginX(), StringUtils.getInvariantCulture()));
		element.setOriginY(DoubleHelper.format(traceData.getOriginY(), StringUtils.getInvariantCulture()));
		element.setFormat(traceData.getFormat());
	}
}
