/*
 * Walks the inner elements of a container record and hands each one, with the context's image
 * state, to the handler registered for its type. After each inner element it renders the outer
 * record by default. The image state's inRecord flag is set before every handler runs, and the
 * context's aborted flag tells whether the walk was stopped.
 */
package com.aspose.slides.internal.containers;

import com.aspose.slides.internal.pipeline.Renderer;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.elements.ElementContainer;
import com.aspose.slides.internal.elements.EmfRecord;
import com.aspose.slides.internal.handlers.RecordHandler;
import com.aspose.slides.internal.renderers.LayerRenderer;
import com.aspose.slides.internal.elements.ElementBase;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.types.RecordType;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Enums;
import com.aspose.slides.ms.System.StringUtil;

public abstract class ContainerRenderer extends LayerRenderer<EmfRecord, RenderContext> {

    protected ContainerRenderer(Renderer<EmfRecord, RenderContext> renderer) {
        super(renderer);
    }

    @Override
    public void attach(EmfRecord element, RenderContext context) {
        // A record whose header type is 3 is skipped before any state changes.
        if (element.getHeader().getType() == 3)
            return;

        final ElementContainer stack = TypeChecker.as(element, ElementContainer.class);
        if (stack == null)
            return;

        if (stack.getElements() != null && stack.getElements().length > 0) {
            // aborted is reset only when there are elements to walk, so an empty or null list
            // leaves it unchanged.
            context.aborted = false;

            for (ElementBase internalElement : stack.getElements()) {
                context.getImageState().inRecord = true;

                RecordHandler handler = getRenderer().getHandlers().findHandler(internalElement.getType());
                try {
                    handler.handle(internalElement, context.getImageState());
                } catch (RuntimeException e) {
                    // A handler failure stops the walk and sets aborted only under header type 5.
                    // Under any other header type the error is swallowed and the walk goes on.
                    if (element.getHeader().getType() == 5) {
                        Debug.writeLine(StringUtil.concat("EmfPlusException (", Enums.getName(RecordType.class, internalElement.getType()), "): ", e.getMessage()));
                        context.aborted = true;
                        return;
                    }
                }
                // Type 16388 ends the walk with aborted set and type 16386 ends it without, so
                // neither one reaches the default render.
                if (internalElement.getType() == 16388) {
                    context.aborted = true;

                    return;
                } else if (internalElement.getType() == 16386) {
                    return;
                }

                this.renderDefault(element, context);
            }
        }
    }
}
