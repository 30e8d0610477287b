/*
 * Turns a four-number rectangle operator (x, y, width, height) into a call to PathSink.quadTo. The
 * corner (x, y) and the opposite corner (x + width, y + height) are each mapped through the
 * current CTM from the shared StateStack. Each is then Y-flipped against the PageContext height.
 * The start point, the end coordinates and the page height are passed on.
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

public class RectangleOperator2 implements OperatorHandler {
    private final StateStack stateStack;
    private final PathSink pathBuilder;
    private final PageContext pageContext;

    public RectangleOperator2(StateStack stateStack, PathSink pathBuilder, PageContext pageContext) {
        this.stateStack = stateStack;
        this.pathBuilder = pathBuilder;
        this.pageContext = pageContext;
    }

    @Override
    public final void apply(Operator op, List<CosObject> args) {
        // Null or fewer than four arguments add nothing, and extra arguments are ignored. A
        // non-CosNumber among the first four throws ClassCastException.
        if (args != null && args.size() >= 4) {
            CosNumber x = (CosNumber) args.get_Item(0);
            CosNumber y = (CosNumber) args.get_Item(1);
            CosNumber width = (CosNumber) args.get_Item(2);
            CosNumber height = (CosNumber) args.get_Item(3);
            // Corners are transformed by the CTM and their Y is flipped against the page height
            var transformed = TransformMatrixUtil.transformPoint(x.getValue(), y.getValue(), stateStack.getCurrentState().getCtm());
            PointF2 start = transformed.getPoint();
            start.setY(pageContext.getHeight() - start.getY());
            // Example with an identity CTM and page height 792: x=10, y=20, width=100 and
            // height=50 give start (10, 772) and end (110, 722).
            transformed = TransformMatrixUtil.transformPoint(x.getValue() + width.getValue(), y.getValue() + height.getValue(), stateStack.getCurrentState().getCtm());
            PointF2 end = transformed.getPoint();
            end.setY(pageContext.getHeight() - end.getY());
            this.pathBuilder.quadTo(start.copy(), end.getX(), end.getY(), pageContext.getHeight());
        }
    }
}
