package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * The drawing state of a metafile device that pens and brushes are realised against.
 */
public interface DeviceContext {
	/** Page transform from logical units to the device. */
	Matrix getTransform();

	/** The world transform of the records. */
	Matrix getWorldTransform();

	ArgbColor getTextColor();

	/** The background colour that hatches and styled lines show between their strokes. */
	ArgbColor getBackgroundColor();
}
