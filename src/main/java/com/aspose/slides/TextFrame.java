package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The text of a shape, table cell or chart element: its paragraphs and the text frame format.
 * The owner is the immediate parent; a change to the paragraphs marks the frame as changed, so
 * its layout is built again before it is drawn or measured.
 */
public final class TextFrame implements ITextFrame, IParentComponent, ISlideComponent
{
    private final IParentComponent parent;
    private final ParagraphCollection paragraphs;
    // The text frame format; shapes read it directly, and the text style is resolved through it
    // under the name styleHolder. Both fields hold the same object.
    final TextFrameFormat textFrameFormat;
    final TextFrameFormat styleHolder;
    // The same format again, as the text layout reads the frame's text warp (getThemeData).
    final TextFrameFormat themeHolder;
    private boolean changed = true;
    // The text as performLayout last laid it out; null before.
    private TextBlockLayout layoutResult;

    TextFrame(IParentComponent parent)
    {
        this.parent = parent;
        this.paragraphs = new ParagraphCollection(this);
        this.textFrameFormat = new TextFrameFormat(this);
        this.styleHolder = this.textFrameFormat;
        this.themeHolder = this.textFrameFormat;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The shape the frame belongs to; null for the frame of a table cell or chart element.
     */
    final IShape getShape()
    {
        return TypeChecker.isInstanceOf(parent, IShape.class) ? (IShape) parent : null;
    }

    @Override
    public final IBaseSlide getSlide()
    {
        ISlideComponent[] owner = new ISlideComponent[] { null };
        if (ComponentResolver.findParent(ISlideComponent.class, parent, owner))
            return owner[0].getSlide();
        return null;
    }

    @Override
    public final IPresentation getPresentation()
    {
        IPresentationComponent[] owner = new IPresentationComponent[] { null };
        if (ComponentResolver.findParent(IPresentationComponent.class, parent, owner))
            return owner[0].getPresentation();
        return null;
    }

    @Override
    public final IParagraphCollection getParagraphs()
    {
        return paragraphs;
    }

    final ParagraphCollection getParagraphsInternal()
    {
        return paragraphs;
    }

    @Override
    public final ITextFrameFormat getTextFrameFormat()
    {
        return textFrameFormat;
    }

    final TextFrameFormat getTextFrameFormatHolder()
    {
        return textFrameFormat;
    }

    final TextFrameFormat getFrameFormatInternal()
    {
        return textFrameFormat;
    }

    final TextFrameFormat getOwnTextFrameFormat()
    {
        return textFrameFormat;
    }

    /** Whether the text is warped: the frame format has a preset text warp (-1 is none). */
    final boolean hasThemeFonts()
    {
        return textFrameFormat.getTransform() != -1;
    }

    /**
     * The text of all paragraphs, each ended by "\r" except the last.
     */
    @Override
    public final String getText()
    {
        return paragraphs.getText();
    }

    /**
     * Replaces the text: one paragraph for each line of value, the first keeping its format.
     */
    @Override
    public final void setText(String value)
    {
        paragraphs.setText(value);
    }

    final String getPlainText()
    {
        return paragraphs.getText();
    }

    /**
     * The same as getPlainText.
     */
    final String getRawText()
    {
        return paragraphs.getText();
    }

    /**
     * The same as getPlainText.
     */
    final String getFullText()
    {
        return paragraphs.getText();
    }

    /**
     * True when a paragraph holds a math portion.
     */
    final boolean hasMath()
    {
        for (int p = 0; p < paragraphs.getCount(); p++)
        {
            IPortionCollection portions = paragraphs.get_Item(p).getPortions();
            for (int i = 0; i < portions.getCount(); i++)
            {
                if (TypeChecker.isInstanceOf(portions.get_Item(i), MathPortion.class))
                    return true;
            }
        }
        return false;
    }

    /**
     * True when no paragraph holds any text.
     */
    final boolean isTextEmpty()
    {
        for (int i = 0; i < paragraphs.getCount(); i++)
        {
            if (paragraphs.get_Item(i).getText().length() > 0)
                return false;
        }
        return true;
    }

    final boolean isChanged()
    {
        return changed;
    }

    final void setChanged(boolean value)
    {
        changed = value;
    }

    final void invalidateLayout()
    {
        changed = true;
    }

    /**
     * Drops the laid-out text, so the layout is built again before the text is next drawn or
     * measured.
     */
    final void releaseCache()
    {
        layoutResult = null;
        changed = true;
    }

    /**
     * Lays the text out in a box width by height points (see TextBlockLayout), measuring with
     * fonts, or with the presentation's fonts when fonts is null; getLayoutResult and
     * getLayoutSize give the result.
     */
    final void performLayout(float width, float height, FontsManager fonts)
    {
        if (fonts == null)
        {
            IPresentation presentation = getPresentation();
            fonts = presentation == null ? null : presentation.getFontsManager();
        }
        layoutResult = TextBlockLayout.layOut(this, width, height, fonts);
        changed = false;
    }

    /**
     * Whether the shape is resized to fit its text: the frame's autofit type is 2 (shape), the
     * type AutoShape's autofit resizes for.
     */
    final boolean needsAutofit()
    {
        return textFrameFormat.getAutofitType() == 2;
    }

    /**
     * The same as performLayout.
     */
    final void layout(float width, float height, FontsManager fonts)
    {
        performLayout(width, height, fonts);
    }

    /**
     * The frame of the shape the text is in; null for the frame of a table cell or chart element.
     */
    private ShapeFrame getShapeFrame()
    {
        // a table cell's text stands in the cell's frame
        if (parent instanceof Cell)
            return ((Cell) parent).getCellFrame();
        IShape shape = getShape();
        return TypeChecker.isInstanceOf(shape, Shape.class) ? ((Shape) shape).getComputedFrame() : null;
    }

    /**
     * The part of frame (from its top left) the text stands in: the text rectangle of the shape's
     * geometry (GeometryMeasurer.getTextRectangle), else the whole frame. The geometry is mirrored
     * with the shape's flips, the text only turned half a turn for a vertical flip (see
     * getTextTransform), so the rectangle is mirrored across the frame when one flip alone is set.
     */
    private com.aspose.slides.internal.graphics.RectangleF getTextArea(ShapeFrame frame)
    {
        IShape shape = getShape();
        com.aspose.slides.internal.graphics.RectangleF area = frame == null || !TypeChecker.isInstanceOf(shape, GeometryShape.class) ? null
                : ((GeometryShape) shape).getShapeGeometry().getTextRectangle(frame.getWidth(), frame.getHeight());
        if (area == null)
            return new com.aspose.slides.internal.graphics.RectangleF(0.0F, 0.0F, frame == null ? 0.0F : frame.getWidth(), frame == null ? 0.0F : frame.getHeight());
        if ((frame.getFlipH() == 1) != (frame.getFlipV() == 1))
            area.setX(frame.getWidth() - area.getX() - area.getWidth());
        return area;
    }

    /**
     * Lays the text out again when it changed since the last layout, in the text area of the
     * shape's frame less the frame's margins (without a shape, in a box of unlimited width and no
     * height).
     */
    private void layOutInFrame()
    {
        if (layoutResult != null && !changed)
            return;
        float[] width = new float[] { 0.0F };
        float[] height = new float[] { 0.0F };
        getTextRegion(new ShapeFrame[] { null }, new com.aspose.slides.internal.graphics.RectangleF[] { null },
                new float[] { 0.0F }, new float[] { 0.0F }, width, height, null);
        // vertical text is laid out across the area: width and height swapped
        if (getVerticalTurn() != 0)
            performLayout(height[0], width[0], null);
        else
            performLayout(width[0], height[0], null);
    }

    /**
     * The quarter turn of vertical text in a shape's frame (the frame's vertical type, numbered
     * as a:bodyPr vert less one): 90 degrees clockwise for vert (1) and eaVert (4), 270 for
     * vert270 (2), else 0. Such text is laid out with the text area's width and height swapped
     * (layOutInFrame) and turned about the area (getTextTransform).
     */
    private int getVerticalTurn()
    {
        byte type = textFrameFormat.getEffective().getTextVerticalType();
        if (getShapeFrame() == null)
            return 0;
        return type == 1 || type == 4 ? 90 : type == 2 ? 270 : 0;
    }

    /**
     * The area the text is laid out in: region gets the frame (frame, or the shape's frame when
     * frame is null), offsetX and offsetY the text area's place in it (see getTextArea) plus the
     * frame's left and top margins, width and height the area's size less the margins, and bounds
     * that area on the slide. Without a frame the area starts at 0,0 with unlimited width and no
     * height.
     */
    final void getTextRegion(ShapeFrame[] region, com.aspose.slides.internal.graphics.RectangleF[] bounds,
            float[] offsetX, float[] offsetY, float[] width, float[] height, ShapeFrame frame)
    {
        if (frame == null)
            frame = getShapeFrame();
        ITextFrameFormatEffectiveData format = textFrameFormat.getEffective();
        com.aspose.slides.internal.graphics.RectangleF area = getTextArea(frame);
        region[0] = frame;
        offsetX[0] = area.getX() + (float) format.getMarginLeft();
        offsetY[0] = area.getY() + (float) format.getMarginTop();
        width[0] = frame == null ? Float.MAX_VALUE
                : area.getWidth() - (float) (format.getMarginLeft() + format.getMarginRight());
        height[0] = frame == null ? 0.0F
                : area.getHeight() - (float) (format.getMarginTop() + format.getMarginBottom());
        bounds[0] = new com.aspose.slides.internal.graphics.RectangleF(
                (frame == null ? 0.0F : frame.getX()) + offsetX[0],
                (frame == null ? 0.0F : frame.getY()) + offsetY[0], width[0], height[0]);
    }

    /**
     * Whether the text is clipped to the shape: the frame's overflow type is 2, the type
     * AutoShape clips the text for.
     */
    final boolean isClipped()
    {
        return textFrameFormat.getOverflowType() == 2;
    }

    /**
     * The text laid out in the frame (see getTextRegion), laid out again first when it changed.
     */
    final TextBlockLayout getTextLayout()
    {
        layOutInFrame();
        return layoutResult;
    }

    /**
     * The transform from the laid-out text block (points, from its top left) to the slide: moved
     * to the text area of the shape's frame (see getTextArea) past the frame's left and top
     * margins and the block's anchoring offset, then turned with the shape. Text is not
     * mirrored: a horizontal flip leaves it as it is, a vertical one turns it upside down (half a
     * turn more). The context is not needed for it.
     */
    final com.aspose.slides.internal.drawing.AffineMatrix getTextTransform(FormatContext context)
    {
        layOutInFrame();
        ShapeFrame frame = getShapeFrame();
        ITextFrameFormatEffectiveData format = textFrameFormat.getEffective();
        com.aspose.slides.internal.drawing.AffineMatrix transform = frame == null
                ? new com.aspose.slides.internal.drawing.AffineMatrix()
                : Shape.buildFlipMatrix(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(),
                        (byte) 0, (byte) 0, frame.getFlipV() == 1 ? frame.getRotation() + 180.0F : frame.getRotation()));
        com.aspose.slides.internal.graphics.RectangleF area = getTextArea(frame);
        float x = (frame == null ? 0.0F : frame.getX()) + area.getX() + (float) format.getMarginLeft() + layoutResult.getOffset().x;
        float y = (frame == null ? 0.0F : frame.getY()) + area.getY() + (float) format.getMarginTop() + layoutResult.getOffset().y;
        int turn = getVerticalTurn();
        if (turn != 0)
        {
            // vertical text: the block (laid out with the area's width and height swapped) is
            // turned about the area less its margins, then moved by its anchoring offset
            float width = area.getWidth() - (float) (format.getMarginLeft() + format.getMarginRight());
            float height = area.getHeight() - (float) (format.getMarginTop() + format.getMarginBottom());
            transform.translate(x - layoutResult.getOffset().x + (turn == 90 ? width : 0.0F),
                    y - layoutResult.getOffset().y + (turn == 270 ? height : 0.0F));
            transform.rotate(turn);
            transform.translate(layoutResult.getOffset().x, layoutResult.getOffset().y);
            return transform;
        }
        transform.translate(x, y);
        return transform;
    }

