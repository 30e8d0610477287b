package com.aspose.slides;

import com.aspose.slides.internal.odf.PicElement;
import com.aspose.slides.internal.odf.NonVisualPictureProperties;
import com.aspose.slides.internal.odf.ShapeElements;

/**
 * Moves picture frame properties between the frame and an element in both directions. The enabled
 * flag travels with the non-visual picture properties.
 */
class PictureFrameStyles {

    /**
     * Reads the enabled flag from the element's picture properties into the frame flags. This is
     * the reverse of applyLocks.
     */
    private static void applyFlagsValue(IPictureFrame frame, PicElement element) {
        ((PictureFrame) frame).getFrameFlags().setEnabled(element.getNonVisualElement().getPictureProperties().isEnabled());
    }

    /**
     * Always creates a style element on save, whereas load only reads an existing one. The enabled
     * flag is written last, through applyLocks.
     */
    public static void applyStyle(IPictureFrame frame, PicElement element, PptxSerializationContext context) {
        PictureFrameFlags flags = ((PictureFrame) frame).getFrameFlags();
        ShapePropertiesConverter.save(frame, element.getShapePropertiesElement(), context);
        BlipFillConverter.save(frame.getPictureFormat(), element.getFillElement(), context);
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
     * A null element leaves the frame untouched. If the element has no picture properties, the
     * locks, extension data and enabled flag keep their current values.
     */
    public static void applyStyleDiff(IPictureFrame frame, PicElement element, LayoutRenderer renderer) {
        if (element == null) {
            return;
        }

        PictureFrameFlags flags = ((PictureFrame) frame).getFrameFlags();
        ShapePropertiesConverter.load(frame, element.getShapePropertiesElement(), renderer.getContext());
        BlipFillConverter.load(frame.getPictureFormat(), element.getFillElement(), renderer.getContext());
        ShapeElements nonVisual = element.getNonVisualElement();
        ShapeSerializer.loadShapeExtras(frame, nonVisual.getApplicationProperties(), renderer);
        ShapeSerializer.applyShapeNonVisual(frame, nonVisual.getDrawingProperties(), renderer);
        ShapeStyleReferences.applyStyleReferences(frame, element.getStyleElement());
        NonVisualPictureProperties pictureProperties = nonVisual.getPictureProperties();
        if (pictureProperties != null) {
            PictureLockConverter.load(frame.getPictureFrameLock(), pictureProperties.getPicLocks());
            flags.setExtensionData(pictureProperties.getExtLst());
            applyFlagsValue(frame, element);
        }

    }

    /**
     * Writes the frame's enabled flag into the element's picture properties, mirroring
     * applyFlagsValue.
     */
    private static void applyLocks(IPictureFrame frame, PicElement element) {
        PictureFrameFlags flags = ((PictureFrame) frame).getFrameFlags();
        element.getNonVisualElement().getPictureProperties().setEnabled(flags.getEnabled());
    }

}
