/*
 * Compares tracked end points across a shape's paths: beforeDouble and visitImport raise one-shot
 * flags that the next point path or curve consumes and clears, and three shared points hold the
 * last, pending and current positions exchanged through assign. Every equality check ANDs into
 * stable, and isFrameUnchanged returns true when stable survives the visit or the shape is closed.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.PointF2;

/// Visitor that checks whether the path end points stay unchanged between frames.
public class FrameChangeTracker extends NodeVisitor {
    private boolean hasShape, hasPlacement;
    private PointF2 lastState = new PointF2();
    private PointF2 pendingState = new PointF2();
    private PointF2 currentState = new PointF2();
    /**
     * Starts true, so a shape whose visit makes no comparison counts as unchanged.
     */
    private boolean stable = true;

    private FrameChangeTracker() {
    }

    public static boolean isFrameUnchanged(TextShape shape) {
        FrameChangeTracker visitor = new FrameChangeTracker();
        visitor.visit(shape);

        return visitor.stable || shape.isClosed();
    }
    

    @Override
    public void afterImport(SegmentPath node) {
        if (node.isClosed()) {
            pendingState.assign(currentState);
        }
    }

    @Override
    public void visitImport(SegmentPath node) {
        hasPlacement = true;
    }

    @Override
    public void visitDouble(TextShape node) {
        stable &= currentState.equals(lastState.getPoint());
    }


    @Override
    public void visitNative(PointPath path) {
        // An empty point path returns before the flags are cleared, so they carry over to the next
        // path.
        if (path.getPoints().size() <= 0) {
            return;
        }
            
        if (hasShape) {
            path.getPoints().get_Item(0).assign(lastState);

            lastState.assign(pendingState);
        }
        
        // Only placement without a shape start compares against the pending point; when both flags
        // are set, only the shape branch runs.
        if (hasPlacement && !hasShape)  {
            path.getPoints().get_Item(0).assign(pendingState);

            stable &= currentState.equals(pendingState.getPoint());
        }

        hasShape = hasPlacement = false;

        path.getPoints().get_Item(path.getPoints().size() - 1).assign(currentState);
    }

    @Override
    public void beforeDouble(TextShape node) {
        hasShape = true;
    }


    @Override
    public void visitNew(CurveNode path) {
       if (hasShape) {
           path.getCurve().getStartPoint().assign(lastState);

           lastState.assign(pendingState);
       }

       if (hasPlacement && !hasShape) {
           path.getCurve().getStartPoint().assign(pendingState);

           stable &= currentState.equals(pendingState.getPoint());
       }

       hasShape = hasPlacement = false;

       path.getCurve().getEndPoint().assign(currentState);
   }
}