    /**
     * The same as getTextTransform.
     */
    final com.aspose.slides.internal.drawing.AffineMatrix getTransform(FormatContext context)
    {
        return getTextTransform(context);
    }

    /**
     * Draws the laid-out text on graphics, in the coordinates of the text block (the caller sets
     * getTextTransform): each run of a portion at its place on its line, in the portion's font
     * and in the one colour of its fill, at the context's resolution (96 dpi without context);
     * the runs of a portion with a hyperlink between beginTextHyperlink and endTextHyperlink.
     * Returns true: the frame is drawn, also when it holds no text (AutoShape draws the shape's fill
     * in its place only when this is false; math goes to the layout renderer instead).
     */
    final boolean drawText(RenderGraphics graphics, FormatContext context)
    {
        layOutInFrame();
        ShapeFrame frame = getShapeFrame();
        IShape shape = getShape();
        byte verticalType = textFrameFormat.getEffective().getTextVerticalType();
        int dpi = context == null ? 96 : context.getDpi();
        IPresentation presentation = getPresentation();
        String defaultFont = presentation == null ? null : presentation.getFontsManager().getDefaultRegularFont();
        // The hyperlink of the runs being drawn; the renderer is told where each one starts and
        // ends.
        IHyperlink openLink = null;
        // the runs' effects (a reflection's mirror line, a shadow's pivot) take the shape's frame in
        // the coordinates the runs are drawn in: the text block's, placed as getTextTransform does
        com.aspose.slides.internal.graphics.RectangleF area = getTextArea(frame);
        ShapeFrame blockFrame = new ShapeFrame(-(area.getX() + (float) textFrameFormat.getEffective().getMarginLeft() + layoutResult.getOffset().x),
                -(area.getY() + (float) textFrameFormat.getEffective().getMarginTop() + layoutResult.getOffset().y),
                frame.getWidth(), frame.getHeight(), frame.getFlipH(), frame.getFlipV(), frame.getRotation());
        for (int i = 0; i < layoutResult.getRuns().size(); i++)
        {
            TextBlockLayout.Run run = layoutResult.getRuns().get_Item(i);
            // a picture bullet: its image as high as the bullet's size, from the top of its line's font
            // (not on a TextLayout, which records the glyphs' outlines alone and draws no image or path)
            if (run.bullet != null && run.bullet.getType() == BulletType.Picture && !(graphics instanceof TextLayout))
                graphics.drawImageBounds(run.bullet.getPicture().getImage(), new com.aspose.slides.internal.graphics.RectangleF(run.x,
                        run.baseline - TextBlockLayout.ascentOf(run.font), run.width, run.font.getSizeInPoints()),
                        new com.aspose.slides.internal.imaging.ImageOptions());
            if (run.text.trim().length() == 0)
                continue;
            // a paragraph's bullet (TextBlockLayout.Run.bullet) is drawn in the format of the
            // paragraph's first portion, in the bullet's font, size and colour, with no link
            IHyperlink link = run.bullet != null ? null : run.portion.getPortionFormat().getHyperlinkClick();
            if (link != openLink)
            {
                if (openLink != null)
                    graphics.endTextHyperlink();
                if (link != null)
                    graphics.beginTextHyperlink(link);
                openLink = link;
            }
            PortionFormatEffectiveDataImpl format = ((PortionFormat) run.portion.getPortionFormat()).getEffectiveImpl();
            // theme fonts and scheme colours are resolved for the slide the text is drawn on
            format.resolveFontDatas(getSlide());
            format.resolveStyledColors(getSlide(), ColorKey.EMPTY);
            TextParam.FontArgs args = new TextParam.FontArgs();
            // in the portion's font for the run's script (East Asian, complex or Latin), as laid out
            args.Name = TextBlockLayout.typefaceOf(format, TextBlockLayout.scriptOf(run.text));
            args.Height = format.getFontHeight();
            if (run.bullet != null)
            {
                args.Name = TextBlockLayout.bulletFontName(run.bullet, format);
                args.Height = TextBlockLayout.bulletSize(run.bullet, format);
            }
            args.set(format, defaultFont);
            // a run with a click link is underlined
            if (link != null)
                args.Underline = true;
            if (run.bullet != null)
            {
                // a symbol is neither bold nor italic (as TextBlockLayout measured it); no bullet is underlined
                if (run.bullet.getType() == BulletType.Symbol)
                {
                    args.Bold = false;
                    args.Italic = false;
                }
                args.Underline = false;
            }
            // a highlighted run (a:highlight) stands on a box of its colour as high as its font's line
            Integer highlight = run.bullet == null ? format.getHighlightColor() : null;
            if (highlight != null && (highlight.intValue() >>> 24) != 0 && !(graphics instanceof TextLayout))
                graphics.drawRectangle(new com.aspose.slides.internal.graphics.RectangleF(run.x, run.baseline - TextBlockLayout.ascentOf(run.font),
                        run.width, TextMeasurer2.getHeightOf(run.font)), null, new ShapeRenderable(com.aspose.slides.internal.graphics.ArgbColor.fromArgb(highlight.intValue())));
            TextParam param = new TextParam(run.portion, format, args, (byte) 1, (byte) 0, null, defaultFont, (byte) 0,
                    blockFrame, dpi, shape, verticalType);
            param.setBullet(run.bullet != null);
            if (run.bullet != null && run.bullet.isBulletHardColor())
            {
                ((BulletFormatEffectiveData) run.bullet).resolveStyledColors(getSlide(), ColorKey.EMPTY);
                param.setFill(new ShapeRenderable(com.aspose.slides.internal.graphics.ArgbColor.fromArgb(run.bullet.getColor())));
            }
            else
            {
                // a linked run whose link takes its colour from the theme (colour source 0, as every
                // loaded link) is drawn in the hyperlink colour of the slide's theme
                IHyperlink mouseOver = format.getHyperlinkMouseOver();
                Integer linkColor = run.bullet == null && getSlide() != null && (link != null && link.getColorSource() == 0
                        || mouseOver != null && mouseOver.getColorSource() == 0)
                        ? getSlide().createThemeEffective().getColorScheme(null).getByColorSchemeIndex(ColorSchemeIndex.Hyperlink)
                        : null;
                if (linkColor != null)
                    param.setColor(linkColor.intValue());
                param.setFill(new ShapeRenderable(param.getFillColor()));
            }
            // the outline of the characters: the portion's effective line (PortionRenderer strokes
            // it, the layout renderer's applyTextParams reads it for every run)
            param.setLineFormat(new LineFormatState(new RenderContext(frame.cloneT(), graphics.getStateCopy(), null,
                    getSlide(), context), format.getLineFormat()));
            // text in small capitals (cap small): each lower-case piece as capitals at the smaller
            // size, each piece after the one before (as TextBlockLayout measured them)
            boolean smallCaps = run.bullet == null && format.getTextCapType() == 1;
            float x = run.x;
            for (int start = 0, end; start < run.text.length(); start = end)
            {
                boolean small = smallCaps && Character.isLowerCase(run.text.charAt(start));
                end = smallCaps ? TextBlockLayout.smallCapsEnd(run.text, start) : run.text.length();
                String piece = small ? run.text.substring(start, end).toUpperCase() : run.text.substring(start, end);
                float width = end - start == run.text.length() ? run.width
                        : TextBlockLayout.widthOf(run.text.substring(start, end), run.font, small, false)
                        + (Float.isNaN(format.getSpacing()) ? 0.0F : format.getSpacing()) * piece.length();
                graphics.drawText(piece, new com.aspose.slides.internal.graphics.RectangleF(x, run.baseline,
                        width, TextMeasurer2.getHeightOf(run.font)), small ? param.withFontSize(args.Height * TextBlockLayout.SMALL_CAPS_SCALE) : param);
                x += width;
            }
        }
        if (openLink != null)
            graphics.endTextHyperlink();
        return true;
    }

