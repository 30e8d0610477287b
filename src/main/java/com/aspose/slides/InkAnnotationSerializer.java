/*
 * Placeholders for reading and writing ink annotation data.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class InkAnnotationSerializer
{
	public static void readAnnotationData(Ink ink, InkStroke stroke, com.aspose.slides.internal.odf.Annotation annotation) {
		// A null annotation returns quietly, while any non-null one throws
		// NotImplementedException.
		if (annotation != null) {
			throw new NotImplementedException("LoadAnnotationElementData");
		}
	}

	public static void writeAnnotationData(InkStroke stroke, com.aspose.slides.internal.odf.Annotation annotation)
	{
		// Throws on every call, whatever the arguments.
		throw new NotImplementedException("WriteAnnotationsData");
	}
}
