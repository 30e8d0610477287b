package com.aspose.slides;

import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;

class ClipTransformer {
    private Geometry2DRenderContext2DWrapper cachedProtected;
    private RectangleF sharedState = new RectangleF();
    private ChartLayout owner;

    ClipTransformer() {
    }

    ClipTransformer(ChartLayout owner) {
        this.owner = owner;
    }

    final void flush() {
        if (cachedProtected != null) {
            Segment segment = TypeChecker
                    .<Geometry2DRenderContext2DWrapper>cast(owner.getRenderContext(),
                            Geometry2DRenderContext2DWrapper.class)
                    .getSegment();
            cachedProtected.getSegment().applySegment(segment);
            owner.setRenderContext(cachedProtected);
        } else {
            owner.getRenderContext().drawRect(sharedState.getBounds());
        }
    }

    final void mergeState(RectangleF area) {
        RectangleF bounds = new RectangleF(area.getX(), area.getY(), area.getWidth(), area.getHeight());
        if (TypeChecker.isOfType(owner.getRenderContext(), Geometry2DRenderContext2DWrapper.class)) {
            cachedProtected = (Geometry2DRenderContext2DWrapper) owner.getRenderContext();
            owner.setRenderContext(cachedProtected.copy());
            owner.getRenderContext().getStateCopy().dimColor(bounds.getBounds()).applyLayout(bounds);
        }
        owner.getRenderContext().getBounds().applyLayout(sharedState);
        owner.getRenderContext().drawRect(bounds.getBounds());
    }

    final void applyTo(RenderGraphics[] renderers) {
        if (cachedProtected != null) {
            Segment segment = TypeChecker
                    .<Geometry2DRenderContext2DWrapper>cast(renderers[0], Geometry2DRenderContext2DWrapper.class)
                    .getSegment();
            cachedProtected.getSegment().applySegment(segment);
            renderers[0] = cachedProtected;
        } else {
            renderers[0].drawRect(sharedState.getBounds());
        }
    }

    final void attach(RenderGraphics[] renderers, RectangleF area) {
        if (TypeChecker.isOfType(renderers[0], Geometry2DRenderContext2DWrapper.class)) {
            cachedProtected = (Geometry2DRenderContext2DWrapper) renderers[0];
            renderers[0] = cachedProtected.copy();
        }
        renderers[0].getBounds().applyLayout(sharedState);
        renderers[0].drawRect(area.getBounds());
    }
}
