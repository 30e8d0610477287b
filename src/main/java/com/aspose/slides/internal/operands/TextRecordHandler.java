package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.geometry.DrawState;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ColoredCanvas;
import com.aspose.slides.internal.graphics.FontSpec;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.metafile.LogFont;
import com.aspose.slides.internal.primitives.StringFormat;
import com.aspose.slides.internal.records.TextOutRecord;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.styles.ShapeStyle;

/**
 * Base of the handlers of the text-out records. drawTextRun places one run the way the device
 * does: the font selected into the context, the text color, the text alignment (horizontal
 * from the reference point or the current position, vertical through the text mode), the
 * per-character advances, the escapement of the font and the opaquing and clipping rectangle.
 * The drawing itself (measuring, laying out, emitting runs and shapes) is left to subclasses.
 */
public abstract class TextRecordHandler extends ContextRenderer<Object, RenderContext> {
    private static final int TA_UPDATECP = 0x01;
    private static final int TA_HORIZONTAL = 0x06;
    private static final int TA_RIGHT = 0x02;
    private static final int TA_CENTER = 0x06;
    private static final int TA_RTLREADING = 0x100;
    private static final long ETO_OPAQUE = 0x02;
    private static final long ETO_CLIPPED = 0x04;
    private static final long ETO_RTLREADING = 0x80;
    private static final String DEFAULT_FAMILY = "Arial";
    private static final float DEFAULT_SIZE = 12f;

    protected TextRecordHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /** Lays the text out from origin and gives the position just after it. */
    protected abstract PointF2 layoutText(PointF2 origin, String text, FontSpec fontSpec, int flags, float spacing,
            RenderContext context);

    /** The size of the text in the font. */
    protected abstract SizeF measureGlyphs(String text, FontSpec fontSpec, PointF2 origin, StringFormat format,
            RenderContext context);

    /** Called before a run is drawn; the result goes back to endDraw. */
    protected abstract DrawState beginDraw(RenderContext context);

    protected abstract void endDraw(DrawState state, RenderContext context);

    /** A transform (such as the font's escapement) that applies to the runs of the current record. */
    protected abstract void saveTransform(AffineMatrix transform, RenderContext context);

    /** 1 for right-to-left reading, 0 for left-to-right. */
    protected abstract void setTextDirection(int direction, RenderContext context);

    /** Clips the runs of the current record to the rectangle (mode 1: intersect). */
    protected abstract void setClip(RectangleConverter rectangle, int mode, RenderContext context);

    /** The extra space that text justification adds (logical units). */
    protected abstract void setLineSpacing(int spacing, RenderContext context);

    /** Draws the opaquing rectangle of a run. */
    protected abstract void drawShape(ShapeStyle style, RectangleF bounds, RenderContext context);

    /** Draws a run whose baseline starts at origin (already aligned horizontally). */
    protected abstract void renderRun(String text, FontSpec fontSpec, Canvas2 fill, PointF2 origin,
            StringFormat format, byte mode, long flags, RenderContext context, boolean option);

    /**
     * Draws a run fitted to bounds: the location is the reference point and the width is the sum
     * of the advances; the alignment is applied from the text mode.
     */
    protected abstract void renderRunWithSpacing(String text, FontSpec fontSpec, Canvas2 fill, RectangleF bounds,
            StringFormat format, byte mode, long flags, RenderContext context, boolean option);

    /** Runs once before each record is drawn. */
    protected void renderInner(Object record, RenderContext context) {
        setTextDirection((context.getTextAlign() & TA_RTLREADING) != 0 ? 1 : 0, context);
        if (context instanceof EmfDeviceState) {
            setLineSpacing(((EmfDeviceState) context).getJustificationExtra(), context);
        }
    }

    /** Runs once after each record was drawn, even when drawing failed. */
    protected abstract void renderOuter(Object record, RenderContext context);

    /** A record can be drawn as text of its own while no path bracket is open. */
    @Override
    public boolean canRender(Object node, RenderContext context) {
        return !context.isRecordingPath();
    }

    @Override
    protected void renderAlternate(Object node, RenderContext context) {
        super.renderAlternate(node, context);
        renderInner(node, context);
    }

    @Override
    protected void renderDefault(Object node, RenderContext context) {
        try {
            renderOuter(node, context);
        } finally {
            super.renderDefault(node, context);
        }
    }

    /** Draws the run of a text-out record. */
    protected void drawTextRun(int graphicsMode, TextOutRecord run, RenderContext context) {
        drawTextRun(graphicsMode, TextRunSettings.of(run), context);
    }

