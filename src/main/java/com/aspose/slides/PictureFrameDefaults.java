/*
 * Sets up a picture frame for the shape being loaded. If the options' current shape is a
 * PictureFrame it is reused; otherwise a new frame is added to the shapes and made current. The
 * frame is then prepared, certain placeholder kinds are dropped, and its fill, line, effects and
 * picture are loaded from the options.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textmaster.ElementNode;

class PictureFrameDefaults extends ShapeLoaderBase {

    static void applyDefaultFormat(ChildEntry context) {
        SerializationOptions options = context.getOptions();
        ElementNode element = TypeChecker.asType(context.getOptions().getElementNode(), ElementNode.class);
        PictureFrame frame = TypeChecker.asType(options.getCurrentShape(), PictureFrame.class);
        // A null result means a new frame is added and stored as the current shape, so later steps
        // that read options.getCurrentShape see it.
        if (frame == null) {
            frame = context.getShapes().addPictureFrame();
            options.setCurrentShape(frame);
        }

        // Called with the same context once the frame is current in the options.
        prepareShape(context);

        // Only placeholders of types 4, 5 and 6 are removed; a frame with any other placeholder
        // type keeps it.
        if (frame.getPlaceholder() != null && (frame.getPlaceholder().getType() == 4 || frame.getPlaceholder().getType() == 5 || frame.getPlaceholder().getType() == 6)) {
            frame.removePlaceholder();
        }

        // Both values are set before the fill, line, effect and picture loaders run.
        frame.getShapeInfo().setMode(5);
        frame.getPictureFormat().setPictureFillMode(1);

        FillFormatConverter.loadFill(frame.getFillFormat(), options);
        IShapeFrame shapeFrame = frame.getFrame();
        // Line loading is told whether exactly one flip is set. Flipping both ways counts the same
        // as no flip.
        // the same line and picture loaders as AutoShapeLoader's and FillFormatConverter's
        LineFormatLoader.loadLine(frame.getLineFormat(), AngleConverter.getCharFlag(frame.getShapeInfo().getStyleCode()),
                shapeFrame.getFlipH() == 1 ^ shapeFrame.getFlipV() == 1, options);
        ShapeEffectWriter.writeEffects(frame.getEffectFormat(), options);
        PictureFillConverter.loadPicture((PictureFillFormat) frame.getPictureFormat(), 4294967295L, options);
    }

}
