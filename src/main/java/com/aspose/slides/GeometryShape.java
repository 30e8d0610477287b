package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.images.RuntimeHelper;
import com.aspose.slides.internal.util.GraphicsHelper;
import com.aspose.slides.ms.System.FloatChecks;

/**
 * A shape drawn from a geometry: a preset shape type or a custom geometry (GeometryMeasurer), with
 * its adjust values and the theme style it takes its formatting from. Its format record is the
 * shape kind's own ShapeFormatBase (auto shape options, connector data, picture frame flags).
 */
public abstract class GeometryShape extends Shape implements IGeometryShape {
    private final GeometryMeasurer shapeGeometry = new GeometryMeasurer();
    private AdjustValueCollection adjustments;
    private IShapeStyle shapeStyle;

    GeometryShape(IParentComponent parent, ShapeState format, IBaseShapeLock shapeLock) {
        super(parent, format, shapeLock);
    }

    /**
     * The geometry of the shape (not a copy).
     */
    final GeometryMeasurer getShapeGeometry() {
        return shapeGeometry;
    }

    /**
     * The geometry data: preset number, adjust values, guides, connection sites and paths.
     */
    final Geometry2DPPTXUnsupportedProps getGeometryInfo() {
        return shapeGeometry.getProps();
    }

    /**
     * The format record the shape was created with.
     */
    ShapeFormatBase getShapeFormat() {
        return (ShapeFormatBase) super.getIdAllocator();
    }

    @Override
    public int getShapeType() {
        return shapeGeometry.getType();
    }

    @Override
    public void setShapeType(int value) {
        shapeGeometry.setType(value);
        markChanged();
    }

    /**
     * The collection reads the geometry data live, so one instance serves for the life of the
     * shape.
     */
    @Override
    public final IAdjustValueCollection getAdjustments() {
        if (adjustments == null) {
            adjustments = new AdjustValueCollection(getGeometryInfo());
        }
        return adjustments;
    }

    /**
     * Null when the shape takes no formatting from a theme style.
     */
    @Override
    public final IShapeStyle getShapeStyle() {
        return shapeStyle;
    }

    final void setShapeStyle(IShapeStyle value) {
        shapeStyle = value;
    }

    /**
     * Whether the shape holds a text frame (only auto shapes can).
     */
    final boolean hasTextFrame() {
        return this instanceof IAutoShape && ((IAutoShape) this).getTextFrame() != null;
    }

