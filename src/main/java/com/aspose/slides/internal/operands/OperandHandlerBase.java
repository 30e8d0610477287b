package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;

/**
 * The strategy shared by the drawing-record handlers: it decides from the mix mode of the record
 * being played whether the handler draws it. Any node type is accepted (records, operands), since
 * the decision rests on the context alone.
 */
public class OperandHandlerBase extends RenderStrategy<Object, RenderContext> {
    @Override
    public void renderDirect(Object part, RenderContext context) {
        // Empty
    }

    @Override
    public void renderDelegated(Object part, ContextRenderer hr, RenderContext context) {
        // Record type 11 renders nothing. Type 13 always renders the node.
        if (context.getRecordType() != 11) {
            if (context.getRecordType() == 13) {
                hr.renderNode(part, context);
            } else if (context.getPayload() != null || context.getExtra() != null) {
                if (!hr.canRender(part, context)) {
                    hr.renderNode(part, context);
                }
            } else {
                hr.renderNode(part, context);
            }
        }
    }

    @Override
    public void renderFallback(Object part, RenderContext context) {
        // Empty
    }
}