    /**
     * Records the laid-out text as glyph paths on layout: the same as drawText.
     */
    final void layout(TextLayout layout, FormatContext context)
    {
        drawText(layout, context);
    }

    /**
     * The area autofit and margin copies work from: left, top, right and bottom get the frame's
     * effective margins, overlays the text frames of the shapes in siblings (the placeholders the
     * shape inherits from, see Shape.getSiblingShapes) that have one, and the result is frame's
     * rectangle.
     */
    final com.aspose.slides.internal.graphics.RectangleF getTextBounds(ShapeFrame frame, Shape[] siblings,
            float[] left, float[] top, float[] right, float[] bottom, TextFrame[][] overlays)
    {
        ITextFrameFormatEffectiveData format = textFrameFormat.getEffective();
        left[0] = (float) format.getMarginLeft();
        top[0] = (float) format.getMarginTop();
        right[0] = (float) format.getMarginRight();
        bottom[0] = (float) format.getMarginBottom();
        int count = 0;
        for (int i = 0; i < siblings.length; i++)
        {
            if (TypeChecker.isInstanceOf(siblings[i], AutoShape.class) && ((AutoShape) siblings[i]).getOwnTextFrame() != null)
                count++;
        }
        overlays[0] = new TextFrame[count];
        count = 0;
        for (int i = 0; i < siblings.length; i++)
        {
            if (TypeChecker.isInstanceOf(siblings[i], AutoShape.class) && ((AutoShape) siblings[i]).getOwnTextFrame() != null)
                overlays[0][count++] = ((AutoShape) siblings[i]).getOwnTextFrame();
        }
        return frame.getRectangle();
    }

