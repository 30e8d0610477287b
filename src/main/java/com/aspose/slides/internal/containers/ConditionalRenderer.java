/*
 * Passes a record on to the wrapped renderer's attach only when it is an ImageElement, and drops
 * any other record without notice. Subclasses supply that renderer through the protected
 * constructor.
 */
package com.aspose.slides.internal.containers;

import com.aspose.slides.internal.pipeline.Renderer;
import com.aspose.slides.internal.elements.EmfRecord;
import com.aspose.slides.internal.elements.ImageElement;
import com.aspose.slides.internal.renderers.LayerRenderer;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.runtime.TypeChecker;

public abstract class ConditionalRenderer extends LayerRenderer<EmfRecord, RenderContext> {
    protected ConditionalRenderer(Renderer<EmfRecord, RenderContext> renderer) {
        super(renderer);
    }

    @Override
    public void attach(EmfRecord element, RenderContext context) {
        // A record of another type makes TypeChecker.as return null, so this test works as a type
        // check.
        if (TypeChecker.as(element, ImageElement.class) != null)
            super.attach(element, context);
    }
}
