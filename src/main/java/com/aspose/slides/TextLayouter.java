/*
 * Measures and draws text runs for slide rendering. layoutTextRuns is the core: it walks the text
 * by code point and cuts it wherever the font parameter changes or an outermost bidi embedding
 * opens or closes. It measures each segment through layoutSymbolText on a lazily built scratch
 * renderer and sums the widths, taking the height from computeFontMetrics. The measure methods
 * wrap it, and measureRunSequence repeats it line by line between two cursors. Symbol fonts in the
 * static table are scaled per run both when measuring and in renderText, while getTabAdvance
 * computes tab distances on its own.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.delegates.CharParamDelegate;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.drawing.FontMetrics;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.Typeface;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.text.BidiControlChars;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.StringComparers;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class TextLayouter {
    /**
     * Used only to build the FontResolver that picks fallback fonts in layoutTextRuns.
     */
    private final Presentation presentation;

    public TextLayouter(Presentation presentation) {
        this.presentation = presentation;
    }

    /**
     * Created on first use by getScratchContainer and then reused by every measurement on this
     * instance.
     */
    private RenderGraphics cachedContainer;

    /**
     * Static and shared by all instances. It is filled once in the static block and read by
     * layoutSymbolText and renderText, with keys compared through the comparer from
     * StringComparers.getKeyComparer.
     */
    static final Dictionary<String, SymbolWidthTable> symbolFontTable = new Dictionary<>(StringComparers.getKeyComparer());

    private RenderGraphics getScratchContainer() {
        if (cachedContainer == null) {
            // Here this renderer only serves layoutText and measureString calls.
            cachedContainer = new TextShapeRenderer(new Bitmap2(32, 32), 32, 32);
        }

        return cachedContainer;
    }

    /**
     * Returns the distance from xPos to the next tab position and writes the chosen stop's
     * alignment to align[0], or 0 when the default grid is used. Explicit stops are tried first,
     * then the left margin, then multiples of the default tab size.
     */
    public static float getTabAdvance(ParagraphEffectiveData paragraphEffectiveData, float xPos, int[] align) {
        align[0] = 0;
        float stepValue;
        ITabEffectiveData[] tabs = paragraphEffectiveData.getTabs();
        // A non-positive default size becomes 1E-05, so the modulo and the division below never
        // use zero; the grid then becomes tiny.
        stepValue = (paragraphEffectiveData.getDefaultTabSize() <= 0) ? 1E-05f : paragraphEffectiveData.getDefaultTabSize();
        
        float modulo = xPos % stepValue;
        float calculatedPos = xPos;

        // Near-boundary positions are rounded before the grid step. Example: step 72 and xPos
        // 143.6 give modulo 71.6, with 0.4 left to the boundary. calculatedPos becomes 144, so the
        // result is 216 - 143.6 = 72.4 rather than 0.4.
        if (modulo > 1E-05 && stepValue - modulo > 0.1)
            calculatedPos = (float) MathHelper.round(xPos - 0.0001f);

        int posIdx = 0;

        // Skips every stop at or before xPos, within 1E-05. When the first stop is at 0 and xPos
        // is 0 the loop is skipped, so that stop is picked.
        if (tabs.length > 0 && (tabs[0].getPosition() != 0 || xPos != 0))
            while (posIdx < tabs.length && (float) tabs[posIdx].getPosition() <= xPos + 1E-05f)
                posIdx++;

        if (posIdx < tabs.length) {
            // Example: margin 36, xPos 10 and next stop 72 give 26, stopping at the margin instead
            // of the stop.
            if (xPos < paragraphEffectiveData.getMarginLeft() && tabs[posIdx].getPosition() > paragraphEffectiveData.getMarginLeft())
                return paragraphEffectiveData.getMarginLeft() - xPos;

            align[0] = tabs[posIdx].getAlignment();
            // Float.MIN_VALUE is the smallest positive float, so a stop at 0 reached from 0 still
            // yields a non-zero advance.
            if (tabs[posIdx].getPosition() == 0 && xPos == 0)
                return Float.MIN_VALUE;

            return (float) (tabs[posIdx].getPosition() - xPos);
        }

        // Here all stops lie at or before xPos. The last stop is still used when it differs from
        // xPos by more than 0.001 but rounds to at least the same whole number; for example, stop
        // 72 and xPos 72.3 return -0.3.
        if (posIdx > 0 && (posIdx == tabs.length)) {
            posIdx--;
            if (tabs[posIdx].getPosition() >= (double) xPos + 0.001 ||
                    (MathHelper.abs(tabs[posIdx].getPosition() - xPos) > 0.001 && MathHelper.round(tabs[posIdx].getPosition()) >= MathHelper.round((double) xPos))) {
                return (float) (tabs[posIdx].getPosition() - xPos);
            }
        }

        // With no usable stop, a position left of the margin advances to the margin.
        if (xPos < paragraphEffectiveData.getMarginLeft()) {
            return paragraphEffectiveData.getMarginLeft() - xPos;
        }
        // Gives the next multiple of stepValue strictly after calculatedPos. Step 72 and xPos 100
        // give 2*72 - 100 = 44, and xPos exactly 144 gives 72, a full step.
        float val = ((float) MathHelper.floor(calculatedPos / stepValue + 1)) * stepValue - xPos;
        return val;
    }

    static {
        // For these fonts, layoutSymbolText and renderText multiply the font size by the factor
        // getCharWidth returns for each run. A NaN factor leaves the size unchanged, because the
        // product stays NaN.
        symbolFontTable.addItem("wingdings", new SymbolWidthTable(new int[]{0, 128, 256}, new float[]{Float.NaN, 0.5f, Float.NaN}));
        symbolFontTable.addItem("wingdings 2", new SymbolWidthTable(new int[]{0, 128, 256}, new float[]{Float.NaN, 0.5f, Float.NaN}));
        symbolFontTable.addItem("wingdings 3", new SymbolWidthTable(new int[]{0, 128, 256}, new float[]{Float.NaN, 0.5f, Float.NaN}));
    }

    /**
     * When the font has a table and typographic measurement is on, readWidthRun cuts the content
     * into runs and each run is measured at its scaled size. The loop ends only if readWidthRun
     * moves posRef forward, and each run needs at least one char for charAt(0).
     */
    private static SizeF layoutSymbolText(RenderGraphics renderingContext, String content, FontCandidate fontCandidate, TextParam textParam, boolean useTypographicMeasurement, int charFilter) {
        SymbolWidthTable[] symbolWidthTable = new SymbolWidthTable[1];
        SymbolWidthTable widthTable = textParam.getFontName() != null && symbolFontTable.tryGetValue(textParam.getFontName(), symbolWidthTable) ? symbolWidthTable[0] : null;
        if (widthTable != null && useTypographicMeasurement) {
            SizeF aggregatedSize = new SizeF(0, 0);
            int pos = 0;
            while (pos < content.length()) {
                int[] posRef = new int[]{pos};
                String runText = widthTable.readWidthRun(content, posRef);
                pos = posRef[0];
                TextParam modifiedParam;
                float adjustedSize = textParam.getFontSize() * widthTable.getCharWidth(runText.charAt(0));

                if (!FloatHelper.isNaN(adjustedSize)) {
                    modifiedParam = textParam.copy();
                    modifiedParam.setFontSize(adjustedSize);
                } else {
                    modifiedParam = textParam;
                }

                SizeF partialSize = renderingContext.layoutText(runText, fontCandidate, modifiedParam, charFilter).copy();
                aggregatedSize.setWidth(aggregatedSize.getWidth() + partialSize.getWidth());
                // Widths add along the line while height keeps the maximum; runs of 10x12 and 6x8
                // give 16x12.
                aggregatedSize.setHeight(MathHelper.max(aggregatedSize.getHeight(), partialSize.getHeight()));
            }

            return aggregatedSize;
        } else {
            return renderingContext.layoutText(content, fontCandidate, textParam, charFilter);
        }
    }

    /**
     * Derives line metrics from the typeface: fontSize is 1.6 times the typeface size, with a
     * fixed 2.0 below 1.245. Example: size 12, ascent 800, descent 200 and em height 1000 give
     * fontSize 19.2, descentOffset 19.2*200/1000 = 3.84 and leadingOffset 0. If ascent plus
     * descent is 0, float division gives an infinite or NaN offset rather than an exception.
     */
    public static LayoutMetrics3 computeFontMetrics(Typeface typeface) {
        LayoutMetrics3 metricsInfo = new LayoutMetrics3();
        FontMetrics metricsData = typeface.getMetrics();
        metricsInfo.fontSize = typeface.getSize() < 1.245F ? 2.0f : 1.6f * typeface.getSize();
        float ascent = metricsData.ascent(typeface.getGlyphId());
        float descent = metricsData.descent(typeface.getGlyphId());
        float lineHeightFactor = ascent + descent;
        float emHeight = metricsData.emHeight(typeface.getGlyphId());
        metricsInfo.descentOffset = (metricsInfo.fontSize * descent) / lineHeightFactor;
        metricsInfo.leadingOffset = (metricsInfo.fontSize * (emHeight - lineHeightFactor)) / emHeight;
        return metricsInfo;
    }

    /**
     * Measures the text between two cursors one line at a time. It sums the widths and merges each
     * line's metrics into fontMetricsOut[0], which is first reset to LayoutMetrics3.EMPTY.
     */
    public final float measureRunSequence(TextPosition cursorStart, TextPosition cursorEnd, FontCandidate fontCandidate, TextParam textParam, int charFlags, boolean applySubstitution, CharParamDelegate paramGenerator, LayoutMetrics3[] fontMetricsOut) {
        LayoutMetrics3.EMPTY.copyTo(fontMetricsOut[0]);
        float totalWidth = 0;
        int controlChar;
        TextParam currentParam = textParam;
        // The body runs at least once, so a start already at the end still measures one line.
        while (true) {
            TextContext stringCursor = new TextContext(cursorStart.copy(), fontCandidate, applySubstitution);
            // The character before the cursor goes to layoutTextRuns as its stylePriority
            // argument. This is skipped when the cursor sits at index charFlags or charFlags is
            // Integer.MIN_VALUE.
            if (cursorStart.getIndex() != charFlags && charFlags != Integer.MIN_VALUE) {
                controlChar = (int) cursorStart.peekPrevious().currentChar();
            } else {
                controlChar = Integer.MIN_VALUE;
            }
            TextPosition[] tempCursor = new TextPosition[]{cursorStart};
            // Direction 2 reverses the line with toRightToLeft before it is measured.
            ValidatedString extractedString = (currentParam.getDirection() == 2
                    ? TextPosition.layoutNextLine(tempCursor, cursorEnd.copy(), stringCursor).toRightToLeft()
                    : TextPosition.layoutNextLine(tempCursor, cursorEnd.copy(), stringCursor)).toValidatedString();
            // layoutNextLine advances tempCursor[0]; copying it back moves the caller's
            // cursorStart, which the caller sees after the call.
            tempCursor[0].copyTo(cursorStart);
            LayoutMetrics3 localMetrics = new LayoutMetrics3();
            LayoutMetrics3[] metricContainer = new LayoutMetrics3[]{localMetrics};

            SizeF computedSize = layoutTextRuns(extractedString.getText(), fontCandidate, currentParam, true, controlChar, metricContainer).copy();
            metricContainer[0].copyTo(localMetrics);
            LayoutMetrics3.union(fontMetricsOut[0].copy(), localMetrics.copy()).copyTo(fontMetricsOut[0]);
            totalWidth = totalWidth + computedSize.getWidth();
            // The generator gives the parameter for the next line at the new cursor position; it
            // is also called once after the last line.
            currentParam = (TextParam) paramGenerator.invoke(cursorStart.copy());
            // The loop stops once isAtEnd(cursorStart, cursorEnd) returns true.
            if (TextPosition.isAtEnd(cursorStart, cursorEnd)) {
                break;
            }

        }

        return totalWidth;
    }

    /**
     * Returns the width and the metric font height; the metrics filled by layoutTextRuns are
     * dropped.
     */
    public final SizeF measureTextWidth(String text, TextParam param) {
        FontCandidate fontCandidate = param.getFontCandidate();
        LayoutMetrics3 tmp = new LayoutMetrics3();

        LayoutMetrics3[] tmpRef;
        tmpRef = new LayoutMetrics3[]{tmp};
        SizeF width = layoutTextRuns(text, fontCandidate, param, true, Integer.MIN_VALUE, tmpRef).copy();
        tmpRef[0].copyTo(tmp);
        return width;
    }

    /**
     * keepTrailingSpaces goes to layoutTextRuns as useTypographicMeasurement, which only decides
     * whether symbol-font tables apply.
     */
    public final SizeF measureTextWrapped(String text, TextParam param, boolean keepTrailingSpaces) {
        FontCandidate fontCandidate = param.getFontCandidate();
        LayoutMetrics3 tmp = new LayoutMetrics3();
        LayoutMetrics3[] tmpRef;
        tmpRef = new LayoutMetrics3[]{tmp};
        SizeF width = layoutTextRuns(text, fontCandidate, param, keepTrailingSpaces, Integer.MIN_VALUE, tmpRef).copy();
        tmpRef[0].copyTo(tmp);
        return width;
    }

    /**
     * Same as measureTextWidth, but uses the given font candidate in place of the parameter's own.
     */
    public final SizeF measureTextWithFont(String text, FontCandidate fontCandidate, TextParam param) {
        LayoutMetrics3[] tmpRef;
        LayoutMetrics3 tmp = new LayoutMetrics3();
        tmpRef = new LayoutMetrics3[]{tmp};

        SizeF width = layoutTextRuns(text, fontCandidate, param, true, Integer.MIN_VALUE, tmpRef).copy();
        tmpRef[0].copyTo(tmp);
        return width;
    }

    /**
     * Measures on the scratch renderer with symbol-font scaling on, without the bidi splitting or
     * font fallback of layoutTextRuns.
     */
    public final SizeF layoutText(String text, FontCandidate fontCandidate, TextParam param, int stylePriority) {
        RenderGraphics scratchContainer = getScratchContainer();
        return layoutSymbolText(scratchContainer, text, fontCandidate, param, true, stylePriority);
    }

    /**
     * Width is the sum over segments, each measured whole by layoutSymbolText with its own
     * parameter. Height is the fontSize from computeFontMetrics of the first valid fallback font,
     * or else of param's font, and those metrics are written to out[0]. stylePriority and
     * useTypographicMeasurement are only forwarded.
     */
    public final SizeF layoutTextRuns(String text, FontCandidate fontCandidate, TextParam param, boolean useTypographicMeasurement, int stylePriority, LayoutMetrics3[] out) {
        // Directional embeddings opened in the current run and those still open from the previous run
        List<Byte> directionalFlags = new List<>();
        List<Byte> carriedDirections = new List<>();
        String fontFamily = fontCandidate.getTypeface().getMetrics().getFamilyName();
        String processedText = FontUtil.prepareText(text, fontFamily);
        // Indices below refer to processedText, so for Futura Medium each U+2026 adds two chars to
        // the measured text.
        if ((processedText.length() > 0) && fontFamily.equalsIgnoreCase("Futura Medium"))
            processedText = processedText.replaceAll("\u2026", "...");

        int spanEnd = processedText.length();
        TextParam activeParam = param;
        int i = 0;
        int segmentStart = 0;
        // Set when an outermost embedding opens; the next ordinary character then becomes the
        // active parameter without starting a new segment.
        int forcedBreak = 0;
        float totalWidth = 0;
        FontResolver fontResolver = null;
        while (true) {
            if (!(i < spanEnd)) {
                break;
            }
            // A surrogate pair is read as one code point and later skipped two chars at once.
            boolean isSurrogate = CharHelper.isSurrogatePair(processedText, i);
            int codePoint = processedText.charAt(i);
            if (isSurrogate)
                codePoint = CharHelper.toCodePoint((char) codePoint, processedText.charAt(i + 1));

            TextParam nextParam;
            int directionFlag;
            if (BidiControlChars.bidiChars.containsItem((char) codePoint)) {
                // The low two bits pick the action. U+202D gives 1 and pushes 1, U+202E gives 2
                // and pushes -1, and U+202C gives 0 and pops; 3 also pops.
                int controlKind = codePoint & 3;
                switch (controlKind) {
                    case 1:
                        // directionFlag is 1 only for the outermost opening, when the stack was
                        // empty.
                        directionFlag = directionalFlags.size() == 0 ? 1 : 0;
                        forcedBreak |= directionFlag;
                        directionalFlags.addItem((byte) 1);
                        break;

                    case 2:
                        directionFlag = directionalFlags.size() == 0 ? 1 : 0;
                        forcedBreak |= directionFlag;
                        int nextIndex = i + 1;
                        // An override directly followed by U+202D is kept as a single neutral entry
                        if (nextIndex < spanEnd && processedText.charAt(nextIndex) == '\u202d') {
                            directionalFlags.addItem((byte) 0);
                            i = nextIndex;
                        } else
                            directionalFlags.addItem((byte) -1);
                        break;

                    default:
                        int length = directionalFlags.size();
                        if (length > 0) {
                            // Popping the last open entry sets directionFlag to 1; a pop on an
                            // empty stack is ignored.
                            directionFlag = --length == 0 ? 1 : 0;
                            directionalFlags.removeAt(length);
                        } else
                            directionFlag = 0;
                }
                // Nested controls don't split the text; they stay inside the current segment and
                // are measured with it.
                if (directionFlag == 0) {
                    i += isSurrogate ? 2 : 1;
                    continue;
                }
                nextParam = param;
            } else {
                // Fallback happens when the glyph is missing. For an external font and a
                // non-surrogate char, it also needs code point 32 or higher and canRender false.
                // For a surrogate the char-map result stands, and a non-external font always goes
                // through the resolver.
                boolean needsFallback = fontCandidate.getFontInfo().getGlyphTable().getCharMap().lookupGlyph(codePoint) == null;
                if (fontCandidate.isExternal()) {
                    if (!isSurrogate)
                        needsFallback = codePoint >= 32 && needsFallback && !fontCandidate.canRender((char) codePoint);
                } else
                    needsFallback = true;
                if (needsFallback) {
                    // Built on first need and reused for the rest of the call.
                    if (fontResolver == null)
                        fontResolver = new FontResolver(presentation, param);

                    nextParam = fontResolver.resolve(codePoint);
                } else
                    nextParam = param;
                if (forcedBreak != 0) {
                    activeParam = nextParam;
                    forcedBreak = 0;
                }
                directionFlag = 0;
            }
            // Parameters are compared by reference, so a new segment starts whenever the resolver
            // returns a different object.
            if (directionFlag != 0 || activeParam != nextParam) {
                // A closing U+202C belongs to the segment it ends: "ab" followed by U+202C at i =
                // 2 gives segmentEnd 3. Other splits end the segment before i.
                int segmentEnd = (codePoint == 0x202C ? 1 : 0) + i;
                if (segmentStart < segmentEnd) {
                    String directionPrefix;
                    if (carriedDirections.size() > 0) {
                        // Reopen the embeddings that were closed at the end of the previous run
                        Iterator iterator = carriedDirections.iterator();
                        directionPrefix = "";
                        try {
                            while (iterator.hasNext()) {
                                byte direction = TypeChecker.castTo(iterator.next(), byte.class).byteValue();
                                // Entry 1 reopens with U+202D, -1 with U+202E, and 0 with U+202E
                                // then U+202D.
                                if (direction <= 0)
                                    directionPrefix = StringHelper.appendChar(directionPrefix, '\u202e');
                                if (direction >= 0)
                                    directionPrefix = StringHelper.appendChar(directionPrefix, '\u202d');
                            }
                        } finally {
                            if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                                ((IDisposable) iterator).dispose();
                            }
                        }
                        carriedDirections.clear();
                    } else
                        directionPrefix = "";
                    String segmentSubstring = StringHelper.concat(directionPrefix,
                            StringHelper.substring(processedText, segmentStart, segmentEnd - segmentStart));
                    // Embeddings still open are closed with one U+202C each and remembered, so
                    // each measured segment is balanced. Two open entries append two U+202C, and
                    // the next segment starts with their reopening marks.
                    if (directionalFlags.size() > 0) {
                        carriedDirections.addRange(directionalFlags);
                        segmentSubstring = StringHelper.concat(segmentSubstring,
                                StringHelper.repeat('\u202c', directionalFlags.size()));
                    }
                    totalWidth = totalWidth + layoutSymbolText(getScratchContainer(), segmentSubstring, activeParam.getFontCandidate(), activeParam, useTypographicMeasurement, stylePriority).copy().getWidth();
                } else
                    segmentEnd = segmentStart;
                segmentStart = segmentEnd;
                activeParam = nextParam;
            }
            i += isSurrogate ? 2 : 1;
        }
        // The trailing segment gets no reopening prefix or closing marks.
        if (segmentStart < i) {
            String remainingText = StringHelper.substring(processedText, segmentStart, i - segmentStart);
            totalWidth = totalWidth + layoutSymbolText(getScratchContainer(), remainingText, activeParam.getFontCandidate(), activeParam, useTypographicMeasurement, stylePriority).copy().getWidth();
        }
        if (fontResolver != null) {
            FontCandidate[] outVal = new FontCandidate[1];
            boolean found = fontResolver.findFirstValid(outVal);
            FontCandidate resolved = outVal[0];
            // The height follows the first valid fallback font when the resolver was used and
            // found one; otherwise it follows param's own font.
            if (found) {
                computeFontMetrics(resolved.getTypeface()).copyTo(out[0]);
                return new SizeF(totalWidth, out[0].fontSize);
            }
        }
        computeFontMetrics(param.getFontCandidate().getTypeface()).copyTo(out[0]);
        return new SizeF(totalWidth, out[0].fontSize);
    }

    /**
     * baseLineOffset[0] receives the descentOffset of the same metrics that set the returned
     * height.
     */
    public final SizeF measureTextWithMetrics(String text, FontCandidate fontCandidate, TextParam param, float[] baseLineOffset) {
        LayoutMetrics3[] tmpRef;
        LayoutMetrics3 tmp = new LayoutMetrics3();
        tmpRef = new LayoutMetrics3[]{tmp};
        SizeF size = layoutTextRuns(text, fontCandidate, param, true, Integer.MIN_VALUE, tmpRef).copy();
        tmpRef[0].copyTo(tmp);
        baseLineOffset[0] = tmp.descentOffset;
        return size;
    }

    /**
     * Draws content into bounds. Symbol fonts from the table are drawn run by run, each at its
     * scaled size in its own rectangle, and all other fonts are drawn with one call.
     */
    public final void renderText(RenderGraphics renderingContext, String content, RectangleF bounds, TextParam textParam, FormatContext formatContext, TextFrame hint) {
        TextParam currentParam = textParam;

        // For an SVG renderer with a portion attached, the portion renderer is called before any
        // text is drawn.
        if (TypeChecker.isInstance(renderingContext, SvgTextRenderer.class) && textParam.portion != null)
            formatContext.getPortionRenderer().renderPortion(textParam.portion, hint);

        SymbolWidthTable[] tmp = new SymbolWidthTable[1];
        SymbolWidthTable symbolWidthTable = textParam.getFontName() != null && symbolFontTable.tryGetValue(textParam.getFontName(), tmp) ? tmp[0] : null;
        float currentX = bounds.getX();
        if (symbolWidthTable != null) {
            int pos = 0;
            while (pos < content.length()) {
                int[] posRef = new int[]{pos};
                String charStr = symbolWidthTable.readWidthRun(content, posRef);
                pos = posRef[0];
                TextParam modifiedParam;

                float adjustedSize = textParam.getFontSize() * symbolWidthTable.getCharWidth(charStr.charAt(0));

                if (!FloatHelper.isNaN(adjustedSize)) {
                    modifiedParam = textParam.copy();
                    modifiedParam.setFontSize(adjustedSize);
                } else {
                    modifiedParam = currentParam;
                }
                // Each run's width is measured on the scratch renderer and moves the x position
                // for the next run; y and height stay those of bounds.
                SizeF measured = getScratchContainer().measureString(charStr, modifiedParam).copy();
                renderingContext.drawText(charStr, new RectangleF(currentX, bounds.getY(), measured.getWidth(), bounds.getHeight()), modifiedParam);
                currentX += measured.getWidth();
            }
        } else {
            renderingContext.drawText(content, bounds.copy(), textParam);
        }
    }
}
