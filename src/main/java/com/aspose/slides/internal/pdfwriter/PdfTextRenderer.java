/*
 * Turns TextLine objects into the operators of a PDF text object on a ContentWriter. drawText
 * picks the font mode and font resource, swaps in a fallback font when glyphs are missing, and
 * splits the line into small-caps segments. Each segment reaches drawGlyphRun, which opens BT if
 * needed, sets the font, spacing and position, chooses fill, stroke or both, and shows glyph ids
 * or a byte string. The fields carry state within one BT…ET block: the last move decides whether a
 * short relative move can replace Tm, and lastOperator holds the next show operator.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.enums.EnumUtil;
import com.aspose.slides.internal.pdffonts.CompositeFont;
import com.aspose.slides.internal.pdffonts.FontResource;
import com.aspose.slides.internal.pdffonts.SimpleFont;
import com.aspose.slides.internal.pdffonts.TrueTypeFont;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.render.TextSegmentIterator;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.TextUtil;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.StringUtil;

public class PdfTextRenderer
{
    private final WriterContext context;
    private final ContentWriter output;
    /**
     * Holds the show operator that the next byte string ends with: "Tj", or the "'" that
     * moveTextLine sets to fold a move to the next line into the show; each show resets it to
     * "Tj".
     */
    private String lastOperator;
    /**
     * True between BT and ET, which makes repeated beginText and endText calls harmless.
     */
    private boolean inText;
    /**
     * Translation of the last text matrix, which moveTextLine compares against so it can skip a
     * move to the same spot.
     */
    private float lastX;
    private float lastY;
    /**
     * Matrix of the previous move in this text object and the base for relative moves; it is
     * replaced by a fresh AffineMatrix at each BT.
     */
    private AffineMatrix previousMatrix;

    public PdfTextRenderer(WriterContext context, ContentWriter output) {
        this.context = context;
        this.output = output;
    }

    private static AffineMatrix createTextMatrix(FontResource font, PointF origin) {
        AffineMatrix matrix;
        // The linear part flips y (d = -1); when the font needs an italic skew, a fixed shear goes
        // into the c slot to slant the glyphs.
        matrix = new AffineMatrix(1.0f, 0.0f, font.needsItalicSkew() ? 0.34906584f : 0.0f, -1.0f, origin.getX(), origin.getY());
        return matrix;
    }

    private String expandTabs(String text) {
        // Text without tabs is returned as the same string.
        if (StringUtil.indexOf(text, '\t') == -1)
            return text;
        TextBuilder builder2 = new TextBuilder();
        int i = 0;
        // The tab width is read as an unsigned 32-bit value, and each tab becomes that many
        // spaces, so with width 4 "a\tb" becomes "a    b".
        for (int i2 = 0; (long) i2 < (context.getSettings().getTabWidth() & 4294967295L); i2++) {
            builder2.appendChar(' ');
        }
        String str = builder2.toString();
        TextBuilder builder = new TextBuilder();
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\t')
                builder.append(str);
            else
                builder.appendChar(c);
        }
        return builder.toString();
    }

    private void setRenderMode(int mode) {
        context.getObjectRegistry().writeRenderMode(mode, output);
    }

    private void writeTextMatrix(AffineMatrix matrix) {
        output.writeMatrixOperator(matrix, "Tm");
    }

    private void moveTextLine(FontResource font, PointF point, float scaleX) {
        AffineMatrix matrix = createTextMatrix(font, point.copy());
        matrix.scale(scaleX, scaleX, 0);
        // A relative move is used only when both the new and the previous matrix have the plain
        // flipped-y linear part; anything else gets a full Tm.
        if (isIdentityMatrix(matrix) && isIdentityMatrix(previousMatrix)) {
            // At the same translation as the last position nothing is written, and the remembered
            // position and matrix stay as they were.
            if (matrix.getM02() == lastX && matrix.getM12() == lastY) {
                return;
            }
            float left = matrix.getM02() - previousMatrix.getM02();
            float lspb = matrix.getM12() - previousMatrix.getM12();
            // On a purely vertical move, TL is set to the distance when it differs, and the move
            // is folded into the next show as "'" (or T* before a TJ); going from (100, 200) to
            // (100, 214) sets a leading of 14.
            if (left == 0.0f) {
                if (lspb != context.getObjectRegistry().getTextState().getLeading()) {
                    context.getObjectRegistry().writeLeading(lspb, output);
                }
                lastOperator = "'";
            } else if (lspb == context.getObjectRegistry().getTextState().getLeading()) {
                // The y offset is negated to match the flipped y of the text matrix; when the
                // distance already equals the leading, Td is enough.
                output.writeOperatorWithArgs("{0} {1} Td", PdfStreamWriter.formatFloat(left),
                        PdfStreamWriter.formatFloat(-lspb));
            } else {
                // TD also sets the leading, so the tracked text state is updated to match; going
                // from (100, 200) to (150, 214) with leading 12 writes "50 -14 TD" and records
                // leading 14.
                output.writeOperatorWithArgs("{0} {1} TD", PdfStreamWriter.formatFloat(left),
                        PdfStreamWriter.formatFloat(-lspb));
                context.getObjectRegistry().getTextState().setLeading(lspb);
            }
        } else {
            writeTextMatrix(matrix);
        }
        // Both are recorded so that the next call measures its move from this one.
        rememberPosition(matrix);
        previousMatrix = matrix;
    }

    private void showTextBytes(String text, SimpleFont font) {
        // Writes "(" text ")" followed by the pending operator, so a "'" set by moveTextLine
        // performs the line move and the show in one step.
        output.writeRaw("(");
        font.registerText(text);
        output.writeText(text);
        output.writeToken(")");
        output.writeToken(lastOperator);
        lastOperator = "Tj";
    }

    private void drawTextRun(String text, FontResource font, float scaleX, boolean emit_get, TextLine line) {
        // Without per-character offsets the whole text is drawn at the line's metrics position
        // with scale 1; scaleX is not used on this path.
        if (line.getOffsets() == null) {
            drawGlyphRun(text, font, new PointF(line.getFontMetrics().getX(), line.getFontMetrics().getY()), 1.0f, emit_get, line);
            return;
        }
        // One glyph run per character, each placed at its own offset
        for (int index = 0; index < text.length(); index++) {
            char chr = text.charAt(index);

            String str = CharUtil.charToString(chr);
            // Offsets are indexed by character, so the array needs at least one entry for each
            // character of the text; every character uses the line's y.
            float left = line.getOffsets()[index];
            drawGlyphRun(str, font,
                    new PointF(left, line.getFontMetrics().getY()).copy(),
                    scaleX, emit_get, line);
        }
    }

    private void drawGlyphRun(String text, FontResource font, PointF location, float scaleX, boolean emit_get, TextLine line) {
        beginText();
        // Font and character spacing are issued for every run, before the move.
        context.getObjectRegistry().writeFont(font, line.getFont().getSize(), output);
        context.getObjectRegistry().writeCharSpacing(line.getWidth(), output);
        moveTextLine(font, location.copy(), scaleX);
        // A pen colour (lastPoint) or fake bold needs a stroke; with a fill colour (anchor) the
        // text is filled as well. Any colour counts here, not black alone: coloured fake-bold text
        // was stroked only, in the empty pen colour, and so came out invisible.
        boolean anchorBlack = !line.getLastPoint().isEmpty();
        boolean needStroke = anchorBlack || font.needsEmboldening();
        // Render mode 0 fills only, 1 strokes only, and 2 fills and then strokes.
        if (!needStroke) {
            setRenderMode(0);
            context.getObjectRegistry().writeColor(line.getAnchor(), false, output);
        } else {
            if (!line.getAnchor().isEmpty()) {
                setRenderMode(2);
                context.getObjectRegistry().writeColor(line.getAnchor(), false, output);
            } else {
                setRenderMode(1);
            }
            if (font.needsEmboldening() && line.getLastPoint().isEmpty()) {
                // The fake-bold stroke width scales with the font size, so a 12-point font gets a
                // width of 0.4.
                float width = line.getFont().getSize() / 30.0f;
                output.writeOperatorWithArg("{0} w", PdfStreamWriter.formatFloat(width));
                Color strokeBrush = !line.getAnchor().isEmpty()
                        ? line.getAnchor()
                        : line.getLastPoint();
                context.getObjectRegistry().writeColor(strokeBrush, true, output);
            } else if (!line.getLastPoint().isEmpty() && font.needsEmboldening()
                    || !line.getLastPoint().isEmpty()) {
                // This branch is taken whenever a pen colour is set; the stroke width then comes
                // from line.getSpacing().
                output.writeOperatorWithArg("{0} w", PdfStreamWriter.formatFloat(line.getSpacing()));
                context.getObjectRegistry().writeColor(line.getLastPoint(), true, output);
            }
        }

        if (emit_get) {
            boolean updateLastPosition = false;

            // The glyph path casts to CompositeFont and the byte path below casts to TrueTypeFont,
            // so the resource from drawText must match the emit_get flag it was created with.
            boolean hasGlyphs = writeGlyphs(line, text, (CompositeFont) font);
            updateLastPosition = !hasGlyphs && line.getWidth() == 0.0f;

            // Shifting lastX changes what the next same-position check in moveTextLine compares
            // against. The line's measured size gives the advance of the text.
            if (updateLastPosition) {
                lastX += line.getStringFormat().getWidth();
            }
            return;
        }

        showTextBytes(text, (TrueTypeFont) font);
    }

    private boolean writeGlyphs(TextLine line, String text, CompositeFont font) {
        // When the base font name contains the given text, U+25CC is appended after each of four
        // code points before the glyphs are written.
        String replacer = "\u25cc";
        if (StringUtil.indexOfString(font.getBaseFontName(), "MicrosoftNewTaiLue") != -1)
            text = StringUtil.replace(
                    StringUtil.replace(
                            StringUtil.replace(
                                    StringUtil.replace(text, "\u19B5", "\u19B5" + replacer),
                                    "\u19B6",
                                    "\u19B6" + replacer),
                            "\u19B7",
                            "\u19B7" + replacer),
                    "\u19BA",
                    "\u19BA" + replacer);

        boolean ret = true;
        // A pending "'" (moveTextLine's move to the next line by the leading) cannot carry a TJ
        // array, so the move is written as T* before the show.
        if ("'".equals(lastOperator)) {
            output.writeToken("T*");
        }
        // Without a tag the font writes its own show operator; with one, the tag is taken as an
        // int array of glyph ids and written inside "[(" … ")] TJ".
        if (line.getTag() == null) {
            ret = font.writeShowText(line, text, output.getBaseWriter());
        } else {
            output.writeRaw("[");
            output.writeRaw("(");
            ret = font.writeGlyphs(TypeChecker.castTo(line.getTag(), int[].class), output.getBaseWriter());
            output.writeToken(")");
            output.writeToken("]");
            output.writeToken("TJ");
        }
        // Any pending "'" has been used up by the T* above, so the next byte show uses plain Tj.
        lastOperator = "Tj";
        return ret;
    }

    public static boolean fontHasAllGlyphs(Font font, String text) {
        // Stops at the first character that maps to the missing glyph; empty text counts as fully
        // covered.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (font.getFace().getCharMap().getGlyph(c).equals(font.getFace().getCharMap().getMissingGlyph()))
                return false;
        }
        return true;
    }

    private void rememberPosition(AffineMatrix matrix) {
        lastX = matrix.getM02();
        lastY = matrix.getM12();
    }

    public static Font selectFallbackFont(Font font, String text) {
        // The first face is used only when findFace locates it; otherwise it stays null and is
        // skipped below.
        Font arialUnicodeMS =
                FontManager.getInstance().findFace("Arial Unicode MS", font.getStyle()) != null ?
                        FontManager.getInstance().getFont("Arial Unicode MS", font.getSize(), font.getStyle()) :
                        null;
        Font msGothic = FontManager.getInstance().getFont("MS Gothic", font.getSize(), font.getStyle());
        Font timesNewRoman = FontManager.getInstance().getFont("Times New Roman", font.getSize(), font.getStyle());
        // For this one base face name the first face is tried; for any other name the third face
        // is tried before it. The second face is returned last, without a check of its own
        // coverage.
        if ("Arial".equals(font.getName())) {
            if (arialUnicodeMS != null && fontHasAllGlyphs(arialUnicodeMS, text))
                return arialUnicodeMS;
            return msGothic;
        } else {
            if (fontHasAllGlyphs(timesNewRoman, text))
                return timesNewRoman;
            if (arialUnicodeMS != null && fontHasAllGlyphs(arialUnicodeMS, text))
                return arialUnicodeMS;
            return msGothic;
        }
    }

    private static boolean isIdentityMatrix(AffineMatrix matrix) {
        // Checks only the linear part (1, 0, 0, -1) that createTextMatrix produces; the
        // translation is ignored.
        return (matrix.getM00() == 1.0f) && (matrix.getM10() == 0.0f) && (matrix.getM01() == 0.0f)
                && (matrix.getM11() == -1.0f);
    }

    public final void beginText() {
        // Calls inside an open text object do nothing, so drawGlyphRun can call this for every
        // run.
        if (inText)
            return;

        output.writeToken("BT");
        inText = true;
        // A new text object starts with no pending "'" and a fresh previous matrix.
        lastOperator = "Tj";
        previousMatrix = new AffineMatrix();
    }

    public final void drawText(TextLine line) {
        int fsm;
        boolean emit_get;
        String text = expandTabs(line.getContent());
        // A mode set for this font name overrides the default mode.
        if (context.getSettings().getFontModes().containsKey(line.getFont().getName()))
            fsm = context.getSettings().getFontModes().get(line.getFont().getName());
        else
            fsm = context.getSettings().getDefaultFontMode();
        Font font = line.getFont();
        // With flag 1, only text that TextUtil.isAnsi rejects takes the glyph path, and flag 2 is
        // then added unless 4 or 2 is already set, so mode 1 with non-ANSI text becomes 3. Without
        // flag 1 every line takes the glyph path, and flag 4 on a face with restricted embedding
        // replaces the whole mode with 2.
        if (EnumUtil.hasFlag(fsm, 1)) {
            emit_get = !TextUtil.isAnsi(text);
            if (emit_get && !EnumUtil.hasFlag(fsm, 4) && !EnumUtil.hasFlag(fsm, 2))
                fsm |= 2;
        } else {
            emit_get = true;
            if (EnumUtil.hasFlag(fsm, 4) && font.getFace().isEmbeddingRestricted())
                fsm = 2;
        }

        // The fallback is chosen from the tab-expanded text before the font resource is built, so
        // the resource belongs to the font actually drawn.
        if (!fontHasAllGlyphs(font, text))
            font = selectFallbackFont(font, text);

        FontResource fnt = context.getDouble().getFontResource(font, emit_get, fsm);

        // Caps mode 1 draws through drawTextRun, which uses per-character offsets when the line
        // has them.
        if (line.getFont().getCapsMode() == 1)
            drawTextRun(text, fnt, 1.0f, emit_get, line);
        else {
            TextSegmentIterator iterator = new TextSegmentIterator(text);
            PointF curPos = new PointF(line.getFontMetrics().getX(), line.getFontMetrics().getY());

            while (iterator.hasNext()) {
                String str;
                PointF point;
                float scaleX;
                // Lowercase segments are upper-cased and drawn at the small-caps scale; all other
                // segments keep scale 1.
                if (!iterator.current().isLowerCase()) {
                    str = iterator.current().getText();
                    point = curPos.copy();
                    scaleX = 1.0f;
                }
                else {
                    str = StringUtil.toUpper(iterator.current().getText());
                    point = curPos.copy();
                    scaleX = line.getFont().getSmallCapsScale();
                }

                drawGlyphRun(str, fnt, point, scaleX, emit_get, line);
                // The position advances by the width of the segment's original text, measured with
                // the line's font, not by the width of the upper-cased, scaled run.
                curPos.setX(curPos.getX() + line.getFont().measureWidth(iterator.current().getText()));
            }
        }
    }

    /**
     * Writes one text line inside a text object, opening BT when none is open. The object stays
     * open for following lines until endText.
     */
    public final void writeText(TextLine line) {
        beginText();
        drawText(line);
    }

    public final void endText() {
        // Only an open text object is closed, so calling this twice writes a single ET.
        if (!inText)
            return;
        output.writeToken("ET");
        inText = false;
    }
}
