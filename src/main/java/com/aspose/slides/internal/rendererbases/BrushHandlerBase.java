/*
 * For a fill node, sets the state's current brush value from the body's rectangle and lets the
 * subclass decide whether that brush is already handled. If it is not, the holder's slot value is
 * applied as a brush on the canvas. canRender accepts every node and state.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.FillNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing.BrushValue;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.RectangleConverter;

public abstract class BrushHandlerBase extends ContextRenderer<RenderNode, RenderState> {
    protected BrushHandlerBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return true;
    }

    protected abstract void applyToBrush(Canvas2 canvas, BrushValue brush, RenderState state);

    protected abstract boolean isHandled(BrushValue brush, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        FillNode fillNode = (FillNode) node;
        RectangleConverter rect = fillNode.getBody().getPendingRef().getRect();
        BrushValue brush = state.getBrushHolder().getValue();
        // The brush is updated before isHandled runs, so the check sees the new rectangle; the
        // update stays in place even when the method returns early.
        brush.setValue(rect.getRect());
        if (isHandled(brush, state)) return;

        Canvas2 canvas = state.getCanvas();
        if (canvas != null) {
            applyToBrush(canvas, fillNode.getHolder().getSlot(), state);
        }
    }
}
