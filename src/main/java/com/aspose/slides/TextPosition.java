/*
 * A value-like cursor into a paragraph's text, held as a segment index and an offset within that
 * segment's text. Per-character flag bytes are read from the paragraph's byte array at the
 * segment's start index plus the offset. normalize keeps the pair canonical after each move, so
 * two positions at the same character compare equal. Positions compare by segment, then by offset,
 * and only with positions on the same source. layoutNextLine uses these moves to take one run of
 * joinable characters, extend it over odd-level text, drop strippable characters and build a
 * line's plain, reordered and display strings.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.unicode.CharClassifier;
import com.aspose.slides.internal.text.CharLists;
import com.aspose.slides.internal.valuetypes.ValueType;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringHelper;

class TextPosition extends ValueType implements Comparable {
    /**
     * Source is null and both counts are zero; this serves as a blank target for copyTo.
     */
    public TextPosition() {
        this.source = null;
    }

    public TextPosition(ParagraphInfo source, int index, int offset) {
        this.source = source;
        this.index = index;
        this.offset = offset;
        List<PortionContext> segments = source.getSegments();
        // Leading empty segments are skipped, though never past the last one: with texts "", "",
        // "ab", index 0 becomes 2.
        while (this.index < (segments.size() - 1) && segments.get_Item(this.index).text.length() == 0) {
            this.index++;
        }
        normalize();
    }

    /**
     * Advances start itself up to end, so a caller that needs start afterwards must pass a copy;
     * end must lie at or after start.
     */
    public static String extractText(TextPosition start, TextPosition end) {
        if (isAtEnd(start, end)) {
            return "";
        }

        List<Character> sb = new List<Character>();
        while (notEqual(start, end)) {
            char c = start.currentChar();
            sb.addItem(c);
            start.moveNext();
        }

        return StringHelper.fromChars(CharLists.toArray(sb));
    }

    public static ValidatedString layoutSegment(TextPosition start, TextPosition end, TextContext textContext) {
        // start goes into a one-element array so layoutNextLine can advance it, and is then copied
        // back into the caller's object.
        TextPosition[] ref = new TextPosition[] {start};
        ValidatedString result = layoutNextLine(ref, end.copy(), textContext).copy();
        ref[0].copyTo(start);
        return result;
    }

    public static ValidatedString layoutNextLine(TextPosition[] startRef, TextPosition end, TextContext context) {
        if (isAtEnd(startRef[0], end)) {
            return new ValidatedString("", context);
        }

        // start keeps the line's first position for the level lookup below, while startRef[0]
        // stays put until the copy loop.
        TextPosition start = startRef[0].copy();

        TextPosition charPosition = startRef[0].copy();
        TextPosition lastPosition;
        int ch;

        // The first character is always taken. Each pass takes one more character, or two for a
        // surrogate pair, and the loop stops at the first character canJoinRun refuses, which
        // charPosition then points at.
        do {
            lastPosition = new TextPosition();
            ch = charPosition.currentChar();
            if (CharClassifier.isHighSurrogate((char) ch)) {
                charPosition.moveNext();
            }

            charPosition.copyTo(lastPosition);
            charPosition.moveNext();
        } while (canJoinRun(lastPosition.copy(), charPosition.copy(), startRef[0].copy(), end.copy(), context));

        // levelPosition is the run's last character, and getLevel reads bits 4 and 5 of its flag
        // byte.
        TextPosition levelPosition = charPosition.peekPrevious().copy();
        int bidiFlags = (levelPosition.getLevel() & 0xFF);

        // If last character at line end is RTL char then we should gather all rtl chars
        if ((bidiFlags != 0) && (bidiFlags & 1) != 0) {
            // The scan stops at the first following character with an even level, and charPosition
            // is set one past it, so that character joins the line too.
            do {
                levelPosition.moveNext();
            } while ((((levelPosition.getLevel() & 0xFF) & 1) != 0));

            levelPosition.copyTo(charPosition);
            charPosition.moveNext();
        }

        List<Character> sb = new List<Character>();
        // A strippable character that is not preserved is skipped and the next one is taken in its
        // place, so of two such characters in a row only the first is dropped; a skip that reaches
        // the line end ends the loop.
        while (notEqual(startRef[0], charPosition)) {
            ch = startRef[0].currentChar();
            if (CharClassifier.isStrippable((char) ch) && !(CharClassifier.isPreserved(
                    startRef[0].currentChar()))) {
                startRef[0].moveNext();
                if (TextPosition.isAtEnd(startRef[0], charPosition)) {
                    break;
                }
                ch = startRef[0].currentChar();
            }

            sb.addItem((char) ch);
            startRef[0].moveNext();
        }

        char[] paragraphCharacters = CharLists.toArray(sb);
        // The flag bytes of the whole paragraph are passed with the line's paragraph index, and
        // bit 0 of the byte at the line start sets the direction of the display text.
        IGenericList<Byte> reverseLevels = ArrayHelper.asList(
                ArrayHelper.box(start.source.getBytes()));
        String text = StringHelper.fromChars(paragraphCharacters);
        String styledText = CharClassifier.reorderByLevels(paragraphCharacters, paragraphCharacters.length, reverseLevels, start.getIndex());
        boolean startOfLineRtl = ((reverseLevels.get_Item(start.getIndex()).byteValue() & 0xFF) & 1) != 0;
        String viewText = CharClassifier.buildDisplayText(StringHelper.toChars(text), paragraphCharacters.length, startOfLineRtl);
        return new ValidatedString(text, styledText, viewText, context);
    }

    static TextPosition startOf(ParagraphInfo p) {
        return new TextPosition(p, 0, 0);
    }

    public static boolean isAtEnd(TextPosition self, TextPosition position) {
        return self.equalsPosition(position.copy());
    }

    /**
     * Every test must hold: end's segment has the line start's spacing, end's class fits the mode,
     * end is not segmentEnd, the case test passes, end's bit 0 flag matches the context's level,
     * and the context allows breaks.
     */
    private static boolean canJoinRun(TextPosition self, TextPosition end, TextPosition currentStart, TextPosition segmentEnd, TextContext textContext) {
        if (end.currentSegment().style.getSpacing() != currentStart.currentSegment().style.getSpacing()) {
            return false;
        }

        // mode 4 also joins zero-width joiners and space-like characters
        boolean charClass = (CharClassifier.getCharClass(end.currentCodePoint()) == textContext.getMode()) ||
                ((textContext.getMode() == 4) && (end.currentChar() == '\u200D' || CharClassifier.isSpaceLike(end.currentChar())));

        boolean notAtEnd = notEqual(end, segmentEnd);
        // Outside right-to-left contexts this is always true; inside them, self and end must agree
        // on being uppercase letters.
        boolean sameOrientation = (!textContext.isRightToLeft())
                ? !(textContext.isRightToLeft() && (textContext.getDirection() != (CharHelper.getDirection(end.currentChar()))))
                : (CharHelper.isLetter(self.currentChar()) && CharHelper.isUpperCase(self.currentChar())) ==
                        (CharHelper.isLetter(end.currentChar()) && CharHelper.isUpperCase(end.currentChar()));
        boolean notLast = end.isFlagOne() == textContext.isRtlLevel();

        return charClass && notAtEnd && sameOrientation && notLast && !textContext.isNoBreak();
    }

    /**
     * With segment lengths 3 and 2, (0, 4) becomes (1, 1), (1, 5) clamps to (1, 2), (1, -1)
     * becomes (0, 2), and (0, -1) stays at offset -1, a place before the first character. A
     * segment's end shows as the next segment's start and empty inner segments are passed over;
     * only on the last segment may the offset equal the length.
     */
    private void normalize() {
        List<PortionContext> segments = source.getSegments();
        while (offset < 0) {
            if (index <= 0) {
                offset = -1;
                break;
            }

            index--;
            offset += segments.get_Item(index).text.length();
        }

        while ((index + 1 < segments.size()) && (offset >= segments.get_Item(index).text.length())) {
            offset -= segments.get_Item(index).text.length();
            index++;
        }

        if ((index >= segments.size() - 1) && (offset >= segments.get_Item(index).text.length())) {
            index = segments.size() - 1;
            offset = segments.get_Item(index).text.length();
        }
    }

    public static boolean isBefore(TextPosition a, TextPosition b) {
        return a.compareWith(b.copy()) < 0;
    }

    static TextPosition endOf(ParagraphInfo p) {
        List<PortionContext> segments = p.getSegments();
        if (segments.size() < 1) {
            return startOf(p);
        }

        // The end is the last segment at an offset equal to its length, one past its last
        // character.
        return new TextPosition(p, segments.size() - 1, segments.get_Item(segments.size() - 1).text.length());
    }

    public static boolean notEqual(TextPosition self, TextPosition position) {
        return !self.equalsPosition(position.copy());
    }

    /**
     * Unlike equalsPosition, this compares sources with ObjectHelper.areEqual instead of throwing
     * when they differ.
     */
    private boolean sameAs(TextPosition pos) {
        return (pos.index == index)
                && (pos.offset == offset)
                && ObjectHelper.areEqual(pos.source, source);
    }

    public static boolean isAfter(TextPosition a, TextPosition b) {
        return a.compareWith(b.copy()) > 0;
    }

    public static boolean isBeforeOrEqual(TextPosition a, TextPosition b) {
        return a.compareWith(b.copy()) <= 0;
    }

    public static boolean isAfterOrEqual(TextPosition a, TextPosition b) {
        return a.compareWith(b.copy()) >= 0;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        copyTo((TextPosition) obj);
    }

    public final TextPosition peekPrevious() {
        TextPosition textPosition = copy();
        textPosition.movePrevious();
        return textPosition;
    }

    /**
     * This is bit 0 of the current flag byte; isBreakAfter reads bit 1 and getLevel reads bits 4
     * and 5, so byte 0x31 gives flag one set, no break after and level 3.
     */
    public final boolean isFlagOne() {
        return (((currentByte()) & 0xFF) & 1) != 0;
    }

    public final boolean isBreakAfter() {
        return (((currentByte()) & 0xFF) & 2) != 0;
    }

    final TextPosition lastOf() {
        return endOf(source);
    }

    public final byte getLevel() {
        return (byte) (((currentByte()) & 0xFF) >> 4 & 3);
    }

    /**
     * For any segment but the last, normalize turns this end-of-segment position into the next
     * segment's start.
     */
    final TextPosition withFullLength() {
        return new TextPosition(source, index, currentSegment().text.length());
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((TextPosition) other);
    }

    public TextPosition copy() {
        TextPosition textPosition = new TextPosition();
        copyTo(textPosition);
        return textPosition;
    }

    public final int compareWith(TextPosition other) {
        // Sources are compared by reference, and positions on different paragraphs throw instead
        // of comparing.
        if (source != other.source) {
            throw new com.aspose.slides.exceptions.Exception("iterators mismatch");
        }

        if (index == other.index) {
            if (offset == other.offset) {
                return 0;
            } else if (offset < other.offset) {
                return -1;
            } else {
                return 1;
            }
        } else if (index < other.index) {
            return -1;
        } else {
            return 1;
        }
    }

    public final PortionContext currentSegment() {
        return source.getSegments().get_Item(index);
    }

    public final byte getCharClass() {
        return CharClassifier.getCharClass(currentCodePoint());
    }

    @Override
    public boolean equals(Object other) {
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }

        if (!(other instanceof TextPosition)) {
            return false;
        }

        TextPosition another = (TextPosition) other;
        return sameAs(another);
    }

    /**
     * A high surrogate is joined with the next char only when both lie in the same segment;
     * otherwise the single char is returned.
     */
    public final int currentCodePoint() {
        if (CharClassifier.isHighSurrogate(currentChar()) && (offset >= 0 && currentSegment() != null) && offset < currentSegment().text.length() - 1) {
            return CharHelper.toCodePoint(
                    currentSegment().text.charAt(offset),
                    currentSegment().text.charAt(offset + 1));
        }

        return (int) currentChar();
    }

    public void copyTo(TextPosition other) {
        other.index = index;
        other.offset = offset;
        other.source = source;
    }

    public final boolean isDash() {
        char c = currentChar();
        return c == '\u2013' || c == '\u2014' || c == '-';
    }

    /**
     * Offset -1, or an offset at the segment's length, gives '\0'.
     */
    public final char currentChar() {
        return (offset >= 0 && currentSegment() != null && offset < currentSegment().text.length())
                ? currentSegment().text.charAt(offset)
                : '\0';
    }

    public final boolean equalsPosition(TextPosition other) {
        if (source != other.source) {
            throw new com.aspose.slides.exceptions.Exception("iterators mismatch");
        }

        return (index == other.index) && (offset == other.offset);
    }

    public final boolean isAtStart() {
        return (index == 0) && (offset == 0);
    }

    /**
     * At the paragraph end, moving on clamps back to the end, so repeated moves stay there.
     */
    public final void moveNext() {
        offset++;
        normalize();
    }

    public final int getIndex() {
        // This is the paragraph-wide character index, which also indexes the flag bytes.
        return currentSegment().getStartIndex() + offset;
    }

    public final void movePrevious() {
        // Before the first character it stops at offset -1, which isAtStart does not count as the
        // start.
        offset--;
        normalize();
    }

    public final byte currentByte() {
        // A position past the flag array reads as 0, so all its flags and its level are clear.
        int index = currentSegment().getStartIndex() + offset;
        byte[] bytes = source.getBytes();
        return (index < bytes.length) ? bytes[index] : (byte) 0;
    }

    public final TextPosition peekNext() {
        TextPosition textPosition = copy();
        textPosition.moveNext();
        return textPosition;
    }

    /**
     * copyTo shares this reference instead of copying the paragraph, while index and offset are
     * kept normalized by every move.
     */
    public ParagraphInfo source;
    private int index;
    private int offset;
}
