/*
 * Turns drawing commands into nodes of a geometry tree held by the render context. The context's
 * current node marks where new nodes go. Metafile images are replayed into their own segment, and
 * raster images are cropped and stored as encoded bytes in a path geometry. Clip rectangles open a
 * segment that becomes the current node, and drawImage moves from the node it fills up to that
 * node's parent, so the current node depends on the order of these calls. Other commands go back
 * to the owning renderer.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.RenderFlag;
import com.aspose.slides.internal.metafilegeometry.ShapeRecorder;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.images.SourceImage;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafiles.MetafileSource;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.CommandRenderer;

public class ImageWriter extends CommandHandler {
    public ImageWriter(CommandRenderer handler) {
        super (handler);
    }

    @Override
    public void drawImage(SourceImage image, PointF2[] points, Matrix matrix, RectangleF dstRect, RenderContext context) {
        MemoryStream ms = new MemoryStream();
        try {
            image.save(ms);
            // Rewinds after saving so the metafile reader starts at the first byte instead of the
            // end of what was written.
            ms.seek(0L, 0);
            // The saved image is read back as a metafile (WMF or EMF); other data throws
            // IllegalArgumentException.
            MetafileSource reader = MetafileSource.fromStream(ms);
            // Records the metafile's shapes into a new segment, passing the image-bounds size, the
            // destination rectangle and the metafile frame as a rectangle anchored at the origin.
            Segment root = ShapeRecorder.renderWithOffset(reader,
                    GeometryConverter.toFinalRectangle(image.getBounds().copy()).copy().getSize().copy(),
                    dstRect.copy(), new RenderFlag(), new RectangleF(PointF2.EMPTY.copy(), reader.getFrame().getSize().copy()));
            root.setParagraph(GeometryConverter.convertMatrix(matrix));
            // The current node must be a Segment, or the cast throws. The new subtree goes under
            // it, and the current node then moves one level up to its parent.
            Segment path = (Segment) context.getCurrentNode();
            path.addChild(root);
            context.setCurrentNode(path.getParent());
        } finally {
            ms.dispose();
        }
    }

    @Override
    public void handleCommand(Command obj, RenderContext context) {
        // Passes any command without its own handling back to the owner for dispatch.
        owner.renderCommand(obj, context);
    }

    @Override
    public void clipRectangle(RectangleF rect, Matrix matrix, int pattern, RenderContext context) {
        Segment node = new Segment();
        node.setClip(TextShape.fromBounds(rect.copy()));
        node.setParagraph(context.getTransform().copy());
        ContainerNode container = (ContainerNode) context.getCurrentNode();
        container.addChild(node);
        // Making the clip segment current puts later nodes inside it until a call such as
        // drawImage moves back up.
        context.setCurrentNode(node);
    }

    @Override
    public void drawBitmap(ImageSource imageSource, PointF2[] pathPoints, RectangleF dstRectangle, int alpha,
            ImageOptions subShape, RenderContext context) {
        // The bitmap is cropped to the destination rectangle and encoded in the default format.
        // Each object is disposed in its own finally, innermost first, and the bytes are taken
        // before the stream is disposed.
        RectangleConverter boundsRect = GeometryConverter.toFloatRectangle(dstRectangle.copy()).copy();
        MemoryStream ms = new MemoryStream();
        byte[] bits;
        try {
            Bitmap2 scaled = new Bitmap2(imageSource);
            try {
                Bitmap2 bmp = scaled.crop(boundsRect.copy(), scaled.getPixelFormat());
                try {
                    bmp.save(ms, ImageFormat.getDefault());
                    bits = ms.toArray();
                } finally {
                    if (bmp != null)
                        bmp.dispose();
                }
            } finally {
                scaled.dispose();
            }
        } finally {
            ms.dispose();
        }

        Segment resultNode = new Segment();
        resultNode.setParagraph(context.getTransform().copy());
        Segment textureNode = new Segment();
        PointF2 startPoint = pathPoints[0].copy();
        // Width runs from the first point to the second in x, and height from the first to the
        // third in y. For example, (10,20), (110,20) and (10,70) give 100 by 50, so pathPoints
        // needs at least three entries.
        SizeF endPoint = new SizeF(pathPoints[1].getX() - startPoint.getX(), pathPoints[2].getY() - startPoint.getY());
        PathGeometry geometry = new PathGeometry(startPoint.copy(), endPoint.copy(), bits);
        textureNode.addChild(geometry);
        resultNode.addChild(textureNode);
        // Unlike clipRectangle, this leaves the current node unchanged.
        ContainerNode container = (ContainerNode) context.getCurrentNode();
        container.addChild(resultNode);
    }
}
