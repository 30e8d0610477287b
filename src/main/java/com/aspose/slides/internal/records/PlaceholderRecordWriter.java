package com.aspose.slides.internal.records;

import com.aspose.slides.internal.model.LayerData;
import com.aspose.slides.internal.compositing.MaskOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Mask stage whose layer handling writes nothing. The next operation goes to the superclass.
 */
public class PlaceholderRecordWriter extends MaskOperation {
    public PlaceholderRecordWriter(Operation next) {
        super(next);
    }

    @Override
    protected void processLayer(LayerData _layer, RenderContext context) {
    }
}