    /** Draws one run with the context's font, color and alignment; see the class comment. */
    protected void drawTextRun(int graphicsMode, TextRunSettings settings, RenderContext context) {
        String text = settings.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        int align = context.getTextAlign();
        // The renderers read the alignment as the text mode.
        context.setTextMode(align);
        boolean updateCurrent = (align & TA_UPDATECP) != 0;
        PointF2 reference;
        if (updateCurrent && context.getCurrentPosition() != null) {
            reference = new PointF2(context.getCurrentPosition().getX(), context.getCurrentPosition().getY());
        } else {
            reference = settings.getReference().getValue();
        }
        reference = new PointF2(reference.getX() + settings.getOffset(), reference.getY());

        LogFont logFont = context instanceof EmfDeviceState ? ((EmfDeviceState) context).getSelectedFont() : null;
        FontSpec fontSpec = fontOf(logFont, context);
        ArgbColor color = context.getTextColor() == null ? ArgbColor.BLACK : context.getTextColor();
        Canvas2 fill = new ColoredCanvas(color);
        long options = settings.getOptions();
        StringFormat format = new StringFormat();
        if ((options & ETO_RTLREADING) != 0 || (align & TA_RTLREADING) != 0) {
            format.setFlags(format.getFlags() | StringFormat.DIRECTION_RIGHT_TO_LEFT);
        }
        byte mode = (byte) graphicsMode;

        DrawState state = beginDraw(context);
        try {
            // The escapement turns the baseline about the reference point; counter-clockwise on
            // the page is a negative angle with y growing down. It is set for every run, so no
            // turn of an earlier run is left over.
            float escapement = logFont == null ? 0f : logFont.getMetrics();
            AffineMatrix rotation = new AffineMatrix();
            if (escapement != 0f) {
                rotation.rotateAt(-escapement, reference, 0);
            }
            saveTransform(rotation, context);
            RectangleF bounds = settings.getBounds();
            if (bounds != null && (options & ETO_OPAQUE) != 0) {
                ArgbColor background = context.getBackgroundColor() == null ? ArgbColor.WHITE
                        : context.getBackgroundColor();
                drawShape(new ShapeStyle(null, null, new ColoredCanvas(background)), bounds, context);
            }
            if (bounds != null && (options & ETO_CLIPPED) != 0) {
                setClip(RectangleConverter.truncate(bounds), 1, context);
            }

            SizeF size = measureGlyphs(text, fontSpec, reference, format, context);
            int[] spacing = settings.getSpacing();
            float width = size.getWidth();
            boolean advances = spacing != null && spacing.length >= text.length();
            if (advances) {
                width = 0;
                for (int i = 0; i < text.length(); i++) {
                    width += spacing[i];
                }
                RectangleF box = new RectangleF(reference.getX(), reference.getY(), width, size.getHeight());
                renderRunWithSpacing(text, fontSpec, fill, box, format, mode, options, context, true);
            } else {
                PointF2 start = new PointF2(reference.getX() - horizontalShift(align, width), reference.getY());
                renderRun(text, fontSpec, fill, start, format, mode, options, context, false);
            }

            if (updateCurrent) {
                // The current position moves past the text: to its right end for left alignment,
                // to its left end for right alignment, and stays for centered text.
                float x = reference.getX();
                int horizontal = align & TA_HORIZONTAL;
                if (horizontal == 0) {
                    x = advances ? x + width
                            : layoutText(reference, text, fontSpec, (int) options, 0f, context).getX();
                } else if (horizontal == TA_RIGHT) {
                    x -= width;
                }
                context.setCurrentPosition(new PointF(x, reference.getY()));
            }
        } finally {
            endDraw(state, context);
        }
    }

    /** How far a run of the width starts left of the reference point under the alignment. */
    private static float horizontalShift(int align, float width) {
        switch (align & TA_HORIZONTAL) {
            case TA_RIGHT:
                return width;
            case TA_CENTER:
                return width / 2f;
            default:
                return 0f;
        }
    }

    /**
     * The font of a run: the selected logical font (its face and the size of its height in
     * logical units), else the context's font, else the default face at the default size.
     */
    private static FontSpec fontOf(LogFont logFont, RenderContext context) {
        if (logFont != null) {
            String face = logFont.getFaceName();
            float size = Math.abs(logFont.toFont().getSize());
            return new FontSpec(face == null || face.length() == 0 ? DEFAULT_FAMILY : face,
                    size == 0 ? DEFAULT_SIZE : size);
        }
        if (context.getFont() != null) {
            return new FontSpec(context.getFont().getFamilyName(), context.getFont().getSize());
        }
        return new FontSpec(DEFAULT_FAMILY, DEFAULT_SIZE);
    }
}
