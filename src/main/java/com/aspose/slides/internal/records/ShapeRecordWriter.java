package com.aspose.slides.internal.records;

import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.drawing.PathOptions;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.elements.ShapeInfo;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.compositing.RectangleOperation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Shape stage in an operation chain. When the shape has an image source, it may rotate or flip the
 * bitmap by its flipped bounds and then adds the encoded image as a segment to the current container
 * node.
 */
public class ShapeRecordWriter extends RectangleOperation {
    public ShapeRecordWriter(Operation next) {
        super(next);
    }

    @Override
    protected void processShape(ShapeInfo shape, RenderContext context) {
        // The image source is optional. Without one, bitmap stays null, nothing is flipped and no
        // segment is added, but finish() still runs.
        Bitmap2 bitmap = shape.getImageSource() != null
                ? shape.getImageSource().resolve(context.getResourceContext())
                : null;

        new PathOptions();
        int _left = shape.getLeft(), _top = shape.getTop();
        int _right = shape.getRight(), _bottom = shape.getBottom();
        if (bitmap != null) {
            // An axis counts as flipped when its two edges differ in sign, for example left -5 and
            // right 10.
            boolean flipX = MathUtil.signum(_left) != MathUtil.signum(_right);
            boolean flipY = MathUtil.signum(_top) != MathUtil.signum(_bottom);
            // Both axes flipped rotates by 180 degrees (2), only X flips horizontally (4), only Y
            // vertically (6). With neither flipped, the bitmap is left as it is.
            if (flipX) {
                int mode = flipY ? 2 : 4;
                bitmap.rotateFlip(mode);
            } else if (flipY) {
                int mode = 6;
                bitmap.rotateFlip(mode);
            }
        }

        // Normalize source rect
        normalizeRect(shape.getStartX(), shape.getStartY(), _left, _top).copy();
        // The image is placed by this rectangle, built from the end point and the right and bottom
        // edges.
        RectangleConverter dst = normalizeRect(shape.getEndX(), shape.getEndY(), _right, _bottom).copy();

        shape.finish();

        if (bitmap != null) {
            byte[] imgData;
            // Disposing in finally releases the stream even if save throws. In that case the
            // exception propagates and no segment is added.
            MemoryStream ms = new MemoryStream();
            try {
                bitmap.save(ms, ExtLstHolder.getDefaults());
                imgData = ms.toArray();
            } finally {
                ms.dispose();
            }

            Segment segment = new Segment();
            // The current context matrix is attached to the segment. The current node must be a
            // ContainerNode, or the cast throws.
            PathGeometry geo = new PathGeometry(PointConverter.convert(dst.getPosition()).getValue(), FrameSize.fromSize(dst.getSize()).getFlags(), imgData);
            segment.setGeometry(geo);
            segment.setParagraph(GeometryConverter.convertMatrix(context.getMatrix()));
            ((ContainerNode) context.getCurrentNode()).addChild(segment);
        }
    }
}
