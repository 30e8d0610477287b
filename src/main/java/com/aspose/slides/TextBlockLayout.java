package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.drawing.DrawingPoint;
import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;

/**
 * The text of a frame laid out in a box, in points: each paragraph is broken into lines at the
 * spaces (and after ideographs) where a line would pass the box width less the paragraph's
 * margins (only when the frame wraps text; a vertical tab always breaks the line; a word wider
 * than the line is broken where the line ends), a line is as high as the tallest font on
 * it times the paragraph's line spacing, and the space before and after each paragraph is added.
 * Each line is moved across the box by its paragraph's alignment (see alignLine).
 * The block is placed in the box by the frame's vertical anchoring (and centred across it for
 * anchorCtr); a tab reaches to the paragraph's next tab stop (see tabAdvance); text set in columns
 * flows from one column into the next; the runs of a line stand in the order the bidirectional
 * algorithm gives (see orderLine), and keep where each piece of text stands in the block.
 */
final class TextBlockLayout
{
    /** A piece of one portion's text on one line: its box left edge, baseline and width. */
    static final class Run
    {
        final Portion portion;
        /** The text, in the order it is seen (see orderLine). */
        String text;
        float x;
        float width;
        final FontInfo font;
        float baseline;
        /**
         * The bullet of the paragraph when this run is its bullet (text is the bullet's symbol or
         * number, font its font and size, portion the paragraph's first portion); null for text.
         */
        final IBulletFormatEffectiveData bullet;

        Run(Portion portion, String text, float x, float width, FontInfo font)
        {
            this(portion, text, x, width, font, null);
        }

        Run(Portion portion, String text, float x, float width, FontInfo font, IBulletFormatEffectiveData bullet)
        {
            this.portion = portion;
            this.text = text;
            this.x = x;
            this.width = width;
            this.font = font;
            this.bullet = bullet;
        }
    }

    private final float width;
    private final float height;
    private final DrawingPoint offset;
    private final List<Run> runs;
    /** The box of each paragraph laid out, by paragraph (see getParagraphBounds). */
    private final java.util.IdentityHashMap<Paragraph, RectangleF> paragraphBounds;

    private TextBlockLayout(float width, float height, DrawingPoint offset, List<Run> runs,
            java.util.IdentityHashMap<Paragraph, RectangleF> paragraphBounds)
    {
        this.width = width;
        this.height = height;
        this.offset = offset;
        this.runs = runs;
        this.paragraphBounds = paragraphBounds;
    }

    /** The width of the widest line, its paragraph's margin and indent included. */
    final float getWidth()
    {
        return width;
    }

    /** The height of all lines and paragraph spacing. */
    final float getHeight()
    {
        return height;
    }

    final SizeF getSize()
    {
        return new SizeF(width, height);
    }

    /** Where the block starts in the box: moved down for text anchored at the centre or bottom, across for centred text. */
    final DrawingPoint getOffset()
    {
        return offset;
    }

    /** Where the block stands in its box, as getInset gives it. */
    static final class Inset
    {
        private final DrawingPoint offset;

        Inset(DrawingPoint offset)
        {
            this.offset = offset;
        }

        /** The same point as the layout's getOffset. */
        final com.aspose.slides.internal.drawing.PointF2 getOffset()
        {
            return new com.aspose.slides.internal.drawing.PointF2(offset.x, offset.y);
        }
    }

    /** The block's place in the box (see getOffset). */
    final Inset getInset()
    {
        return new Inset(offset);
    }

    /** The pieces of text in the order they are read, placed relative to the block's top left. */
    final List<Run> getRuns()
    {
        return runs;
    }

    /**
     * The box a paragraph of the frame takes in the block (from the block's top left, before the
     * anchoring offset): from its top, the space before it included, down to the end of the space
     * after it, and across its runs (its left margin alone when it has none). Null for a
     * paragraph that was not laid out with the block.
     */
    final RectangleF getParagraphBounds(Paragraph paragraph)
    {
        RectangleF bounds = paragraphBounds.get(paragraph);
        return bounds == null ? null : bounds.cloneValue();
    }

