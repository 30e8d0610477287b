/*
 * Renders chart shapes as extruded 3D models and rasterizes them into a bitmap that is drawn back
 * onto the chart's render context. renderShape, drawPath3D, drawGeometry and renderShapeEx split a
 * shape into a fill pass and a stroke pass. Each pass builds one textured render element, meshes
 * its path with a depth and measures the rotated model to size a camera box. It then builds shear,
 * rotation, look-at and orthographic or perspective matrices and hands them to drawElements.
 * renderAutoShape instead paints the shape flat into a bitmap and extrudes a textured rectangle.
 * The transform and clipToBounds fields affect every pass; with renderToBitmap, passes paint into
 * one owned bitmap that drawBitmap later places and dispose releases.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Instances carry the scene state shared by all passes (transform, clip flag, scale, output
 * bitmap); the static helpers build camera presets and matrices without touching it.
 */
final class SlideShapeRenderer extends BaseRenderer implements IDisposable {
    /**
     * dpi and 100 go to the base renderer. With renderToBitmap, an owned bitmap is sized to reach
     * the chart's right and bottom edges in device pixels. Example: chart x 50, width 400,
     * graphics scale 2 and ownsBitmap 1 give ceiling(450 * 2) = 900 pixels wide.
     */
    public SlideShapeRenderer(com.aspose.slides.ChartLayout slide, float dpi, boolean renderToBitmap) {
        super(dpi, 100);
        scale = 1;
        // Starts from the identity, so each pass's multiply with the preset rotation begins from a
        // neutral scene transform until setTransform replaces it.
        setTransform(com.aspose.slides.internal.extrusion.Matrix.getIdentity().copy());
        setClipToBounds(false);
        setRenderToBitmap(renderToBitmap);
        this.slide = slide;
        if (renderToBitmap) {
            // The first element of the context's graphics transform converts chart units to
            // pixels, with 1 when there is no graphics object; drawBitmap and drawElements
            // multiply by ownsBitmap the same way, so their sizes agree with this bitmap.
            float scaleX = slide.getRenderContext().getGraphics() != null
                    ? slide.getRenderContext().getGraphics().getTransform().getElements()[0]
                    : 1;
            scaleX *= ownsBitmap;
            bitmap = new com.aspose.slides.internal.graphics.Bitmap2(
                    com.aspose.slides.internal.runtime.TypeChecker.castToInt32(
                            java.lang.Double.valueOf(
                                    com.aspose.slides.ms.System.MathUtil.ceiling(
                                            (slide.getChart().getX() + slide.getChart().getWidth()) * scaleX)),
                            14),
                    com.aspose.slides.internal.runtime.TypeChecker.castToInt32(java.lang.Double.valueOf(
                            com.aspose.slides.ms.System.MathUtil.ceiling(
                                    scaleX * (slide.getChart().getY() + slide.getChart().getHeight()))),
                            14),
                    2498570);
            // drawElements paints into this wrapper instead of the frame when renderToBitmap is
            // set.
            graphics = com.aspose.slides.internal.graphics.ImageWrapper.fromImage(bitmap);
            graphics.setSmoothingMode(4);
        }
    }


    /**
     * Puts the negated sines of two angles in degrees into the ninth and tenth constructor slots,
     * which createProjectionMatrix reads back as M31 and M32 to widen its orthographic box.
     * Example: x 20 and y 15 give about -0.342 and -0.259; both 0 give zero shear terms.
     */
    protected static com.aspose.slides.internal.extrusion.Matrix createShearMatrix(float x, float y) {
        float tx = -(float) com.aspose.slides.ms.System.MathUtil
                .sin(com.aspose.slides.internal.extrusion.Geometry.toRadians(x));
        float ty = -(float) com.aspose.slides.ms.System.MathUtil
                .sin(com.aspose.slides.internal.extrusion.Geometry.toRadians(y));
        return new com.aspose.slides.internal.extrusion.Matrix(1, 0, 0, 0, 0, 1, 0, 0, tx, ty, 1, 0, 0, 0, 0, 1);
    }


    /**
     * Builds a perspective projection from rotation[3] as the full field of view in degrees;
     * pivot[0] receives the raster size and scale[0] the camera distance, both read by the caller
     * after the call.
     */
    protected static com.aspose.slides.internal.extrusion.Matrix createPerspectiveMatrix(float[] rotation,
            com.aspose.slides.internal.extrusion.Matrix world, com.aspose.slides.internal.extrusion.Vector3 size,
            com.aspose.slides.internal.extrusion.IntPoint2 correct, float[] scale,
            com.aspose.slides.internal.extrusion.IntPoint2[] pivot, float cameraDist) {
        pivot[0] = new com.aspose.slides.internal.extrusion.IntPoint2();
        // The raster is the correct size scaled by 1.6666666, so 300 by 200 becomes about 500 by
        // 333.
        pivot[0].setX(com.aspose.slides.internal.runtime.TypeChecker.castToInt32(correct.getX() * 1.6666666f, 13));
        pivot[0].setY(com.aspose.slides.internal.runtime.TypeChecker.castToInt32(correct.getY() * 1.6666666f, 13));
        float halfFov = com.aspose.slides.internal.extrusion.Geometry.toRadians(rotation[3] / 2.0f);
        // Distance at which half the raster height fills half the field of view: pivot height 333
        // and a 30 degree field give 166.5 / tan(15°) ≈ 621.4, which the caller uses as the eye's
        // z.
        scale[0] = (pivot[0].getY() * 0.5f) / (float) com.aspose.slides.ms.System.MathUtil.tan(halfFov);
        // The far plane sits at twice that distance, about 1243 in the example, with the near
        // plane at 1 and the raster's aspect ratio, about 1.5 here.
        float canonicalCameraDist = scale[0] * 2.0f;
        return com.aspose.slides.internal.extrusion.Matrix.createPerspectiveFieldOfView(
                com.aspose.slides.internal.extrusion.Geometry.toRadians(rotation[3]),
                (float) pivot[0].getX() / pivot[0].getY(), 1.0f, canonicalCameraDist);
    }


    /**
     * Fixed at construction; decides whether drawElements paints into the owned graphics or onto
     * the frame.
     */
    private boolean renderToBitmap;

    private void setRenderToBitmap(boolean value) {
        renderToBitmap = value;
    }

    /**
     * When set, the surface passes flip the default light direction to its opposite.
     */
    private boolean clipToBounds;
    /**
     * Scene transform, composed with the preset rotation in every pass; the constructor sets it to
     * identity.
     */
    private com.aspose.slides.internal.extrusion.Matrix transform = new com.aspose.slides.internal.extrusion.Matrix();
    /**
     * Extra multiplier on the pixel size of bitmaps made by renderRotatedShape; the constructor
     * sets it to 1.
     */
    private float scale;
    /**
     * Chart layout given at construction; renderShape and renderShapeEx pass it as the frame, and
     * drawBitmap draws onto its render context.
     */
    private com.aspose.slides.ChartLayout slide;
    /**
     * Assigned only when renderToBitmap is true, so drawBitmap and dispose find it null otherwise.
     */
    private com.aspose.slides.internal.graphics.Bitmap2 bitmap;
    private com.aspose.slides.internal.graphics.ImageWrapper graphics;

