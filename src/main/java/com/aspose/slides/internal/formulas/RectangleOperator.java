/*
 * Draws a rectangle from four numeric operands (x, y, w, h). The corner and the width/height pair
 * are both mapped through the current content matrix, and their y values are flipped against the
 * page height. The results are handed to the path sink.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.content.MatrixUtils;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.content.TextMetrics;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.extraction.PathSink;

public class RectangleOperator implements OperatorHandler {

    private final StateStack state;
    private final PathSink renderer;
    private final TextMetrics textMetrics;

    public RectangleOperator(StateStack state, PathSink renderer, TextMetrics textMetrics) {
        this.state = state;
        this.renderer = renderer;
        this.textMetrics = textMetrics;
    }

    @Override
    public final void apply(Operator operator, List<CosObject> arg) {

        // A null list or fewer than four operands draws nothing. Each of the first four operands
        // must be a CosNumber.
        if (arg == null || arg.size() < 4)
            return;

        CosNumber x = (CosNumber) arg.get_Item(0);
        CosNumber y = (CosNumber) arg.get_Item(1);
        CosNumber w = (CosNumber) arg.get_Item(2);
        CosNumber h = (CosNumber) arg.get_Item(3);

        PointF2 location = MatrixUtils.transformPoint(x.getValue(), y.getValue(),
                this.state.getCurrentState().getMatrix()).copy();
        // The flip measures y from the page top: with page height 792 and a transformed y of 100,
        // the stored y is 692.
        location.setY(this.textMetrics.getPageHeight() - location.getY());

        // Width and height go through the same point transform and page-height flip as the corner.
        PointF2 size = MatrixUtils.transformPoint(w.getValue(), h.getValue(), this.state.getCurrentState().getMatrix()).copy();
        size.setY(this.textMetrics.getPageHeight() - size.getY());

        this.renderer.drawRectangle(location.copy(), size.copy(), size.copy());
    }

}
