package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.odf.ImageData;
import com.aspose.slides.internal.odf.ObjectElement;
import com.aspose.slides.internal.odf.OdfDrawFrameElement;
import com.aspose.slides.internal.odf.OdfObjectOle;

/**
 * Reads the objects a draw:frame embeds. An OLE object (draw:object-ole) becomes an OLE object
 * frame holding the bytes of the package file its link names. An embedded document
 * (draw:object, such as a chart or a formula written as a document of its own) cannot be read
 * into a shape of its kind, so it shows as the picture the frame keeps for it
 * (draw:image, the replacement image); without one, the picture its link gives, which for a
 * document folder is the default image. Both take the frame's bounds and name.
 */
class EmbeddedObjectLoader
{
    static Shape loadOleObject(ShapeCollection shapes, OdfDrawFrameElement drawFrame, OdfObjectOle oleObject,
            OdpImportContext.OdpDocument document)
    {
        if (shapes == null)
            throw new ArgumentNullException("shapes");

        if (drawFrame == null)
            throw new ArgumentNullException("drawFrame");

        if (oleObject == null)
            throw new ArgumentNullException("oleObject");

        OleObjectFrame frame = new OleObjectFrame(shapes);
        shapes.addShape(frame);
        RectangleF bounds = frameBounds(drawFrame);
        frame.setRawFrame(new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(),
                (byte) 0, (byte) 0, 0f));
        frame.setPackageData(document.readPart(oleObject.getHref()));
        applyName(frame, drawFrame);
        return frame;
    }

    static Shape loadObject(ShapeCollection shapes, OdfDrawFrameElement drawFrame, ObjectElement embeddedObject,
            OdpImportContext.OdpDocument document)
    {
        if (shapes == null)
            throw new ArgumentNullException("shapes");

        if (drawFrame == null)
            throw new ArgumentNullException("drawFrame");

        if (embeddedObject == null)
            throw new ArgumentNullException("embeddedObject");

        ImageData replacement = OdpHelpers.findElement(ImageData.class, "image", drawFrame.getChildElements());
        String href = replacement != null && OdpHelpers.hasValue(replacement.getHref())
                ? replacement.getHref() : embeddedObject.getHref();
        IPPImage image = document.loadImage(href);
        RectangleF bounds = frameBounds(drawFrame);
        Shape picture = (Shape) shapes.addPictureFrame(5, bounds.getX(), bounds.getY(), bounds.getWidth(),
                bounds.getHeight(), image);
        applyName(picture, drawFrame);
        return picture;
    }

    private static RectangleF frameBounds(OdfDrawFrameElement drawFrame)
    {
        return OdpHelpers.parseBounds(drawFrame.getSvgX(), drawFrame.getSvgY(), drawFrame.getSvgWidth(),
                drawFrame.getSvgHeight()).normalize();
    }

    /** The draw name, when present, replaces the name the collection gave the shape. */
    private static void applyName(Shape shape, OdfDrawFrameElement drawFrame)
    {
        if (OdpHelpers.hasValue(drawFrame.getDrawName()))
        {
            shape.setName(drawFrame.getDrawName());
        }
    }
}
