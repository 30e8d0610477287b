/*
 * Paints the path held by the PathSink with values from the current state on the StateStack, and
 * passes the stack's default state into each sink call. Settings fixed at construction choose the
 * steps: an optional finishPath first, then a fill when an id was given, then a stroke when
 * fillEnabled is true, so any stroke is drawn after the fill.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.extraction.PathSink;
import com.aspose.slides.ms.System.Nullable;

/// <summary>
/// Fills and/or strokes the current path with the current state.
/// </summary>
public class PaintOperator implements OperatorHandler {
    private final StateStack states;
    private final PathSink painter;
    private final boolean fillEnabled;
    /**
     * Stays empty unless the constructor receives a non-null id, which is copied in; whether it
     * holds a value decides if apply fills.
     */
    private final Nullable<Integer> savedId = new Nullable<Integer>();
    private final boolean flushBefore;

    public PaintOperator(final StateStack states, final PathSink painter, final boolean fillEnabled, final Nullable<Integer> id,
                         final boolean flushBefore) {
        this.states = states;
        this.painter = painter;
        this.fillEnabled = fillEnabled;
        if (id != null) {
            id.copyTo(savedId);
        }
        this.flushBefore = flushBefore;
    }

    @Override
    public final void apply(final Operator op, final List<CosObject> operands) {
        if (flushBefore) {
            painter.finishPath();
        }
        final ContentState state = states.getCurrentState();
        final ContentState contentState = states.getDefaultState();
        if (Nullable.valuesNotEqual(savedId, null)) {
            // The fill takes its color, rule, pattern and even-odd flag from the current state and
            // passes the saved id value alongside them.
            painter.fillPath(state.getFillColor().toArgb(), savedId.getValue(), state.getFillRule(),
                    state.getFillPattern(), state.isEvenOdd(), contentState);
        }
        if (fillEnabled) {
            painter.strokePath(state.getStrokeColor().toArgb(), state.getLineWidth(), state.getLineCap(),
                    state.getLineJoin(), state.getMiterLimit(), state.getDashPhase(), state.getDashArray(),
                    contentState);
        }
    }
}
