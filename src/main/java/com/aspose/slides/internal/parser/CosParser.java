/*
 * Turns PDF bytes into a CosPageResources that maps object keys to values and carries the trailer.
 * parse makes one forward scan with the shared cursor pos, calling readIndirectBody for each
 * object header and readObject for each trailer. readObject picks a reader by the first byte.
 * Object streams found during the scan are read afterwards by a nested parser that shares the same
 * document, so references made there resolve against the same map. The readers move pos forward
 * even on bytes they cannot use, which keeps the loops from stalling on damaged data.
 */
package com.aspose.slides.internal.parser;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosBoolean;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosInteger;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosObjectKey;
import com.aspose.slides.internal.cos.CosPageResources;
import com.aspose.slides.internal.cos.CosReference;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.streaming.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Reads the objects of a PDF file. The file is scanned from start to end for "n g obj"
 * definitions (a later definition of the same object replaces an earlier one, as incremental
 * updates do), so a damaged cross-reference table does not matter. Objects inside object streams
 * are read as well. The trailer is the last "trailer" dictionary, completed from earlier ones;
 * without one, the dictionary of the last cross-reference stream is taken.
 */
public class CosParser {
    private static final CosName TYPE = CosName.of("Type");
    private static final CosName LENGTH = CosName.of("Length");

    private final byte[] data;
    /**
     * The single cursor that every reader moves, so reads must run one after another and a parser
     * instance cannot be used by two threads at once.
     */
    private int pos;
    /**
     * Created by parse. readNumberOrReference hands it to each CosReference, and readObjectStream
     * gives it to the nested parser.
     */
    private CosPageResources document;

    public CosParser(ImageStream stream) {
        // The whole stream is read into memory, because the scan needs random access to every
        // byte.
        this(StreamUtils.toByteArray(stream));
    }

    public CosParser(byte[] data) {
        this.data = data;
    }

    public CosPageResources parse() {
        // Each call starts a new document and resets pos to 0, so parse can be repeated.
        document = new CosPageResources();
        CosDictionary trailer = null;
        CosDictionary xrefStreamDict = null;
        ArrayList<CosStream> objectStreams = new ArrayList<CosStream>();
        pos = 0;
        while (skipSpace()) {
            int start = pos;
            if (isDigit(data[pos])) {
                long number = readUnsigned();
                int afterNumber = pos;
                if (skipSpace() && isDigit(data[pos])) {
                    long generation = readUnsigned();
                    if (skipSpace() && matchKeyword("obj")) {
                        CosObject value = readIndirectBody();
                        CosObjectKey key = new CosObjectKey(number, (int) generation);
                        document.putObject(key, value);
                        if (value instanceof CosStream) {
                            CosName type = nameOf(((CosStream) value).getRaw(TYPE));
                            if (CosName.of("ObjStm").equals(type)) {
                                objectStreams.add((CosStream) value);
                            } else if (CosName.of("XRef").equals(type)) {
                                xrefStreamDict = (CosDictionary) value;
                            }
                        }
                        continue;
                    }
                }
                // Not an object header, so scanning resumes right after the first number. For "5
                // 12 0 obj", the attempt at 5 fails on "0", scanning resumes at " 12", and object
                // 12 is read.
                pos = Math.max(afterNumber, start + 1);
            } else if (matchKeyword("trailer")) {
                skipSpace();
                CosObject value = readObject();
                if (value instanceof CosDictionary) {
                    // Each later trailer takes precedence and earlier ones fill its gaps. For
                    // example, an earlier /Size 10 /Root 1 0 R followed by /Size 12 gives /Size 12
                    // with /Root kept.
                    trailer = merge((CosDictionary) value, trailer);
                }
            } else {
                // Anything else, including stray operators and keywords such as xref, is skipped
                // one token or one delimiter at a time.
                skipToken();
            }
        }
        for (int i = objectStreams.size() - 1; i >= 0; i--) {
            // readObjectStream skips keys that are already present, so going from the last stream
            // backwards makes the last stream's entries win.
            readObjectStream(objectStreams.get(i)); // a later object stream replaces an earlier one
        }
        if (trailer == null && xrefStreamDict != null) {
            trailer = new CosDictionary();
            // Only these five entries are copied. For example, an XRef stream with /Root 1 0 R
            // /Size 9 /W [...] yields a trailer of just /Root and /Size.
            for (CosName key : new CosName[] {CosName.of("Root"), CosName.of("Info"), CosName.of("ID"), CosName.of("Size"), CosName.of("Encrypt")}) {
                CosObject value = xrefStreamDict.getRaw(key);
                if (value != null) {
                    trailer.put(key, value);
                }
            }
        }
        // The trailer stays null when the file has neither a trailer dictionary nor an XRef
        // stream.
        document.setTrailer(trailer);
        return document;
    }

