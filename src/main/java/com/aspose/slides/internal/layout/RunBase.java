package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.measure.RunResult;
import com.aspose.slides.internal.model.LayoutContext;
import com.aspose.slides.internal.sizing.SizeConstraint;
import com.aspose.slides.internal.source.LayoutSource;

/**
 * Base of the runs a layout is built from. The first layout of a run creates it in full
 * (createRun); once the run exists, later layouts derive a static copy of the last result
 * (createStaticRun). Changing the state (updateState) drops the last result, so the next layout
 * builds the run again.
 */
public abstract class RunBase {
    /** What the run reports to the node holding it: the size it asks for. */
    public static final class Holder {
        public SizeConstraint sizeConstraint = SizeConstraint.NONE;
    }

    private final LayoutSource span;
    protected final Holder holder = new Holder();
    /** The result of the last layout, null before the first one and after a state change. */
    protected RunResult info;
    private LayoutInfo layoutInfo;
    private boolean initialized;
    private boolean enabled = true;

    protected RunBase(LayoutSource source) {
        this.span = source;
    }

    /** The source text span the run is built from. */
    protected final LayoutSource getSpan() {
        return span;
    }

    /** Prepares what the run is measured with; called once, before the first layout. */
    public abstract void initialize();

    protected abstract LayoutInfo createLayoutInfo(LayoutContext context);

    public abstract RunResult createRun(LayoutContext context);

    protected abstract RunResult createStaticRun();

    /** Sets whether the run takes part in layout; the last result is dropped. */
    protected final void updateState(boolean enabled) {
        this.enabled = enabled;
        this.info = null;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** Lays the run out in the context; null when the run is disabled. */
    public final RunResult layout(LayoutContext context) {
        if (!initialized) {
            initialized = true;
            initialize();
        }
        if (!enabled) {
            return null;
        }
        layoutInfo = createLayoutInfo(context);
        info = info == null ? createRun(context) : createStaticRun();
        return info;
    }

    /** The layout info of the last layout; null before the first one. */
    public final LayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    public final SizeConstraint getSizeConstraint() {
        return holder.sizeConstraint;
    }
}
