/*
 * Starts a subpath on the path sink. The two operands are mapped through the current text matrix,
 * and Y is flipped against the page height before moveTo.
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

public class PositionOperator implements OperatorHandler {
    private final StateStack graphicsState;

    private final PathSink canvas;

    private final PageContext pageContext;

    public PositionOperator(StateStack graphicsState, PathSink canvas, PageContext pageContext) {
        this.graphicsState = graphicsState;
        this.canvas = canvas;
        this.pageContext = pageContext;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        // There is no operand check here, so a non-numeric operand throws ClassCastException
        // before the sink is touched.
        CosValue xMove = (CosValue) arguments.get_Item(0);
        CosValue yMove = (CosValue) arguments.get_Item(1);
        PointF2 point = TransformMatrixUtil.transformPoint(xMove.getValue(), yMove.getValue(), graphicsState.getCurrentState().getTextMatrix()).getPoint();
        // Y is measured from the top: with a page height of 792, a point at Y 50 moves to 742.
        point.setY(pageContext.getPageHeight() - point.getY());
        canvas.moveTo(point.toPoint());
    }
}