    /**
     * Lays out the paragraphs of frame in a box boxWidth by boxHeight points, measuring with the
     * fonts of fonts (the fonts installed on the system where it has none of a name, or when it
     * is null).
     */
    static TextBlockLayout layOut(TextFrame frame, float boxWidth, float boxHeight, FontsManager fonts)
    {
        ITextFrameFormatEffectiveData frameFormat = frame.getTextFrameFormat().getEffective();
        boolean wrap = frameFormat.getWrapText();
        List<Run> runs = new List<Run>();
        java.util.IdentityHashMap<Paragraph, RectangleF> paragraphBounds = new java.util.IdentityHashMap<Paragraph, RectangleF>();
        float blockWidth = 0.0F;
        float blockHeight = 0.0F;
        IParagraphCollection paragraphs = frame.getParagraphs();
        // each paragraph's runs (from paragraphRuns[p] to paragraphRuns[p + 1]), top, bottom and
        // left edge without runs, for the columns (see the end)
        int[] paragraphRuns = new int[paragraphs.getCount() + 1];
        float[] paragraphTops = new float[paragraphs.getCount()];
        float[] paragraphBottoms = new float[paragraphs.getCount()];
        float[] paragraphLefts = new float[paragraphs.getCount()];
        // text set in columns (numCol) is laid out in the width of one column (see the end)
        int columns = boxWidth < Float.MAX_VALUE ? Math.max(1, frameFormat.getColumnCount()) : 1;
        float columnSpace = Float.isNaN(frameFormat.getColumnSpacing()) ? 0.0F : frameFormat.getColumnSpacing();
        float columnWidth = columns > 1 ? (boxWidth - (columns - 1) * columnSpace) / columns : boxWidth;
        // unwrapped text in a box: a line wider than the box is still centred or right-aligned in it
        boolean unwrapped = !wrap && boxWidth < Float.MAX_VALUE;
        for (int p = 0; p < paragraphs.getCount(); p++)
        {
            Paragraph paragraph = (Paragraph) paragraphs.get_Item(p);
            IParagraphFormatEffectiveData format = paragraph.getParagraphFormat().getEffective();
            float firstLeft = format.getMarginLeft() + format.getIndent();
            float left = format.getMarginLeft();
            float available = wrap ? columnWidth - format.getMarginLeft() - format.getMarginRight() : Float.MAX_VALUE;
            // The width lines are aligned in: the box less the paragraph's margins (none without a box width).
            float alignWidth = boxWidth < Float.MAX_VALUE ? columnWidth - format.getMarginLeft() - format.getMarginRight() : 0.0F;
            // A right-to-left paragraph (rtl) is laid out as a left-to-right one whose lines are
            // then mirrored in the column (see mirrorLine): its margin, indent and bullet stand on
            // the right, and left and right alignment keep their sides.
            boolean mirror = format.getRightToLeft() && boxWidth < Float.MAX_VALUE;
            int alignment = mirror && (format.getAlignment() == 0 || format.getAlignment() == 2)
                    ? 2 - format.getAlignment() : format.getAlignment();

            List<Run> line = new List<Run>();
            int firstRun = runs.size();
            float paragraphTop = blockHeight;
            float lineTop = 0.0F;
            float firstLineHeight = 0.0F;
            float lastLineHeight = 0.0F;
            float lineWidth = 0.0F;
            // The width of the line without the spaces it ends with.
            float lineInkWidth = 0.0F;
            float lineHeight = 0.0F;
            float lineAscent = 0.0F;
            boolean firstLine = true;
            // The last tab of the line when it is a centre, right or decimal one (see alignTab).
            int tabIndex = -1;
            int[] tabAlign = new int[1];
            float tabStop = 0.0F;

            IPortionCollection portions = paragraph.getPortions();
            // A symbol or numbered bullet of a paragraph with text stands at the first line's
            // indent position (margin plus indent), in the bullet's font (else the first
            // portion's) at its size relative to the first portion's; the first line's text
            // then starts at the margin, or just after the bullet when the bullet reaches past it.
            Run bulletRun = bulletOf(paragraph, format, frame, firstLeft, fonts);
            // The runs on the line before its text: the bullet on the first line.
            int lineStart = 0;
            if (bulletRun != null)
            {
                lineStart = 1;
                line.addItem(bulletRun);
                runs.addItem(bulletRun);
                lineHeight = TextMeasurer2.getHeightOf(bulletRun.font);
                lineAscent = ascentOf(bulletRun.font);
                firstLeft = Math.max(left, bulletRun.x + bulletRun.width);
            }
            for (int i = 0; i < portions.getCount(); i++)
            {
                Portion portion = (Portion) portions.get_Item(i);
                // the run's fonts (theme fonts too) are resolved for the frame's slide before they
                // are measured, as TextFrame.drawText resolves them before drawing
                ((PortionFormat) portion.getPortionFormat()).getEffectiveImpl().resolveFontDatas(frame.getSlide());
                IPortionFormatEffectiveData effective = portion.getPortionFormat().getEffective();
                FontInfo portionFont = fontOf(effective, fonts);
                // the portion's fonts by script class (see scriptOf): Latin, East Asian, complex
                FontInfo[] scriptFonts = new FontInfo[] { portionFont, null, null };
                float fontLineHeight = TextMeasurer2.getHeightOf(portionFont);
                float fontAscent = ascentOf(portionFont);
                // text in small capitals (cap small, 1) is measured as TextFrame.drawText draws it
                boolean smallCaps = effective.getTextCapType() == 1;
                // text in all capitals (cap all, 2) is laid out and drawn so; each character is
                // followed by the portion's character spacing (points), as the renderer draws it;
                // Arabic letters take their joined forms (see shapeArabic)
                String text = shapeArabic(effective.getTextCapType() == 2
                        ? portion.getDisplayText().toUpperCase() : portion.getDisplayText());
                float spacing = Float.isNaN(portion.getPortionFormat().getEffective().getSpacing()) ? 0.0F
                        : portion.getPortionFormat().getEffective().getSpacing();
                if (text.length() == 0)
                {
                    lineHeight = Math.max(lineHeight, fontLineHeight);
                    lineAscent = Math.max(lineAscent, fontAscent);
                }
                int start = 0;
                while (start < text.length())
                {
                    // A token is a word with the spaces after it, or a vertical tab or a tab alone; an
                    // ideograph (Chinese, Japanese) is a word of its own, with the punctuation after it.
                    int end = start;
                    if (text.charAt(end) == '\u000b' || text.charAt(end) == '\t')
                    {
                        end++;
                    }
                    else if (isIdeographic(text, end))
                    {
                        end += Character.charCount(text.codePointAt(end));
                        while (end < text.length() && isClosingPunctuation(text.charAt(end)))
                            end++;
                        while (end < text.length() && text.charAt(end) == ' ')
                            end++;
                    }
                    else
                    {
                        // a word ends where its letters change script class (see scriptOf)
                        int script = -1;
                        while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '\u000b'
                                && text.charAt(end) != '\t' && !isIdeographic(text, end)
                                && (script < 0 || scriptAt(text, end) < 0 || scriptAt(text, end) == script))
                        {
                            script = script < 0 ? scriptAt(text, end) : script;
                            end++;
                        }
                        while (end < text.length() && text.charAt(end) == ' ')
                            end++;
                    }
                    String token = text.substring(start, end);
                    // the word's font: the portion's font for its script (see typefaceOf)
                    int script = scriptOf(token);
                    if (scriptFonts[script] == null)
                        scriptFonts[script] = fontOf(effective, typefaceOf(effective, script), fonts);
                    FontInfo font = scriptFonts[script];

                    boolean lineBreak = token.charAt(0) == '\u000b';
                    // a tab reaches to the paragraph's next tab stop, the text after the one before it aligned to it
                    boolean tab = token.charAt(0) == '\t';
                    float lineLeft = firstLine ? firstLeft : left;
                    if (tab)
                    {
                        float shift = alignTab(line, tabIndex, tabStop, tabAlign[0]);
                        lineWidth += shift;
                        lineInkWidth += shift;
                    }
                    float inkWidth = lineBreak ? 0.0F : tab ? tabAdvance(format, lineLeft + lineWidth, tabAlign)
                            : widthOf(token, font, smallCaps, true) + spacing * token.length();
                    // A word wider than a whole line is broken where the line ends; the rest of it
                    // starts the next line (not in a box with no room for text at all).
                    float lineRoom = available - ((firstLine && line.size() == lineStart ? firstLeft : left) - left);
                    while (!lineBreak && lineRoom > 0.0F && inkWidth > lineRoom
                            && end - start > Character.charCount(text.codePointAt(start)))
                    {
                        end = text.offsetByCodePoints(end, -1);
                        token = text.substring(start, end);
                        inkWidth = widthOf(token, font, smallCaps, true) + spacing * token.length();
                    }
                    start = end;
                    // text after a centre, right or decimal tab is to move back towards the tab (alignTab)
                    float pull = tab || tabIndex < 0 ? 0.0F : Math.min(tabStop - line.get_Item(tabIndex).x,
                            (lineLeft + lineWidth + inkWidth - tabStop) / (tabAlign[0] == 1 ? 2.0F : 1.0F));
                    if (lineBreak || (line.size() > lineStart && lineWidth + inkWidth - pull > available - (lineLeft - left)))
                    {
                        if (lineBreak)
                        {
                            lineHeight = Math.max(lineHeight, fontLineHeight);
                            lineAscent = Math.max(lineAscent, fontAscent);
                        }
                        lineInkWidth += tab ? 0.0F : alignTab(line, tabIndex, tabStop, tabAlign[0]);
                        tabIndex = -1;
                        orderLine(line, lineStart, format.getRightToLeft());
                        placeLine(line, lineTop + lineAscent);
                        alignLine(line, alignment, alignWidth - (lineLeft - left) - lineInkWidth, lineBreak, unwrapped);
                        if (mirror)
                            mirrorLine(line, lineStart, columnWidth);
                        lineTop += spacedLineHeight(lineHeight, format.getSpaceWithin());
                        if (firstLine)
                            firstLineHeight = lineHeight;
                        lastLineHeight = lineHeight;
                        blockWidth = Math.max(blockWidth, lineLeft + lineInkWidth);
                        firstLine = false;
                        lineStart = 0;
                        line = new List<Run>();
                        lineWidth = 0.0F;
                        lineInkWidth = 0.0F;
                        lineHeight = 0.0F;
                        lineAscent = 0.0F;
                        if (lineBreak)
                            continue;
                        lineLeft = left;
                    }
                    float tokenWidth = widthOf(token, font, smallCaps, false) + spacing * token.length();
                    if (tab)
                    {
                        tokenWidth = inkWidth = tabAdvance(format, lineLeft + lineWidth, tabAlign);
                        tabIndex = tabAlign[0] == 0 ? -1 : line.size();
                        tabStop = lineLeft + lineWidth + tokenWidth;
                    }
                    Run previous = line.size() == lineStart ? null : line.get_Item(line.size() - 1);
                    if (previous != null && previous.portion == portion && previous.font == font && !previous.text.endsWith(" ")
                            && !tab && !previous.text.endsWith("\t"))
                    {
                        // ideographs of a portion on one line stay one piece of text
                        Run run = new Run(portion, previous.text + token, previous.x, previous.width + tokenWidth, font);
                        line.set_Item(line.size() - 1, run);
                        runs.set_Item(runs.size() - 1, run);
                    }
                    else
                    {
                        Run run = new Run(portion, token, lineLeft + lineWidth, tokenWidth, font);
                        line.addItem(run);
                        runs.addItem(run);
                    }
                    lineInkWidth = lineWidth + inkWidth;
                    lineWidth += tokenWidth;
                    lineHeight = Math.max(lineHeight, font == portionFont ? fontLineHeight : TextMeasurer2.getHeightOf(font));
                    lineAscent = Math.max(lineAscent, font == portionFont ? fontAscent : ascentOf(font));
                }
            }

            // The last line; an empty paragraph (or an empty line after a line break) takes the
            // height of its end-of-paragraph font, else of the text next to it (see neighbourFont).
            FontInfo emptyLineFont = lineHeight != 0.0F ? null
                    : paragraph.getEndParagraphPortionFormat() != null
                    ? fontOf(paragraph.getEndParagraphPortionFormat().getEffective(), fonts)
                    : neighbourFont(paragraphs, p, fonts);
            if (emptyLineFont != null)
            {
                FontInfo font = emptyLineFont;
                lineHeight = TextMeasurer2.getHeightOf(font);
                lineAscent = ascentOf(font);
            }
            if (lineHeight > 0.0F)
            {
                lineInkWidth += alignTab(line, tabIndex, tabStop, tabAlign[0]);
                orderLine(line, lineStart, format.getRightToLeft());
                placeLine(line, lineTop + lineAscent);
                alignLine(line, alignment, alignWidth - ((firstLine ? firstLeft : left) - left) - lineInkWidth, true, unwrapped);
                if (mirror)
                    mirrorLine(line, lineStart, columnWidth);
                lineTop += spacedLineHeight(lineHeight, format.getSpaceWithin());
                if (firstLine)
                    firstLineHeight = lineHeight;
                lastLineHeight = lineHeight;
                blockWidth = Math.max(blockWidth, (firstLine ? firstLeft : left) + lineInkWidth);
            }

            // The lines were placed from the paragraph's top; move them below the blocks above it
            // and the space before the paragraph.
            float spaceBefore = spacing(format.getSpaceBefore(), firstLineHeight);
            for (int i = firstRun; i < runs.size(); i++)
                runs.get_Item(i).baseline += paragraphTop + spaceBefore;
            blockHeight += spaceBefore + lineTop + spacing(format.getSpaceAfter(), lastLineHeight);

            float boxLeft = firstRun < runs.size() ? Float.MAX_VALUE : left;
            float boxRight = boxLeft;
            for (int i = firstRun; i < runs.size(); i++)
            {
                Run run = runs.get_Item(i);
                boxLeft = Math.min(boxLeft, run.x);
                boxRight = i == firstRun ? run.x + run.width : Math.max(boxRight, run.x + run.width);
            }
            paragraphBounds.put(paragraph, new RectangleF(boxLeft, paragraphTop, boxRight - boxLeft, blockHeight - paragraphTop));
            paragraphRuns[p + 1] = runs.size();
            paragraphTops[p] = paragraphTop;
            paragraphBottoms[p] = blockHeight;
            paragraphLefts[p] = boxLeft;
        }

