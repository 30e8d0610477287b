/*
 * Maps two numeric operands through the current text matrix into page coordinates, flips Y against
 * the page height, and passes the point to the path sink's closePath.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.PageContext;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.contentstream.TransformMatrixUtil;
import com.aspose.slides.internal.extraction.PathSink;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosValue;
import com.aspose.slides.internal.drawing.PointF2;

public class KerningOperator implements OperatorHandler {

    private final StateStack graphicsState;

    private final PathSink canvas;

    private final PageContext pageContext;

    public KerningOperator(StateStack graphicsState, PathSink canvas, PageContext pageContext) {
        this.graphicsState = graphicsState;
        this.canvas = canvas;
        this.pageContext = pageContext;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        // A null list or fewer than two operands does nothing. Operands after the second are
        // ignored.
        if (arguments != null && arguments.size() >= 2) {
            CosValue xMove = (CosValue) arguments.get_Item(0);
            CosValue yMove = (CosValue) arguments.get_Item(1);
            PointF2 point = TransformMatrixUtil.transformPoint(xMove.getValue(), yMove.getValue(), graphicsState.getCurrentState().getTextMatrix()).getPoint();
            // The flip turns a bottom-up Y into a top-down one: on a page 792 high, a transformed
            // Y of 100 becomes 692.
            point.setY(pageContext.getPageHeight() - point.getY());
            canvas.closePath(point.toPoint());
        }
    }
}
