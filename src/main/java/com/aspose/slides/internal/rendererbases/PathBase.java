package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Handles the nodes that fill the path recorded in the context. Nothing is drawn while the path is
 * still being recorded or when there is none.
 */
public abstract class PathBase extends ContextRenderer<RenderNode, RenderContext> {
    protected PathBase(RenderStrategy<RenderNode, RenderContext> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderContext context) {
        return !context.isRecordingPath() && context.getPath() != null;
    }

    protected abstract void applyPath(LineGeometry geometry, RenderContext context);

    @Override
    public void renderNode(RenderNode node, RenderContext context) {
        LineGeometry path = context.getPath();
        if (!context.isRecordingPath() && path != null) {
            path.setFillMode(context.getPolyFillMode() == 1 ? 0 : 1);
            applyPath(path, context);
        }
    }
}