    /**
     * Paints an AutoShape into a transparent bitmap just large enough for its rotated box and
     * returns it; bounds[0] receives the shape's position with the rotated width and height. The
     * caller owns the returned bitmap and has to dispose it.
     */
    private com.aspose.slides.internal.graphics.Bitmap2 renderRotatedShape(com.aspose.slides.ChartLayout frame,
            com.aspose.slides.AutoShape region, com.aspose.slides.internal.extrusion.Vector2 offset,
            com.aspose.slides.internal.extrusion.Vector2 offsetSize, com.aspose.slides.internal.graphics.RectangleF[] bounds) {
        bounds[0] = new com.aspose.slides.internal.graphics.RectangleF(region.getX(), region.getY(), region.getWidth(),
                region.getHeight());
        com.aspose.slides.internal.graphics.ImageWrapper graphics = frame.getRenderContext().getGraphics();
        // Horizontal and vertical scale from the context's graphics transform, or 1 without
        // graphics, so the bitmap is sized in device pixels.
        float scaleX = graphics != null ? graphics.getTransform().getElements()[0] : 1;
        float scaleY = graphics != null ? graphics.getTransform().getElements()[3] : 1;
        // The rotation sign is dropped and sine and cosine are made non-negative, so a shape at
        // -30 degrees gets the same box as one at 30.
        double angleRad = (com.aspose.slides.ms.System.MathUtil.abs(region.getRotation()) / 180.0)
                * 3.141592653589793;
        float sin = (float) com.aspose.slides.ms.System.MathUtil
                .absDouble(com.aspose.slides.ms.System.MathUtil.sin(angleRad));
        float cos = (float) com.aspose.slides.ms.System.MathUtil
                .absDouble(com.aspose.slides.ms.System.MathUtil.cos(angleRad));
        // size of the box that holds the rotated shape
        float rotatedWidth = bounds[0].getWidth() * cos + bounds[0].getHeight() * sin;
        // Example: a 100 by 50 shape at 30 degrees gives 100 * 0.866 + 50 * 0.5 ≈ 111.6 wide and
        // 100 * 0.5 + 50 * 0.866 ≈ 93.3 high; at 90 degrees width and height simply swap.
        float rotatedHeight = bounds[0].getWidth() * sin + bounds[0].getHeight() * cos;
        // bounds now describes the rotated box at the shape's original position, which
        // renderAutoShape uses as the rectangle to extrude.
        bounds[0].setWidth(rotatedWidth);
        bounds[0].setHeight(rotatedHeight);
        // Adding 0.5 before the conversion turns 111.6 at scale 1 into 112.1, so the bitmap is
        // about 112 pixels wide.
        int bitmapWidth = com.aspose.slides.internal.runtime.TypeChecker.castToInt32((scaleX * rotatedWidth) * scale + 0.5f, 13);
        int bitmapHeight = com.aspose.slides.internal.runtime.TypeChecker.castToInt32((scaleY * rotatedHeight) * scale + 0.5f, 13);
        com.aspose.slides.internal.graphics.Bitmap2 bitmap = new com.aspose.slides.internal.graphics.Bitmap2(
                bitmapWidth, bitmapHeight, 2498570);
        bitmap.setResolution(96, 96);
        com.aspose.slides.internal.graphics.ImageWrapper gr = com.aspose.slides.internal.graphics.ImageWrapper
                .fromImage(bitmap);
        // Clears to transparent through a short-lived wrapper that is disposed before
        // TextShapeRenderer draws into the same bitmap, so corners the rotated shape does not
        // cover stay see-through.
        try {
            gr.clear(com.aspose.slides.internal.graphics.ArgbColor.getTransparent().copy());
        } finally {
            if (gr != null) {
                gr.dispose();
            }
        }
        // The shape renderer draws into the bitmap using the rotated box as its logical size.
        com.aspose.slides.TextShapeRenderer shapeRenderer = new com.aspose.slides.TextShapeRenderer(bitmap, rotatedWidth,
                rotatedHeight);
        try {
            com.aspose.slides.internal.drawing.AffineMatrix result;
            float rot = region.getRotation();
            // Multiples of 90, including 0 and negatives such as -90, only shift the shape by -x,
            // -y to the bitmap origin; the shape keeps its own rotation when it renders.
            if (rot % 90 == 0) {
                float newOffsetX = -bounds[0].getX();
                float newOffsetY = -bounds[0].getY();
                result = new com.aspose.slides.internal.drawing.AffineMatrix(1, 0, 0, 1, newOffsetX, newOffsetY);
            } else {
                // Other angles up to 180, every negative one included, shift right by height * sin
                // so the rotated corner stays inside, e.g. height 50 at 30 degrees shifts 25
                // units; angles above 180 shift down by width * sin instead.
                if (rot <= 180) {
                    float newOffsetX = -bounds[0].getX();
                    float newOffsetY = region.getHeight() * sin + newOffsetX;
                    float newOffsetZ = -bounds[0].getY();
                    result = new com.aspose.slides.internal.drawing.AffineMatrix(1, 0, 0, 1, newOffsetY, newOffsetZ);
                } else {
                    float newOffsetX = -bounds[0].getX();
                    float newOffsetY = -bounds[0].getY() + region.getWidth() * sin;
                    result = new com.aspose.slides.internal.drawing.AffineMatrix(1, 0, 0, 1, newOffsetX, newOffsetY);
                }
                // The rotation is built into the matrix around the box's top-left corner and then
                // cleared on the shape, so renderTo does not apply it a second time.
                result.rotateAround(region.getRotation(),
                        new com.aspose.slides.internal.drawing.PointF2(bounds[0].getX(), bounds[0].getY()));
                region.setRotation(0);
            }
            shapeRenderer.setTransform(result);
            region.renderTo(shapeRenderer, frame.getFormatContext(), com.aspose.slides.InterruptionToken.getNone());
            // Puts the shape's rotation back after rendering so the caller sees it unchanged.
            region.setRotation(rot);
        } finally {
            shapeRenderer.dispose();
        }
        return bitmap;
    }


