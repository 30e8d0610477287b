/*
 * Tokenizes PDF-style COS syntax read from an ImageStream, which is rewound to offset 0 on
 * construction. The stream position is the only cursor: readers advance it, peek methods save and
 * restore it, and most readers unread the byte that stopped them so the next call starts on it.
 * parseName and parseStringObject must be called positioned on their opening byte. readStreamBytes
 * gathers raw bytes up to an endstream or endobj keyword and leaves the stream on the keyword's
 * first byte.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class CosLexer implements IDisposable {
    private final ImageStream stream;
    /**
     * Scratch space reused across the chunks of readStreamBytes; between chunks its first bytes
     * hold a partly matched keyword.
     */
    private final byte[] buffer = new byte[2048];
    /**
     * Both keywords use only letters between 'a' and 't', which the skip test in readStreamBytes
     * relies on, and they share the prefix "end", so a match can switch from one to the other
     * after three bytes.
     */
    private static final byte[] endStreamBytes = {'e', 'n', 'd', 's', 't', 'r', 'e', 'a', 'm'};
    private static final byte[] endObjBytes = {'e', 'n', 'd', 'o', 'b', 'j'};

    public CosLexer(ImageStream stream)
    {
        this.stream = stream;
        // Every lexer starts reading at offset 0, whatever position the stream had.
        stream.seek(0L, 0);
    }

    // A ')' followed by CR LF '/' or CR '/' ends the string, whatever the nesting depth.
    private int clearIfNameFollows(int depth) {
        long position = getPosition();
        byte[] temp = new byte[3];
        int size = readBuffer(temp);
        // The second test still needs three bytes to have been read, so CR '/' as the last two
        // bytes of the stream does not close the string.
        if ((size == 3 && (temp[0] & 0xFF) == '\r' && (temp[1] & 0xFF) == '\n' && (temp[2] & 0xFF) == '/') ||
                (size == 3 && (temp[0] & 0xFF) == '\r' && (temp[1] & 0xFF) == '/'))
            depth = 0;
        // Restores the position so the lookahead bytes are never consumed.
        if (size > 0)
            seekTo(position);
        return depth;
    }

    public static boolean isWhitespaceOrDelimiter(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t' || ch == '>'
                || ch == '<' || ch == '['
                || ch == '/' || ch == ']' || ch == ')'
                || ch == '(' || ch == 0 || ch == 12
                || ch == -1;
    }

    /**
     * Called with the '<' already consumed. Hex digits are collected and whitespace is skipped
     * until '>'. The first other byte ends the digits, drops a trailing odd digit and discards
     * everything up to '>'. Example: "<41 5Z>" collects "415", trims it to "41" at 'Z', then skips
     * to '>'.
     */
    private CosString parseHexString() {
        TextBuilder hex = new TextBuilder();

        int ch;
        readLoop:
        while ((ch = readByte()) != '>') {
            switch (ch)
            {
                default:
                    {
                        if (isHexDigit(ch))
                        {
                            hex.append((char) ch);
                            break;
                        }
                        if (ch < 0)
                        {
                            throw new IOException("Missing closing bracket for hex string. Reached EOS");
                        }
                        if (hex.length() % 2 != 0)
                        {
                            hex.remove(hex.length() - 1, 1);
                        }
                        do
                        {
                            ch = readByte();
                        } while (ch != '>' && ch >= 0);

                        if (ch < 0)
                        {
                            throw new IOException("Missing closing bracket for hex string. Reached EOS");
                        }
                        break readLoop;
                    }
                case ' ':
                case '\n':
                case '\t':
                case '\r':
                case '\b':
                case '\f':
                    break;
            }
        }

        return CosString.fromHex(hex.toString());
    }

    public static boolean isHexDigit(int ch) {
        return (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'f') || (ch >= 'A' && ch <= 'F');
    }

    public static boolean isEol(int ch) {
        return ch == '\n' || ch == '\r';
    }

    public static boolean isWhitespace(int ch) {
        return ch == 0 || ch == 9 || ch == 12 || ch == '\n' || ch == '\r' || ch == ' ';
    }

    public static boolean isCloseSquareBracket(int ch) {
        return ch == 93;
    }

    public static boolean isSpaceOrEol(int ch) {
        return ch == '\n' || ch == '\r' || ch == 32;
    }

    /**
     * Reads a name from '/' up to the first whitespace or delimiter, decoding #xx pairs as hex
     * bytes: "/A#20B " gives "A B" and stops before the space, which is left unread.
     */
    public final CosName parseName() {
        Debug.assertTrue(readByte() == 47, "CosName should start from /");
        TextBuilder result = new TextBuilder();
        int value = readByte();
        while (value != -1) {
            char ch = (char) value;
            if (ch == '#') {
                value = readByte();
                int next = readByte();
                char ch2 = (char) next;
                if (isHexDigit(value) && isHexDigit(ch2)) {
                    result.append((char) Convert.parseIntWithBase(StringUtil.format("{0}{1}", (char) value, ch2), 16));
                    value = readByte();
                    continue;
                }
                // not an escape: keep the '#' and handle the byte after it as a normal character
                if (next != -1)
                    unreadByte();
                result.append(ch);
                continue;
            }
            if (isWhitespaceOrDelimiter(ch))
                break;
            result.append(ch);
            value = readByte();
        }
        if (value != -1)
            unreadByte();
        return CosName.fromString(result.toString());
    }

    /**
     * Reads one byte and restores the position; a -1 end of stream becomes char 0xFFFF.
     */
    public final char peekChar() {
        char ch;
        long offset = stream.getPosition();
        ch = (char) stream.readByte();
        stream.setPosition(offset);
        return ch;
    }

    /**
     * Reads as readName does and then restores the position, so even the skipped whitespace is not
     * consumed.
     */
    public final String peekName() {
        long offset = getPosition();
        String name = readName();
        seekTo(offset);
        return name;
    }

    /**
     * Reads from the current byte without skipping whitespace. It stops before space, LF, CR, '<',
     * '[', '(', NUL or end of stream; tab, '/', ')' and ']' are kept, so "12/Type " reads as
     * "12/Type".
     */
    public final String readWord() {
        TextBuilder builder = new TextBuilder();
        int tempByte;
        do {
            tempByte = readByte();
            if (tempByte == ' ' || tempByte == '\n' || tempByte == '\r' || tempByte == '<' || tempByte == '[' || tempByte == '(' || tempByte == 0 || tempByte == -1)
                break;
            builder.append((char) tempByte);
        } while (true);
        if (tempByte != -1)
            unreadByte();
        return builder.toString();
    }

    public final long readLong() {
        return readLongValue();
    }

    /**
     * Collects the raw bytes up to the next endstream or endobj keyword, in 2048-byte chunks. m
     * counts the keyword bytes matched so far. After a full match the keyword is left out of the
     * result and the stream is moved back onto its first byte. Example: a chunk "abc\nendstream\n"
     * of 14 bytes matches at n = 13, copies 13 - 9 = 4 bytes "abc\n", and seeks back 14 - 4 = 10
     * bytes to the 'e'.
     */
    public final List<Byte> readStreamBytes() {
        List<Byte> result = new List<Byte>();
        byte[] endSearchBytes = endStreamBytes;
        int m = 0;

        do {
            // New bytes land after the m carried prefix bytes, so the buffer always holds the
            // stream bytes just before the current position.
            int bytesRead = readBufferRange(buffer, m, buffer.length - m);
            if (bytesRead <= 0)
                break;
            bytesRead = bytesRead + m;
            int nextMaxCmp = bytesRead - 5;
            int n = m;
            while (n < bytesRead) {
                // Every keyword byte lies in 'a'..'t'; if the byte five ahead does not,
                // no keyword can start within the next six bytes.
                if (m == 0 && n + 5 < nextMaxCmp) {
                    // The skip is tried only with no match in progress and more than ten bytes
                    // left past n, so buffer[n + 5] is always in range.
                    int lookAhead = buffer[n + 5] & 0xFF;
                    if (lookAhead > 't' || lookAhead < 'a') {
                        n += 6;
                        continue;
                    }
                }
                if (buffer[n] == endSearchBytes[m]) {
                    m++;
                    if (m == endSearchBytes.length) {
                        n++;
                        break;
                    }
                } else if (m == 3 && buffer[n] == endObjBytes[3]) {
                    endSearchBytes = endObjBytes;
                    m++;
                } else {
                    // On a mismatch the current byte may start a new match: an 'e' counts as the
                    // first keyword byte, and an 'n' after "endstre" (m == 7, last matched byte
                    // 'e') makes "en", so m = 2.
                    if (buffer[n] == 'e')
                        m = 1;
                    else if (buffer[n] == 'n' && m == 7)
                        m = 2;
                    else
                        m = 0;
                    endSearchBytes = endStreamBytes;
                }
                n++;
            }

            // Without a full match n equals bytesRead and the last m bytes are a keyword prefix,
            // so they are held back rather than copied.
            int copyCount = MathUtil.max(0, n - m);
            if (copyCount > 0) {
                byte[] bytes = new byte[copyCount];
                ArrayHelper.copy(ArrayHelper.toSigned(buffer), 0, ArrayHelper.toSigned(bytes), 0, copyCount);

                result.addRange(ArrayHelper.toList(ArrayHelper.toSigned(bytes)));
            }

            if (m == endSearchBytes.length) {
                // The stream sits bytesRead bytes past buffer[0]. Stepping back over everything
                // after the copied bytes lands on the keyword.
                seekTo(getPosition() - (bytesRead - copyCount));
                break;
            }

            // keep the partially matched keyword at the start of the buffer
            ArrayHelper.copy(ArrayHelper.toSigned(endSearchBytes), 0, ArrayHelper.toSigned(buffer), 0, m);
        } while (true);

        return result;
    }

    /**
     * Reads a hex string at '<' or a literal string at '('. In a literal string, unescaped
     * parentheses nest and are kept. The string ends at the ')' that brings depth to 0, or at any
     * ')' that clearIfNameFollows finds followed by CR LF '/' or CR '/'. Escaped n r t b f ( ) and
     * backslash map to their characters, and any other escaped byte is kept without its backslash.
     */
    public final CosString parseStringObject() {
        char ch = (char) readByte();

        if (ch == '<')
            return parseHexString();

        int depth = 1;
        Debug.assertTrue(ch == '(', StringUtil.format("parseCOSString string should start with '(' or '<' and not '{0}'", ch));

        TextBuilder builder = new TextBuilder();

        // -2 means the next byte still has to be read; any other value is the next byte to handle
        int value = readByte();
        while (depth > 0 && value != -1) {
            ch = (char) value;
            value = -2;
            if (ch == ')') {
                depth--;
                depth = clearIfNameFollows(depth);
                if (depth != 0)
                    builder.append(ch);
            } else if (ch == '(') {
                depth++;
                builder.append(ch);
            } else if (ch == '\\') {
                ch = (char) readByte();
                switch (ch) {
                    case 'n':
                        builder.append('\n');
                        break;
                    case 'r':
                        builder.append('\r');
                        break;
                    case 't':
                        builder.append('\t');
                        break;
                    case 'b':
                        builder.append('\b');
                        break;
                    case 'f':
                        builder.append('\f');
                        break;
                    case ')':
                        // An escaped ')' followed by a line break and '/' is taken as a literal
                        // backslash plus the closing parenthesis.
                        depth = clearIfNameFollows(depth);
                        if (depth == 0)
                            builder.append('\\');
                        else builder.append(')');
                        break;
                    case '(':
                        builder.append('(');
                        break;
                    case '\\':
                        builder.append('\\');
                        break;
                    case '\r':
                    case '\n':
                        // line continuation: the line break is dropped
                        do {
                            value = readByte();
                        }
                        while (isEol(value) && value != -1);
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                        {
                            // Reads one to three octal digits; a byte that stops the sequence
                            // stays in value and is handled next. Example: "\101" gives 'A' (65),
                            // and "\12x" gives char 10 followed by 'x'.
                            TextBuilder octal = new TextBuilder();

                            octal.append(ch);
                            value = readByte();
                            ch = (char) value;
                            if (ch >= '0' && ch <= '7') {
                                octal.append(ch);
                                value = readByte();
                                ch = (char) value;
                                if (ch >= '0' && ch <= '7') {
                                    octal.append(ch);
                                    value = -2;
                                }
                            }

                            builder.append((char) Convert.parseIntWithBase(octal.toString(), 8));

                            break;
                        }

                    default:
                        builder.append(ch);
                        break;
                }
            } else {
                builder.append(ch);
            }
            if (value == -2)
                value = readByte();
        }

        // Steps back over the byte read after the closing ')', so the stream is left just past it.
        if (value != -1)
            unreadByte();

        return new CosString(builder.toString());
    }

    @Override
    public final void dispose() {
        if (stream == null)
            return;

        stream.dispose();
    }

    public final int readBuffer(byte[] bytes) {
        return stream.read(bytes, 0, bytes.length);
    }

    public final int readBufferRange(byte[] bytes, int offset, int count) {
        return stream.read(bytes, offset, count);
    }

    public final long getPosition() {
        return stream.getPosition();
    }

    /**
     * Skips whitespace and comments, then reads at most maxLength bytes. It stops before
     * whitespace, '[', ']', '<', '(', '/' or end of stream; the stop byte is only peeked, never
     * consumed.
     */
    public final String readRegularToken(int maxLength) {
        skipWhitespace();

        int ch = peekByte();

        TextBuilder builder = new TextBuilder(maxLength);

        while (!isWhitespace(ch) && !isCloseSquareBracket(ch) && ch != -1 &&
                builder.length() < maxLength && ch != '[' && ch != '<' && ch != '(' &&
                ch != '/') {
            builder.append((char) ch);

            readByte();

            ch = peekByte();
        }

        return builder.toString();
    }

    public final void seekTo(long offset) {
        stream.setPosition(offset);
    }

    public final int readInteger() {
        return readIntegerValue();
    }

    public final void unreadByte() {
        seekTo(getPosition() - 1);
    }

    /**
     * Reads the next word as a long; if parsing throws a RuntimeException the result is 0.
     */
    public final long readLongValue() {
        skipWhitespace();
        String value = readWord();
        long retVal = 0;
        try {
            retVal = Convert.stringToInt64(value);
        } catch (RuntimeException e) {
        }
        return retVal;
    }

    public final void unreadBytes(long count) {
        seekTo(getPosition() - count);
    }

    public final boolean isEndOfStream() {
        return peekByte() < 0;
    }

    /**
     * Returns null at end of stream, else the bytes up to CR, LF or end of stream. The terminator
     * is consumed on its own, so after CR LF the next call returns an empty string.
     */
    public final String readLine() {
        if (isEndOfStream())
            return null;
        TextBuilder builder = new TextBuilder();
        int value;
        do {
            value = readByte();
            if (value == -1 || isEol(value))
                break;
            builder.append((char) value);
        } while ( true);
        return builder.toString();
    }

    /**
     * Same as readLongValue for an int: a RuntimeException during parsing gives 0.
     */
    public final int readIntegerValue() {
        skipWhitespace();
        String value = readWord();
        int retVal = 0;
        try {
            retVal = Convert.stringToIntDefault(value);
        }catch(RuntimeException e){}
        return retVal;
    }

    public final int readByte() {
        return stream.readByte();
    }

    /**
     * Skips whitespace bytes and '%' comments, each running to its line break, and leaves the
     * first other byte unread; at end of stream nothing is unread.
     */
    public final void skipWhitespace() {
        int ch;
        do {
            ch = readByte();
            if (ch == '%') {
                do {
                    ch = readByte();
                } while (!(isEol(ch) || ch == -1));
            }
        } while (isWhitespace(ch) || ch == '%');
        if (ch != -1)
            unreadByte();
    }

    public final int peekByte() {
        int readVal;
        long offset = stream.getPosition();
        readVal = stream.readByte();
        stream.setPosition(offset);
        return readVal;
    }

    /**
     * Skips whitespace and comments, then peeks and consumes bytes until whitespace, a delimiter
     * or end of stream, leaving the stop byte unread. Since '/' is a delimiter, a leading '/'
     * gives an empty string.
     */
    public final String readName() {
        skipWhitespace();
        TextBuilder name = new TextBuilder();
        int ch;
        do {
            ch = peekByte();
            if (isWhitespaceOrDelimiter((char) ch) || isCloseSquareBracket(ch) || ch == -1)
                break;
            name.append((char) ch);
            readByte();
        } while (true);
        return name.toString();
    }
}
