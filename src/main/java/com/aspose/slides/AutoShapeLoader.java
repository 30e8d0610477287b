/*
 * Reads one auto shape from a serialized element node into the AutoShape held by the serialization
 * options, then finishes it. loadShape reuses the shape already in the options, or creates one
 * through the context's factory and stores it back, so every later step works on the same object.
 * It then loads style, chooses kind-based geometry, placeholder setup or a placeholder kind, loads
 * fill, line, effects and, unless skipped, 3D format, rebuilds the adjustment values and, for one
 * placeholder type, widens the frame from an arc to its full ellipse. finishShape applies and
 * completes the options, and the shape is released last.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

class AutoShapeLoader extends ShapeLoaderBase {
    /**
     * When checkedCast yields null for the options' shape, this returns without applying or
     * completing the options; otherwise the options are applied through ShapeHelper and then
     * marked complete, in that order.
     */
    static void finishShape(SerializationOptions options) {
        AutoShape shape = TypeChecker.checkedCast(options.getShape(), AutoShape.class);
        if (shape == null) {
            return;
        }

        ShapeHelper.applyOptions(options.getOptions());
        options.getOptions().complete();
    }

    static void loadShape(ChildEntry context) {
        SerializationOptions options = context.getOptions();

        com.aspose.slides.internal.textmaster.ElementNode node = TypeChecker.checkedCast(context.getOptions().getElementNode(), com.aspose.slides.internal.textmaster.ElementNode.class);
        AutoShape shape = TypeChecker.checkedCast(options.getShape(), AutoShape.class);

        // A shape created here is stored in the options before any loader runs, so finishShape and
        // the loaders that take the options all see this same shape.
        if (shape == null) {
            shape = context.getFactory().createShape();
            options.setShape(shape);
        }

        loadStyle(context);

        // The element's type is mapped to a placeholder index: zero sends the element to
        // kind-based geometry or placeholder setup, and any other value is set as the geometry's
        // placeholder kind, but only when the element has text.
        int placeholderType = AngleConverter.lookupIndex(node.getData().getType());
        com.aspose.slides.internal.records.ElementData data = node.getData();

        if (placeholderType == 0) {
            // Types 0 and 100 go to PlaceholderSetup; any other type builds geometry from the
            // AutoShapeImp for that kind.
            if (data.getType() != 0 && node.getData().getType() != 100) {
                AutoShapeImp implementation = AutoShapeImp.fromKind(node.getData().getType());
                applyGeometry(shape.getGeometry(), implementation, node);
            } else {
                new PlaceholderSetup(shape.getGeometry(), node);

                // If placeholder setup leaves no text frame, the shape is removed from the options
                // and from the document's shapes under the context key, and nothing further is
                // loaded.
                if (shape.getGeometry().getTextFrame() == null) {
                    options.removeShape(); // De-initialize.
                    options.getDocument().getShapes().removeItemByKey(context.getKey());
                    return;
                }
            }
        } else {
            if (data.isHasText()) {
                shape.getGeometry().setPlaceholderKind(placeholderType);
            }
        }

        FillFormatConverter.loadFill(shape.getFillFormat(), options);

        // The frame is captured before the adjustments, so the arc branch below scales the bounds
        // as loaded.
        IShapeFrame frame = shape.getFrame();
        LineFormatLoader.loadLine(shape.getLineFormat(), AngleConverter.getCharFlag(shape.getShapeType()), false, options);
        ShapeEffectWriter.writeEffects(shape.getEffectFormat(), options);

        if (!options.getOptions().isSkipThreeD()) {
            ThreeDFormatLoader.loadThreeD(shape.getThreeDFormat(), false, options);
        }

        // Adjustment values are rebuilt only when the geometry has a raw adjustment array.
        if (shape.getGeometry().getRawAdjustments() != null) {
            AutoShapeImp autoImplementation = AutoShapeImp.fromKind(node.getData().getType());
            int[] corners;
            // Start values come from the kind's default corners, cut to the shorter of the two
            // lengths; e.g. 3 raw slots and 2 defaults give 2 entries, so only properties 327 and
            // 328 are read. Without defaults every entry starts at 0.
            if (autoImplementation != null && autoImplementation.getDefaultCorners() != null) {
                corners = new int[com.aspose.slides.ms.System.MathUtil.min(shape.getGeometry().getRawAdjustments().length, autoImplementation.getDefaultCorners().length)];
                com.aspose.slides.ms.System.IntArrays.copy(com.aspose.slides.ms.System.IntArrays.toPointer(autoImplementation.getDefaultCorners()), com.aspose.slides.ms.System.IntArrays.toPointer(corners), corners.length);
            } else {
                corners = new int[shape.getGeometry().getRawAdjustments().length];
            }

            // Stored adjust values start at property 327.
            for (int i = 0; i < corners.length; i++) {
                com.aspose.slides.internal.textmaster.LongInstruction property = null;
                // A stored property at the same position overrides the start value; a missing
                // property, or a node without child flags, keeps it.
                if (node.getChildFlag() != null) {
                    property = TypeChecker.checkedCast(node.getChildFlag().getChildNodes().getStringAt(327 + i), com.aspose.slides.internal.textmaster.LongInstruction.class);
                }
                if (property != null) {
                    corners[i] = (int) property.getWeight();
                }
            }

            // Every raw slot is replaced by a value named from "adj" and the index with value 0,
            // so applyAdjustments fills them from the corners and the frame size.
            for (int i = 0; i < shape.getGeometry().getRawAdjustments().length; i++) {
                shape.getGeometry().getRawAdjustments()[i] = new GeometryAdjustValue(com.aspose.slides.ms.System.StringUtil.concat("adj", com.aspose.slides.ms.System.IntConverter.indexOf(i)), 0L);
            }

            AngleConverter.applyAdjustments(shape.getGeometry().getRawAdjustments(), shape.getGeometry().getAdjustmentTable(), corners, frame.getWidth(), frame.getHeight());

            // For placeholder type 89 the frame is recomputed from the arc's end angles, read from
            // the first two adjust values, so at least two raw adjustments are needed.
            if (placeholderType == 89) {
                // Java's % keeps the sign, so 360 is added back to bring angles into 0 to 360.
                double firstAngle = (shape.getGeometry().getRawAdjustments()[0].getValue() % 360.0F + 360.0) % 360.0;
                double lastAngle = (shape.getGeometry().getRawAdjustments()[1].getValue() % 360.0F + 360.0) % 360.0;

                // Angles of the arc ends in radians.
                double arcStart = firstAngle / 180.0 * Math.PI;
                double arcEnd = lastAngle / 180.0 * Math.PI;

                // Arc start and end points, scaled to 1.0.
                double p1x = 0.5 + com.aspose.slides.ms.System.MathUtil.cos(arcStart) / 2.0;
                double p1y = 0.5 + com.aspose.slides.ms.System.MathUtil.sin(arcStart) / 2.0;
                double p2x = 0.5 + com.aspose.slides.ms.System.MathUtil.cos(arcEnd) / 2.0;
                double p2y = 0.5 + com.aspose.slides.ms.System.MathUtil.sin(arcEnd) / 2.0;

                // Bounds of the two end points.
                double minht = com.aspose.slides.ms.System.MathUtil.min(p1x, p2x);
                double minvt = com.aspose.slides.ms.System.MathUtil.min(p1y, p2y);
                double maxht = com.aspose.slides.ms.System.MathUtil.max(p1x, p2x);
                double maxvt = com.aspose.slides.ms.System.MathUtil.max(p1y, p2y);

                // The center always lies inside the bounds.
                if (minht > 0.5) {
                    minht = 0.5;
                }
                if (maxht < 0.5) {
                    maxht = 0.5;
                }
                if (minvt > 0.5) {
                    minvt = 0.5;
                }
                if (maxvt < 0.5) {
                    maxvt = 0.5;
                }

                // Make the end angle follow the start angle.
                if (firstAngle > lastAngle) {
                    lastAngle = lastAngle + 360.0;
                }

                // Extend the bounds where the arc passes an axis, before or after 360.
                if (lastAngle > 360.0) {
                    maxht = 1.0;
                }
                if (firstAngle < 90.0 && lastAngle > 90.0 || lastAngle > 450.0) {
                    maxvt = 1.0;
                }
                if (firstAngle < 180.0 && lastAngle > 180.0 || lastAngle > 540.0) {
                    minht = 0.0;
                }
                if (firstAngle < 270.0 && lastAngle > 270.0 || lastAngle > 630.0) {
                    minvt = 0.0;
                }

                // Scale the frame from the arc bounds to the full ellipse.
                double scalex = frame.getWidth() / (maxht - minht);
                double scaley = frame.getHeight() / (maxvt - minvt);
                double dfx = frame.getX() - (minht) * scalex;
                double dfy = frame.getY() - (minvt) * scaley;

                shape.setFrame(new ShapeFrame((float) dfx, (float) dfy, (float) scalex, (float) scaley, frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
            }
        }

        finishShape(options);
        shape.releaseShape();
    }
}