    /**
     * The transform from the text block laid out in bounds (points, from its top left) to the
     * slide: frame's flip and rotation, then moved to bounds past the left and top margins, as
     * getTextTransform does for the shape's own frame. The right and bottom margins, the two
     * zero arguments AutoShape passes, wrapping and right-to-left do not move the block's origin.
     */
    final com.aspose.slides.internal.drawing.AffineMatrix computeTransform(ShapeFrame frame,
            com.aspose.slides.internal.graphics.RectangleF bounds, float left, float top, float right, float bottom,
            byte verticalType, int column, byte wrap, byte rightToLeft)
    {
        com.aspose.slides.internal.drawing.AffineMatrix transform = Shape.buildFlipMatrix(frame);
        transform.translate(bounds.getX() + left, bounds.getY() + top);
        return transform;
    }

    /**
     * Gives dest the anchoring, wrapping, centring, vertical type and autofit type this frame
     * shows: each its own where its format sets it, else that of the first of overlays (see
     * getTextBounds) that sets it (-1 is unset). Values no frame sets are left as dest has them.
     */
    final void copyOverlaysTo(TextFrame[] overlays, TextFrame dest)
    {
        TextFrame[] frames = new TextFrame[overlays.length + 1];
        frames[0] = this;
        System.arraycopy(overlays, 0, frames, 1, overlays.length);
        ITextFrameFormat target = dest.getTextFrameFormat();
        boolean anchoring = false, wrap = false, center = false, vertical = false, autofit = false;
        for (int i = 0; i < frames.length; i++)
        {
            TextFrameFormat format = frames[i].textFrameFormat;
            if (!anchoring && format.getAnchoringType() != -1)
            {
                target.setAnchoringType(format.getAnchoringType());
                anchoring = true;
            }
            if (!wrap && format.getWrapText() != -1)
            {
                target.setWrapText(format.getWrapText());
                wrap = true;
            }
            if (!center && format.getCenterText() != -1)
            {
                target.setCenterText(format.getCenterText());
                center = true;
            }
            if (!vertical && format.getTextVerticalType() != -1)
            {
                target.setTextVerticalType(format.getTextVerticalType());
                vertical = true;
            }
            if (!autofit && format.getAutofitType() != -1)
            {
                target.setAutofitType(format.getAutofitType());
                autofit = true;
            }
        }
    }

