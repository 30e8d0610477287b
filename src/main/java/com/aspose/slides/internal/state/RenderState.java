package com.aspose.slides.internal.state;

import com.aspose.slides.internal.drawing.NativePen;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.Canvas2;

/**
 * The state that the node renderers share while drawing one node list. In direct mode every node
 * goes straight to the target and moves the start slot; otherwise nodes are drawn through the
 * wrapper, filled with the canvas and outlined with the pending pen, and the current position
 * moves on to the node's end.
 */
public class RenderState {
    private final Object wrapper;
    private final RenderTarget target;
    private boolean direct;
    private Canvas2 canvas;
    private LineGeometry geometry;
    private int mode;
    private Slot startSlot = new Slot();
    private NativePen pending;
    private Slot position;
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

    /**
     * The pen that outlines are drawn with outside direct mode, or null when nothing is outlined
     * (a rectangle is then filled one unit smaller, as without a pen).
     */
    public NativePen getPending() {
        return pending;
    }

    public void setPending(NativePen value) {
        pending = value;
    }

    /** The current position outside direct mode: the last node's end, or the origin before it. */
    public Slot getAltStartSlot() {
        return Slot.toPoint(position);
    }

    /** Makes the slot the current position that the next node connects from. */
    public void pushPending(Slot slot) {
        position = Slot.toPoint(slot);
    }

    public void pushPending(PointF2 point) {
        position = new Slot(point);
    }

    public BrushHolder getBrushHolder() {
        return brushHolder;
    }
}
