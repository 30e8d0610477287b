package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.common.EmfColor;
import com.aspose.slides.internal.graphics.Pen;
import com.aspose.slides.internal.rendering.DeviceContext;

/**
 * A pen object of an EMF (LOGPEN or EXTLOGPEN): style bits, colour, width, and the drawing pen it
 * becomes on a device context.
 */
public abstract class PenBase extends EmfStruct {
	public abstract long getPenStyle();

	public abstract void setPenStyle(long value);

	public abstract EmfColor getColorRef();

	public abstract void setColorRef(EmfColor value);

	/** The width in logical units as drawing uses it. */
	public abstract int getActualWidth();

	public abstract Pen toPen(DeviceContext context);
}
