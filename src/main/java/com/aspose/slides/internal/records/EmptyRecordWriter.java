/*
 * Blend stage in an operation chain whose processImage does nothing. The constructor only hands
 * the next operation to BlendOperation.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.elements.ImageInfo;
import com.aspose.slides.internal.compositing.BlendOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;

public class EmptyRecordWriter extends BlendOperation {
    public EmptyRecordWriter(Operation next) {
        super(next);
    }

    @Override
    protected void processImage(ImageInfo _image, RenderContext context) {
    }
}
