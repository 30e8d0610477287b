/*
 * A cache contract for font descriptors and font loaders keyed by COS objects; ResourceCache reads
 * a loader with getFont and stores new ones with setFont.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.internal.colorspace.FontDescriptor;
import com.aspose.slides.internal.pdfxobjects.ImageLoaderBase;

public interface ResourceStore {
    FontDescriptor getDescriptor(CosObject fontName);

    void setDescriptor(CosObject fontKey, FontDescriptor fontDescriptor);

    void setFont(CosObject fontKey, ImageLoaderBase font);

    ImageLoaderBase getFont(CosObject fontName);
}
