/*
 * Brackets a drawing step with two paired calls: mergeState then flush on the owner's render
 * context, or attach then applyTo on a one-element renderer array. If the current renderer is a
 * PortionRenderer, it is kept in cachedProtected and drawing goes to a copy. The closing call adds
 * the copy's segment to the kept renderer and restores it. Otherwise, the closing call draws the
 * bounds that the opening call captured in sharedState.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;

class ClipTransformer {
    private PortionRenderer cachedProtected;
    /**
     * Filled by the opening call through applyLayout and read by the closing call when no
     * PortionRenderer was kept.
     */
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
                    .<PortionRenderer>cast(owner.getRenderContext(),
                            PortionRenderer.class)
                    .getRenderer();
            cachedProtected.getRenderer().addNode(segment);
            owner.setRenderContext(cachedProtected);
        } else {
            owner.getRenderContext().drawRect(sharedState.getBounds());
        }
    }

    final void mergeState(RectangleF area) {
        RectangleF bounds = new RectangleF(area.getX(), area.getY(), area.getWidth(), area.getHeight());
        if (TypeChecker.isOfType(owner.getRenderContext(), PortionRenderer.class)) {
            cachedProtected = (PortionRenderer) owner.getRenderContext();
            // The copy replaces the owner's context, so everything drawn until flush lands in the
            // copy's segment.
            owner.setRenderContext(cachedProtected.copy());
            owner.getRenderContext().getStateCopy().forBounds(bounds.getBounds()).applyLayout(bounds);
        }
        owner.getRenderContext().getBounds().applyLayout(sharedState);
        owner.getRenderContext().drawRect(bounds.getBounds());
    }

    /**
     * renderers[0] must still hold the copy that attach put there, because its segment is cast and
     * moved into the kept renderer.
     */
    final void applyTo(RenderGraphics[] renderers) {
        if (cachedProtected != null) {
            Segment segment = TypeChecker
                    .<PortionRenderer>cast(renderers[0], PortionRenderer.class)
                    .getRenderer();
            cachedProtected.getRenderer().addNode(segment);
            renderers[0] = cachedProtected;
        } else {
            renderers[0].drawRect(sharedState.getBounds());
        }
    }

    final void attach(RenderGraphics[] renderers, RectangleF area) {
        if (TypeChecker.isOfType(renderers[0], PortionRenderer.class)) {
            cachedProtected = (PortionRenderer) renderers[0];
            renderers[0] = cachedProtected.copy();
        }
        renderers[0].getBounds().applyLayout(sharedState);
        renderers[0].drawRect(area.getBounds());
    }
}