    /**
     * Draws the shape's geometry in its frame, turned and flipped with it: each path is filled
     * (getBackgroundRender, in the path's fill mode) and then stroked with the shape's effective
     * line, path by path. A hidden shape, or one whose frame is not valid, draws
     * nothing of its own.
     */
    @Override
    void renderTo(RenderGraphics renderer, FormatContext context, InterruptionToken token) {
        super.renderTo(renderer, context, token);
        if (getHidden()) {
            return;
        }

        ShapeFrame frame = getCurrentFrame();
        if (FloatChecks.isInvalid(frame.getX()) || FloatChecks.isInvalid(frame.getY())
                || FloatChecks.isInvalid(frame.getWidth()) || FloatChecks.isInvalid(frame.getHeight())) {
            return;
        }

        ShapeElement[] elements = shapeGeometry.createElements(this, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
        if (elements.length == 0) {
            return;
        }

        // The shape's outer shadow goes under its paths (an unfilled shape's shadow also falls
        // on its text: TextParam.backOuterShadow).
        EffectFormatEffectiveData effects = getCachedEffectiveData().getEffectFormatEffective();
        effects.resolveStyledColors(getSlide(), ColorKey.EMPTY);
        OuterShadowEffectiveData shadow = (OuterShadowEffectiveData) effects.getOuterShadowEffect();
        boolean drawShadow = shadow != null && !shadow.isDisabled() && !shadow.isDegenerate();
        IReflectionEffectiveData reflection = effects.getReflectionEffect();
        IGlowEffectiveData glow = effects.getGlowEffect();

        renderer.setTransform(buildFlipMatrix(frame));
        try {
            for (int i = 0; (drawShadow || reflection != null || glow != null) && i < elements.length; i++) {
                ShapeElement element = elements[i];
                ShapeRenderable fill = pathFill(renderer, frame, element, context);
                LineFormatState line = pathLine(renderer, frame, element, context);
                // the shadow is cast by what the path draws: its fill, or else its line's outline
                LineGeometry shadowSource = null;
                if (drawShadow && fill != null && fill.getFillType() != 0) {
                    shadowSource = element.getGeometry();
                } else if (drawShadow && line != null && line.isFillVisible()) {
                    shadowSource = element.getGeometry().deepClone();
                    GraphicsHelper.widenPath(shadowSource, line.createLineShape());
                }
                if (shadowSource != null) {
                    new ShadowEffectWrapper(shadow).render(renderer, shadowSource, new TextParam(null, null,
                            new TextParam.FontArgs(), (byte) 0, (byte) 0, null, null, (byte) 0, frame, 72, this, (byte) 0));
                }
                // the shape's reflection, a mirror image of the path's fill and line, and its glow,
                // round them, go under it too
                if (reflection != null) {
                    new ReflectionEffectRenderer(reflection).render(renderer, element.getGeometry(), fill, line, frame);
                }
                if (glow != null) {
                    new GlowEffectRenderer(glow).renderGlow(renderer, element.getGeometry(), fill, line, frame);
                }
            }
            // the shape's click link goes to the first node its paths draw, over that node's area
            if (getHyperlinkClick() != null) {
                renderer.onHyperlinkEnd(getHyperlinkClick());
            }
            for (ShapeElement element : elements) {
                // a soft edge draws the path's fill and line in their place, faded towards its edges
                if (effects.getSoftEdgeEffect() != null) {
                    new SoftEdgeRenderer(effects.getSoftEdgeEffect()).renderSoftEdge(renderer, element.getGeometry(),
                            pathFill(renderer, frame, element, context), pathLine(renderer, frame, element, context), frame);
                    continue;
                }
                // Fill source 0 is an unfilled path; the others are the fill modes ShapeRenderable
                // takes as its fill flag.
                if (element.getFillSource() != 0) {
                    try {
                        ShapeRenderable fill = getBackgroundRender(renderer, frame, element.getGeometry(), new ShapeRenderable[6], element.getFillSource(), null, null, context);
                        renderer.renderPath(element.getGeometry(), null, fill);
                        // the inner shadow lies on the fill, inside the path's edges
                        if (effects.getInnerShadowEffect() != null) {
                            new InnerShadowRenderer(effects.getInnerShadowEffect()).renderInnerShadow(renderer, element.getGeometry(), fill, null, frame);
                        }
                    } catch (ArgumentException e) {
                        // a picture whose data cannot be decoded draws no fill; its outline still shows
                        RuntimeHelper.traceException(e);
                    }
                }
                if (element.getStrokeSource() != 0) {
                    renderer.renderPath(element.getGeometry(), getPathLineFormat(frame, renderer.getStateCopy(), element.getGeometry(), null, context), null);
                }
            }
        } finally {
            renderer.popState();
            if (getHyperlinkClick() != null) {
                renderer.onDetach();
            }
        }
    }

    /** The renderable that fills the path in its fill mode; null for an unfilled path (fill source 0). */
    private ShapeRenderable pathFill(RenderGraphics renderer, ShapeFrame frame, ShapeElement element, FormatContext context) {
        return element.getFillSource() == 0 ? null
                : getBackgroundRender(renderer, frame, element.getGeometry(), new ShapeRenderable[6], element.getFillSource(), null, null, context);
    }

    /** The line the path is stroked with; null for an unstroked path (stroke source 0). */
    private LineFormatState pathLine(RenderGraphics renderer, ShapeFrame frame, ShapeElement element, FormatContext context) {
        return element.getStrokeSource() == 0 ? null : getPathLineFormat(frame, renderer.getStateCopy(), element.getGeometry(), null, context);
    }

    /**
     * The renderable that fills a path of the shape in the path's fill mode (1 normal, 2 to 5 the
     * lighter and darker variants): the shape's effective fill.
     */
    ShapeRenderable createFillRenderable(RenderContext context, byte fillMode) {
        AccessibleFillFormatEffectiveData fill = ((FillFormat) getFillFormat()).getEffectiveData();
        // theme fonts and scheme colours are resolved for the slide drawn (as TextFrame.drawText
        // and Slide.renderBackground do) before ShapeRenderable reads the colours
        fill.resolveFontDatas(getSlide());
        fill.resolveStyledColors(getSlide(), styleColorKey(shapeStyle == null ? null : shapeStyle.getFillColor()));
        return new ShapeRenderable(context, fill, fillMode);
    }

    /**
     * The line one path of the shape is stroked with (the extrusion renderer meshes and textures
     * it): the shape's effective line, in a render context of the path in the given frame and
     * transform. The line does not depend on the groups the shape stands in (groupShapes).
     */
    LineFormatState getPathLineFormat(ShapeFrame frame, AffineMatrix transform, LineGeometry path, Shape[] groupShapes, FormatContext context) {
        RenderContext renderContext = new RenderContext(frame.cloneT(), transform, path, getSlide(), context);
        EffectStyle line = ((LineFormat) getLineFormat()).getDefaultStyle();
        // the line's scheme colours are resolved for the slide drawn, as the fill's are
        line.resolveFontDatas(getSlide());
        line.resolveStyledColors(getSlide(), styleColorKey(shapeStyle == null ? null : shapeStyle.getLineColor()));
        return new LineFormatState(renderContext, line);
    }

    /**
     * The colour that stands for the theme style's placeholder colour (phClr) in the shape's
     * fill or line: the colour of its style's reference (a:fillRef, a:lnRef); none without one.
     */
    private ColorKey styleColorKey(IColorFormat color) {
        if (color == null || color.getColorType() == -1)
            return ColorKey.EMPTY;
        return new ColorKey(((ColorFormat) color).resolveColorFor(getSlide(), null), (ColorFormat) color);
    }

    /**
     * The renderable that fills one path of the shape in the given fill mode (1 normal, 2 to 5 the
     * lighter and darker variants). renderables holds one per fill mode and is shared by all the
     * paths of the shape, so each mode is built once. parentFill, when given, is the fill the
     * shape takes instead of its own (an auto shape that uses the slide background passes the
     * background's fill); without it the shape's own effective fill is used (createFillRenderable).
     * groupShapes are not read here.
     */
    ShapeRenderable getBackgroundRender(RenderGraphics graphics, ShapeFrame frame, LineGeometry path, ShapeRenderable[] renderables, byte fillMode, IFillParamSource parentFill, Shape[] groupShapes, FormatContext context) {
        if (renderables[fillMode] == null) {
            RenderContext renderContext = new RenderContext(frame.cloneT(), graphics.getStateCopy(), path, getSlide(), context);
            if (parentFill != null) {
                renderables[fillMode] = new ShapeRenderable(renderContext, parentFill);
            } else {
                renderables[fillMode] = createFillRenderable(renderContext, fillMode);
            }
        }
        return renderables[fillMode];
    }

    /**
     * Whether the shape's reflection shows on its text instead: a shape with neither fill nor
     * line (effective fill type 0 for both) draws nothing to reflect but its text.
     */
    final boolean propagatesReflection() {
        return getFillFormat().getEffective().getFillType() == 0
                && getLineFormat().getEffective().getFillFormat().getFillType() == 0;
    }

    /**
     * The effective formatting of the shape, as its formats cache it.
     */
    final CachedEffectiveData getCachedEffectiveData() {
        return new CachedEffectiveData(this);
    }

    /**
     * The effective formatting of a shape, taken from its formats, which keep it up to date.
     */
    static final class CachedEffectiveData {
        private final GeometryShape shape;

        CachedEffectiveData(GeometryShape shape) {
            this.shape = shape;
        }

        /**
         * The shape's effective effects.
         */
        EffectFormatEffectiveData getEffectFormatEffective() {
            return shape.getEffectFormatLazy().getEffectiveData();
        }
    }

    /**
     * The first shape this one inherits from (its layout or master placeholder), or null.
     */
    final Shape getSourceShape() {
        return findLayoutPlaceholder();
    }
}
