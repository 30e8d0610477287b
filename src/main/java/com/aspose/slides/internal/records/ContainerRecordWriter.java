package com.aspose.slides.internal.records;

import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.elements.GroupInfo;
import com.aspose.slides.internal.compositing.GroupOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Group stage that emits the group's bitmap as an image segment when one resolves. It then always
 * passes the group on to drawElement.
 */
public class ContainerRecordWriter extends GroupOperation {
    public ContainerRecordWriter(Operation next) {
        super(next);
    }

    @Override
    protected void processGroup(GroupInfo group, RenderContext context) {
        // Both rectangles share width and height and differ only in origin. Left 10, top 20,
        // offset (0,0) and size 100x50 give input (10,20,100,50) and draw (0,0,100,50).
        RectangleConverter inputBounds = new RectangleConverter(group.getLeft(), group.getTop(), group.getWidth(), group.getHeight());
        RectangleConverter drawRect = new RectangleConverter(group.getOffsetX(), group.getOffsetY(), group.getWidth(), group.getHeight());
        Bitmap2 bitmap = group.getImageSource() != null
            ? group.getImageSource().resolve(context.getResourceContext())
            : null;
        // The image segment is added before drawElement runs, so it precedes anything drawElement adds
        // to the same container.
        if (bitmap != null) {
            byte[] imgData;
            // Disposing in finally releases the stream even if save throws.
            MemoryStream ms = new MemoryStream();
            try {
                bitmap.save(ms, ExtLstHolder.getDefaults());
                imgData = ms.toArray();
            } finally {
                ms.dispose();
            }
            Segment segment = new Segment();
            PathGeometry geo = new PathGeometry(PointConverter.convert(drawRect.getPosition()).getValue(), FrameSize.fromSize(drawRect.getSize()).getFlags(), imgData);
            segment.setGeometry(geo);
            segment.setParagraph(GeometryConverter.convertMatrix(context.getMatrix()));
            ((ContainerNode) context.getCurrentNode()).addChild(segment);
        }

        // drawElement runs whether or not a bitmap resolved, and receives null when none did.
        drawElement(group.getBlendMode(), bitmap, inputBounds.copy(), drawRect.copy(), ArgbColor.DEFAULT.copy(), group.getTransform(), context);
    }
}
