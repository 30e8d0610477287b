/*
 * Moves picture-frame data between the frame model and picture XML elements. It handles slide
 * pictures (PicElement) and chart drawing pictures (Picture). applyStyle and writePicture write
 * the frame out; applyStyleDiff and readPicture read into it. The frame's PictureFrameFlags keep
 * the enabled flag and extension list between reading and writing. The casts to PictureFrame mean
 * a frame of another class throws ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.PicElement;
import com.aspose.slides.internal.odf.PicNonVisualParser;
import com.aspose.slides.internal.odf.Picture;
import com.aspose.slides.internal.odf.NonVisualPictureProperties;
import com.aspose.slides.internal.odf.ShapeElements;

class PictureFrameStyles {

    /**
     * Copies the element's enabled flag into the frame's flags. It dereferences the picture
     * properties, so it is called only after applyStyleDiff has checked them for null.
     */
    private static void applyFlagsValue(IPictureFrame frame, PicElement element) {
        ((PictureFrame) frame).getFrameFlags().setEnabled(element.getNonVisualElement().getPictureProperties().isEnabled());
    }

    /**
     * Writes the shape properties, fill, a newly created style element, application extras,
     * drawing properties, locks, the stored extension list and finally the enabled flag. Unlike
     * applyStyleDiff, it expects getPictureProperties to return a non-null object.
     */
    public static void applyStyle(IPictureFrame frame, PicElement element, PptxSerializationContext context) {
        PictureFrameFlags flags = ((PictureFrame) frame).getFrameFlags();
        ShapeSerializer.extractShapeFormat(frame, element.getShapePropertiesElement(), context);
        PictureFormatXml.writePicture(frame.getPictureFormat(), element.getFillElement(), context);
        ShapeStyleReferences.saveStyleReferences(frame.getShapeStyle(), element.createStyleElement());
        ShapeElements nonVisual = element.getNonVisualElement();
        ShapeSerializer.saveShapeExtras(frame, nonVisual.getApplicationProperties(), context);
        ShapeSerializer.extractShapeNonVisual(frame, nonVisual.getDrawingProperties(), context);
        NonVisualPictureProperties pictureProperties = nonVisual.getPictureProperties();
        PictureLockConverter.save(frame.getPictureFrameLock(), pictureProperties.getPicLocksFactory());
        pictureProperties.getExtLstSetter().write(flags.getExtensionData());
        applyLocks(frame, element);
    }

    /**
     * A null element leaves the frame unchanged.
     */
    public static void applyStyleDiff(IPictureFrame frame, PicElement element, LayoutRenderer renderer) {
        if (element == null) {
            return;
        }

        PictureFrameFlags flags = ((PictureFrame) frame).getFrameFlags();
        ShapeSerializer.applyShapeFormat(frame, element.getShapePropertiesElement(), renderer.getContext());
        PictureFormatXml.readPicture(frame.getPictureFormat(), element.getFillElement(), renderer.getContext());
        ShapeElements nonVisual = element.getNonVisualElement();
        ShapeSerializer.loadShapeExtras(frame, nonVisual.getApplicationProperties(), renderer);
        ShapeSerializer.applyShapeNonVisual(frame, nonVisual.getDrawingProperties(), renderer);
        ShapeStyleReferences.applyStyleReferences(frame, element.getStyleElement());
        NonVisualPictureProperties pictureProperties = nonVisual.getPictureProperties();
        // Without picture properties, the locks, extension data and enabled flag keep their
        // current values.
        if (pictureProperties != null) {
            PictureLockConverter.load(frame.getPictureFrameLock(), pictureProperties.getPicLocks());
            flags.setExtensionData(pictureProperties.getExtLst());
            applyFlagsValue(frame, element);
        }

    }

    /**
     * Reads a picture of a chart's drawing (cdr:pic) into the frame, as applyStyleDiff reads a
     * slide's picture: its shape properties, picture fill, non-visual properties, style references
     * and picture locks. A chart drawing's picture has no application properties, extension data
     * or enabled flag, so those stay as they are.
     */
    public static void readPicture(PictureFrame frame, ElementBase element, LayoutRenderer renderer) {
        // Any element that is not a Picture throws ClassCastException; the same applies to the
        // non-visual part below.
        Picture picture = (Picture) element;
        ShapeSerializer.applyShapeFormat(frame, picture.getSpPr(), renderer.getContext());
        PictureFormatXml.readPicture(frame.getPictureFormat(), picture.getBlipFill(), renderer.getContext());
        PicNonVisualParser nonVisual = (PicNonVisualParser) picture.getNvPicPr();
        ShapeSerializer.applyShapeNonVisual(frame, nonVisual.getDrawingProps(), renderer);
        ShapeStyleReferences.applyStyleReferences(frame, picture.getStyle());
        NonVisualPictureProperties pictureProperties = nonVisual.getPicProps();
        if (pictureProperties != null) {
            PictureLockConverter.load(frame.getPictureFrameLock(), pictureProperties.getPicLocks());
        }
    }

    /**
     * Writes the frame as a picture of a chart's drawing (cdr:pic), as applyStyle writes a slide's
     * picture: its shape properties, picture fill, style references (the style element is always
     * created), non-visual properties and picture locks.
     */
    public static void writePicture(IPictureFrame frame, Picture element, PptxSerializationContext context) {
        ShapeSerializer.extractShapeFormat(frame, element.getSpPr(), context);
        PictureFormatXml.writePicture(frame.getPictureFormat(), element.getBlipFill(), context);
        ShapeStyleReferences.saveStyleReferences(frame.getShapeStyle(), element.getStyleProvider().invoke());
        PicNonVisualParser nonVisual = (PicNonVisualParser) element.getNvPicPr();
        ShapeSerializer.extractShapeNonVisual(frame, nonVisual.getDrawingProps(), context);
        // Expects getPicProps to return a non-null object, whereas readPicture checks it for null.
        PictureLockConverter.save(frame.getPictureFrameLock(), nonVisual.getPicProps().getPicLocksFactory());
    }

    /**
     * Writes the frame's stored enabled flag onto the element's picture properties; it runs last
     * in applyStyle.
     */
    private static void applyLocks(IPictureFrame frame, PicElement element) {
        PictureFrameFlags flags = ((PictureFrame) frame).getFrameFlags();
        element.getNonVisualElement().getPictureProperties().setEnabled(flags.getEnabled());
    }

}
