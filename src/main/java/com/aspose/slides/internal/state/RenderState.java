package com.aspose.slides.internal.state;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.Canvas2;

/**
 * The state that the node renderers share while drawing one node list. In direct mode every node
 * goes straight to the target and moves the start slot; otherwise nodes are drawn through the
 * wrapper onto the canvas and the pending slot, which then moves on to the node's position.
 */
public class RenderState {
    private final Object wrapper;
    private final RenderTarget target;
    private boolean direct;
    private Canvas2 canvas;
    private LineGeometry geometry;
    private int mode;
    private Slot startSlot = new Slot();
    private Slot pending;
    private BrushHolder brushHolder = new BrushHolder(null);

    /**
     * @param wrapper the graphics drawn through outside direct mode (an ImageWrapper)
     * @param target  the output of direct mode, may be null when direct mode is never used
     */
    public RenderState(Object wrapper, RenderTarget target) {
        this.wrapper = wrapper;
        this.target = target;
    }

    public Object getWrapper() {
        return wrapper;
    }

    public RenderTarget getTarget() {
        return target;
    }

    public boolean isDirect() {
        return direct;
    }

    /** Switching to direct mode requires a target. */
    public void setDirect(boolean value) {
        if (value && target == null) {
            throw new IllegalStateException("Direct mode needs a render target.");
        }
        direct = value;
    }

    public Canvas2 getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas2 value) {
        canvas = value;
    }

    /** The path that the context and draw nodes close and draw, or null. */
    public LineGeometry getGeometry() {
        return geometry;
    }

    public void setGeometry(LineGeometry value) {
        geometry = value;
    }

    /** The fill mode: 1 is alternate (even-odd), any other value winding. */
    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    /** The current position of direct mode. */
    public Slot getStartSlot() {
        return startSlot;
    }

    /** Makes the slot the current position of direct mode. */
    public void pushDirect(Slot slot) {
        startSlot = Slot.toPoint(slot);
    }

    public void pushDirect(PointF2 point) {
        startSlot = new Slot(point);
    }

    /** The pending slot, or null before the first node outside direct mode. */
    public Slot getPending() {
        return pending;
    }

    /** The current position outside direct mode: the pending slot, or the origin before it. */
    public Slot getAltStartSlot() {
        return Slot.toPoint(pending);
    }

    /** Makes the slot the pending slot that the next node connects from. */
    public void pushPending(Slot slot) {
        pending = Slot.toPoint(slot);
    }

    public void pushPending(PointF2 point) {
        pending = new Slot(point);
    }

    public BrushHolder getBrushHolder() {
        return brushHolder;
    }
}
