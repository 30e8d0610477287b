package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Takes the target's current matrix into the context, so that later nodes are placed with the
 * transform the target has now.
 */
public abstract class ContextBase extends ContextRenderer<RenderNode, RenderContext> {
    protected ContextBase(RenderStrategy<RenderNode, RenderContext> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderContext context) {
        return context.getTarget() != null;
    }

    /** The matrix the context's target draws with now. */
    public abstract Matrix currentMatrix(RenderContext context);

    @Override
    public void renderNode(RenderNode node, RenderContext context) {
        Matrix matrix = currentMatrix(context);
        if (matrix != null) {
            context.setMatrix(matrix);
        }
    }
}