    /**
     * Extrudes one path into a 3D element and rasterizes it; renderShape calls it once with stroke
     * null for the fill and once with fill null for the stroke. distance and angle go to MeshSink
     * and addPath as their second and third arguments; angle also seeds center3d's depth and, when
     * non-zero, changes stroke alignment and can select the side light. Returns false for an empty
     * path, an unknown camera preset or no texture, true after drawing.
     */
    private boolean renderSurfaces(com.aspose.slides.ChartLayout frame,
            com.aspose.slides.internal.graphics.RectangleF rect, com.aspose.slides.ShapeRenderable fill,
            com.aspose.slides.LineFormatState stroke, com.aspose.slides.internal.drawing2d.LineGeometry model, float angle,
            float distance) {
        // An empty path gives no model, so nothing is drawn.
        if (model.getPointCount() == 0) {
            return false;
        }
        // Base wall depth, handed to createPerspectiveMatrix for charts without right-angle axes.
        float cameraDistance = frame.getBaseWall().getDepth();
        com.aspose.slides.IRotation3D rotation = frame.getChart().getRotation3D();
        com.aspose.slides.BaseRenderer.CameraBaseSettings camera = new com.aspose.slides.BaseRenderer.CameraBaseSettings();
        // Only the low 16 bits of the Y rotation are used; rotX also gates the side light further
        // down.
        float rotX = (rotation.getRotationY() & 0xFFFF);
        rotation.getRotationX();
        float od_z;
        float rotY;
        // With right-angle axes, camera preset 46 keeps a zero rotation and the chart's Y and X
        // rotations become shear angles, so Y 20 and X 15 give shear terms of about -0.342 and
        // -0.259.
        if (rotation.getRightAngleAxes()) {
            od_z = (0xFFFF & rotation.getRotationY());
            rotY = rotation.getRotationX();
            camera.setRotation(new float[] { 0, 0, 0 });
            camera.setPresetType(46);
        } else {
            // Otherwise preset 53 rotates the camera by X and Y directly, with a field of view of
            // half the perspective's low byte, so perspective 30 gives 15 degrees. A perspective
            // of 0 falls back to 0.05 degrees, which is above Float.MIN_VALUE, so
            // createProjectionMatrix still takes its perspective branch.
            rotX = (rotation.getRotationY() & 0xFFFF);
            camera.setRotation(new float[] { rotation.getRotationX(), rotX, 0 });
            camera.setFov(
                    (rotation.getPerspective() & 0xFF) != 0 ? (rotation.getPerspective() & 0xFF) / 2.0f : 0.05f);
            camera.setPresetType(53);
            od_z = 0;
            rotY = 0;
        }
        new com.aspose.slides.BaseRenderer.Shape3DBaseSettings();
        com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor> extrusion = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor>();
        // A solid fill (type 1) gives its foreground color as the extrusion color; failing that, a
        // visible solid stroke gives its color.
        if (fill != null && fill.getFillType() == 1) {
            extrusion = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor>(
                    fill.getPatternForeColor().copy());
        } else if (stroke != null && stroke.isFillVisible() && stroke.getFillFormatSource().getFillType() == 1) {
            extrusion = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor>(
                    stroke.getFillSource().copy());
        }
        // An Empty color counts as no extrusion color, so texture2 falls back to texture1 below.
        if (com.aspose.slides.ms.System.Nullable.valuesNotEqual(extrusion, null)) {
            if (com.aspose.slides.internal.graphics.ArgbColor.areEqual(extrusion.getValue(),
                    com.aspose.slides.internal.graphics.ArgbColor.Empty)) {
                extrusion = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor>();
            }
        }
        // A preset type missing from cameraPresets yields null, which ends the pass.
        float[] presetRotation = findPresetRotation(camera.getPresetType(), camera.getRotation(), camera.getFov());
        if (!rotation.getRightAngleAxes()) {
            presetRotation = lookupPresetRotation(camera.getPresetType(), camera.getRotation(), camera.getFov());
        }
        if (presetRotation == null) {
            return false;
        }
        // In preset-53 mode od_z and rotY are 0, so both shear terms are 0.
        com.aspose.slides.internal.extrusion.Matrix scale = createShearMatrix(od_z, rotY).copy();
        // The scene transform combined with the preset's rotation both measures the model bounds
        // and is passed to drawElements as its base.
        com.aspose.slides.internal.extrusion.Matrix rotate = com.aspose.slides.internal.extrusion.Matrix
                .multiply(getTransform(), createRotationMatrix(presetRotation)).copy();
        com.aspose.slides.ms.System.Nullable.valuesNotEqual(extrusion, null);
        List<com.aspose.slides.BaseRenderer.RenderElement> elements = new List<com.aspose.slides.BaseRenderer.RenderElement>();
        com.aspose.slides.internal.extrusion.Vector2 lengthTranslate = new com.aspose.slides.internal.extrusion.Vector2(0, 0);
        com.aspose.slides.internal.transform.TransformMatrix xfrm = new com.aspose.slides.internal.transform.TransformMatrix(1, 0, 0, 1, 0, 0);
        com.aspose.slides.BaseRenderer.RenderElement mainElement = new com.aspose.slides.BaseRenderer.RenderElement();
        boolean fromFill = false;
        boolean fromStroke = false;
        // Fill types 0 and -1 give no texture; a solid fill (1) becomes a flat color texture and
        // any other type is rendered over the path by createFillTexture.
        if (fill != null && fill.getFillType() != 0 && fill.getFillType() != -1) {
            mainElement.setTexture1(fill.getFillType() != 1
                    ? createFillTexture(frame.getRenderContext(), model, fill)
                    : createSolidTexture(fill.getPatternForeColor().copy().toArgb()));
            fromFill = true;
        }
        // texture2 is the extrusion color when one exists, else the same texture as texture1,
        // which can still be null at this point.
        mainElement.setTexture2(com.aspose.slides.ms.System.Nullable.valuesNotEqual(extrusion, null)
                ? createSolidTexture(extrusion.getValue().copy().toArgb())
                : mainElement.getTexture1());
        // A visible stroke with a real fill type sets fromStroke, one of the conditions for the
        // side light.
        if (stroke != null && stroke.isFillVisible() && stroke.getFillFormatSource() != null) {
            if (stroke.getFillFormatSource().getFillType() != 0 && stroke.getFillFormatSource().getFillType() != -1) {
                fromStroke = true;
                // With an extrusion color, texture2 is already set, so the stroke only fills
                // texture1 when the fill gave none: a non-solid stroke paints its fill over a
                // widened clone of the path, a solid one uses its color.
                if (com.aspose.slides.ms.System.Nullable.valuesNotEqual(extrusion, null)) {
                    if (mainElement.getTexture1() == null) {
                        if (stroke.getFillFormatSource().getFillType() != 1) {
                            // The clone is widened with alignment 0, leaving model untouched for
                            // the mesh below.
                            com.aspose.slides.internal.drawing.StrokeBuilder l = stroke.createLineShape();
                            l.setAlignment(0);
                            com.aspose.slides.internal.drawing2d.LineGeometry shape = model
                                    .deepClone();
                            com.aspose.slides.internal.util.GraphicsHelper.widenPath(shape, l);
                            mainElement.setTexture1(createPathTexture(frame.getRenderContext(), shape,
                                    stroke.getFillFormatSource(), null, xfrm));
                        } else {
                            mainElement.setTexture1(createSolidTexture(stroke.getFillSource().copy().toArgb()));
                        }
                    }
                } else {
                    // Without an extrusion color the stroke supplies texture2, from a widened path
                    // for non-solid strokes or from a non-Empty solid color; texture1 then copies
                    // texture2 when the fill gave none.
                    if (stroke.getFillFormatSource().getFillType() != 1) {
                        com.aspose.slides.internal.drawing.StrokeBuilder l = stroke.createLineShape();
                        l.setAlignment(0);
                        com.aspose.slides.internal.drawing2d.LineGeometry shape = model
                                .deepClone();
                        com.aspose.slides.internal.util.GraphicsHelper.widenPath(shape, l);
                        mainElement.setTexture2(createPathTexture(frame.getRenderContext(), shape,
                                stroke.getFillFormatSource(), null, xfrm));
                    } else if (com.aspose.slides.internal.graphics.ArgbColor.areNotEqual(stroke.getFillSource(),
                            com.aspose.slides.internal.graphics.ArgbColor.Empty)) {
                        mainElement.setTexture2(createSolidTexture(stroke.getFillSource().copy().toArgb()));
                    }
                    if (mainElement.getTexture1() == null) {
                        mainElement.setTexture1(mainElement.getTexture2());
                    }
                }
            }
        }
        // With neither texture there is nothing to shade, so the pass reports false.
        if (mainElement.getTexture1() == null && mainElement.getTexture2() == null) {
            return false;
        }
        // The mesh works on a clone transformed by the identity xfrm, so the caller's path keeps
        // its points.
        com.aspose.slides.internal.drawing2d.LineGeometry mElemShape = model
                .deepClone();
        mElemShape.transform(xfrm);
        mainElement.setProcessedPaths(new List<>());
        mainElement.getProcessedPaths().addItem(mElemShape);
        // A fill pass gets 2 | 4 = 6 here with smoothing 0, while a stroke-only pass starts at 4
        // and gets bit 2 and smoothing 1 below.
        mainElement.setMeshTypeMask((fromFill ? 2 : 0) | 4);
        mainElement.setNormalSmoothingMode(0);
        // A stroke-only pass extrudes the stroke's outline instead of the area: the mesh clone is
        // widened in place, with alignment 0 when angle is non-zero.
        if (!fromFill && stroke != null) {
            com.aspose.slides.internal.drawing.StrokeBuilder line = stroke.createLineShape();
            if (angle != 0) {
                line.setAlignment(0);
            }

            com.aspose.slides.internal.util.GraphicsHelper.widenPath(mElemShape, line);
            mainElement.setRemovePathErrors(true);
            mainElement.setMeshTypeMask(mainElement.getMeshTypeMask() | 2);
            mainElement.setNormalSmoothingMode(1);
            com.aspose.slides.internal.extrusion.Vector2 size = new com.aspose.slides.internal.extrusion.Vector2(rect.getWidth(),
                    rect.getHeight());
            // lengthUpdate gives an offset for each arrowhead from its shape, style and the rect
            // size; end minus begin becomes the center shift, so begin (4,0) and end (10,0) move
            // the model by (6,0).
            com.aspose.slides.internal.extrusion.Vector2 beginInc = lengthUpdate(stroke.createBeginArrowhead(),
                    stroke.getBeginArrowheadStyle(), size.copy()).copy();
            com.aspose.slides.internal.extrusion.Vector2 endInc = lengthUpdate(stroke.createEndArrowhead(),
                    stroke.getEndArrowheadStyle(), size.copy()).copy();
            com.aspose.slides.internal.extrusion.Vector2.subtract(endInc, beginInc).copyTo(lengthTranslate);
            // With either arrowhead present the widened outline is split into separate paths, each
            // meshed below.
            if (stroke.getBeginArrowheadStyle() > 0 || stroke.getEndArrowheadStyle() > 0) {
                mainElement.setProcessedPaths(splitPaths(mElemShape));
            }
        }
        // The list holds just this element, so the checks below take the single-element branch and
        // add the arrowhead shift to the rect center.
        elements.addItem(mainElement);
        if (elements.size() == 0) {
            return true;
        }
        // Starting half-extents of the camera box: half the rect's width and height, with angle as
        // depth; they grow below to cover the rotated model.
        com.aspose.slides.internal.extrusion.Vector3 center3d = new com.aspose.slides.internal.extrusion.Vector3(rect.getWidth() / 2,
                rect.getHeight() / 2, angle);
        // The model is centered on the rect center; rect (10,20,200,100) gives (110,70) before the
        // arrowhead shift.
        com.aspose.slides.internal.extrusion.Vector2 lengthTranslate2 = new com.aspose.slides.internal.extrusion.Vector2(
                rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
        if (elements.size() == 1) {
            com.aspose.slides.internal.extrusion.Vector2.add(lengthTranslate2, lengthTranslate).copyTo(lengthTranslate2);
        } else {
            new com.aspose.slides.internal.extrusion.Vector2(0);
        }
        com.aspose.slides.internal.drawing2d.LineGeometry firstPath = mainElement
                .getProcessedPaths().get_Item(0);
        // The first path starts the mesh; any further split paths are appended with the same depth
        // arguments, mask, smoothing and center.
        mainElement.setModel(new com.aspose.slides.internal.extrusion.MeshSink(firstPath, distance, angle,
                mainElement.getMeshTypeMask(), mainElement.getNormalSmoothingMode(), null, false,
                mainElement.getRemovePathErrors(),
                new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.extrusion.Vector2>(lengthTranslate2.copy())));
        for (int pathIndex = 1; pathIndex < mainElement.getProcessedPaths().size(); pathIndex++) {
            com.aspose.slides.internal.drawing2d.LineGeometry additionalPath = mainElement
                    .getProcessedPaths().get_Item(pathIndex);
            mainElement.getModel().addPath(additionalPath, distance, angle, mainElement.getMeshTypeMask(),
                    mainElement.getNormalSmoothingMode(), null, false, mainElement.getRemovePathErrors(),
                    new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.extrusion.Vector2>(lengthTranslate2.copy()));
        }
        // With several paths, texture coordinates are mapped across the combined mesh over the
        // unit square from (0,0) to (1,1).
        if (mainElement.getProcessedPaths().size() > 1) {
            mainElement.getModel().mapTexture(new com.aspose.slides.internal.extrusion.Vector2(0, 0),
                    new com.aspose.slides.internal.extrusion.Vector2(1, 1));
        }
        com.aspose.slides.internal.extrusion.Vector3 min = new com.aspose.slides.internal.extrusion.Vector3();
        com.aspose.slides.internal.extrusion.Vector3 max = new com.aspose.slides.internal.extrusion.Vector3();
        com.aspose.slides.internal.extrusion.Vector3[] minRef = new com.aspose.slides.internal.extrusion.Vector3[] { min };
        com.aspose.slides.internal.extrusion.Vector3[] maxRef = new com.aspose.slides.internal.extrusion.Vector3[] { max };
        // Bounds are taken after the rotation, then each half-extent becomes the largest of its
        // value and both absolute extremes, e.g. half width 100 with rotated x from -130 to 90
        // grows to 130.
        mainElement.getModel().getBounds(rotate.copy(), minRef, maxRef);
        minRef[0].copyTo(min);
        maxRef[0].copyTo(max);
        center3d.setX(com.aspose.slides.internal.extrusion.Geometry.max(center3d.getX(),
                com.aspose.slides.ms.System.MathUtil.abs(min.getX()),
                com.aspose.slides.ms.System.MathUtil.abs(max.getX())));
        center3d.setY(com.aspose.slides.internal.extrusion.Geometry.max(center3d.getY(),
                com.aspose.slides.ms.System.MathUtil.abs(min.getY()),
                com.aspose.slides.ms.System.MathUtil.abs(max.getY())));
        center3d.setZ(com.aspose.slides.internal.extrusion.Geometry.max(center3d.getZ(),
                com.aspose.slides.ms.System.MathUtil.abs(min.getZ()),
                com.aspose.slides.ms.System.MathUtil.abs(max.getZ())));
        // The render context's block and column counts give the size the projection turns into the
        // raster size.
        com.aspose.slides.internal.extrusion.IntPoint2 cameraCorrect = new com.aspose.slides.internal.extrusion.IntPoint2(
                frame.getRenderContext().getBlockCount(), frame.getRenderContext().getColumnCount());
        com.aspose.slides.internal.extrusion.IntPoint2 mainCameraCorrectability = new com.aspose.slides.internal.extrusion.IntPoint2();
        float[] scaleNomRef = new float[] { 0 };
        com.aspose.slides.internal.extrusion.IntPoint2[] correctabilityRef = new com.aspose.slides.internal.extrusion.IntPoint2[] {
                mainCameraCorrectability };

        // The call writes the camera distance into scaleNomRef[0] and the raster size into
        // correctabilityRef[0]; they are read back at once because the same arrays are reused for
        // the perspective call.
        com.aspose.slides.internal.extrusion.Matrix projectNL = createProjectionMatrix(presetRotation, scale.copy(),
                center3d.copy(), cameraCorrect.copy(), scaleNomRef, correctabilityRef).copy();
        float mainCameraScaleNom = scaleNomRef[0];
        correctabilityRef[0].copyTo(mainCameraCorrectability);
        // Charts without right-angle axes replace the projection with createPerspectiveMatrix and
        // take its distance and raster size instead.
        if (!rotation.getRightAngleAxes()) {
            scaleNomRef[0] = mainCameraScaleNom;
            correctabilityRef[0] = mainCameraCorrectability;

            createPerspectiveMatrix(presetRotation, scale.copy(), center3d.copy(), cameraCorrect.copy(),
                    scaleNomRef, correctabilityRef, cameraDistance)
                    .copyTo(projectNL);
            mainCameraScaleNom = scaleNomRef[0];
            correctabilityRef[0].copyTo(mainCameraCorrectability);
        }
        // Eye on the z axis at the computed camera distance, looking at the origin with y up.
        com.aspose.slides.internal.extrusion.Vector3 eye = new com.aspose.slides.internal.extrusion.Vector3(0, 0,
                mainCameraScaleNom);
        com.aspose.slides.internal.extrusion.Vector3 lookAt = new com.aspose.slides.internal.extrusion.Vector3(0, 0, 0);
        com.aspose.slides.internal.extrusion.Vector3 up = new com.aspose.slides.internal.extrusion.Vector3(0, 1, 0);
        com.aspose.slides.internal.extrusion.Matrix viewLightDirX = com.aspose.slides.internal.extrusion.Matrix
                .createLookAt(eye.copy(), lookAt.copy(), up.copy()).copy();
        // Default light direction; clipToBounds reverses it, and a stroke-only pass with non-zero
        // angle and a Y rotation of 180 or less uses the side direction (2,1,0) instead.
        com.aspose.slides.internal.extrusion.Vector3 initDirLightNLX = new com.aspose.slides.internal.extrusion.Vector3(-1.5f, -2, -3.5f)
                .normalize().copy();
        com.aspose.slides.internal.extrusion.Vector3 lightDir;
        if (isClipToBounds()) {
            lightDir = new com.aspose.slides.internal.extrusion.Vector3(1.5f, 2, 3.5f).normalize();
            lightDir.copyTo(initDirLightNLX);
        } else if (!fromFill && (fromStroke && angle != 0) && rotX <= 180) {
            lightDir = new com.aspose.slides.internal.extrusion.Vector3(2, 1, 0).normalize();
            lightDir.copyTo(initDirLightNLX);
        }
        // A non-identity scene transform has its inverse applied to the light direction, which
        // drawElements then transforms again by base.
        if (!getTransform().isIdentity()) {
            getTransform().invert().copy().transform(initDirLightNLX.copy()).normalize()
                    .copyTo(initDirLightNLX);
        }
        // The final 0 leaves the rasterizer's flag off.
        drawElements(frame.getRenderContext(), elements, rotate.copy(), scale.copy(), viewLightDirX.copy(),
                projectNL.copy(), initDirLightNLX.copy(), lengthTranslate2.copy(), center3d.copy(),
                mainCameraCorrectability.copy(), 0);
        return true;
    }


    /**
     * Same steps as renderSurfaces except for the stroke texture and the mesh: the stroke sets
     * texture2 from its non-Empty color without widening a path for it, and the first mesh comes
     * from ChartElementFactory using the chart type and meshType. modelWallH takes angle's role
     * (depth, stroke alignment, side light), cameraDistance is the mesh argument, and the base
     * wall depth goes to createPerspectiveMatrix.
     */
    private boolean renderSurfacesEx(com.aspose.slides.ChartLayout frame,
            com.aspose.slides.internal.graphics.RectangleF rect, com.aspose.slides.ShapeRenderable fill,
            com.aspose.slides.LineFormatState stroke, com.aspose.slides.internal.drawing2d.LineGeometry model,
            float modelWallH, float cameraDistance, FloatPoint meshType) {
        if (model.getPointCount() == 0) {
            return false;
        }
        // Base wall depth, used in this method only for the perspective matrix.
        float cameraDistance0 = frame.getBaseWall().getDepth();
        com.aspose.slides.IRotation3D rotation = frame.getChart().getRotation3D();
        com.aspose.slides.BaseRenderer.CameraBaseSettings camera = new com.aspose.slides.BaseRenderer.CameraBaseSettings();
        float rotX = (rotation.getRotationY() & 0xFFFF);
        rotation.getRotationX();
        float od_z;
        float rotY;
        if (rotation.getRightAngleAxes()) {
            od_z = (0xFFFF & rotation.getRotationY());
            rotY = rotation.getRotationX();
            camera.setRotation(new float[] { 0, 0, 0 });
            camera.setPresetType(46);
        } else {
            rotX = (rotation.getRotationY() & 0xFFFF);
            camera.setRotation(new float[] { rotation.getRotationX(), rotX, 0 });
            camera.setFov(
                    (rotation.getPerspective() & 0xFF) != 0 ? (rotation.getPerspective() & 0xFF) / 2.0f : 0.05f);
            camera.setPresetType(53);
            od_z = 0;
            rotY = 0;
        }
        com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor> extrusion = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor>();
        if (fill != null && fill.getFillType() == 1) {
            extrusion = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor>(
                    fill.getPatternForeColor().copy());
        } else if (stroke != null && stroke.isFillVisible() && stroke.getFillFormatSource().getFillType() == 1) {
            extrusion = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor>(
                    stroke.getFillSource().copy());
        }
        if (com.aspose.slides.ms.System.Nullable.valuesNotEqual(extrusion, null)) {
            if (com.aspose.slides.internal.graphics.ArgbColor.areEqual(extrusion.getValue(),
                    com.aspose.slides.internal.graphics.ArgbColor.Empty)) {
                extrusion = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor>();
            }
        }
        float[] presetRotation = findPresetRotation(camera.getPresetType(), camera.getRotation(), camera.getFov());
        if (!rotation.getRightAngleAxes()) {
            presetRotation = lookupPresetRotation(camera.getPresetType(), camera.getRotation(), camera.getFov());
        }
        if (presetRotation == null) {
            return false;
        }
        com.aspose.slides.internal.extrusion.Matrix scale = createShearMatrix(od_z, rotY).copy();
        com.aspose.slides.internal.extrusion.Matrix rotate = com.aspose.slides.internal.extrusion.Matrix
                .multiply(getTransform(), createRotationMatrix(presetRotation)).copy();
        com.aspose.slides.ms.System.Nullable.valuesNotEqual(extrusion, null);
        List<com.aspose.slides.BaseRenderer.RenderElement> elements = new List<com.aspose.slides.BaseRenderer.RenderElement>();
        com.aspose.slides.internal.extrusion.Vector2 lengthTranslate = new com.aspose.slides.internal.extrusion.Vector2(0, 0);
        com.aspose.slides.internal.transform.TransformMatrix xfrm = new com.aspose.slides.internal.transform.TransformMatrix(1, 0, 0, 1, 0, 0);
        com.aspose.slides.BaseRenderer.RenderElement mainElement = new com.aspose.slides.BaseRenderer.RenderElement();
        boolean fromFill = false;
        boolean fromStroke = false;
        if (fill != null && fill.getFillType() != 0 && fill.getFillType() != -1) {
            mainElement.setTexture1(fill.getFillType() != 1
                    ? createFillTexture(frame.getRenderContext(), model, fill)
                    : createSolidTexture(fill.getPatternForeColor().copy().toArgb()));
            fromFill = true;
        }
        mainElement.setTexture2(com.aspose.slides.ms.System.Nullable.valuesNotEqual(extrusion, null)
                ? createSolidTexture(extrusion.getValue().copy().toArgb())
                : mainElement.getTexture1());
        if (stroke != null && stroke.isFillVisible() && stroke.getFillFormatSource() != null) {
            if (stroke.getFillFormatSource().getFillType() != 0 && stroke.getFillFormatSource().getFillType() != -1) {
                fromStroke = true;
                // A non-solid stroke still sets texture2 only from its color, and only when that
                // color is not Empty; texture1 copies texture2 when the fill gave none.
                if (com.aspose.slides.internal.graphics.ArgbColor.areNotEqual(stroke.getFillSource(),
                        com.aspose.slides.internal.graphics.ArgbColor.Empty)) {
                    mainElement.setTexture2(createSolidTexture(stroke.getFillSource().copy().toArgb()));
                }
                if (mainElement.getTexture1() == null) {
                    mainElement.setTexture1(mainElement.getTexture2());
                }
            }
        }
        if (mainElement.getTexture1() == null && mainElement.getTexture2() == null) {
            return false;
        }
        com.aspose.slides.internal.drawing2d.LineGeometry mElemShape = model
                .deepClone();
        mElemShape.transform(xfrm);
        mainElement.setProcessedPaths(new List<>());
        mainElement.getProcessedPaths().addItem(mElemShape);
        mainElement.setMeshTypeMask((fromFill ? 2 : 0) | 4);
        mainElement.setNormalSmoothingMode(0);
        if (!fromFill && stroke != null) {
            com.aspose.slides.internal.drawing.StrokeBuilder line = stroke.createLineShape();
            // A non-zero modelWallH sets alignment 0 before widening, as angle does in
            // renderSurfaces.
            if (modelWallH != 0) {
                line.setAlignment(0);
            }

            com.aspose.slides.internal.util.GraphicsHelper.widenPath(mElemShape, line);
            mainElement.setRemovePathErrors(true);
            mainElement.setMeshTypeMask(mainElement.getMeshTypeMask() | 2);
            mainElement.setNormalSmoothingMode(1);
            com.aspose.slides.internal.extrusion.Vector2 size = new com.aspose.slides.internal.extrusion.Vector2(rect.getWidth(),
                    rect.getHeight());
            com.aspose.slides.internal.extrusion.Vector2 beginInc = lengthUpdate(stroke.createBeginArrowhead(),
                    stroke.getBeginArrowheadStyle(), size.copy()).copy();
            com.aspose.slides.internal.extrusion.Vector2 endInc = lengthUpdate(stroke.createEndArrowhead(),
                    stroke.getEndArrowheadStyle(), size.copy()).copy();
            com.aspose.slides.internal.extrusion.Vector2.subtract(endInc, beginInc).copyTo(lengthTranslate);
            if (stroke.getBeginArrowheadStyle() > 0 || stroke.getEndArrowheadStyle() > 0) {
                mainElement.setProcessedPaths(splitPaths(mElemShape));
            }
        }
        elements.addItem(mainElement);
        if (elements.size() == 0) {
            return true;
        }
        com.aspose.slides.internal.extrusion.Vector3 center3d = new com.aspose.slides.internal.extrusion.Vector3(rect.getWidth() / 2,
                rect.getHeight() / 2, modelWallH);
        com.aspose.slides.internal.extrusion.Vector2 lengthTranslate2 = new com.aspose.slides.internal.extrusion.Vector2(
                rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
        if (elements.size() == 1) {
            com.aspose.slides.internal.extrusion.Vector2.add(lengthTranslate2, lengthTranslate).copyTo(lengthTranslate2);
        } else {
            new com.aspose.slides.internal.extrusion.Vector2(0);
        }
        com.aspose.slides.internal.drawing2d.LineGeometry firstPath = mainElement
                .getProcessedPaths().get_Item(0);
        // The factory builds the first mesh for the chart type and meshType with cameraDistance
        // and modelWallH, and triangulate yields the model the rasterizer draws; split paths are
        // appended to it as in renderSurfaces.
        mainElement.setModel(
                ChartElementFactory
                        .create(firstPath, cameraDistance, modelWallH,
                                new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.extrusion.Vector2>(
                                        lengthTranslate2.copy()),
                                frame.getChart().getType(), meshType)
                        .triangulate());
        for (int pathIndex = 1; pathIndex < mainElement.getProcessedPaths().size(); pathIndex++) {
            com.aspose.slides.internal.drawing2d.LineGeometry additionalPath = mainElement
                    .getProcessedPaths().get_Item(pathIndex);
            mainElement.getModel().addPath(additionalPath, cameraDistance, modelWallH,
                    mainElement.getMeshTypeMask(), mainElement.getNormalSmoothingMode(), null, false,
                    mainElement.getRemovePathErrors(),
                    new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.extrusion.Vector2>(
                            lengthTranslate2.copy()));
        }
        if (mainElement.getProcessedPaths().size() > 1) {
            mainElement.getModel().mapTexture(new com.aspose.slides.internal.extrusion.Vector2(0, 0),
                    new com.aspose.slides.internal.extrusion.Vector2(1, 1));
        }
        com.aspose.slides.internal.extrusion.Vector3 min = new com.aspose.slides.internal.extrusion.Vector3();
        com.aspose.slides.internal.extrusion.Vector3 max = new com.aspose.slides.internal.extrusion.Vector3();
        com.aspose.slides.internal.extrusion.Vector3[] minRef = new com.aspose.slides.internal.extrusion.Vector3[] { min };
        com.aspose.slides.internal.extrusion.Vector3[] maxRef = new com.aspose.slides.internal.extrusion.Vector3[] { max };
        mainElement.getModel().getBounds(rotate.copy(), minRef, maxRef);
        minRef[0].copyTo(min);
        maxRef[0].copyTo(max);
        center3d.setX(com.aspose.slides.internal.extrusion.Geometry.max(center3d.getX(),
                com.aspose.slides.ms.System.MathUtil.abs(min.getX()),
                com.aspose.slides.ms.System.MathUtil.abs(max.getX())));
        center3d.setY(com.aspose.slides.internal.extrusion.Geometry.max(center3d.getY(),
                com.aspose.slides.ms.System.MathUtil.abs(min.getY()),
                com.aspose.slides.ms.System.MathUtil.abs(max.getY())));
        center3d.setZ(com.aspose.slides.internal.extrusion.Geometry.max(center3d.getZ(),
                com.aspose.slides.ms.System.MathUtil.abs(min.getZ()),
                com.aspose.slides.ms.System.MathUtil.abs(max.getZ())));
        com.aspose.slides.internal.extrusion.IntPoint2 cameraCorrect = new com.aspose.slides.internal.extrusion.IntPoint2(
                frame.getRenderContext().getBlockCount(), frame.getRenderContext().getColumnCount());
        com.aspose.slides.internal.extrusion.IntPoint2 mainCameraCorrectability = new com.aspose.slides.internal.extrusion.IntPoint2();
        float[] scaleNomRef = new float[] { 0 };
        com.aspose.slides.internal.extrusion.IntPoint2[] correctabilityRef = new com.aspose.slides.internal.extrusion.IntPoint2[] {
                mainCameraCorrectability };

        com.aspose.slides.internal.extrusion.Matrix projectNL = createProjectionMatrix(presetRotation, scale.copy(),
                center3d.copy(), cameraCorrect.copy(), scaleNomRef, correctabilityRef).copy();
        float mainCameraScaleNom = scaleNomRef[0];
        correctabilityRef[0].copyTo(mainCameraCorrectability);
        if (!rotation.getRightAngleAxes()) {
            scaleNomRef[0] = mainCameraScaleNom;
            correctabilityRef[0] = mainCameraCorrectability;

            // The base wall depth, not the cameraDistance parameter, goes to the perspective
            // matrix.
            createPerspectiveMatrix(presetRotation, scale.copy(), center3d.copy(), cameraCorrect.copy(),
                    scaleNomRef, correctabilityRef, cameraDistance0)
                    .copyTo(projectNL);
            mainCameraScaleNom = scaleNomRef[0];
            correctabilityRef[0].copyTo(mainCameraCorrectability);
        }
        com.aspose.slides.internal.extrusion.Vector3 eye = new com.aspose.slides.internal.extrusion.Vector3(0, 0,
                mainCameraScaleNom);
        com.aspose.slides.internal.extrusion.Vector3 lookAt = new com.aspose.slides.internal.extrusion.Vector3(0, 0, 0);
        com.aspose.slides.internal.extrusion.Vector3 up = new com.aspose.slides.internal.extrusion.Vector3(0, 1, 0);
        com.aspose.slides.internal.extrusion.Matrix viewLightDirX = com.aspose.slides.internal.extrusion.Matrix
                .createLookAt(eye.copy(), lookAt.copy(), up.copy()).copy();
        com.aspose.slides.internal.extrusion.Vector3 initDirLightNLX = new com.aspose.slides.internal.extrusion.Vector3(-1.5f, -2, -3.5f)
                .normalize().copy();
        com.aspose.slides.internal.extrusion.Vector3 lightDir;
        if (isClipToBounds()) {
            lightDir = new com.aspose.slides.internal.extrusion.Vector3(1.5f, 2, 3.5f).normalize();
            lightDir.copyTo(initDirLightNLX);
        } else if (!fromFill && (fromStroke && modelWallH != 0) && rotX <= 180) {
            lightDir = new com.aspose.slides.internal.extrusion.Vector3(2, 1, 0).normalize();
            lightDir.copyTo(initDirLightNLX);
        }
        if (!getTransform().isIdentity()) {
            getTransform().invert().copy().transform(initDirLightNLX.copy()).normalize()
                    .copyTo(initDirLightNLX);
        }
        drawElements(frame.getRenderContext(), elements, rotate.copy(), scale.copy(), viewLightDirX.copy(),
                projectNL.copy(), initDirLightNLX.copy(), lengthTranslate2.copy(), center3d.copy(),
                mainCameraCorrectability.copy(), 0);
        return true;
    }


    /**
     * The rotation matrix is the view matrix built from the preset array's rotation slots.
     */
    protected static com.aspose.slides.internal.extrusion.Matrix createRotationMatrix(float[] rotation) {
        return createViewMatrix(rotation);
    }

    // copies the camera preset and overrides its rotation and field of view
    protected static float[] lookupPresetRotation(int presetType, float[] rotation, float fov) {
        float[][] presetRef = { null };
        boolean notFound = !cameraPresets.tryGetValue(presetType, presetRef);
        float[] preset = presetRef[0];
        if (notFound)
            return null;
        float[] result = com.aspose.slides.internal.runtime.TypeChecker.castTo(
                com.aspose.slides.ms.System.SystemArray.wrap(preset).deepClone(), float[].class);
        // A null rotation zeroes the three angles instead of keeping the preset's.
        if (rotation != null) {
            result[0] = rotation[0];
            result[1] = rotation[1];
            result[2] = rotation[2];
        } else {
            result[0] = 0;
            result[1] = 0;
            result[2] = 0;
        }
        // Slot 3 is replaced only for presets with a non-zero field of view and only by a real
        // number, so a zero-fov preset stays orthographic when createProjectionMatrix tests slot
        // 3.
        if (result[3] != 0) {
            if (!com.aspose.slides.ms.System.FloatChecks.isNaN(fov))
                result[3] = fov;
        }
        return result;
    }

    /**
     * Same lookup and overrides as lookupPresetRotation: null for an unknown preset, else the
     * preset with rotation in slots 0 to 2 and, for presets with a non-zero field of view, fov in
     * slot 3 unless fov is NaN.
     */
    protected static float[] findPresetRotation(int presetType, float[] rotation, float fov) {
        float[][] presetRef = { null };
        boolean notFound = !cameraPresets.tryGetValue(presetType, presetRef);
        float[] preset = presetRef[0];
        if (notFound)
            return null;
        float[] result = com.aspose.slides.internal.runtime.TypeChecker.castTo(
                com.aspose.slides.ms.System.SystemArray.wrap(preset).deepClone(), float[].class);
        if (rotation != null) {
            result[0] = rotation[0];
            result[1] = rotation[1];
            result[2] = rotation[2];
        } else {
            result[0] = 0;
            result[1] = 0;
            result[2] = 0;
        }
        if (result[3] != 0) {
            if (!com.aspose.slides.ms.System.FloatChecks.isNaN(fov))
                result[3] = fov;
        }
        return result;
    }

    /**
     * Picks an orthographic or perspective projection from settings[3] and returns it, writing the
     * camera distance to scale[0] and the raster size to pivot[0].
     */
    protected static com.aspose.slides.internal.extrusion.Matrix createProjectionMatrix(float[] settings,
            com.aspose.slides.internal.extrusion.Matrix world, com.aspose.slides.internal.extrusion.Vector3 size,
            com.aspose.slides.internal.extrusion.IntPoint2 correct, float[] scale, com.aspose.slides.internal.extrusion.IntPoint2[] pivot) {
        pivot[0] = new com.aspose.slides.internal.extrusion.IntPoint2();
        // no field of view: orthographic projection
        if (settings[3] < Float.MIN_VALUE) {
            // Any value not above Float.MIN_VALUE, that is zero or negative, lands here. The
            // raster spans twice the half-extent plus the depth leaned by the shear plus a
            // one-unit margin: size (100,50,10) with M31 -0.342 gives (100 + 3.42 + 1) * 2 ≈ 209
            // wide.
            pivot[0].setX(com.aspose.slides.internal.runtime.TypeChecker.castToInt32(
                    (size.getX() + size.getZ() * com.aspose.slides.ms.System.MathUtil.abs(world.getM31()) + 1) * 2.0f,
                    13));
            pivot[0].setY(com.aspose.slides.internal.runtime.TypeChecker.castToInt32(
                    (size.getY() + size.getZ() * com.aspose.slides.ms.System.MathUtil.abs(world.getM32()) + 1) * 2.0f,
                    13));
            // Camera distance is twice the correct height and the far plane twice that, so 200
            // gives 400 and 800.
            scale[0] = correct.getY() * 2.0f;
            float camDist = scale[0] * 2.0f;
            return com.aspose.slides.internal.extrusion.Matrix.createOrthographic((float) pivot[0].getX(),
                    (float) pivot[0].getY(), 1, camDist);
        }
        // Perspective branch, the same arithmetic as createPerspectiveMatrix: 1.6666666 times
        // correct for the raster and half its height over tan(fov / 2) for the distance.
        pivot[0].setX(com.aspose.slides.internal.runtime.TypeChecker.castToInt32(correct.getX() * 1.6666666f, 13));
        pivot[0].setY(com.aspose.slides.internal.runtime.TypeChecker.castToInt32(correct.getY() * 1.6666666f, 13));
        float halfFov = com.aspose.slides.internal.extrusion.Geometry.toRadians(settings[3] / 2.0f);
        scale[0] = (pivot[0].getY() * 0.5f) / (float) com.aspose.slides.ms.System.MathUtil.tan(halfFov);
        float canonicalCameraDist = scale[0] * 2.0f;
        return com.aspose.slides.internal.extrusion.Matrix.createPerspectiveFieldOfView(
                com.aspose.slides.internal.extrusion.Geometry.toRadians(settings[3]),
                (float) pivot[0].getX() / pivot[0].getY(), 1.0f, canonicalCameraDist);
    }

    /**
     * Releases the owned bitmap and its graphics wrapper; both stay null unless renderToBitmap was
     * set, so disposing a direct-drawing instance does nothing.
     */
    @Override
    public final void dispose() {
        com.aspose.slides.internal.graphics.Bitmap2 bitmap_1 = bitmap;
        if (bitmap_1 != null) {
            bitmap_1.dispose();
        }
        com.aspose.slides.internal.graphics.ImageWrapper graphics_1 = graphics;
        if (graphics_1 != null) {
            graphics_1.dispose();
        }
    }

    /**
     * Places the owned bitmap at the origin of the slide's render context, dividing its pixel size
     * by the scale the constructor multiplied in, so 900 pixels at scale 2 cover 450 units. Needs
     * renderToBitmap, since bitmap is only created then.
     */
    public final void drawBitmap() {
        float scaleX = slide.getRenderContext().getGraphics() != null
                ? slide.getRenderContext().getGraphics().getTransform().getElements()[0]
                : 1;
        scaleX *= ownsBitmap;
        slide.getRenderContext().drawQuad(bitmap, 0, 0,
                com.aspose.slides.internal.runtime.TypeChecker.castToInt32(bitmap.getWidth() / scaleX, 13),
                com.aspose.slides.internal.runtime.TypeChecker.castToInt32(bitmap.getHeight() / scaleX, 13));
    }

    /**
     * Rasterizes the elements with one camera and one light into a new bitmap of correct times the
     * device scale, then draws it centered at lengthTranslate, either into the owned graphics or
     * onto frame; angle values 2 to 5 turn on the rasterizer's flag.
     */
    protected final void drawElements(RenderGraphics frame,
            List<com.aspose.slides.BaseRenderer.RenderElement> elements,
            com.aspose.slides.internal.extrusion.Matrix base, com.aspose.slides.internal.extrusion.Matrix scale, com.aspose.slides.internal.extrusion.Matrix look,
            com.aspose.slides.internal.extrusion.Matrix projection, com.aspose.slides.internal.extrusion.Vector3 dirNLLightOptional,
            com.aspose.slides.internal.extrusion.Vector2 lengthTranslate, com.aspose.slides.internal.extrusion.Vector3 size,
            com.aspose.slides.internal.extrusion.IntPoint2 correct, int angle) {
        com.aspose.slides.internal.drawing.AffineMatrix imageTransform = new com.aspose.slides.internal.drawing.AffineMatrix();
        // The SolverState carries the three matrices: base as acceleration, scale times look as
        // position, projection as velocity.
        com.aspose.slides.internal.extrusion.SolverState camera = new com.aspose.slides.internal.extrusion.SolverState();
        camera.setAcceleration(base.copy());
        camera.setPosition(com.aspose.slides.internal.extrusion.Matrix.multiply(scale, look).copy());
        camera.setVelocity(projection.copy());
        camera.setOrder(1);
        // Fixed lighting: ambient 0.3 grey, specular 0.3, spot angle 5, and the caller's direction
        // normalized and transformed by base.
        com.aspose.slides.internal.extrusion.Light light = com.aspose.slides.internal.extrusion.Light.create();
        light.setAmbient(new com.aspose.slides.internal.extrusion.Vector3(0.3f, 0.3f, 0.3f));
        com.aspose.slides.internal.extrusion.Vector3 dirLightLT = base
                .transform(dirNLLightOptional.normalize().copy()).copy();
        light.setDirection(dirLightLT);
        light.setSpecular(new com.aspose.slides.internal.extrusion.Vector3(0.3f));
        light.setSpotAngle(5.0f);
        int rasterWidth;
        int rasterHeight;
        float scaleX = frame.getGraphics() != null ? frame.getGraphics().getTransform().getElements()[0] : 1;
        scaleX *= ownsBitmap;
        // Raster pixels are correct times the device scale, so 500 by 333 at scale 2 gives about
        // 1000 by 666.
        rasterWidth = com.aspose.slides.internal.runtime.TypeChecker.castToInt32(correct.getX() * scaleX, 13);
        rasterHeight = com.aspose.slides.internal.runtime.TypeChecker.castToInt32(correct.getY() * scaleX, 13);
        com.aspose.slides.internal.extrusion.Rasterizer rasterizer = new com.aspose.slides.internal.extrusion.Rasterizer(rasterWidth, rasterHeight,
                angle == 2 || angle == 3 || angle == 4 || angle == 5);
        // Cleared to 0 so pixels the model does not cover stay 0 in the copied bitmap.
        rasterizer.clear(0L);
        Iterator iterator = elements.iterator();
        com.aspose.slides.internal.extrusion.Shader capShader = null;
        com.aspose.slides.internal.extrusion.Shader sideShader = null;
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.BaseRenderer.RenderElement element = (com.aspose.slides.BaseRenderer.RenderElement) iterator.next();
                // Shaders travel through one-element arrays so prepareElement can reuse or replace
                // the previous element's shaders.
                com.aspose.slides.internal.extrusion.Shader[] capShaderRef = new com.aspose.slides.internal.extrusion.Shader[] {
                        capShader };
                com.aspose.slides.internal.extrusion.Shader[] sideShaderRef = new com.aspose.slides.internal.extrusion.Shader[] {
                        sideShader };
                prepareElement(element, angle, camera, light, capShaderRef, sideShaderRef);
                capShader = capShaderRef[0];
                sideShader = sideShaderRef[0];
                rasterizer.drawModel(element.getModel(), capShader, sideShader);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        com.aspose.slides.internal.graphics.Bitmap2 bmp = new com.aspose.slides.internal.graphics.Bitmap2(rasterWidth, rasterHeight);
        try {
            com.aspose.slides.internal.imaging.BitmapData bmpData = bmp.lockBits(new com.aspose.slides.internal.graphics.RectangleConverter(0, 0,
                    bmp.getWidth(), bmp.getHeight()), 2, 2498570);
            // Byte count is the absolute stride times height, so a bitmap with a negative stride
            // copies the same amount.
            int j_size = com.aspose.slides.ms.System.MathUtil.absInt(bmpData.getStride()) * bmp.getHeight();
            com.aspose.slides.internal.interop.Marshal.copy(rasterizer.getColorBuffer(), 0, bmpData.getScan0(),
                    j_size);
            bmp.unlockBits(bmpData);
            // frame's transform is replaced with a new default AffineMatrix before the image is
            // placed.
            frame.setTransform(imageTransform);
            if (isRenderToBitmap()) {
                // The top-left corner is the center minus half of correct: center (110,70) and
                // correct 500 by 333 give about (-140,-96), which is then multiplied by the device
                // scale for the owned bitmap.
                graphics.drawImage(bmp,
                        com.aspose.slides.internal.runtime.TypeChecker.castToInt32(lengthTranslate.getX() - correct.getX() / 2.0f, 13) * scaleX,
                        com.aspose.slides.internal.runtime.TypeChecker.castToInt32(lengthTranslate.getY() - correct.getY() / 2.0f, 13) * scaleX,
                        correct.getX() * scaleX, correct.getY() * scaleX);
            } else {
                // On the frame the same corner and size are used in unscaled units.
                frame.drawQuad(bmp,
                        com.aspose.slides.internal.runtime.TypeChecker.castToInt32(lengthTranslate.getX() - correct.getX() / 2.0f, 13),
                        com.aspose.slides.internal.runtime.TypeChecker.castToInt32(lengthTranslate.getY() - correct.getY() / 2.0f, 13),
                        correct.getX(), correct.getY());
            }
            frame.popState();
        } finally {
            bmp.dispose();
        }
    }

    /**
     * The matrix is composed with the preset rotation in every later pass and, when not identity,
     * inverted for the light direction.
     */
    public final void setTransform(com.aspose.slides.internal.extrusion.Matrix value) {
        transform = value.copy();
    }

    /**
     * Runs a fill pass when the fill type is non-zero, then a stroke pass when the line fill is
     * visible, both on the constructor's chart layout; od_z goes in as renderSurfaces' angle and
     * model_wall_h as its distance.
     */
    public final void renderShape(com.aspose.slides.internal.graphics.RectangleF rect, com.aspose.slides.ShapeRenderable fill,
            com.aspose.slides.LineFormatState line, com.aspose.slides.internal.drawing2d.LineGeometry region, float od_z,
            float model_wall_h) {
        if (fill != null) {
            if (fill.getFillType() != 0) {
                renderSurfaces(slide, rect.copy(), fill, null, region, od_z, model_wall_h);
            }
        }
        if (line != null && line.isFillVisible()) {
            renderSurfaces(slide, rect.copy(), null, line, region, od_z, model_wall_h);
        }
    }

    /**
     * renderShape under the name the chart wall and floor renderers call it by.
     */
    public final void drawPath3D(com.aspose.slides.internal.graphics.RectangleF rect, com.aspose.slides.ShapeRenderable fill,
            com.aspose.slides.LineFormatState line, com.aspose.slides.internal.drawing2d.LineGeometry region, float od_z,
            float model_wall_h) {
        renderShape(rect, fill, line, region, od_z, model_wall_h);
    }

    /**
     * renderShape under the name the chart outline drawing calls it by.
     */
    public final void drawGeometry(com.aspose.slides.internal.graphics.RectangleF rect, com.aspose.slides.ShapeRenderable fill,
            com.aspose.slides.LineFormatState line, com.aspose.slides.internal.drawing2d.LineGeometry region, float od_z,
            float model_wall_h) {
        renderShape(rect, fill, line, region, od_z, model_wall_h);
    }

    /**
     * Fill pass then stroke pass as in renderShape, but through renderSurfacesEx: od_z becomes
     * modelWallH, model_wall_h becomes cameraDistance, and meshType reaches the chart element
     * factory.
     */
    public final void renderShapeEx(com.aspose.slides.internal.graphics.RectangleF rect, com.aspose.slides.ShapeRenderable fill,
            com.aspose.slides.LineFormatState line, com.aspose.slides.internal.drawing2d.LineGeometry region, float od_z,
            float model_wall_h, FloatPoint meshType) {
        if (fill != null) {
            if (fill.getFillType() != 0) {
                renderSurfacesEx(slide, rect.copy(), fill, null, region, od_z, model_wall_h, meshType);
            }
        }
        if (line != null && line.isFillVisible()) {
            renderSurfacesEx(slide, rect.copy(), null, line, region, od_z, model_wall_h, meshType);
        }
    }

    /**
     * When true, later surface passes light from the opposite default direction.
     */
    public final void setClipToBounds(boolean value) {
        clipToBounds = value;
    }

    /**
     * Extrudes an AutoShape as a textured slab: the shape is painted flat into a bitmap sized to
     * its rotated box, and that bitmap textures a rectangle meshed with od_z as the extrusion
     * argument and 0 in the next slot. cameraDist only feeds the perspective matrix, and the light
     * stays at the default direction whatever clipToBounds says. Returns false only when no camera
     * preset matches.
     */
    public final boolean renderAutoShape(com.aspose.slides.ChartLayout frame,
            com.aspose.slides.internal.graphics.RectangleF rect, com.aspose.slides.AutoShape region, float od_z,
            float cameraDist) {
        com.aspose.slides.IRotation3D rotation = frame.getChart().getRotation3D();
        com.aspose.slides.BaseRenderer.CameraBaseSettings camera = new com.aspose.slides.BaseRenderer.CameraBaseSettings();
        float od_x = 0;
        float od_y = 0;
        // Right-angle axes turn the Y and X rotations into the shear angles od_x and od_y;
        // otherwise they rotate a preset-53 camera with the perspective-based field of view.
        if (rotation.getRightAngleAxes()) {
            od_x = rotation.getRotationY() & 0xFFFF;
            od_y = rotation.getRotationX();
            camera.setRotation(new float[] { 0, 0, 0 });
            camera.setPresetType(46);
        } else {
            float rotX = (rotation.getRotationY() & 0xFFFF);
            camera.setRotation(new float[] { rotation.getRotationX(), rotX, 0 });
            camera.setFov(
                    (rotation.getPerspective() & 0xFF) != 0 ? (rotation.getPerspective() & 0xFF) / 2.0f : 0.05f);
            camera.setPresetType(53);
        }
        com.aspose.slides.BaseRenderer.Shape3DBaseSettings baseParams = new com.aspose.slides.BaseRenderer.Shape3DBaseSettings();
        com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor> extrusion = baseParams
                .getExtrusionColor().copy();
        float[] presetRotation = findPresetRotation(camera.getPresetType(), camera.getRotation(), camera.getFov());
        if (!rotation.getRightAngleAxes()) {
            presetRotation = lookupPresetRotation(camera.getPresetType(), camera.getRotation(), camera.getFov());
        }
        if (presetRotation == null) {
            return false;
        }
        com.aspose.slides.internal.extrusion.Matrix scale = createShearMatrix(od_x, od_y).copy();
        com.aspose.slides.internal.extrusion.Matrix rotate = com.aspose.slides.internal.extrusion.Matrix
                .multiply(getTransform(), createRotationMatrix(presetRotation)).copy();
        com.aspose.slides.ms.System.Nullable.valuesNotEqual(extrusion, null);
        List<com.aspose.slides.BaseRenderer.RenderElement> elements = new List<com.aspose.slides.BaseRenderer.RenderElement>();
        com.aspose.slides.internal.extrusion.Vector2 lengthTranslate = new com.aspose.slides.internal.extrusion.Vector2(0, 0);
        com.aspose.slides.internal.transform.TransformMatrix xfrm = new com.aspose.slides.internal.transform.TransformMatrix(1, 0, 0, 1, 0, 0);
        com.aspose.slides.BaseRenderer.RenderElement mainElement = new com.aspose.slides.BaseRenderer.RenderElement();
        com.aspose.slides.internal.graphics.RectangleF region_bounds = new com.aspose.slides.internal.graphics.RectangleF();
        com.aspose.slides.internal.extrusion.Vector2 position2 = new com.aspose.slides.internal.extrusion.Vector2(region.getX(),
                region.getY());
        com.aspose.slides.internal.extrusion.Vector2 length = new com.aspose.slides.internal.extrusion.Vector2(region.getWidth(),
                region.getHeight());
        new com.aspose.slides.internal.extrusion.Vector2(rect.getX() + rect.getWidth() / 2,
                rect.getY() + rect.getHeight() / 2);
        com.aspose.slides.internal.graphics.RectangleF[] regionBoundsRef = new com.aspose.slides.internal.graphics.RectangleF[] {
                region_bounds };
        // The returned bitmap becomes both textures and is released once the elements are drawn.
        com.aspose.slides.internal.graphics.Bitmap2 bitmap = renderRotatedShape(frame, region, position2.copy(),
                length.copy(), regionBoundsRef);
        // region_bounds now holds the rotated box size used for the rectangle below.
        regionBoundsRef[0].copyTo(region_bounds);
        mainElement.setTexture1(bitmap);
        mainElement.setTexture2(bitmap);
        if (mainElement.getTexture1() == null && mainElement.getTexture2() == null) {
            return false;
        }
        com.aspose.slides.internal.drawing2d.LineGeometry mElemShape = new com.aspose.slides.internal.drawing2d.LineGeometry();
        // The rectangle starts at the shape's position but spans the rotated box, matching the
        // bitmap's extent.
        mElemShape.addRectangle(new com.aspose.slides.internal.graphics.RectangleF(region.getX(), region.getY(),
                region_bounds.getWidth(), region_bounds.getHeight()));
        mElemShape.transform(xfrm);
        mainElement.setProcessedPaths(new List<>());
        mainElement.getProcessedPaths().addItem(mElemShape);
        // Mask 6, the same value both surface passes reach.
        mainElement.setMeshTypeMask(6);

        mainElement.setNormalSmoothingMode(0);
        elements.addItem(mainElement);
        if (elements.size() == 0) {
            return true;
        }
        com.aspose.slides.internal.extrusion.Vector3 center3d = new com.aspose.slides.internal.extrusion.Vector3(rect.getWidth() / 2,
                rect.getHeight() / 2, 0);
        com.aspose.slides.internal.extrusion.Vector2 lengthTranslate2 = new com.aspose.slides.internal.extrusion.Vector2(
                rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
        if (elements.size() == 1) {
            com.aspose.slides.internal.extrusion.Vector2.add(lengthTranslate2, lengthTranslate).copyTo(lengthTranslate2);
        } else {
            new com.aspose.slides.internal.extrusion.Vector2(0);
        }
        com.aspose.slides.internal.drawing2d.LineGeometry firstPath_Ref = mainElement
                .getProcessedPaths().get_Item(0);
        // od_z is the extrusion argument and 0 fills the slot angle takes in renderSurfaces,
        // matching center3d's starting depth of 0.
        mainElement.setModel(new com.aspose.slides.internal.extrusion.MeshSink(firstPath_Ref, od_z, 0,
                mainElement.getMeshTypeMask(), mainElement.getNormalSmoothingMode(), null, false,
                mainElement.getRemovePathErrors(),
                new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.extrusion.Vector2>(lengthTranslate2.copy())));
        for (int pathIndex = 1; pathIndex < mainElement.getProcessedPaths().size(); pathIndex++) {
            com.aspose.slides.internal.drawing2d.LineGeometry additionalPath = mainElement
                    .getProcessedPaths().get_Item(pathIndex);
            mainElement.getModel().addPath(additionalPath, od_z, 0, mainElement.getMeshTypeMask(),
                    mainElement.getNormalSmoothingMode(), null, false, mainElement.getRemovePathErrors(),
                    new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.extrusion.Vector2>(lengthTranslate2.copy()));
        }
        if (mainElement.getProcessedPaths().size() > 1) {
            mainElement.getModel().mapTexture(new com.aspose.slides.internal.extrusion.Vector2(0, 0),
                    new com.aspose.slides.internal.extrusion.Vector2(1, 1));
        }
        com.aspose.slides.internal.extrusion.Vector3 min = new com.aspose.slides.internal.extrusion.Vector3();
        com.aspose.slides.internal.extrusion.Vector3 max = new com.aspose.slides.internal.extrusion.Vector3();
        com.aspose.slides.internal.extrusion.Vector3[] minRef = new com.aspose.slides.internal.extrusion.Vector3[] { min };
        com.aspose.slides.internal.extrusion.Vector3[] maxRef = new com.aspose.slides.internal.extrusion.Vector3[] { max };
        mainElement.getModel().getBounds(rotate.copy(), minRef, maxRef);
        minRef[0].copyTo(min);
        maxRef[0].copyTo(max);
        center3d.setX(com.aspose.slides.internal.extrusion.Geometry.max(center3d.getX(),
                com.aspose.slides.ms.System.MathUtil.abs(min.getX()),
                com.aspose.slides.ms.System.MathUtil.abs(max.getX())));
        center3d.setY(com.aspose.slides.internal.extrusion.Geometry.max(center3d.getY(),
                com.aspose.slides.ms.System.MathUtil.abs(min.getY()),
                com.aspose.slides.ms.System.MathUtil.abs(max.getY())));
        center3d.setZ(com.aspose.slides.internal.extrusion.Geometry.max(center3d.getZ(),
                com.aspose.slides.ms.System.MathUtil.abs(min.getZ()),
                com.aspose.slides.ms.System.MathUtil.abs(max.getZ())));
        com.aspose.slides.internal.extrusion.IntPoint2 cameraCorrect = new com.aspose.slides.internal.extrusion.IntPoint2(
                frame.getRenderContext().getBlockCount(), frame.getRenderContext().getColumnCount());
        com.aspose.slides.internal.extrusion.IntPoint2 mainCameraCorrectability = new com.aspose.slides.internal.extrusion.IntPoint2();
        float[] scaleNomRef = new float[] { 0 };
        com.aspose.slides.internal.extrusion.IntPoint2[] correctabilityRef = new com.aspose.slides.internal.extrusion.IntPoint2[] {
                mainCameraCorrectability };

        com.aspose.slides.internal.extrusion.Matrix projection_NL = createProjectionMatrix(presetRotation, scale.copy(),
                center3d.copy(), cameraCorrect.copy(), scaleNomRef, correctabilityRef).copy();
        float mainCameraScaleNom = scaleNomRef[0];
        correctabilityRef[0].copyTo(mainCameraCorrectability);
        if (!rotation.getRightAngleAxes()) {
            scaleNomRef[0] = mainCameraScaleNom;
            correctabilityRef[0] = mainCameraCorrectability;

            createPerspectiveMatrix(presetRotation, scale.copy(), center3d.copy(), cameraCorrect.copy(),
                    scaleNomRef, correctabilityRef, cameraDist)
                    .copyTo(projection_NL);
            mainCameraScaleNom = scaleNomRef[0];
            correctabilityRef[0].copyTo(mainCameraCorrectability);
        }
        com.aspose.slides.internal.extrusion.Vector3 eye = new com.aspose.slides.internal.extrusion.Vector3(0, 0,
                mainCameraScaleNom);
        com.aspose.slides.internal.extrusion.Vector3 lookAt = new com.aspose.slides.internal.extrusion.Vector3(0, 0, 0);
        com.aspose.slides.internal.extrusion.Vector3 up = new com.aspose.slides.internal.extrusion.Vector3(0, 1, 0);
        com.aspose.slides.internal.extrusion.Matrix viewLightDirX = com.aspose.slides.internal.extrusion.Matrix
                .createLookAt(eye.copy(), lookAt.copy(), up.copy()).copy();
        // Default direction left unnormalized; drawElements normalizes it before use.
        com.aspose.slides.internal.extrusion.Vector3 initDirLightNLX = new com.aspose.slides.internal.extrusion.Vector3(-1.5f, -2, -3.5f);
        drawElements(frame.getRenderContext(), elements, rotate.copy(), scale.copy(), viewLightDirX.copy(),
                projection_NL.copy(), initDirLightNLX.copy(), lengthTranslate2.copy(), center3d.copy(),
                mainCameraCorrectability.copy(), 0);
        // The texture bitmap is released only once drawing is done.
        bitmap.dispose();
        return true;
    }

    public final boolean isClipToBounds() {
        return clipToBounds;
    }

    /**
     * Read by every pass to compose the rotation and to adjust the light direction.
     */
    public final com.aspose.slides.internal.extrusion.Matrix getTransform() {
        return transform.copy();
    }

    public final boolean isRenderToBitmap() {
        return renderToBitmap;
    }
}