    /**
     * Whether a portion of the text carries text effects (its effect format is not empty), which
     * the plain text drawing does not show.
     */
    final boolean needsSpecialHandling()
    {
        for (int p = 0; p < paragraphs.getCount(); p++)
        {
            IPortionCollection portions = paragraphs.get_Item(p).getPortions();
            for (int i = 0; i < portions.getCount(); i++)
            {
                if (!portions.get_Item(i).getPortionFormat().getEffectFormat().isNoEffects())
                    return true;
            }
        }
        return false;
    }

    /**
     * Whether the text is drawn by the layout renderer (ShapeTextRenderer, which draws the glyphs
     * as outlines) rather than drawText: when it holds math. Text with effects goes through
     * drawText, whose PortionRenderer draws the glow, reflection and shadows of each run before
     * the run itself (drawEffects), so the text stays text; so does text set in more than one
     * column, which TextBlockLayout flows from column to column.
     */
    final boolean usesLayoutRenderer()
    {
        return hasMath();
    }

    /**
     * Whether the shape's bounds come from its rendered image: whenever the frame holds text,
     * which may reach past the shape.
     */
    final boolean needsPictureRendering()
    {
        return !isTextEmpty();
    }

    /**
     * Whether the font of each portion with text is loaded under its own name. When one is not,
     * the text is laid out with the fonts that stand in for it and frame[0] gets the shape's
     * frame grown to hold that text plus the margins; then false is returned.
     */
    final boolean checkFontsLoaded(ShapeFrame[] frame, FormatContext context)
    {
        FontsManager fonts = getPresentation().getFontsManager();
        String defaultFont = fonts.getDefaultRegularFont();
        boolean loaded = true;
        for (int p = 0; p < paragraphs.getCount() && loaded; p++)
        {
            IPortionCollection portions = paragraphs.get_Item(p).getPortions();
            for (int i = 0; i < portions.getCount() && loaded; i++)
            {
                IPortion portion = portions.get_Item(i);
                if (portion.getText().length() == 0)
                    continue;
                PortionFormatEffectiveDataImpl format = ((PortionFormat) portion.getPortionFormat()).getEffectiveImpl();
                String name = format.getLatinFont() == null ? defaultFont : format.getLatinFont().getFontName();
                FontCandidate candidate = fonts.findCandidate(name, (byte) 0, 0, format.getFontHeight(),
                        portion.getText().charAt(0), false);
                loaded = candidate != null && name.equalsIgnoreCase(candidate.fontName);
            }
        }
        if (loaded)
            return true;
        ShapeFrame shapeFrame = getShapeFrame();
        ITextFrameFormatEffectiveData format = textFrameFormat.getEffective();
        float marginX = (float) (format.getMarginLeft() + format.getMarginRight());
        float marginY = (float) (format.getMarginTop() + format.getMarginBottom());
        performLayout(shapeFrame.getWidth() - marginX, shapeFrame.getHeight() - marginY, fonts);
        com.aspose.slides.internal.graphics.SizeF size = getLayoutSize();
        frame[0] = new ShapeFrame(shapeFrame.getX(), shapeFrame.getY(),
                Math.max(shapeFrame.getWidth(), size.getWidth() + marginX),
                Math.max(shapeFrame.getHeight(), size.getHeight() + marginY),
                shapeFrame.getFlipH(), shapeFrame.getFlipV(), shapeFrame.getRotation());
        return false;
    }

