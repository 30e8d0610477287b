/*
 * Holds one laid-out run of text with its formatting, borders and placement, built from the layout
 * values the caller passes in. Character widths are measured through a rendering graphics object
 * and memoized in a process-wide LRU cache keyed by text parameters and character, which
 * clearCharLengthCache empties. justify uses those widths to spread the portion's free rectangle
 * width evenly between characters. It writes the resulting positions into the text parameters,
 * starting at the offset set beforehand. scale and addBounds adjust the portion rectangle after
 * construction.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;

final class TextPortion {

    // Character widths cached by text parameters and character.
    private static LruCache<KeyValuePair<TextParam, String>, Float> charLengthCache;

    private final TextPosition startBorder;
    private final ValidatedString spacing;
    private final TextPosition topBorder;
    private final TextPosition bottomBorder;
    private final com.aspose.slides.internal.drawing.PointF2 lineBounds;
    private final TextPosition formatter;
    private final boolean first;
    private final boolean last;
    private final IFillFormatEffectiveData fillFormat;
    private final FormatContext paragraphFormat;
    private final PortionFormatEffectiveDataImpl state;
    private final TextParam textParam;
    private final String text;
    private final byte alignment;
    private final SizeF wrapState;
    private final float totalWidth;
    /**
     * Its metrics supply the fixed character width used for the position bounds.
     */
    public final PortionContext owner;
    private float currentPosition;
    private final float rectWidth;
    private final byte lineIndex;
    private final Hyperlink hyperlink;
    private final LineSpan formatter2;
    private final ShapeRenderable lineSettings;
    private final byte level;
    private final TextBoundary layout;
    private final ILineFormatEffectiveData lineFormat;
    private String label;
    /**
     * Starting x for justified character positions; set through setOffset and multiplied by scale.
     */
    private float offset;
    /**
     * Portion rectangle; the only bounds field changed after construction, by addBounds and scale.
     */
    private RectangleF textState;
    private final PortionBounds positionInfo;

    public TextPortion(
            PortionContext owner, RectangleF bounds, Hyperlink hyperlink, TextParam formatting, ValidatedString text, TextPosition topBorder, TextPosition bottomBorder, boolean first, boolean last,
            TextPosition formatter, LineSpan formatter2, ShapeRenderable lineSettings, byte level, TextBoundary layout, ILineFormatEffectiveData lineFormat, com.aspose.slides.internal.drawing.PointF2 lineBounds,
            IFillFormatEffectiveData fillFormat, FormatContext paragraphFormat, byte alignment, PortionFormatEffectiveDataImpl state, TextPosition startBorder, int startIndex,
            float startX, String label, float currentPosition, float rectWidth, byte lineIndex, SizeF wrapInfo, String source) {

        // Fresh target objects for the copyTo calls below; they must exist before those calls run.
        this.startBorder = new TextPosition();
        this.spacing = new ValidatedString();
        this.topBorder = new TextPosition();
        this.bottomBorder = new TextPosition();
        this.formatter = new TextPosition();
        this.lineBounds = new com.aspose.slides.internal.drawing.PointF2();

        this.wrapState = new SizeF();
        this.textState = new RectangleF();

        this.owner = owner;
        bounds.copyTo(this.textState);
        this.textParam = formatting;
        this.hyperlink = hyperlink;
        text.copyTo(this.spacing);
        startBorder.copyTo(this.startBorder);
        topBorder.copyTo(this.topBorder);
        bottomBorder.copyTo(this.bottomBorder);
        this.first = first;
        this.last = last;
        formatter.copyTo(this.formatter);
        this.formatter2 = formatter2;
        this.lineSettings = lineSettings;
        this.level = level;
        this.layout = layout;
        this.lineFormat = lineFormat;
        lineBounds.copyTo(this.lineBounds);
        this.fillFormat = fillFormat;
        this.paragraphFormat = paragraphFormat;
        this.alignment = alignment;
        this.state = state;
        this.label = label;
        this.currentPosition = currentPosition;
        this.rectWidth = rectWidth;
        this.lineIndex = lineIndex;
        wrapInfo.copyTo(this.wrapState);
        // Line-end boundary layouts take the wrap width and all others the rectangle width, e.g.
        // wrap width 300 and rectangle width 120 give 300 only in the first case.
        this.totalWidth = this.layout.isLineEndBoundary() ? wrapState.getWidth() : this.textState.getWidth();
        this.text = source;
        // spacing and owner must already be assigned here, because the PortionBounds constructor
        // reads the spacing length and the owner's character width through this. Null or empty
        // source text instead gets zero-length bounds at index 1 with x equal to one character
        // width.
        if (StringUtil.isNullOrEmpty(this.text)) {
            positionInfo = new PortionBounds(1, owner.metrics.getCharWidth());
        } else {
            positionInfo = new PortionBounds(this, startIndex, startX);
        }
    }

    /**
     * Returns one width per character of getText(). Each character is looked up in the shared
     * cache by text parameters and single-character string, and measured with the graphics object
     * on a miss. Null or empty text throws. The cache is created on first use with a capacity of
     * 1024 and trimmed after every insert.
     */
    private float[] measureCharWidths(RenderGraphics renderGraphics) {
        if (StringUtil.isNullOrEmpty(getText()))
            throw new InvalidOperationException("It's not allowed to call GetCharLengths for an empty string");

        if (charLengthCache == null)
            charLengthCache = new LruCache<KeyValuePair<TextParam, String>, Float>(KeyValuePair.class, Float.class, 1024, new TextParamPairComparer());

        int length = getText().length();
        float[] ranges = new float[length];

        for (int index = 0; index < length; ++index) {
            char ch = getText().charAt(index);
            KeyValuePair<TextParam, String> keyPair = new KeyValuePair<TextParam, String>(textParam, CharUtil.toString(ch));
            // One-element holder filled by tryGetValue; its value is used only when the lookup
            // reports a hit.
            Float[] valueRef = new Float[]{0.0f};
            boolean has = charLengthCache.tryGetValue(keyPair.Clone(), valueRef);
            float charLength = valueRef[0];
            if (has) {
                ranges[index] = charLength;
            } else {
                charLength = renderGraphics.measureText(CharUtil.toString(ch), textParam).getSize().getWidth();
                ranges[index] = charLength;
                charLengthCache.put(keyPair.Clone(), charLength);
                charLengthCache.trim();
            }
        }
        return ranges;
    }

    public static void clearCharLengthCache() {
        // Reads the static field once so the null check and the clear act on the same cache
        // object.
        LruCache<KeyValuePair<TextParam, String>, Float> localCache = TextPortion.charLengthCache;
        if (localCache != null) {
            localCache.clear();
        }
    }

    public final com.aspose.slides.internal.drawing.PointF2 getLineBounds() {
        return lineBounds;
    }

    public final boolean getFirst() {
        return first;
    }

    public final boolean getLast() {
        return last;
    }

    public final IFillFormatEffectiveData getFillFormat() {
        return fillFormat;
    }

    public final TextPosition getFormatter() {
        return formatter;
    }

    public final FormatContext getParagraphFormat() {
        return paragraphFormat;
    }

    public final byte getAlignment() {
        return alignment;
    }

    /**
     * Returns the stored rectangle object itself, so later addBounds and scale changes show
     * through references obtained earlier.
     */
    public final RectangleF getTextState() {
        return textState;
    }

    public final void setOffset(float value) {
        offset = value;
    }

    /**
     * Places characters so their widths plus equal gaps fill the rectangle width, starting at
     * offset. spaceOffset reduces to free width divided by the gap count. For width 100, widths
     * summing 70 and four characters, (30 + 10) / 4 = 10, so the last character ends at offset +
     * 100. Null or empty text leaves the text parameters untouched.
     */
    public final void justify(RenderGraphics graphics) {
        if (StringUtil.isNullOrEmpty(getText()))
            return;

        int length = getText().length();
        float[] widths = new float[length];
        float[] charWidths = measureCharWidths(graphics);
        float[] selectSum = new float[1];
        selectSum[0] = 0.0f;
        for (int chIndex = 0; chIndex < charWidths.length; ++chIndex)
            selectSum[0] = selectSum[0] + charWidths[chIndex];

        // Spread the free width of the rectangle between the characters.
        float spaceWidth = textState.getWidth() - selectSum[0];
        // With one character the divisor is zero, but the result is only added after the sole
        // position has been stored.
        float spaceOffset = (spaceWidth + spaceWidth / (length - 1)) / length;
        float pos = offset;

        // Positions are absolute x values, each the previous one plus that character's width and
        // the gap.
        for (int widthIndex = 0; widthIndex < widths.length; ++widthIndex) {
            widths[widthIndex] = pos;
            pos += charWidths[widthIndex] + spaceOffset;
        }

        textParam.setCharPositions(widths);
    }

    /**
     * Moves the rectangle to the given point; the previous location is discarded and the size
     * kept.
     */
    public final void addBounds(com.aspose.slides.internal.drawing.PointF2 point) {
        textState.setLocation(new PointF2(point.coordX, point.coordY));
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final float getTotalWidth() {
        return totalWidth;
    }

    public final LineSpan getLineSpan() {
        return formatter2;
    }

    public final String getLabel() {
        return label;
    }

    public final float getOffset() {
        return offset;
    }

    public final Hyperlink getHyperlink() {
        return hyperlink;
    }

    /**
     * Scales horizontally only: offset, width and x are multiplied while y and height stay, e.g.
     * factor 0.5 turns x 40, width 200 into x 20, width 100.
     */
    public final void scale(float factor) {
        offset = this.offset * factor;
        RectangleF rect = this.textState;
        rect.setWidth(rect.getWidth() * factor);
        RectangleF areaRect = this.textState;
        areaRect.setLocation(new PointF2(areaRect.getLocation().getX() * factor, this.textState.getLocation().getY()));
    }

    public final ShapeRenderable getLineSettings() {
        return lineSettings;
    }

    public final TextParam getTextParam() {
        return textParam;
    }

    public final void setCurrentPosition(float value) {
        currentPosition = value;
    }

    public final PortionBounds getPositionInfo() {
        return positionInfo;
    }

    /**
     * Its string length, not getText(), sets the end index and end x of positionInfo.
     */
    public final ValidatedString getSpacing() {
        return spacing;
    }

    public final byte getLevel() {
        return level;
    }

    public final String getText() {
        return text;
    }

    public final TextPosition getTopBorder() {
        return topBorder;
    }

    /**
     * True when trimming leaves nothing, which includes an empty string.
     */
    public final boolean isWhitespace() {
        return StringUtil.areEqual(StringUtil.trim(text), StringUtil.EMPTY);
    }

    /**
     * True only for exactly one character that Character.isLetter accepts.
     */
    public final boolean isSingleLetter() {
        return text.length() == 1 && Character.isLetter(text.charAt(0));
    }

    public final float getCurrentPosition() {
        return currentPosition;
    }

    public final float getRectWidth() {
        return rectWidth;
    }

    public final TextBoundary getLayout() {
        return layout;
    }

    public final TextPosition getStartBorder() {
        return startBorder;
    }

    @Override
    public String toString() {
        TextBuilder result = new TextBuilder();
        // The CurPos label shows offset, not currentPosition.
        result.appendFormat("Text: {0}, CurPos: {1}, Rect: {2}", new Object[]{text, offset, textState.copy()});
        // Markers appear only when the nullable flags are set and true; unset or false flags add
        // nothing.
        if (Nullable.notEquals(getTextParam().getLineStart(), null)) {
            if (Nullable.opEquality(getTextParam().getLineStart(), new Nullable<Boolean>(true))) {
                result.append(", first");
            }
        }
        if (Nullable.notEquals(getTextParam().getLineEnd(), null)) {
            if (Nullable.opEquality(getTextParam().getLineEnd(), new Nullable<Boolean>(true))) {
                result.append(", last");
            }
        }
        return result.toString();
    }

    public final TextPosition getBottomBorder() {
        return bottomBorder;
    }

    public final ILineFormatEffectiveData getLineFormat() {
        return lineFormat;
    }

    public final byte getLineIndex() {
        return lineIndex;
    }
}
