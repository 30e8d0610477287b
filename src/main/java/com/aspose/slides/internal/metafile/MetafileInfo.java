package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.header.MetafileHeader;

/**
 * What a device context reads from the metafile being played: the header (resolution and unit
 * mode), the device viewport and the table of GDI objects the records created.
 */
public interface MetafileInfo {
    MetafileHeader getDeviceInfo();

    RectangleF getViewportRect();

    GdiObjectTable getObjects();
}
