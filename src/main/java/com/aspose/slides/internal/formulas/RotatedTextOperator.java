/*
 * Handles an operator whose first operand names an entry in the resource cache on top of the
 * resource stack, and draws that entry according to its runtime type. A RasterImage entry is drawn
 * as rotated text. The rotation angle is recovered from the current matrix, a box is built from
 * two transformed corners, and the text goes to the text-run sink together with the path sink's
 * last path. A form entry has its stream run through the content processor, with its matrix
 * composed onto the current one and its resource cache pushed while it runs. XObjectLoader entries
 * additionally get a reset drawing state.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.blending.BlendMode;
import com.aspose.slides.internal.content.ContentProcessor;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.content.MatrixUtils;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.content.TextMetrics;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.extraction.PathSink;
import com.aspose.slides.internal.extraction.TextRunSink;
import com.aspose.slides.internal.resources.PdfRectangle;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.pdfxobjects.FormImageLoader;
import com.aspose.slides.internal.pdfxobjects.ImageLoaderBase;
import com.aspose.slides.internal.pdfxobjects.RasterImage;
import com.aspose.slides.internal.xobjects.XObjectLoader;
import com.aspose.slides.ms.System.MathUtil;

public class RotatedTextOperator implements OperatorHandler {
    private final TextMetrics textMetrics;
    private final TextRunSink renderer;
    private final PathSink textPaint;
    /**
     * Shared content-state stack. Both form methods reset it before running a nested stream.
     */
    private StateStack context;
    /**
     * Runs nested streams. Operators inside them see the state that the form methods set up here.
     */
    private final ContentProcessor pathBuilder;
    /**
     * Resource caches by nesting level. apply reads the top entry, and the form methods push and
     * pop their own caches around processing.
     */
    private final Stack<ResourceCache> stateStack;

    public RotatedTextOperator(
            StateStack context,
            Stack<ResourceCache> stateStack,
            TextMetrics textMetrics,
            TextRunSink renderer,
            PathSink textPaint,
            ContentProcessor pathBuilder) {
        this.context = context;
        this.stateStack = stateStack;
        this.textMetrics = textMetrics;
        this.renderer = renderer;
        this.textPaint = textPaint;
        this.pathBuilder = pathBuilder;
    }

    /**
     * Derives the rotation angle, the axis-aligned box and the axis swap flags for a text run from
     * the current matrix.
     */
    private void drawRotatedText(CosName name, RasterImage font) {

        Matrix matrix = this.context.getCurrentState().getMatrix();

        float scaleX = MatrixUtils.getScaleX(matrix);
        float scaleY = MatrixUtils.getScaleY(matrix);

        float[] matrixData = matrix.getElements();
        // acos of m0/scaleX gives an angle between 0 and π; for example, m0 = 0.5 with scaleX = 1
        // gives π/3. The branches below use the signs of the elements to pick the sign or
        // quadrant, which acos alone cannot tell.
        float angle = (float) MathUtil.acos(matrixData[0] / scaleX);
        if (matrixData[1] < 0 && matrixData[2] > 0) {
            angle = -angle;
        } else if (scaleX < 0 && scaleY < 0) {
            // When both scales are negative, the angle is set to a half turn and the acos result
            // is discarded.
            angle = (float) Math.PI;
        } else if (matrixData[0] < 0 && matrixData[1] > 0 && matrixData[2] > 0) {
            angle -= (float) Math.PI;
        } else if (matrixData[0] < 0 && matrixData[1] < 0 && matrixData[2] < 0) {
            angle = (float) Math.PI - angle;
        } else if (matrixData[3] < 0 && matrixData[1] > 0 && matrixData[2] > 0) {
            angle -= (float) Math.PI;
        } else if (matrixData[3] < 0 && matrixData[1] < 0 && matrixData[2] < 0) {
            angle = (float) Math.PI - angle;
        }

        // The flip and rotation are applied to a clone, so the state's own matrix stays as it was.
        Matrix rotateMatrix = matrix.clone();
        {
            // The flip is composed in first so the centre point and corners below come out in
            // flipped page space.
            rotateMatrix.multiply(MatrixUtils.createFlipMatrix(this.textMetrics.getPageHeight()), 1);
            PointF2[] point = new PointF2[1];

            // (0.5, 0.5) is the centre of the unit square. Rotating about its transformed position
            // keeps the box centred.
            point[0] = new PointF2(0.5f, 0.5f);
            rotateMatrix.transformPoints(point);

            // Radians become degrees here: π/3 gives 60.
            rotateMatrix.rotateAt((float) ((angle * 180.0f) / Math.PI), point[0].copy().copy(), 1);
        }


        PointF2[] edgedPoints = new PointF2[2];
        {
            // These are opposite corners of the unit square. After the transform, their minimum
            // and absolute differences give the box location and size.
            edgedPoints[0] = new PointF2(0.0f, 1.0f);
            edgedPoints[1] = new PointF2(1.0f, 0.0f);

            rotateMatrix.transformPoints(edgedPoints);
        }

        // The flags record whether the transform reversed the x or y order of the two corners. The
        // sink receives them along with the text.
        boolean xSwap = edgedPoints[1].getX() < edgedPoints[0].getX();
        boolean ySwap = edgedPoints[1].getY() < edgedPoints[0].getY();

        float x1 = MathUtil.min(edgedPoints[1].getX(), edgedPoints[0].getX());
        float y1 = MathUtil.min(edgedPoints[1].getY(), edgedPoints[0].getY());

        PointF2 location = new PointF2(x1, y1);

        float xd = MathUtil.abs(edgedPoints[1].getX() - edgedPoints[0].getX());
        float yd = MathUtil.abs(edgedPoints[1].getY() - edgedPoints[0].getY());

        SizeF size = new SizeF(xd, yd);

        RectangleF bounds = new RectangleF(location.copy(), size.copy());

        String text = name.getName();

        // The angle is negated on the way out, so π/3 is sent as -60 degrees.
        renderer.drawText(text, font, bounds.toBounds(), (float) ((-angle * 180.0f) / Math.PI), textPaint.getLastPath(),
                xSwap, ySwap);
    }

    /**
     * Runs a form stream in a fresh drawing context. The current state becomes the default, the
     * stack is reset, and drawing attributes get fixed starting values before the stream is
     * processed.
     */
    private void drawFormXObject(XObjectLoader xObjectLoader) {

        // clear graphics state
        this.context.setDefaultState(this.context.getCurrentState());
        // The default state is set before the reset and cleared to null at the end, so it applies
        // only while this form runs.
        this.context.reset();

        CosStream form = xObjectLoader.getStream();

        // set form matrix
        Matrix matrix = MatrixUtils.parseMatrix(form.getEntry(CosName.getMatrixKey()));

        ContentState state = this.context.getCurrentState();
        // A form without a matrix entry keeps the current matrix. Otherwise the form matrix is
        // multiplied with the current one, and the product replaces it.
        if (matrix != null) {
            matrix.multiply(state.getMatrix(), 1);
            state.setMatrix(matrix);
        }

        // Blend mode, scaling, clip and both colours start from these fixed values whatever the
        // caller's state held.
        state.setBlendMode(BlendMode.DEFAULT);
        state.setHorizontalScaling(1.0f);
        state.setVerticalScaling(1.0f);
        state.setClipPath(null);

        state.setFillColor(ArgbColor.BLACK.toColor());
        state.setStrokeColor(ArgbColor.BLACK.toColor());

        this.context.setCurrentState(state);

        // Each bbox corner is mapped through the matrix composed above, so the form matrix is
        // included.
        CosArray bbox = TypeUtils.cast(form.getEntry(CosName.getBBoxKey()), CosArray.class);
        if (bbox != null) {
            PdfRectangle rect = new PdfRectangle(bbox);
            float x1 = rect.getLeft();
            float y1 = rect.getBottom();
            float x2 = rect.getRight();
            float y2 = rect.getTop();

            PointF2 a = MatrixUtils.transformPoint(x1, y1, this.context.getCurrentState().getMatrix()).copy();
            PointF2 b = MatrixUtils.transformPoint(x2, y1, this.context.getCurrentState().getMatrix()).copy();
            PointF2 c = MatrixUtils.transformPoint(x2, y2, this.context.getCurrentState().getMatrix()).copy();
            PointF2 d = MatrixUtils.transformPoint(x1, y2, this.context.getCurrentState().getMatrix()).copy();

            // build bbox path
            LineGeometry path = new LineGeometry();
            PointF2[] points = new PointF2[]{
                    new PointF2(a.getX(), a.getY()),
                    new PointF2(b.getX(), b.getY()),
                    new PointF2(c.getX(), c.getY()),
                    new PointF2(d.getX(), d.getY())
            };
            path.addLines(points);
            path.closeFigure();
        }

        // go XObject stream
        ResourceCache cache = xObjectLoader.getResourceCache();
        if (cache != null) {
            // The form's resources go on top so names inside the stream resolve against them. The
            // finally block pops them even if processing throws, which keeps the stack balanced
            // for the caller.
            this.stateStack.push(cache); // set context of object
            try {
                this.pathBuilder.processStream(form);
            } finally {
                this.stateStack.pop();
            }
        } else {
            // Without its own cache, the stream resolves names against the resources already on
            // top.
            this.pathBuilder.processStream(form);
        }

        // clearPending and the null default close the form's context before control returns to the
        // calling stream.
        this.context.clearPending();
        this.context.setDefaultState(null);
    }

    /**
     * Follows the same steps as drawFormXObject, except that it sets no default state and does not
     * set blend mode, scaling, clip or colours. Those keep whatever values reset leaves.
     */
    private void drawTextBlock(FormImageLoader loader) {
        context.reset();

        CosStream textBlock = loader.getStream();

        // set form matrix
        Matrix matrix = MatrixUtils.parseMatrix(textBlock.getEntry(CosName.getMatrixKey()));
        // The state is written back only when the stream has a matrix entry.
        if (matrix != null) {
            ContentState state = context.getCurrentState();
            matrix.multiply(state.getMatrix(), 1);
            state.setMatrix(matrix);
            context.setCurrentState(state);
        }

        CosArray bbox = TypeUtils.cast(textBlock.getEntry(CosName.getBBoxKey()), CosArray.class);
        if (bbox != null) {
            PdfRectangle rect = new PdfRectangle(bbox);
            float x1 = rect.getLeft();
            float y1 = rect.getBottom();
            float x2 = rect.getRight();
            float y2 = rect.getTop();

            PointF2 a = MatrixUtils.transformPoint(x1, y1, this.context.getCurrentState().getMatrix()).copy();
            PointF2 b = MatrixUtils.transformPoint(x2, y1, this.context.getCurrentState().getMatrix()).copy();
            PointF2 c = MatrixUtils.transformPoint(x2, y2, this.context.getCurrentState().getMatrix()).copy();
            PointF2 d = MatrixUtils.transformPoint(x1, y2, this.context.getCurrentState().getMatrix()).copy();

            // build bbox path
            LineGeometry path = new LineGeometry();
            PointF2[] points = new PointF2[]{
                    new PointF2(a.getX(), a.getY()),
                    new PointF2(b.getX(), b.getY()),
                    new PointF2(c.getX(), c.getY()),
                    new PointF2(d.getX(), d.getY())
            };
            path.addLines(points);
            path.closeFigure();
        }

        // go XObject stream
        ResourceCache cache = loader.getFormImage();
        if (cache != null) {
            this.stateStack.push(cache); // set context of object
            try {
                this.pathBuilder.processStream(textBlock);
            } finally {
                this.stateStack.pop();
            }
        } else {
            this.pathBuilder.processStream(textBlock);
        }

        context.clearPending();
    }

    @Override
    public final void apply(Operator operator, List<CosObject> arguments) {
        // The first operand must be a CosName and the resource stack must be non-empty. Entries of
        // any other type, or none at all, draw nothing.
        CosName fontName = (CosName) arguments.get_Item(0);
        // peek leaves the cache in place. The form methods push their own caches above it and pop
        // them before returning.
        ResourceCache resource = this.stateStack.peek();
        ImageLoaderBase image = resource.getFont(fontName);
        if (TypeUtils.isInstance(image, RasterImage.class))
            drawRotatedText(fontName, TypeUtils.cast(image, RasterImage.class));
        else if (TypeUtils.isInstance(image, FormImageLoader.class)) {
            FormImageLoader textBlock = TypeUtils.cast(image, FormImageLoader.class);
            // XObjectLoader is tested before the general form case because it takes the fuller
            // state setup. Other form loaders go to drawTextBlock.
            if (TypeUtils.isInstance(textBlock, XObjectLoader.class)) {
                XObjectLoader xObjectLoader = TypeUtils.cast(textBlock, XObjectLoader.class);
                drawFormXObject(xObjectLoader);
            } else {
                drawTextBlock(textBlock);
            }
        }
    }
}