        // Columns: the lines flow down the first column and on to the top of the next where they
        // would pass the box's height (the last column takes the rest); the block is then as
        // high as its tallest column.
        if (columns > 1 && blockHeight > boxHeight)
        {
            int column = 0;
            float shift = 0.0F;
            float columnsHeight = 0.0F;
            float[] shifts = new float[runs.size()];
            int[] runColumns = new int[runs.size()];
            for (int i = 0; i < runs.size(); )
            {
                float baseline = runs.get_Item(i).baseline;
                float ascent = 0.0F;
                float descent = 0.0F;
                int end = i;
                for (; end == i || end < runs.size() && runs.get_Item(end).baseline == baseline; end++)
                {
                    ascent = Math.max(ascent, ascentOf(runs.get_Item(end).font));
                    descent = Math.max(descent, TextMeasurer2.getHeightOf(runs.get_Item(end).font) - ascentOf(runs.get_Item(end).font));
                }
                if (column < columns - 1 && baseline + descent - shift > boxHeight && baseline - ascent > shift)
                {
                    column++;
                    shift = baseline - ascent;
                }
                for (; i < end; i++)
                {
                    shifts[i] = shift;
                    runColumns[i] = column;
                    runs.get_Item(i).x += column * (columnWidth + columnSpace);
                    runs.get_Item(i).baseline -= shift;
                }
                columnsHeight = Math.max(columnsHeight, baseline + descent - shift);
            }
            // the paragraphs' boxes move with their runs (a paragraph without runs with the run before it)
            for (int p = 0; p < paragraphs.getCount(); p++)
            {
                int from = paragraphRuns[p];
                int to = paragraphRuns[p + 1];
                int at = from < to ? from : from - 1;
                float firstShift = at < 0 ? 0.0F : shifts[at];
                float lastShift = from < to ? shifts[to - 1] : firstShift;
                boolean split = from < to && runColumns[from] != runColumns[to - 1];
                float boundsTop = paragraphTops[p] - firstShift;
                float boundsBottom = paragraphBottoms[p] - lastShift;
                float boxLeft = from < to ? Float.MAX_VALUE
                        : paragraphLefts[p] + (at < 0 ? 0 : runColumns[at]) * (columnWidth + columnSpace);
                float boxRight = boxLeft;
                for (int i = from; i < to; i++)
                {
                    Run run = runs.get_Item(i);
                    boxLeft = Math.min(boxLeft, run.x);
                    boxRight = i == from ? run.x + run.width : Math.max(boxRight, run.x + run.width);
                    if (split)
                    {
                        boundsTop = Math.min(boundsTop, run.baseline - ascentOf(run.font));
                        boundsBottom = Math.max(boundsBottom, run.baseline - ascentOf(run.font) + TextMeasurer2.getHeightOf(run.font));
                    }
                }
                paragraphBounds.put((Paragraph) paragraphs.get_Item(p),
                        new RectangleF(boxLeft, boundsTop, boxRight - boxLeft, boundsBottom - boundsTop));
            }
            blockHeight = columnsHeight;
            blockWidth = column * (columnWidth + columnSpace) + Math.min(blockWidth, columnWidth);
        }

