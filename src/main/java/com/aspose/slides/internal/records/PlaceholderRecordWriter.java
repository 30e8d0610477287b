/*
 * Mask stage in an operation chain whose processLayer does nothing. The constructor only hands the
 * next operation to MaskOperation.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.elements.Layer;
import com.aspose.slides.internal.compositing.MaskOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;

public class PlaceholderRecordWriter extends MaskOperation {
    public PlaceholderRecordWriter(Operation next) {
        super(next);
    }

    @Override
    protected void processLayer(Layer _layer, RenderContext context) {
    }
}
