/*
 * Turns a six-number operator into a cubic segment on a PathSink. Each of the three (x, y) pairs
 * is mapped through the current CTM from the shared StateStack. Its Y is then flipped by
 * subtracting it from the PageContext height. The three points go to cubicTo in order, as two
 * control points and then the end point.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.PageContext;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.contentstream.TransformMatrixUtil;
import com.aspose.slides.internal.extraction.PathSink;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.drawing.PointF2;

public class CurveToOperator implements OperatorHandler {
    private final StateStack stateStack;
    private final PathSink pathBuilder;
    private final PageContext pageContext;

    public CurveToOperator(StateStack stateStack, PathSink pathBuilder, PageContext pageContext) {
        this.stateStack = stateStack;
        this.pathBuilder = pathBuilder;
        this.pageContext = pageContext;
    }

    @Override
    public final void apply(Operator op, List<CosObject> args) {
        // Null or fewer than six arguments add nothing, and arguments past the sixth are ignored.
        // Any of the first six that is not a CosNumber makes the cast throw ClassCastException.
        if (args == null || args.size() < 6) {
            return;
        }

        CosNumber x1 = (CosNumber) args.get_Item(0);
        CosNumber y1 = (CosNumber) args.get_Item(1);
        CosNumber x2 = (CosNumber) args.get_Item(2);
        CosNumber y2 = (CosNumber) args.get_Item(3);
        CosNumber x3 = (CosNumber) args.get_Item(4);
        CosNumber y3 = (CosNumber) args.get_Item(5);

        // Each point is transformed by the CTM and its Y is flipped against the page height
        var transformed = TransformMatrixUtil.transformPoint(x1.getValue(), y1.getValue(), stateStack.getCurrentState().getCtm());
        PointF2 point1 = transformed.getPoint();
        // For example, with a page height of 792, a transformed Y of 100 becomes 692, so Y is
        // measured downward from the top of the page.
        point1.setY(pageContext.getHeight() - point1.getY());

        transformed = TransformMatrixUtil.transformPoint(x2.getValue(), y2.getValue(), stateStack.getCurrentState().getCtm());
        PointF2 point2 = transformed.getPoint();
        point2.setY(pageContext.getHeight() - point2.getY());

        transformed = TransformMatrixUtil.transformPoint(x3.getValue(), y3.getValue(), stateStack.getCurrentState().getCtm());
        PointF2 point3 = transformed.getPoint();
        point3.setY(pageContext.getHeight() - point3.getY());

        pathBuilder.cubicTo(point1.copy(), point2.copy(), point3.copy());
    }
}