        float top;
        switch (frameFormat.getAnchoringType())
        {
            case TextAnchorType.Center:
                top = (boxHeight - blockHeight) / 2.0F;
                break;
            case TextAnchorType.Bottom:
                top = boxHeight - blockHeight;
                break;
            default:
                top = 0.0F;
                break;
        }
        // centred text (anchorCtr): the lines, aligned as they stand, are moved together so that
        // the box they take is centred across the box
        float left = 0.0F;
        if (frameFormat.getCenterText() && boxWidth < Float.MAX_VALUE && runs.size() > 0)
        {
            float inkLeft = Float.MAX_VALUE;
            float inkRight = -Float.MAX_VALUE;
            for (int i = 0; i < runs.size(); i++)
            {
                inkLeft = Math.min(inkLeft, runs.get_Item(i).x);
                inkRight = Math.max(inkRight, runs.get_Item(i).x + runs.get_Item(i).width);
            }
            left = (boxWidth - (inkRight - inkLeft)) / 2.0F - inkLeft;
        }
        return new TextBlockLayout(blockWidth, blockHeight, new DrawingPoint(left, top), runs, paragraphBounds);
    }

    /**
     * The font of the text nearest to paragraph index: the last portion of the paragraphs before
     * it, else the first portion of those after it; null when the frame holds no portion.
     */
    private static FontInfo neighbourFont(IParagraphCollection paragraphs, int index, FontsManager fonts)
    {
        for (int p = index; p >= 0; p--)
        {
            IPortionCollection portions = paragraphs.get_Item(p).getPortions();
            if (portions.getCount() > 0)
                return fontOf(portions.get_Item(portions.getCount() - 1).getPortionFormat().getEffective(), fonts);
        }
        for (int p = index + 1; p < paragraphs.getCount(); p++)
        {
            IPortionCollection portions = paragraphs.get_Item(p).getPortions();
            if (portions.getCount() > 0)
                return fontOf(portions.get_Item(0).getPortionFormat().getEffective(), fonts);
        }
        return null;
    }

    /** Whether the character at index is one of the scripts written without spaces, that a line may break after. */
    private static boolean isIdeographic(String text, int index)
    {
        Character.UnicodeScript script = Character.UnicodeScript.of(text.codePointAt(index));
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.BOPOMOFO;
    }

    /**
     * The script class of text, which picks the run's font it is drawn in (typefaceOf): that of
     * its first character of a script (not a space, digit or punctuation mark), else 0.
     */
    static int scriptOf(String text)
    {
        for (int i = 0; i < text.length(); i++)
            if (scriptAt(text, i) >= 0)
                return scriptAt(text, i);
        return 0;
    }

    /**
     * The script class of the character at index: 1 East Asian (Han, kana, Hangul, Bopomofo,
     * Yi), 2 complex (right-to-left, Indic and South-East Asian scripts), -1 none (spaces,
     * digits, punctuation, marks, the second half of a surrogate pair), else 0 (Latin and others).
     */
    private static int scriptAt(String text, int index)
    {
        if (Character.isLowSurrogate(text.charAt(index)))
            return -1;
        switch (Character.UnicodeScript.of(text.codePointAt(index)))
        {
            case COMMON: case INHERITED:
                return -1;
            case HAN: case HIRAGANA: case KATAKANA: case HANGUL: case BOPOMOFO: case YI:
                return 1;
            case HEBREW: case ARABIC: case SYRIAC: case THAANA: case NKO: case DEVANAGARI: case BENGALI:
            case GURMUKHI: case GUJARATI: case ORIYA: case TAMIL: case TELUGU: case KANNADA: case MALAYALAM:
            case SINHALA: case THAI: case LAO: case TIBETAN: case MYANMAR: case KHMER:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * The typeface of a run's text of script class script (see scriptAt): its East Asian font
     * (a:ea) for 1, its complex-script font (a:cs) for 2, with the theme's fonts resolved
     * (resolveFontDatas); its Latin font for 0, and where it has no such font.
     */
    static String typefaceOf(IPortionFormatEffectiveData format, int script)
    {
        IFontData font = script == 1 ? format.getEastAsianFont() : script == 2 ? format.getComplexScriptFont() : null;
        if (font == null || font.getFontName() == null || font.getFontName().length() == 0)
            font = format.getLatinFont();
        return font == null ? null : font.getFontName();
    }

    /**
     * The size of the capitals that stand for lower-case letters in small capitals (cap small),
     * relative to the text's: the small-caps scale of the tree's fonts (internal.drawing.Font).
     */
    static final float SMALL_CAPS_SCALE = 0.7F;

    /**
     * The end of the piece of text from start whose letters are all lower-case or all not: in
     * small capitals the lower-case ones are drawn as capitals at SMALL_CAPS_SCALE of the size.
     */
    static int smallCapsEnd(String text, int start)
    {
        int end = start + 1;
        while (end < text.length() && Character.isLowerCase(text.charAt(end)) == Character.isLowerCase(text.charAt(start)))
            end++;
        return end;
    }

    /**
     * The width of text in font, trimmed of the spaces at its ends when trim is set
     * (TextMeasurer2.getTextWidth); in small capitals (smallCaps) each lower-case piece is
     * measured as capitals in the smaller font (see smallCapsEnd).
     */
    static float widthOf(String text, FontInfo font, boolean smallCaps, boolean trim)
    {
        if (!smallCaps)
            return TextMeasurer2.getTextWidth(text, font, trim);
        text = trim ? text.trim() : text;
        FontInfo small = FontInfo.create(font.getFamily(), font.getSizeInPoints() * SMALL_CAPS_SCALE, font.getStyle());
        float width = 0.0F;
        for (int start = 0, end; start < text.length(); start = end)
        {
            end = smallCapsEnd(text, start);
            width += Character.isLowerCase(text.charAt(start))
                    ? TextMeasurer2.getTextWidth(text.substring(start, end).toUpperCase(), small, false)
                    : TextMeasurer2.getTextWidth(text.substring(start, end), font, false);
        }
        return width;
    }

    /**
     * Text with its Arabic letters in the forms they take joined to the letters beside them (the
     * presentation forms of android.icu's ArabicShaping, from API 24): the fonts draw each
     * character alone. Before API 24, and for text with no Arabic letter, the text as it is.
     */
    private static String shapeArabic(String text)
    {
        boolean arabic = false;
        for (int i = 0; i < text.length() && !arabic; i++)
            arabic = text.charAt(i) >= '\u0600' && text.charAt(i) <= '\u06ff';
        if (!arabic || android.os.Build.VERSION.SDK_INT < 24)
            return text;
        try
        {
            return new android.icu.text.ArabicShaping(android.icu.text.ArabicShaping.LETTERS_SHAPE).shape(text);
        }
        catch (android.icu.text.ArabicShapingException e)
        {
            return text;
        }
    }

    /** Punctuation that stays with the character before it (a line does not start with it). */
    private static boolean isClosingPunctuation(char c)
    {
        int type = Character.getType(c);
        return type == Character.OTHER_PUNCTUATION || type == Character.END_PUNCTUATION
                || type == Character.FINAL_QUOTE_PUNCTUATION;
    }

    /**
     * The distance from x (points from the box's left, as the paragraph's margins) to the
     * paragraph's next tab stop past it, whose alignment align[0] gets (0 left, 1 centre, 2 right,
     * 3 decimal): the first of its tab stops past x, else the next multiple of its default tab
     * size (left); on a first line that starts before the left margin the margin comes first.
     */
    private static float tabAdvance(IParagraphFormatEffectiveData format, float x, int[] align)
    {
        align[0] = 0;
        float size = format.getDefaultTabSize();
        float stop = size > 0.0F ? (float) (Math.floor(x / size + 1.0E-4) + 1) * size : x;
        ITabEffectiveData[] tabs = format.getTabs();
        for (int i = tabs.length - 1; i >= 0; i--)
            if (tabs[i].getPosition() > x + 1.0E-3)
            {
                stop = (float) tabs[i].getPosition();
                align[0] = tabs[i].getAlignment();
            }
        if (x < format.getMarginLeft() && stop > format.getMarginLeft())
        {
            stop = format.getMarginLeft();
            align[0] = 0;
        }
        return stop - x;
    }

    /**
     * Moves the runs of line after the tab at index tab (-1: none) that reaches to stop, a centre
     * (1), right (2) or decimal (3) tab stop: centred on the stop, ending at it, or with their
     * first decimal point at it (their end without one); never to before the tab. Returns how far
     * they were moved.
     */
    private static float alignTab(List<Run> line, int tab, float stop, int align)
    {
        if (tab < 0 || tab + 1 >= line.size())
            return 0.0F;
        Run first = line.get_Item(tab + 1);
        Run last = line.get_Item(line.size() - 1);
        float at = last.x + last.width - first.x;
        if (align == 1)
            at /= 2.0F;
        for (int i = tab + 1; align == 3 && i < line.size(); i++)
        {
            Run run = line.get_Item(i);
            if (run.text.indexOf('.') >= 0)
            {
                at = run.x - first.x + TextMeasurer2.getTextWidth(run.text.substring(0, run.text.indexOf('.')), run.font, false);
                break;
            }
        }
        float shift = Math.max(line.get_Item(tab).x, stop - at) - first.x;
        for (int i = tab + 1; i < line.size(); i++)
            line.get_Item(i).x += shift;
        return shift;
    }

    /**
     * Places the runs of a line from index from (after its bullet) in the order they are seen, as
     * the Unicode bidirectional algorithm orders the line's text in the paragraph's direction
     * (rightToLeft): the words of right-to-left scripts run from the right, and the line holds
     * its runs in that order (alignLine spreads them so). The characters of a right-to-left run
     * are put in the order they are seen too (the renderers draw text from the left as given), and
     * the spaces after a run's word on its left where they are seen just left of it.
     */
    private static void orderLine(List<Run> line, int from, boolean rightToLeft)
    {
        if (line.size() == from)
            return;
        StringBuilder text = new StringBuilder();
        for (int i = from; i < line.size(); i++)
            text.append(line.get_Item(i).text);
        if (!rightToLeft && !java.text.Bidi.requiresBidi(text.toString().toCharArray(), 0, text.length()))
            return;
        java.text.Bidi bidi = new java.text.Bidi(text.toString(),
                rightToLeft ? java.text.Bidi.DIRECTION_RIGHT_TO_LEFT : java.text.Bidi.DIRECTION_LEFT_TO_RIGHT);
        // each run is ordered as two pieces, its word (2i) and the spaces after it (2i + 1), each
        // at its own level: spaces between text of the two directions stand where the algorithm
        // puts them, not always beside their word
        Integer[] order = new Integer[2 * (line.size() - from)];
        Run[] runs = new Run[line.size() - from];
        byte[] levels = new byte[order.length];
        float[] widths = new float[order.length];
        float x = Float.MAX_VALUE;
        for (int i = 0, offset = 0; i < runs.length; offset += runs[i].text.length(), i++)
        {
            runs[i] = line.get_Item(from + i);
            order[2 * i] = Integer.valueOf(2 * i);
            order[2 * i + 1] = Integer.valueOf(2 * i + 1);
            levels[2 * i] = (byte) bidi.getLevelAt(offset);
            levels[2 * i + 1] = (byte) bidi.getLevelAt(offset + runs[i].text.length() - 1);
            String spaces = runs[i].text.substring(runs[i].text.replaceAll(" +$", "").length());
            widths[2 * i + 1] = spaces.length() == 0 ? 0.0F : Math.min(runs[i].width, TextMeasurer2.getTextWidth(spaces, runs[i].font, false));
            widths[2 * i] = runs[i].width - widths[2 * i + 1];
            x = Math.min(x, runs[i].x);
        }
        java.text.Bidi.reorderVisually(levels, 0, order, 0, order.length);
        // where each piece is seen: its place in the order and its left edge; spaces seen at an
        // end of the line apart from their word (a left-to-right line end in a right-to-left
        // paragraph) take no room and are left out of their run
        int[] place = new int[order.length];
        float[] left = new float[order.length];
        for (int i = 0; i < order.length; i++)
            place[order[i].intValue()] = i;
        for (int i = 0; i < order.length; i++)
        {
            int piece = order[i].intValue();
            if (piece % 2 == 1 && (i == 0 || i == order.length - 1) && Math.abs(i - place[piece - 1]) != 1)
                widths[piece] = 0.0F;
            left[piece] = x;
            x += widths[piece];
        }
        for (int i = 0; i < runs.length; i++)
        {
            Run run = runs[i];
            String word = run.text.replaceAll(" +$", "");
            String spaces = widths[2 * i + 1] == 0.0F ? "" : run.text.substring(word.length());
            run.width = widths[2 * i + 1] == 0.0F ? widths[2 * i] : run.width;
            if ((levels[2 * i] & 1) == 1)
            {
                StringBuilder seen = new StringBuilder(word.length());
                com.aspose.slides.internal.globalization.TextIterator graphemes = com.aspose.slides.internal.globalization.TextSplitter.splitGraphemes(word);
                while (graphemes.hasNext())
                    seen.insert(0, (String) graphemes.next());
                word = seen.toString();
            }
            // the spaces just left of the word go before it, else after it
            boolean spacesLeft = place[2 * i + 1] + 1 == place[2 * i];
            run.text = spacesLeft ? spaces + word : word + spaces;
            run.x = spacesLeft ? left[2 * i + 1] : left[2 * i];
        }
        // the line holds its runs in the order they are seen
        java.util.Arrays.sort(runs, new java.util.Comparator<Run>()
        {
            public int compare(Run a, Run b)
            {
                return Float.compare(a.x, b.x);
            }
        });
        for (int i = 0; i < runs.length; i++)
            line.set_Item(from + i, runs[i]);
    }

    /**
     * Mirrors a line in a column width wide: the runs before index from (the bullet) each across
     * the column, the runs from it together as one block, so they keep the order they are seen in
     * (see orderLine).
     */
    private static void mirrorLine(List<Run> line, int from, float width)
    {
        float left = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        for (int i = 0; i < line.size(); i++)
        {
            Run run = line.get_Item(i);
            if (i < from)
                run.x = width - run.x - run.width;
            else
            {
                left = Math.min(left, run.x);
                right = Math.max(right, run.x + run.width);
            }
        }
        for (int i = from; i < line.size(); i++)
            line.get_Item(i).x += width - left - right;
    }

    private static void placeLine(List<Run> line, float baseline)
    {
        for (int i = 0; i < line.size(); i++)
            line.get_Item(i).baseline = baseline;
    }

    /**
     * Moves the runs of a line by the paragraph's alignment, free being the width the line leaves
     * unused: centred (1) by half of it, right (2) by all of it, justified (3) by spreading it over
     * the spaces between the line's words, except on a paragraph's last line or a line ended by a
     * vertical tab (lastLine), as justified low (4); distributed (5, and Thai 6) on every line;
     * left (0) stays. A line wider than the box (no free width) stays where it is, but for one of
     * unwrapped text (unwrapped), which reaches out of the box on both sides or to the left.
     */
    private static void alignLine(List<Run> line, int alignment, float free, boolean lastLine, boolean unwrapped)
    {
        if (free <= 0.0F && !(unwrapped && (alignment == 1 || alignment == 2)) || line.size() == 0)
            return;
        if (alignment == 1 || alignment == 2)
        {
            float shift = alignment == 1 ? free / 2.0F : free;
            for (int i = 0; i < line.size(); i++)
                line.get_Item(i).x += shift;
        }
        else if ((alignment == 3 || alignment == 4) && !lastLine || alignment == 5 || alignment == 6)
        {
            // a space between two runs ends the one on the left or starts the one on the right
            // (a right-to-left word, see orderLine)
            int gaps = 0;
            for (int i = 0; i < line.size() - 1; i++)
                if (line.get_Item(i).text.endsWith(" ") || line.get_Item(i + 1).text.startsWith(" "))
                    gaps++;
            if (gaps == 0)
                return;
            int before = 0;
            for (int i = 0; i < line.size(); i++)
            {
                line.get_Item(i).x += free * before / gaps;
                if (i < line.size() - 1 && (line.get_Item(i).text.endsWith(" ") || line.get_Item(i + 1).text.startsWith(" ")))
                    before++;
            }
        }
    }

    /**
     * The height a line takes: a positive line spacing is a percentage of the line's font height,
     * a negative one a height in points; 0 keeps single spacing.
     */
    private static float spacedLineHeight(float lineHeight, float spaceWithin)
    {
        if (spaceWithin > 0.0F)
            return lineHeight * spaceWithin / 100.0F;
        if (spaceWithin < 0.0F)
            return -spaceWithin;
        return lineHeight;
    }

    /**
     * The space before or after a paragraph: a positive value is a percentage of the height of
     * the line next to it, a negative one a height in points.
     */
    private static float spacing(float space, float lineHeight)
    {
        return space >= 0.0F ? lineHeight * space / 100.0F : -space;
    }

    /** The height of the font above its baseline. */
    static float ascentOf(FontInfo font)
    {
        FontFace face = font.getFamily();
        return face.getCellAscent(font.getStyle()) * font.getSizeInPoints() / face.getEmHeight(font.getStyle());
    }

    /**
     * The bullet run of a paragraph (see Run.bullet) at x, or null when the paragraph has no
     * symbol or numbered bullet or no text. The bullet's size is a percentage of the first
     * portion's font height (100 when not given).
     */
    private static Run bulletOf(Paragraph paragraph, IParagraphFormatEffectiveData format, TextFrame frame, float x, FontsManager fonts)
    {
        IBulletFormatEffectiveData bullet = format.getBullet();
        // a picture bullet is a run of no text as wide as its image at the bullet's height
        boolean picture = bullet != null && bullet.getType() == BulletType.Picture && bullet.getPicture() != null
                && bullet.getPicture().getImage() != null && bullet.getPicture().getImage().getHeight() > 0;
        if (bullet == null || (bullet.getType() != BulletType.Symbol && bullet.getType() != BulletType.Numbered && !picture)
                || paragraph.getPortions().getCount() == 0 || paragraph.getText().length() == 0)
            return null;
        String text = picture ? "" : bullet.getActualBulletValue();
        if (text == null || (text.length() == 0 && !picture))
            return null;
        Portion first = (Portion) paragraph.getPortions().get_Item(0);
        IPortionFormatEffectiveData portionFormat = first.getPortionFormat().getEffective();
        ((BulletFormatEffectiveData) bullet).resolveFontDatas(frame.getSlide());
        // a symbol is neither bold nor italic; a number takes its text's style
        int style = bullet.getType() == BulletType.Symbol ? 0
                : (portionFormat.getFontBold() ? 1 : 0) | (portionFormat.getFontItalic() ? 2 : 0);
        // a symbol font's character is moved into the font's symbol range as the text layout does
        // (FontUtil.prepareText); where the font is missing, one FontUtil knows is drawn as Unicode
        String fontName = bulletFontName(bullet, portionFormat);
        if (bullet.getType() == BulletType.Symbol && fontName != null)
        {
            text = FontUtil.prepareText(text, fontName);
            if (com.aspose.slides.internal.fonts.FontManager.getInstance().findFace(fontName, 0) == null)
                text = FontUtil.unicodeText(text, fontName);
        }
        FontInfo font = fontOf(fontName, bulletSize(bullet, portionFormat), style, fonts);
        if (picture)
            return new Run(first, text, x, bulletSize(bullet, portionFormat) * bullet.getPicture().getImage().getWidth()
                    / bullet.getPicture().getImage().getHeight(), font, bullet);
        return new Run(first, text, x, TextMeasurer2.getTextWidth(text, font, false), font, bullet);
    }

    /**
     * The font a bullet is drawn in: a symbol's own when it has one (a:buFont), else (and for a
     * number) its text's.
     */
    static String bulletFontName(IBulletFormatEffectiveData bullet, IPortionFormatEffectiveData text)
    {
        if (bullet.isBulletHardFont() && bullet.getType() != BulletType.Numbered && bullet.getFont() != null && bullet.getFont().getFontName() != null
                && bullet.getFont().getFontName().length() > 0)
            return bullet.getFont().getFontName();
        return text.getLatinFont() == null ? null : text.getLatinFont().getFontName();
    }

    /**
     * The height of a bullet in points: a negative size is points, a positive one a percentage
     * of its text's height; none (NaN) is the text's height.
     */
    static float bulletSize(IBulletFormatEffectiveData bullet, IPortionFormatEffectiveData text)
    {
        float size = bullet.getHeight();
        if (Float.isNaN(size) || size == 0.0F)
            return text.getFontHeight();
        return size < 0.0F ? -size : text.getFontHeight() * size / 100.0F;
    }

    /** The font of a portion: its Latin font at its height (66% of it when raised or lowered), bold and italic. */
    private static FontInfo fontOf(IPortionFormatEffectiveData format, FontsManager fonts)
    {
        return fontOf(format, format.getLatinFont() == null ? null : format.getLatinFont().getFontName(), fonts);
    }

    /** The font of a portion in the typeface name, as fontOf(format) gives it. */
    private static FontInfo fontOf(IPortionFormatEffectiveData format, String name, FontsManager fonts)
    {
        float size = format.getEscapement() != 0 ? format.getFontHeight() * 0.66F : format.getFontHeight();
        int style = (format.getFontBold() ? 1 : 0) | (format.getFontItalic() ? 2 : 0);
        return fontOf(name, size, style, fonts);
    }

    /** The font name at size in style (1 bold, 2 italic), measured as fontOf(format) measures. */
    private static FontInfo fontOf(String name, float size, int style, FontsManager fonts)
    {
        FontInfo named = new FontInfo(name == null ? "" : name, size, null);
        // A family installed as font files of that name is measured in its own face: the face the
        // text is drawn in (FontCache finds faces by the files' family names), while the fonts'
        // DrawingFont knows only the families the platform registers and gives any other the
        // default family's metrics.
        if (fonts != null && name != null && name.length() > 0
                && named.getFamily() == com.aspose.slides.internal.graphics.FontFamily.getDefaultFamily())
        {
            DrawingFont font = fonts.createFont(name, size, style);
            if (font != null)
                return FontInfo.create(font.getFace(), size, style);
        }
        return FontInfo.create(named.getFamily(), size, style);
    }
}