    /**
     * The text as performLayout last laid it out; null before the first layout.
     */
    final TextBlockLayout getLayoutResult()
    {
        return layoutResult;
    }

    /**
     * The size of the text as performLayout last laid it out.
     */
    final com.aspose.slides.internal.graphics.SizeF getLayoutSize()
    {
        return layoutResult.getSize();
    }

    /**
     * Makes the frame a copy of source: its text frame format, and a copy of each paragraph with
     * its paragraph format, the format of its end-of-paragraph mark and each portion's text,
     * format and field. Math portions are copied as plain portions of their text.
     */
    final void copyFrom(ITextFrame source)
    {
        textFrameFormat.copyFrom(source.getTextFrameFormat());
        paragraphs.clear();
        IParagraphCollection sourceParagraphs = source.getParagraphs();
        for (int p = 0; p < sourceParagraphs.getCount(); p++)
        {
            IParagraph sourceParagraph = sourceParagraphs.get_Item(p);
            Paragraph paragraph = new Paragraph();
            paragraph.getParagraphFormatInternal().copyFrom(sourceParagraph.getParagraphFormat());
            IPortionCollection sourcePortions = sourceParagraph.getPortions();
            for (int i = 0; i < sourcePortions.getCount(); i++)
            {
                IPortion sourcePortion = sourcePortions.get_Item(i);
                Portion portion = new Portion(sourcePortion.getText());
                portion.getPortionFormatInternal().copyFrom(sourcePortion.getPortionFormat());
                if (sourcePortion.getField() != null)
                    portion.addField(sourcePortion.getField().getType());
                paragraph.getPortions().add(portion);
            }
            if (sourceParagraph instanceof Paragraph && ((Paragraph) sourceParagraph).getEndParagraphPortionFormat() != null)
            {
                PortionFormat endFormat = new PortionFormat(paragraph);
                endFormat.copyFrom(((Paragraph) sourceParagraph).getEndParagraphPortionFormat());
                paragraph.setEndParagraphPortionFormat(endFormat);
            }
            paragraphs.add(paragraph);
        }
        changed = true;
    }

    /**
     * Merges each portion into the one before it when both have the same format, so a paragraph
     * keeps one portion for each run of equal formatting. Math portions are never merged.
     */
    final void joinPortionsWithSameFormatting()
    {
        for (int p = 0; p < paragraphs.getCount(); p++)
        {
            IPortionCollection portions = paragraphs.get_Item(p).getPortions();
            for (int i = portions.getCount() - 1; i > 0; i--)
            {
                IPortion current = portions.get_Item(i);
                IPortion previous = portions.get_Item(i - 1);
                if (TypeChecker.isInstanceOf(current, MathPortion.class) || TypeChecker.isInstanceOf(previous, MathPortion.class))
                    continue;
                if (previous.getPortionFormat().equals(current.getPortionFormat()))
                {
                    previous.setText(previous.getText() + current.getText());
                    portions.removeAt(i);
                }
            }
        }
    }
}
