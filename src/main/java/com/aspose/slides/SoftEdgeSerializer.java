/*
 * Handles the soft edge during serialization by writing nothing: the two writers given a non-null
 * soft edge or effective data log a warning to the export state's log, a null argument is skipped
 * silently, and the content writer has an empty body.
 */
package com.aspose.slides;

import com.aspose.slides.internal.elements.ElementInfo;

class SoftEdgeSerializer {

	static void writeSoftEdge(ISoftEdge softEdge, SerializationContext context) {
		if (softEdge == null)
			return;

		context.getExportState().getLog().warn("Serialization of the SoftEdge effect is not imlemented yet.", 3);
	}

	static void writeSoftEdgeContent(ISoftEdge softEdge, ElementInfo xmlWriter, SerializationOptions serializationOptions) {
		// nothing is written for the soft edge content
	}

	static void writeEffectiveData(ISoftEdgeEffectiveData effectiveData, SerializationContext context) {
		if (effectiveData == null)
			return;

		context.getExportState().getLog().warn("Serialization of the SoftEdge effect is not imlemented yet.", 3);
	}
}
