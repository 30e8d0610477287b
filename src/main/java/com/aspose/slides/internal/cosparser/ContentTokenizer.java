/*
 * Turns content-stream bytes into operands and operators through a lazy enumerator. Each
 * enumerator keeps its own read position over the shared bytes. hasNext reads one token ahead, and
 * next hands that token over. readObject dispatches on the first non-space byte and recurses for
 * arrays and dictionaries, using the strings "]" and ">>" as closers that readToken keeps from
 * callers.
 */
package com.aspose.slides.internal.cosparser;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosBoolean;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.formulas.Operator;

import java.io.ByteArrayOutputStream;
import java.util.NoSuchElementException;

/**
 * Splits a content stream into operands (CosObject) and operators (Operator), in order. An inline
 * image (BI ... ID data EI) comes as one BI operator carrying its dictionary and data.
 */
public class ContentTokenizer {
    private final byte[] data;

    /**
     * The stream's decoded bytes are read, so Flate-compressed content is tokenized after
     * inflation. A null stream gives an empty array and no tokens.
     */
    public ContentTokenizer(CosStream stream) {
        byte[] d = stream == null ? null : stream.getDecodedData();
        this.data = d == null ? new byte[0] : d;
    }

    public ContentTokenizer(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public IGenericEnumerator<Object> getEnumerator() {
        return new Enumerator();
    }

    /**
     * While ready is true, next holds the token already read for hasNext. A null token marks the
     * end, after which hasNext keeps returning false.
     */
    private final class Enumerator implements IGenericEnumerator<Object> {
        private int pos;
        private Object next;
        private boolean ready;

        @Override
        public boolean hasNext() {
            if (!ready) {
                next = readToken();
                ready = true;
            }
            return next != null;
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            ready = false;
            return next;
        }

        @Override
        public void reset() {
            pos = 0;
            ready = false;
            next = null;
        }

        @Override
        public void dispose() {
            // Moving pos to the end makes every later read return null, so hasNext reports false
            // until reset.
            pos = data.length;
            ready = false;
        }

        private Object readToken() {
            while (true) {
                Object o = readObject();
                // Closers that match no open array or dictionary are dropped here, so callers only
                // ever see CosObject or Operator values.
                if (o == null || !"]".equals(o) && !">>".equals(o)) {
                    return o;
                }
                // a stray closing bracket is skipped
            }
        }

        private void skipSpace() {
            while (pos < data.length) {
                int c = data[pos] & 0xFF;
                // A comment runs to the line break, which the next pass skips as space.
                if (c == '%') {
                    while (pos < data.length && data[pos] != '\n' && data[pos] != '\r') {
                        pos++;
                    }
                } else if (isSpace(c)) {
                    pos++;
                } else {
                    break;
                }
            }
        }

        /** A CosObject, an Operator, the strings "]" / ">>" for closers, or null at the end. */
        private Object readObject() {
            skipSpace();
            if (pos >= data.length) {
                return null;
            }
            int c = data[pos] & 0xFF;
            switch (c) {
                case '/':
                    pos++;
                    return CosName.of(readName());
                case '(':
                    pos++;
                    return new CosString(readLiteral());
                case '[': {
                    pos++;
                    CosArray array = new CosArray();
                    // Elements are read until "]" or the end of the data, and an unclosed array is
                    // returned as read. Operators or a stray ">>" inside the array are dropped.
                    while (true) {
                        Object o = readObject();
                        if (o == null || "]".equals(o)) {
                            return array;
                        }
                        if (o instanceof CosObject) {
                            array.add((CosObject) o);
                        }
                    }
                }
                case ']':
                    pos++;
                    return "]";
                case '<':
                    // "<<" opens a dictionary; a lone "<" starts a hex string.
                    if (pos + 1 < data.length && data[pos + 1] == '<') {
                        pos += 2;
                        return readDictionary(">>");
                    }
                    pos++;
                    return new CosString(readHex(), true);
                case '>':
                    // Both a lone ">" and ">>" yield the closer string.
                    pos += (pos + 1 < data.length && data[pos + 1] == '>') ? 2 : 1;
                    return ">>";
                default:
                    break;
            }
            // A token that starts like a number but does not parse, such as "-" or "1.2.3",
            // becomes the integer 0.
            if (c == '+' || c == '-' || c == '.' || (c >= '0' && c <= '9')) {
                String word = readWord();
                try {
                    return CosNumber.parse(word);
                } catch (NumberFormatException e) {
                    return new CosNumber(0L);
                }
            }
            String word = readWord();
            // An empty word means the byte is a delimiter the switch does not handle, such as ')'
            // or '{'. That byte is skipped and reading goes on.
            if (word.isEmpty()) {
                pos++;
                return readObject();
            }
            if ("true".equals(word)) {
                return CosBoolean.TRUE;
            }
            if ("false".equals(word)) {
                return CosBoolean.FALSE;
            }
            if ("null".equals(word)) {
                return CosObject.getNull();
            }
            // BI is not returned as a plain operator. The whole inline image is read here, so its
            // binary data is never tokenized.
            if ("BI".equals(word)) {
                return readInlineImage();
            }
            return Operator.of(word);
        }

        /**
         * end is ">>" for ordinary dictionaries and "ID" for an inline image header. A pair whose
         * key is not a name, or whose value is not a CosObject, is not stored. Running out of data
         * returns what was read so far.
         */
        private CosDictionary readDictionary(String end) {
            CosDictionary dict = new CosDictionary();
            while (true) {
                skipSpace();
                if (pos >= data.length) {
                    return dict;
                }
                // startsWord needs ID to be followed by space, a delimiter or the end, so a longer
                // word such as IDX is not taken for the keyword.
                if ("ID".equals(end) && startsWord("ID")) {
                    pos += 2;
                    return dict;
                }
                Object key = readObject();
                if (key == null || ">>".equals(key)) {
                    return dict;
                }
                Object value = readObject();
                if (key instanceof CosName && value instanceof CosObject) {
                    dict.put((CosName) key, (CosObject) value);
                }
                if (value == null) {
                    return dict;
                }
            }
        }

        private Operator readInlineImage() {
            Operator op = Operator.of("BI");
            op.setDescriptor(readDictionary("ID"));
            // One white-space byte after ID separates the keyword from the data and is not part of
            // the data.
            if (pos < data.length && isSpace(data[pos] & 0xFF)) {
                pos++;
            }
            int start = pos;
            int end = data.length;
            // EI counts only when it follows white space (or sits at the data start) and is
            // followed by white space, a delimiter or the end. This keeps EI bytes inside the
            // image from ending it. With no match, the data runs to the end.
            for (int i = start; i + 1 < data.length; i++) {
                if (data[i] == 'E' && data[i + 1] == 'I'
                        && (i == start || isSpace(data[i - 1] & 0xFF))
                        && (i + 2 >= data.length || isSpace(data[i + 2] & 0xFF) || isDelimiter(data[i + 2] & 0xFF))) {
                    end = i;
                    break;
                }
            }
            int dataEnd = end;
            // Example: for "ID ab EI Q", start is at 'a' and EI is found after the space. The
            // space is trimmed here, so the data is "ab".
            if (dataEnd > start && isSpace(data[dataEnd - 1] & 0xFF)) {
                dataEnd--;
            }
            byte[] image = new byte[dataEnd - start];
            System.arraycopy(data, start, image, 0, image.length);
            op.setData(image);
            // Reading resumes after EI; min keeps pos within the data when no EI was found.
            pos = Math.min(data.length, end + 2);
            return op;
        }

        private boolean startsWord(String w) {
            if (pos + w.length() > data.length) {
                return false;
            }
            for (int i = 0; i < w.length(); i++) {
                if (data[pos + i] != w.charAt(i)) {
                    return false;
                }
            }
            int after = pos + w.length();
            return after >= data.length || isSpace(data[after] & 0xFF) || isDelimiter(data[after] & 0xFF);
        }

        private String readWord() {
            int start = pos;
            while (pos < data.length) {
                int c = data[pos] & 0xFF;
                if (isSpace(c) || isDelimiter(c)) {
                    break;
                }
                pos++;
            }
            // ISO-8859-1 maps each byte to the char with the same code, so one byte is one char.
            return new String(data, start, pos - start, java.nio.charset.StandardCharsets.ISO_8859_1);
        }

        /** A name with its #xx escapes resolved. */
        private String readName() {
            StringBuilder sb = new StringBuilder();
            while (pos < data.length) {
                int c = data[pos] & 0xFF;
                if (isSpace(c) || isDelimiter(c)) {
                    break;
                }
                // #xx needs two hex digits after it, e.g. /A#20B gives "A B". Otherwise '#' is
                // kept as it is.
                if (c == '#' && pos + 2 < data.length && hex(data[pos + 1]) >= 0 && hex(data[pos + 2]) >= 0) {
                    sb.append((char) (hex(data[pos + 1]) * 16 + hex(data[pos + 2])));
                    pos += 3;
                } else {
                    sb.append((char) c);
                    pos++;
                }
            }
            return sb.toString();
        }

        private byte[] readLiteral() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The caller has consumed the opening '(', so depth starts at 1. Nested balanced
            // parentheses are kept. The string ends at the ')' that brings depth to 0, or at the
            // data end.
            int depth = 1;
            while (pos < data.length) {
                int c = data[pos++] & 0xFF;
                if (c == '\\' && pos < data.length) {
                    int e = data[pos++] & 0xFF;
                    switch (e) {
                        case 'n': out.write('\n'); break;
                        case 'r': out.write('\r'); break;
                        case 't': out.write('\t'); break;
                        case 'b': out.write('\b'); break;
                        case 'f': out.write('\f'); break;
                        // A backslash before a line break (CR, LF or CRLF) joins the lines and
                        // writes nothing.
                        case '\r':
                            if (pos < data.length && data[pos] == '\n') {
                                pos++;
                            }
                            break;
                        case '\n':
                            break;
                        default:
                            // Octal escapes take one to three digits, so \101 gives 65 ('A') and
                            // \0053 gives 5 followed by '3'. The value is kept to one byte.
                            if (e >= '0' && e <= '7') {
                                int v = e - '0';
                                for (int k = 0; k < 2 && pos < data.length && data[pos] >= '0' && data[pos] <= '7'; k++) {
                                    v = v * 8 + (data[pos++] - '0');
                                }
                                out.write(v & 0xFF);
                            } else {
                                // Any other escaped byte stands for itself, e.g. \( gives '('.
                                out.write(e);
                            }
                    }
                } else if (c == '(') {
                    depth++;
                    out.write(c);
                } else if (c == ')') {
                    if (--depth == 0) {
                        break;
                    }
                    out.write(c);
                } else {
                    out.write(c);
                }
            }
            return out.toByteArray();
        }

        private byte[] readHex() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int high = -1;
            while (pos < data.length) {
                int c = data[pos++] & 0xFF;
                if (c == '>') {
                    break;
                }
                int h = hex((byte) c);
                if (h < 0) {
                    continue;
                }
                if (high < 0) {
                    high = h;
                } else {
                    out.write(high * 16 + h);
                    high = -1;
                }
            }
            // An odd final digit is padded with 0, so <414> gives 0x41, 0x40.
            if (high >= 0) {
                out.write(high * 16);
            }
            return out.toByteArray();
        }
    }

    private static int hex(byte b) {
        int c = b & 0xFF;
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    private static boolean isSpace(int c) {
        return c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0;
    }

    private static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']'
                || c == '{' || c == '}' || c == '/' || c == '%';
    }
}
