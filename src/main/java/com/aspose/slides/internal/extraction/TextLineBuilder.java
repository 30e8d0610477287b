/*
 * Groups queued TextSegments into TextLines, walking them in the order addText received them.
 * Every getLines call reruns buildLines over the whole queue. Segments gather into a run that
 * becomes a FontDescriptor of the current TextLine when style or position changes, and the
 * TextLine enters the result when the walk starts a new line and its text is non-empty.
 * shouldMerge sets bold and italic flags on the segments themselves, and these flags persist into
 * later getLines calls.
 */
package com.aspose.slides.internal.extraction;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.codepage.FontDescriptor;
import com.aspose.slides.internal.codepage.TextLine;
import com.aspose.slides.internal.formulas.TextSegment;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class TextLineBuilder implements TextLayoutBuilder {
    /**
     * Queue kept in arrival order; only clear() empties it, and getLines does not consume it.
     */
    private final List<TextSegment> texts = new List<>();
    /**
     * List-marker patterns searched in insertion order; shouldMerge uses them to keep two segments
     * starting with the same kind of marker apart.
     */
    private List<Regex> patterns = new List<>();
    private Matrix secondaryClipState;
    private Matrix clipState;

    /**
     * Multiplies in double and rounds to three decimals: 2.5 times 12.3333 gives 30.83325, scaled
     * to 30833.25, rounded to 30833, and returned as 30.833.
     */
    private float roundProduct(float a, float b) {
        return (float) MathUtil.round((double) a * (double) b * 1000.0) / 1000.0F;
    }

    /**
     * Returns the first pattern whose match succeeds, or null. Each pattern begins with ^, so only
     * the start of the text counts.
     */
    private Regex findMatchingPattern(String text, List<Regex> expressions) {
        Iterator<Regex> iterator = expressions.iterator();

        try {
            while (iterator.hasNext()) {
                Regex pattern = iterator.next();
                if (pattern.match(text).isSuccess()) {
                    return pattern;
                }
            }

            return null;
        } finally {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private boolean isWithin(float val, float orig, float window) {
        return orig < val + window && orig > val - window;
    }

    /**
     * True when the baselines are within 0.1, or lastY lies between y - h and y, or y lies between
     * lastY - lastH and lastY. Example: y 100, h 10, lastY 95 gives 95 <= 100 and 95 >= 90, so the
     * segments are aligned.
     */
    private boolean isAligned(float y, float h, float lastY, float lastH) {
        return this.isWithin(y, lastY, 0.1F) || lastY <= y && lastY >= y - h || y <= lastY && y >= lastY - lastH;
    }

    /**
     * B must start strictly right of A's x but before A's x plus both widths, with B's y inside
     * A's vertical span. Example: with A at x 0 and width 10, and B of width 5, B's x must lie
     * between 0 and 15.
     */
    private boolean overlapsHorizontally(TextSegment textA, TextSegment textB) {
        float top = textA.getY();
        float bottom = textA.getHeight() + top;
        float combinedWidth = textA.getWidth() + textB.getWidth();
        return textB.getX() > textA.getX() && textB.getX() < textA.getX() + combinedWidth && bottom >= textB.getY() && top <= textB.getY();
    }

    private boolean shouldBreak(TextSegment currentText, TextSegment currentLine, TextSegment lastText, float lastHeight) {
        return this.shouldMerge(currentText, currentLine, lastText, lastHeight);
    }

    private Regex patternOf(TextSegment text) {
        return this.findMatchingPattern(text.getText(), this.patterns);
    }

    /**
     * The size test fires only when A is more than 0.1 larger: A 12 and B 10 gives 2 and fires,
     * while A 10 and B 12 gives -2 and does not.
     */
    private boolean differsInStyle(TextSegment textA, TextSegment textB) {
        return textA.getFontSize() - textB.getFontSize() > 0.1 || !StringUtil.areEqual(textA.getFont().getName(), textB.getFont().getName()) || ArgbColor.notEquals(textA.getColor(), textB.getColor());
    }

    // Returns true when a new line starts at the given segment.
    private boolean shouldMerge(TextSegment currentText, TextSegment currentLine, TextSegment lastText, float lastHeight) {
        // With no previous text the answer is a break. deltaY is measured from currentLine, which
        // buildLines passes as the run's last segment, while deltaX is measured from lastText.
        boolean needsBreak = true;
        if (lastText != null) {
            float deltaY = MathUtil.abs(currentText.getY() - currentLine.getY());
            // Example: lastHeight 10 gives a threshold of 25, so a vertical jump of 30 always
            // breaks. spaceThreshold is twice the rise and rightTerm a quarter of the width.
            float lineThreshold = this.roundProduct(2.5F, lastHeight);
            float deltaX = currentText.getX() - lastText.getX();
            float spaceThreshold = this.roundProduct(2.0F, currentText.getRise());
            float rightTerm = this.roundProduct(0.25F, currentText.getWidth());
            if (deltaY > lineThreshold) {
                needsBreak = true;
            } else if (deltaX > spaceThreshold) {
                if (!lastText.isBold()) {
                    needsBreak = true;
                } else {
                    currentText.setItalic(true);
                    needsBreak = false;
                }
            } else if (deltaX < -currentText.getRise()) {
                needsBreak = !lastText.isBold();
            } else if (MathUtil.abs(deltaX) < rightTerm) {
                if (!lastText.isItalic()) {
                    needsBreak = false;
                    if (lastText.isBold()) {
                        Regex pattern = this.patternOf(lastText);
                        // "1." and then "2." both first match ^\d+\., so a bold numbered item
                        // still ends the line before the next one.
                        if (pattern != null && pattern == this.patternOf(currentText)) {
                            needsBreak = true;
                        }
                    }
                } else {
                    currentText.setItalic(true);
                    needsBreak = false;
                }
            } else {
                needsBreak = false;
            }
        }

        // Every break marks currentText bold, and the tests above read that flag back from
        // lastText on later segments.
        if (needsBreak) {
            currentText.setBold(true);
        }

        return needsBreak;
    }

    private List<TextLine> buildLines() {
        List<TextLine> lines = new List<>();
        TextLine currentTextLine = new TextLine();
        List<TextSegment> currentLine = new List<>();
        Iterator<TextSegment> iterator = this.texts.iterator();
        TextSegment lastText = null;
        // Values of -1 and -Float.MAX mean that nothing has been seen yet. lastY and lastHeight
        // keep the largest y and height since their last reset.
        float lastRiseValue = -1.0F;
        float currentAverageTextSegmentWidth = -1.0F;
        float previousRightEdge = -1.0F;
        float lastY = -3.4028235E38F;
        float lastHeight = -1.0F;
        boolean isFirstSegment = true;

        try {
            while (iterator.hasNext()) {
                TextSegment curText = iterator.next();
                int length = curText.getText().length();
                float currentRiseValue = curText.getRise();
                float spaceRightThreshold;
                // The cap is half the rise, averaged with the previous rise when that is not
                // negative; a zero rise removes the cap. Example: rise 4 after rise 6 gives 0.5
                // times 5, which is 2.5.
                if (currentRiseValue != 0.0F && currentRiseValue != Float.NaN) {
                    if (lastRiseValue < 0.0F) {
                        spaceRightThreshold = 0.5F * currentRiseValue;
                    } else {
                        spaceRightThreshold = 0.5F * ((currentRiseValue + lastRiseValue) / 2.0F);
                    }
                } else {
                    spaceRightThreshold = Float.MAX_VALUE;
                }

                // A running blend rather than a true mean. Example: 20 over 4 characters gives 5,
                // then 30 over 3 gives (5 + 10) / 2 = 7.5. Segments with empty text leave it
                // unchanged.
                if (length > 0 && currentAverageTextSegmentWidth < 0.0F) {
                    currentAverageTextSegmentWidth = curText.getWidth() / length;
                } else if (length > 0) {
                    currentAverageTextSegmentWidth = (currentAverageTextSegmentWidth + curText.getWidth() / length) / 2.0F;
                }

                float spaceWidth = 0.3F * currentAverageTextSegmentWidth;
                float spaceLeftThreshold;
                // The space boundary is the previous right edge plus the smaller of 0.3 times the
                // blended width and the rise cap. Example: 7.5 gives 2.25, the cap is 2.5, and the
                // edge is 100, so a segment starting beyond 102.25 gets a space.
                if (previousRightEdge != -1.0F) {
                    if (spaceWidth > spaceRightThreshold) {
                        spaceLeftThreshold = previousRightEdge + spaceRightThreshold;
                    } else {
                        spaceLeftThreshold = spaceWidth + previousRightEdge;
                    }
                } else {
                    spaceLeftThreshold = -3.4028235E38F;
                }

                if (currentLine.size() > 0) {
                    TextSegment lastTextSegment = currentLine.get_Item(currentLine.size() - 1);
                    boolean lineFlushed;
                    // A segment off the current baseline asks shouldBreak; on a break, the run
                    // joins the TextLine and the TextLine joins the result if its text is
                    // non-empty.
                    if (!this.isAligned(curText.getY(), curText.getHeight(), lastY, lastHeight)) {
                        if (this.shouldBreak(curText, lastTextSegment, lastText, lastHeight)) {
                            currentTextLine.append(new FontDescriptor(currentLine.toArray(new TextSegment[0])));
                            if (!StringUtil.isNullOrEmpty(currentTextLine.getText())) {
                                lines.addItem(currentTextLine);
                            }

                            currentTextLine = new TextLine();
                            lineFlushed = true;
                        } else {
                            lineFlushed = false;
                        }

                        lastText = curText;
                        // When a misaligned segment stays on the line, these sentinels make the
                        // updates below restart lastY and lastHeight from this segment alone.
                        if (!lineFlushed) {
                            lastY = -3.4028235E38F;
                            lastHeight = -1.0F;
                        }
                    } else {
                        lineFlushed = false;
                    }

                    // Even an aligned segment ends the line unless it sits right of the last one
                    // within the overlap window, for example when text jumps back to the left.
                    if (!lineFlushed && !this.overlapsHorizontally(lastTextSegment, curText)) {
                        currentTextLine.append(new FontDescriptor(currentLine.toArray(new TextSegment[0])));
                        if (!StringUtil.isNullOrEmpty(currentTextLine.getText())) {
                            lines.addItem(currentTextLine);
                        }

                        currentTextLine = new TextLine();
                        lineFlushed = true;
                    }

                    // a gap wider than a space gets an explicit space segment
                    if (!lineFlushed && spaceLeftThreshold != -3.4028235E38F && spaceLeftThreshold < curText.getX() && lastTextSegment.getText() != null && !StringUtil.endsWith(lastTextSegment.getText(), " ")) {
                        // The space copies the last segment's box, font, size, colour and rise,
                        // and joins the current run ahead of curText.
                        currentLine.addItem(new TextSegment(lastTextSegment.getX(), lastTextSegment.getY(), lastTextSegment.getWidth(), lastTextSegment.getHeight(), " ", lastTextSegment.getFont(), lastTextSegment.getFontSize(), lastTextSegment.getColor().copy(), lastTextSegment.getRise()));
                    }

                    // A style change closes the run as its own FontDescriptor but keeps the same
                    // TextLine, so one line can hold several styled runs.
                    if (!lineFlushed && this.differsInStyle(lastTextSegment, curText)) {
                        currentTextLine.append(new FontDescriptor(currentLine.toArray(new TextSegment[0])));
                        lineFlushed = true;
                    }

                    // Catches size differences that differsInStyle lets through, such as a smaller
                    // size followed by a larger one.
                    if (!lineFlushed && lastTextSegment.getFontSize() != curText.getFontSize()) {
                        currentTextLine.append(new FontDescriptor(currentLine.toArray(new TextSegment[0])));
                        lineFlushed = true;
                    }

                    if (lineFlushed) {
                        currentLine.clear();
                    }

                    if (lastTextSegment != null && curText.getFont() == lastTextSegment.getFont()) {
                        float currentFontSize = curText.getFontSize();
                        float lastFontSize = lastTextSegment.getFontSize();
                        int sizeComparison = currentFontSize > lastFontSize ? 1 : currentFontSize == lastFontSize ? 0 : -1;
                    }

                    // Runs once, on the second segment and after the branch above, so lastText
                    // becomes the first segment even if that branch had set it to curText. If that
                    // segment was misaligned, shouldBreak saw null there and broke the line.
                    if (isFirstSegment) {
                        lastText = lastTextSegment;
                        isFirstSegment = false;
                    }
                }

                if (curText.getY() >= lastY) {
                    lastY = curText.getY();
                }

                previousRightEdge = curText.getX() + curText.getWidth();
                lastHeight = MathUtil.max(lastHeight, curText.getHeight());
                currentLine.addItem(curText);
                lastRiseValue = currentRiseValue;
            }
        } finally {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Flushes the final run; an empty queue yields an empty list.
        if (currentLine.size() > 0) {
            currentTextLine.append(new FontDescriptor(currentLine.toArray(new TextSegment[0])));
            if (!StringUtil.isNullOrEmpty(currentTextLine.getText())) {
                lines.addItem(currentTextLine);
            }
        }

        return lines;
    }

    @Override
    public final void setSecondaryClipState(Matrix value) {
        secondaryClipState = value;
    }

    @Override
    public final void setClipState(Matrix value) {
        clipState = value;
    }

    /**
     * Returns the result of copy() rather than the stored reference; the setters keep whatever
     * reference they receive, null included.
     */
    @Override
    public final Matrix getClipState() {
        Matrix state = clipState;
        return state == null ? null : state.copy();
    }

    /**
     * Stores the segment itself, and buildLines may later set its bold and italic flags.
     */
    @Override
    public final void addText(TextSegment text) {
        if (text == null) {
            throw new ArgumentNullException("DecodedText instance for AddText method can not be null.");
        } else {
            texts.addItem(text);
        }
    }

    @Override
    public final List<TextLine> getLines() {
        return this.buildLines();
    }

    @Override
    public final Matrix getSecondaryClipState() {
        Matrix state = secondaryClipState;
        return state == null ? null : state.copy();
    }

    /**
     * Empties only the segment queue; the clip matrices and patterns remain.
     */
    @Override
    public final void clear() {
        texts.clear();
    }

    /**
     * Order decides which pattern counts as the marker: "I." matches ^[A-Z]\. before the Roman
     * pattern, while "II." reaches ^[IVXL]+\., so the two count as different markers.
     */
    public TextLineBuilder() {
        this.patterns.addItem(new Regex("^\\."));
        this.patterns.addItem(new Regex("^\\d+\\."));
        this.patterns.addItem(new Regex("^\\[\\d+\\]"));
        this.patterns.addItem(new Regex("^\\d+\\)"));
        this.patterns.addItem(new Regex("^[A-Z]\\."));
        this.patterns.addItem(new Regex("^[a-z]\\."));
        this.patterns.addItem(new Regex("^[A-Z]\\)"));
        this.patterns.addItem(new Regex("^[a-z]\\)"));
        this.patterns.addItem(new Regex("^[IVXL]+\\."));
        this.patterns.addItem(new Regex("^[ivxl]+\\."));
    }
}
