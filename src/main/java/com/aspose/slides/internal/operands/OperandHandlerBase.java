package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.model.Operand;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;

public class OperandHandlerBase extends RenderStrategy {
    @Override
    public void renderDirect(Operand part, RenderContext context) {
        // Empty
    }

    @Override
    public void renderDelegated(Operand part, ContextRenderer hr, RenderContext context) {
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
    public void renderFallback(Operand part, RenderContext context) {
        // Empty
    }
}
