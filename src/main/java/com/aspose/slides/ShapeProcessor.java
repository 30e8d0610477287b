/*
 * Finishes loading one child shape entry. Convertible entries other than kind 1 are turned into a
 * Shape and fitted into their group. Every other entry, including a conversion that returns null,
 * is dispatched by kind to a dedicated loader. On the converted path, the previous frame is
 * restored when keyframe parsing leaves an empty rectangle, geometry without a preset gets a
 * default one, and the owning group's geometry is filled in from the entry's transform when the
 * group frame is empty.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ShapeProcessor {
    static void processShape(ChildEntry shape) {
        if ((shape.isConvertible() && shape.getKind() != 1)) {
            Shape shape2 = MetroBlobShapeConverter.convertShape(shape);
            if (shape2 != null) {
                ShapeNode groupShape = TypeChecker.safeCast(shape.getParent(), ShapeNode.class);
                // When the parent is a group and the converted shape is not itself a group, every
                // child entry of that parent, this one included, is disabled; the iterator is
                // disposed afterwards if it supports it.
                if (groupShape != null && TypeChecker.safeCast(shape2, GroupShape.class) == null) {
                    Iterator iterator = groupShape.getChildren().iterator();
                    try {
                        while (iterator.hasNext()) {
                            ChildEntry value = (ChildEntry) iterator.next();
                            value.setEnabled(false);
                        }
                    } finally {
                        if (TypeChecker.isInstance(iterator, IDisposable.class))
                            ((IDisposable) iterator).dispose();
                    }
                }
                // The frame is captured before KeyFrameParser.parse so it can be reapplied if
                // parsing leaves an empty rectangle.
                ShapeFrame shapeFrame = shape2.getCurrentFrame();
                KeyFrameParser.parse(shape);
                if (shape2.getCurrentFrame().getRectangle().isEmpty())
                    shape2.applyFrame(shapeFrame);
                GeometryShape geomShape = TypeChecker.safeCast(shape2, GeometryShape.class);
                // Preset -1 marks missing geometry and is replaced by preset 5.
                if (geomShape != null && (geomShape).getGeometryInfo().getPreset() == -1)
                    geomShape.getGeometryInfo().setPreset(5);

                Shape groupEntry = (Shape) shape.getParent().getOwnerShape();
                ShapeFrame item = (ShapeFrame) groupEntry.getRawFrame();
                if (item.getRectangle().isEmpty()) {
                    com.aspose.slides.internal.textmaster.ShapeRecord seriesData = shape.getTransform();
                    // Without a transform the method returns here, so notifyLayoutChanged is not
                    // called.
                    if (seriesData == null)
                        return;
                    groupEntry.applyGeometry(TransformConverter.convertTransform(seriesData));
                }

                shape2.notifyLayoutChanged();
            } else {
                processShapeByType(shape);
            }
        } else {
            processShapeByType(shape);
        }
    }

    private static void processShapeByType(ChildEntry shape) {
        // Kinds 10, 11 and 12 share a loader, and any kind not listed goes to DefaultShapeLoader.
        switch (shape.getKind()) {
            case 1:
                ShapeHelper.removePlaceholderIfEmpty(shape);
                return;
            case 3:
                AutoShapeLoader.loadShape(shape);
                return;
            case 4:
                SpecialShapeLoader.load(shape);
                return;
            case 7:
                Renderer.renderEntry(shape);
                return;
            case 8:
                FrameEntryLoader.load(shape);
                return;
            case 9:
                PictureFrameDefaults.applyDefaultFormat(shape);
                return;
            case 10:
            case 11:
            case 12:
                GraphicFrameLoader.load(shape);
                return;
            case 13:
                VideoFrameLinker.applyVideoFrameProperties(shape);
                return;
            case 14:
                ExtendedShapeLoader.loadFirstVariant(shape);
                return;
            case 15:
                ExtendedShapeLoader.loadSecondVariant(shape);
                return;
            default:
                DefaultShapeLoader.load(shape);
        }
    }
}
