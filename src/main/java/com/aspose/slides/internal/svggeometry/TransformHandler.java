/*
 * Turns an SVG element's transform attribute into an affine matrix through the wrapped parser and
 * hands it to a geometry node. How the matrix is applied depends on the node's runtime type.
 */
package com.aspose.slides.internal.svggeometry;

import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svgdom.SvgElement;

public class TransformHandler {
    /**
     * Parser given at construction; it is final, so every applyTransform call on this handler uses
     * the same one.
     */
    private final TransformParser target;

    public TransformHandler(TransformParser target) {
        this.target = target;
    }

    public final TransformParser getTarget() {
        return target;
    }

    // Parses the element's "transform" attribute and applies the resulting matrix to the node.
    public final void applyTransform(SvgElement element, Node2 node, SizeF context) {
        // The raw attribute value and the context's size both go to the parser; the matrix is
        // built before any type check, so it is computed even for nodes that end up unchanged.
        AffineMatrix matrix = MatrixConverter.toMatrix(target.parseTransform(element.attributes.get("transform"), context.getSize()));

        TextShape textShape = TypeChecker.asType(node, TextShape.class);
        if (textShape != null) {
            // A text shape with a following shape has the matrix multiplied into that shape rather
            // than applied to its own paint.
            if (textShape.nextShape() != null) {
                textShape.nextShape().multiply(matrix);
            } else {
                textShape.applyPaint(matrix);
            }
        } else {
            // Nodes that are neither text shapes nor segment paths are left unchanged.
            SegmentPath segmentPath = TypeChecker.asType(node, SegmentPath.class);
            if (segmentPath != null) {
                segmentPath.applyTransform(matrix);
            }
        }
    }
}