    /** Keeps the newer trailer's entries and adds the older one's missing entries. */
    private static CosDictionary merge(CosDictionary newer, CosDictionary older) {
        // newer is changed in place and returned. older is only read.
        if (older != null) {
            for (java.util.Map.Entry<CosName, CosObject> e : older.entries()) {
                if (newer.getRaw(e.getKey()) == null) {
                    newer.put(e.getKey(), e.getValue());
                }
            }
        }
        return newer;
    }

    private void readObjectStream(CosStream stream) {
        // /N and /First default to 0, so a stream lacking /N yields no objects.
        int count = stream.getInt(CosName.of("N"), 0);
        int first = stream.getInt(CosName.of("First"), 0);
        byte[] decoded = stream.getDecodedData();
        CosParser inner = new CosParser(decoded);
        inner.document = document;
        // The header is N pairs of "object number, offset", with offsets relative to /First. For
        // example, /First 10 and a header "7 0 8 5" place object 7 at byte 10 and object 8 at byte
        // 15.
        long[] numbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            if (!inner.skipSpace() || !isDigit(decoded[inner.pos])) {
                // A short or non-numeric header stops here, before anything is stored, so none of
                // this stream's objects are added.
                return;
            }
            numbers[i] = inner.readUnsigned();
            if (!inner.skipSpace() || !isDigit(decoded[inner.pos])) {
                return;
            }
            offsets[i] = inner.readUnsigned();
        }
        for (int i = 0; i < count; i++) {
            // Objects inside an object stream always have generation 0.
            CosObjectKey key = new CosObjectKey(numbers[i], 0);
            if (document.getObject(key) != null) {
                continue; // a direct definition replaces the compressed one
            }
            // An offset past the end is clamped to the data length. skipSpace then returns false
            // and nothing is stored.
            inner.pos = (int) Math.min(decoded.length, first + offsets[i]);
            if (inner.skipSpace()) {
                // readObject, not readIndirectBody, is used because objects inside an object
                // stream carry no "obj" header and no stream data.
                document.putObject(key, inner.readObject());
            }
        }
    }

    /** The object after "obj": a value, which a dictionary followed by "stream" makes a stream. */
    private CosObject readIndirectBody() {
        skipSpace();
        CosObject value = readObject();
        // The position right after the value, where reading continues when no stream follows.
        int mark = pos;
        if (value instanceof CosDictionary && skipSpace() && matchKeyword("stream")) {
            // The end-of-line after "stream" may be CR, LF or CRLF. Each is skipped so the data
            // starts at its first byte.
            if (pos < data.length && data[pos] == '\r') {
                pos++;
            }
            if (pos < data.length && data[pos] == '\n') {
                pos++;
            }
            CosDictionary dict = (CosDictionary) value;
            byte[] bytes = null;
            CosObject length = dict.getRaw(LENGTH);
            if (length instanceof CosNumber) {
                int n = ((CosNumber) length).intValue();
                // /Length is used only when it is a direct number and "endstream" follows it,
                // after at most four white-space bytes. For example, /Length 5 over
                // "hello\nendstream" takes "hello".
                if (n >= 0 && pos + n <= data.length && keywordFollows(pos + n, "endstream")) {
                    bytes = java.util.Arrays.copyOfRange(data, pos, pos + n);
                    pos += n;
                }
            }
            if (bytes == null) {
                // Otherwise the data runs to the next "endstream", or to the end of the file. One
                // LF and then one CR before it are removed, so "abc\r\nendstream" gives "abc".
                int end = indexOf("endstream", pos);
                int stop = end < 0 ? data.length : end;
                int trimmed = stop;
                if (trimmed > pos && data[trimmed - 1] == '\n') {
                    trimmed--;
                }
                if (trimmed > pos && data[trimmed - 1] == '\r') {
                    trimmed--;
                }
                bytes = java.util.Arrays.copyOfRange(data, pos, trimmed);
                pos = stop;
            }
            CosStream stream = new CosStream(bytes);
            // Every entry except /Length is copied, so the stream keeps no length that could
            // disagree with the bytes actually taken.
            for (java.util.Map.Entry<CosName, CosObject> e : dict.entries()) {
                if (!LENGTH.equals(e.getKey())) {
                    stream.put(e.getKey(), e.getValue());
                }
            }
            skipSpace();
            // If "endstream" is missing, matchKeyword leaves pos where it is and reading simply
            // goes on.
            matchKeyword("endstream");
            value = stream;
            mark = pos;
        }
        pos = mark;
        if (skipSpace()) {
            // A missing "endobj" is tolerated, since matchKeyword only advances on a match.
            matchKeyword("endobj");
        }
        return value;
    }

    /** Reads one object at the current position (after white space). */
    CosObject readObject() {
        if (pos >= data.length) {
            return CosObject.getNull();
        }
        byte c = data[pos];
        if (c == '/') {
            return readName();
        }
        if (c == '(') {
            return readLiteralString();
        }
        if (c == '<') {
            // "<<" starts a dictionary and a single "<" starts a hex string.
            if (pos + 1 < data.length && data[pos + 1] == '<') {
                return readDictionary();
            }
            return readHexString();
        }
        if (c == '[') {
            pos++;
            CosArray array = new CosArray();
            while (skipSpace() && data[pos] != ']') {
                int before = pos;
                array.add(readObject());
                // If readObject consumed nothing, one byte is skipped so the loop cannot spin on
                // the same byte.
                if (pos == before) {
                    pos++;
                }
            }
            // An array missing its "]" at the end of the data leaves pos at the data length
            // instead of past it.
            pos = Math.min(data.length, pos + 1);
            return array;
        }
        // A number may start with a sign or a dot, as in "-3" or ".5".
        if (isDigit(c) || c == '-' || c == '+' || c == '.') {
            return readNumberOrReference();
        }
        // Keywords other than true and false, including null, unknown words and stray delimiters,
        // become the null object after one token is consumed.
        String word = readRegular();
        if ("true".equals(word)) {
            return CosBoolean.TRUE;
        }
        if ("false".equals(word)) {
            return CosBoolean.FALSE;
        }
        return CosObject.getNull();
    }

    private CosDictionary readDictionary() {
        pos += 2;
        CosDictionary dict = new CosDictionary();
        while (skipSpace()) {
            if (data[pos] == '>' && pos + 1 < data.length && data[pos + 1] == '>') {
                pos += 2;
                return dict;
            }
            if (data[pos] != '/') {
                int before = pos;
                // A stray value without a key is read and dropped, which keeps the following
                // key/value pairs aligned.
                readObject(); // a stray value without a key is skipped
                if (pos == before) {
                    pos++;
                }
                continue;
            }
            CosName key = readName();
            if (!skipSpace()) {
                // If the data ends right after a key, the dictionary is returned without that key.
                break;
            }
            if (data[pos] == '>' && pos + 1 < data.length && data[pos + 1] == '>') {
                // A key directly followed by ">>" has no value. The next pass sees ">>" and closes
                // the dictionary.
                continue;
            }
            CosObject value = readObject();
            // Explicit nulls are left out, so such a key reads as absent. A CosReference is kept
            // even when isNull reports true for it.
            if (!value.isNull() || value instanceof CosReference) {
                dict.put(key, value);
            }
        }
        return dict;
    }

    private CosObject readNumberOrReference() {
        int start = pos;
        String first = readRegular();
        if (isUnsignedInteger(first)) {
            int after = pos;
            if (skipSpace() && isDigit(data[pos])) {
                String second = readRegular();
                // "12 0 R" becomes a reference only if the R stands alone, so "1 0 RG" is read as
                // the number 1. The cursor returns to just after "1", and "0" is read next.
                if (isUnsignedInteger(second) && skipSpace() && data[pos] == 'R'
                        && (pos + 1 >= data.length || isDelimiterOrSpace(data[pos + 1]))) {
                    pos++;
                    return new CosReference(new CosObjectKey(Long.parseLong(first), Integer.parseInt(second)), document);
                }
            }
            // Without a matching R, the second number is left to be read as a separate value.
            pos = after;
        }
        try {
            return CosNumber.parse(first);
        } catch (NumberFormatException e) {
            // If the text does not parse as a number, the result is integer 0 and pos has moved at
            // least one byte.
            pos = Math.max(pos, start + 1);
            return new CosInteger(0);
        }
    }

    private CosName readName() {
        pos++;
        int start = pos;
        while (pos < data.length && !isDelimiterOrSpace(data[pos])) {
            pos++;
        }
        // ISO-8859-1 turns each byte into one character, so names keep their raw bytes. A lone "/"
        // gives an empty name.
        return CosName.fromString(new String(data, start, pos - start, java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    private CosString readLiteralString() {
        pos++;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Unescaped parentheses nest. For example, "(a(b)c)" is read whole as "a(b)c", and an
        // unclosed string runs to the end of the data.
        int depth = 1;
        while (pos < data.length) {
            int c = data[pos++] & 0xff;
            if (c == '\\' && pos < data.length) {
                int e = data[pos++] & 0xff;
                switch (e) {
                    case 'n':
                        out.write('\n');
                        break;
                    case 'r':
                        out.write('\r');
                        break;
                    case 't':
                        out.write('\t');
                        break;
                    case 'b':
                        out.write('\b');
                        break;
                    case 'f':
                        out.write('\f');
                        break;
                    // A backslash before an end-of-line continues the line and writes nothing.
                    // CRLF is consumed as one.
                    case '\r':
                        if (pos < data.length && data[pos] == '\n') {
                            pos++;
                        }
                        break;
                    case '\n':
                        break;
                    default:
                        // Up to three octal digits are read, for example "\101" gives 65. A value
                        // over 255 keeps only its low byte, so "\400" gives 0.
                        if (e >= '0' && e <= '7') {
                            int value = e - '0';
                            for (int i = 0; i < 2 && pos < data.length && data[pos] >= '0' && data[pos] <= '7'; i++) {
                                value = value * 8 + (data[pos++] - '0');
                            }
                            out.write(value & 0xff);
                        } else {
                            // Any other escaped character stands for itself, for example "\("
                            // gives "(".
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
        return new CosString(out.toByteArray());
    }

    private CosString readHexString() {
        pos++;
        StringBuilder digits = new StringBuilder();
        while (pos < data.length && data[pos] != '>') {
            char c = (char) (data[pos++] & 0xff);
            // Bytes that are not hex digits, such as white space, are ignored.
            if (Character.digit(c, 16) >= 0) {
                digits.append(c);
            }
        }
        // The closing ">" is skipped. If it is missing, pos stops at the data length.
        pos = Math.min(data.length, pos + 1);
        return CosString.fromHex(digits.toString());
    }

    /** Skips white space and comments; false at the end of the data. */
    boolean skipSpace() {
        while (pos < data.length) {
            byte c = data[pos];
            if (c == '%') {
                // A comment runs to the end of its line. The line break itself is then consumed as
                // white space.
                while (pos < data.length && data[pos] != '\n' && data[pos] != '\r') {
                    pos++;
                }
            } else if (isSpace(c)) {
                pos++;
            } else {
                return true;
            }
        }
        return false;
    }

    private void skipToken() {
        // One delimiter is skipped alone. Otherwise a whole regular token is skipped.
        if (isDelimiterOrSpace(data[pos])) {
            pos++;
        } else {
            readRegular();
        }
    }

    private long readUnsigned() {
        long value = 0;
        while (pos < data.length && isDigit(data[pos])) {
            value = value * 10 + (data[pos++] - '0');
        }
        return value;
    }

    private String readRegular() {
        int start = pos;
        while (pos < data.length && !isDelimiterOrSpace(data[pos])) {
            pos++;
        }
        // At a delimiter the token is that single byte, for example "(", so every call moves
        // forward while data remains.
        if (pos == start && pos < data.length) {
            pos++;
        }
        return new String(data, start, pos - start, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private boolean matchKeyword(String keyword) {
        if (keywordFollows(pos, keyword)) {
            pos += keyword.length();
            return true;
        }
        return false;
    }

    private boolean keywordFollows(int at, String keyword) {
        int p = at;
        // Up to four white-space bytes may come before the keyword, which lets the /Length check
        // accept an end-of-line before "endstream". The keyword must also end at a delimiter,
        // white space or the data end, so "endobjx" does not match.
        while (p < data.length && isSpace(data[p]) && p - at < 4) {
            p++;
        }
        if (p + keyword.length() > data.length) {
            return false;
        }
        for (int i = 0; i < keyword.length(); i++) {
            if (data[p + i] != keyword.charAt(i)) {
                return false;
            }
        }
        int end = p + keyword.length();
        return end == data.length || isDelimiterOrSpace(data[end]);
    }

    private int indexOf(String keyword, int from) {
        // A plain byte search from the given position. It returns -1 when the keyword does not
        // occur.
        outer:
        for (int i = from; i + keyword.length() <= data.length; i++) {
            for (int j = 0; j < keyword.length(); j++) {
                if (data[i + j] != keyword.charAt(j)) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static CosName nameOf(CosObject value) {
        return value instanceof CosName ? (CosName) value : null;
    }

    private static boolean isUnsignedInteger(String s) {
        // At most 18 digits, so any value that passes fits in a long.
        if (s.isEmpty() || s.length() > 18) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!isDigit((byte) s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isDigit(byte c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isSpace(byte c) {
        // NUL counts as white space, as PDF defines.
        return c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0;
    }

    private static boolean isDelimiterOrSpace(byte c) {
        // These are PDF's delimiter characters, with "%" included because it starts a comment.
        return isSpace(c) || c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '{'
                || c == '}' || c == '/' || c == '%';
    }
}
