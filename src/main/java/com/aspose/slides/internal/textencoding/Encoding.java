/*
 * Maps Windows code page numbers to Java charsets and converts between chars and bytes through
 * them. The charset is resolved once, in the constructor, by charsetFor; getEncodingByName goes
 * the other way with codePageOf, so a name whose code page is one of the four standard ones
 * reaches the same shared instance as getEncodingByCodePage. UTF-8, ASCII, both UTF-16 byte orders
 * and ANSI are built lazily in synchronized getters and cached in static fields. Every public
 * conversion funnels into the protected *Internal methods, which EncoderNLS also calls, and each
 * of those builds a fresh CharsetEncoder or CharsetDecoder that replaces errors.
 */
package com.aspose.slides.internal.textencoding;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * A character encoding identified by a Windows code page. The conversions hand on to the Java
 * charset of that code page, with replacement for what cannot be mapped ('?' when encoding,
 * U+FFFD when decoding). Each call is a one-shot conversion: a sequence cut at the end of the
 * input is replaced rather than kept for a next call. The no-argument constructor stands for
 * UTF-8 (code page 65001).
 */
public class Encoding {
    /**
     * These four code pages are the cases that getEncodingByCodePage answers with a shared
     * instance; charsetFor and codePageOf translate them to and from the matching standard
     * charsets.
     */
    public static final int CP_UTF8 = 65001;
    public static final int CP_UTF16LE = 1200;
    public static final int CP_UTF16BE = 1201;
    public static final int CP_ASCII = 20127;

    /**
     * Each cache is filled on first use by its synchronized getter. getEncodingByCodePage does not
     * consult ansi, so forCodePage(1252) builds a new instance on every call.
     */
    private static Encoding utf8;
    private static Encoding ascii;
    private static Encoding unicode;
    private static Encoding bigEndianUnicode;
    private static Encoding ansi;

    private final int codePage;
    /**
     * Fixed at construction; every conversion goes through this charset.
     */
    private final Charset charset;
    /**
     * Only stored and reported through the getters and getMaxFallbackSize; the conversions in this
     * class do not read them and rely on the charset's REPLACE action instead.
     */
    protected EncoderFallback encoderFallback;
    protected DecoderFallback decoderFallback;

    protected Encoding() {
        this(CP_UTF8);
    }

    protected Encoding(int codePage) {
        this(codePage, null, null);
    }

    /**
     * charsetFor throws IllegalArgumentException for a code page it cannot resolve, so no instance
     * exists for such a page.
     */
    protected Encoding(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback) {
        this.codePage = codePage;
        this.charset = charsetFor(codePage);
        this.encoderFallback = encoderFallback;
        this.decoderFallback = decoderFallback;
    }

    /**
     * Takes the charset as given and skips the code page lookup; the fallbacks stay null. Used for
     * the cached UTF-8 and ASCII instances and for charsets that have no code page (code page 0).
     */
    private Encoding(int codePage, Charset charset) {
        this.codePage = codePage;
        this.charset = charset;
    }

    /** UTF-8 without a byte order mark. */
    public static synchronized Encoding getUtf8() {
        if (utf8 == null) {
            utf8 = new Encoding(CP_UTF8, StandardCharsets.UTF_8);
        }
        return utf8;
    }

    public static Encoding getUTF8() {
        return getUtf8();
    }

    /** The default encoding, UTF-8. */
    public static Encoding getDefault() {
        return getUtf8();
    }

    public static Encoding getDefaultEncoding() {
        return getUtf8();
    }

    /** 7-bit ASCII; other characters become '?'. */
    public static synchronized Encoding getASCII() {
        if (ascii == null) {
            ascii = new Encoding(CP_ASCII, StandardCharsets.US_ASCII);
        }
        return ascii;
    }

    public static Encoding getAscii() {
        return getASCII();
    }

    /** UTF-16 little endian, with a byte order mark as preamble. */
    public static synchronized Encoding getUnicode() {
        if (unicode == null) {
            unicode = new UnicodeEncoding(false, true);
        }
        return unicode;
    }

    /** UTF-16 little endian; the encoding of passwords in encrypted packages. */
    public static Encoding getEncoding() {
        return getUnicode();
    }

    public static Encoding getInstance() {
        return getUnicode();
    }

    public static synchronized Encoding getBigEndianUnicode() {
        if (bigEndianUnicode == null) {
            bigEndianUnicode = new UnicodeEncoding(true, true);
        }
        return bigEndianUnicode;
    }

    /** The Western European ANSI code page, 1252. */
    public static synchronized Encoding getAnsi() {
        if (ansi == null) {
            ansi = new Encoding(1252);
        }
        return ansi;
    }

    public static Encoding forCodePage(int codePage) {
        // The name and code page written to the out parameters are discarded.
        return getEncodingByCodePage(codePage, new StringRef(""), new IntRef());
    }

    public static Encoding forName(String name) {
        return getEncodingByName(name, new StringRef(""), new IntRef());
    }

    /**
     * The encoding of a code page; name receives its charset name and codePageOut the code page.
     * An unknown code page throws IllegalArgumentException.
     */
    public static Encoding getEncodingByCodePage(int codePage, StringRef name, IntRef codePageOut) {
        Encoding result;
        switch (codePage) {
            case CP_UTF8:
                result = getUtf8();
                break;
            case CP_UTF16LE:
                result = getUnicode();
                break;
            case CP_UTF16BE:
                result = getBigEndianUnicode();
                break;
            case CP_ASCII:
                result = getASCII();
                break;
            default:
                // Any other page gets a new instance each call, e.g. 1251 resolves through
                // charsetFor to "windows-1251"; an unknown page throws from the constructor.
                result = new Encoding(codePage);
                break;
        }
        // Receives the canonical charset name, e.g. "UTF-8" for 65001.
        name.value = result.charset.name();
        codePageOut.value = codePage;
        return result;
    }

    /**
     * The encoding of a charset name such as "windows-1251" or "UTF-8"; name receives the
     * canonical charset name and codePageOut the code page (0 when it has none). An unknown name
     * throws IllegalArgumentException.
     */
    public static Encoding getEncodingByName(String encodingName, StringRef name, IntRef codePageOut) {
        // Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException, both
        // IllegalArgumentException, for a bad or unknown name; trim lets " utf-8 " through.
        Charset cs = Charset.forName(encodingName.trim());
        int cp = codePageOf(cs);
        // A known code page reuses the code page path; otherwise the charset is wrapped directly
        // with code page 0. Example: "UTF-16" gives 1200 and so the shared little-endian instance,
        // while "UTF-32LE" gives 0 because codePageOf has no UTF-32 case.
        Encoding result = cp != 0 ? getEncodingByCodePage(cp, name, codePageOut) : new Encoding(0, cs);
        // Overwrites what getEncodingByCodePage wrote, so the caller sees the name of the charset
        // that was asked for.
        name.value = cs.name();
        codePageOut.value = cp;
        return result;
    }

    private static Charset charsetFor(int codePage) {
        switch (codePage) {
            // Code page 0 is the value getEncodingByName stores for charsets without a code page;
            // here it falls back to UTF-8.
            case 0:
            case CP_UTF8:
                return StandardCharsets.UTF_8;
            case CP_UTF16LE:
                return StandardCharsets.UTF_16LE;
            case CP_UTF16BE:
                return StandardCharsets.UTF_16BE;
            case CP_ASCII:
                return StandardCharsets.US_ASCII;
            case 12000:
                return Charset.forName("UTF-32LE");
            case 12001:
                return Charset.forName("UTF-32BE");
            case 28591:
                return StandardCharsets.ISO_8859_1;
            default:
                break;
        }
        // Pages 28591 to 28605 become ISO-8859-1 to -15, e.g. 28595 gives "ISO-8859-5". Any other
        // page is tried under six spellings in order and the first one the platform supports wins,
        // e.g. 1252 matches "windows-1252" at once.
        String[] candidates = codePage > 28590 && codePage < 28606
                ? new String[] {"ISO-8859-" + (codePage - 28590)}
                : new String[] {"windows-" + codePage, "x-windows-" + codePage, "cp" + codePage, "IBM" + codePage,
                        "x-IBM" + codePage, "x-mac-" + codePage};
        for (String candidate : candidates) {
            try {
                if (Charset.isSupported(candidate)) {
                    return Charset.forName(candidate);
                }
            } catch (IllegalArgumentException e) {
                // not a legal charset name on this platform; try the next spelling
            }
        }
        throw new IllegalArgumentException("No encoding for code page " + codePage);
    }

    /**
     * Reverse of charsetFor: returns 0 when the charset has no recognisable code page, which
     * getEncodingByName treats as "wrap the charset directly".
     */
    private static int codePageOf(Charset cs) {
        String n = cs.name();
        if (cs.equals(StandardCharsets.UTF_8)) {
            return CP_UTF8;
        }
        // Plain UTF-16, whose decoder reads a byte order mark, is reported as 1200, so it resolves
        // to the little-endian instance.
        if (cs.equals(StandardCharsets.UTF_16LE) || cs.equals(StandardCharsets.UTF_16)) {
            return CP_UTF16LE;
        }
        if (cs.equals(StandardCharsets.UTF_16BE)) {
            return CP_UTF16BE;
        }
        if (cs.equals(StandardCharsets.US_ASCII)) {
            return CP_ASCII;
        }
        if (n.startsWith("ISO-8859-")) {
            try {
                // Example: "ISO-8859-5" gives 28590 + 5 = 28595; a non-numeric suffix gives 0.
                return 28590 + Integer.parseInt(n.substring(9));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        // Strips an optional "x-" and then one of the vendor prefixes, e.g. "windows-1251" leaves
        // "1251" and "x-IBM930" leaves "930".
        String digits = n.replaceFirst("^(x-)?(windows-|cp|IBM|x-IBM)", "");
        // The name must have lost a prefix and be left with digits only; "windows-31j" leaves
        // "31j" and "Shift_JIS" is unchanged, so both give 0.
        if (!digits.equals(n) && digits.matches("\\d+")) {
            return Integer.parseInt(digits);
        }
        return 0;
    }

    public int getCodePage() {
        return codePage;
    }

    public String getWebName() {
        // Lower-cased canonical name, e.g. "windows-1252".
        return charset.name().toLowerCase(java.util.Locale.ROOT);
    }

    public EncoderFallback getEncoderFallback() {
        return encoderFallback;
    }

    public DecoderFallback getDecoderFallback() {
        return decoderFallback;
    }

    /** The longest replacement the decoder fallback can produce; 0 without one. */
    public int getMaxFallbackSize() {
        return decoderFallback == null ? 0 : decoderFallback.getMaxCharCount();
    }

    /**
     * Best-fit pairs (unmappable char, replacement char) sorted by the first, read by the
     * replacement fallback. This encoding has none: every unmappable char becomes '?'.
     */
    public char[] getReplacementTable() {
        // A new empty array on each call.
        return new char[0];
    }

    /** The byte order mark written before the text; none here. */
    public byte[] getPreamble() {
        return new byte[0];
    }

    public Encoder getEncoder() {
        // A new, stateful encoder on each call, so callers that convert in pieces do not share a
        // pending surrogate.
        return new EncoderNLS(this);
    }

    public Decoder getDecoder() {
        return new DecoderNLS(this);
    }

    /**
     * A fresh CharsetEncoder per conversion, as it keeps state between calls; the cached static
     * instances therefore hold no coding state of their own.
     */
    private CharsetEncoder newEncoder() {
        return charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
    }

    private CharsetDecoder newDecoder() {
        return charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
    }

    private ByteBuffer encode(char[] chars, int index, int count) {
        try {
            // CharsetEncoder.encode(CharBuffer) resets, encodes with end of input and flushes in
            // one go, which is why a cut-off sequence is replaced rather than kept.
            return newEncoder().encode(CharBuffer.wrap(chars, index, count));
        } catch (CharacterCodingException e) {
            // REPLACE never reports coding errors
            throw new IllegalStateException(e);
        }
    }

    private CharBuffer decode(byte[] bytes, int index, int count) {
        try {
            return newDecoder().decode(ByteBuffer.wrap(bytes, index, count));
        } catch (CharacterCodingException e) {
            throw new IllegalStateException(e);
        }
    }

    protected int getByteCountInternal(char[] chars, int index, int count, EncoderNLS encoder) {
        // Counting encodes the whole input and reads the resulting length; the encoder argument is
        // not used.
        return encode(chars, index, count).remaining();
    }

    /** Encodes into bytes from byteIndex; fails when more than byteCount bytes result. */
    protected int getBytesInternal(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex,
            int byteCount, EncoderNLS encoder) {
        // Encodes into a temporary buffer first, so when the output is too small nothing is
        // written into bytes. Example: "é" in UTF-8 takes 2 bytes and throws when byteCount is 1.
        ByteBuffer encoded = encode(chars, charIndex, charCount);
        int n = encoded.remaining();
        if (n > byteCount) {
            throw new IllegalArgumentException("The output byte buffer is too small to contain the encoded data.");
        }
        encoded.get(bytes, byteIndex, n);
        return n;
    }

    protected int getCharCountInternal(byte[] bytes, int index, int count, DecoderNLS decoder) {
        return decode(bytes, index, count).remaining();
    }

    /** Decodes into chars from charIndex; fails when more than charCount chars result. */
    protected int getCharsInternal(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex,
            int charCount, DecoderNLS decoder) {
        CharBuffer decoded = decode(bytes, byteIndex, byteCount);
        int n = decoded.remaining();
        if (n > charCount) {
            throw new IllegalArgumentException("The output char buffer is too small to contain the decoded characters.");
        }
        decoded.get(chars, charIndex, n);
        if (decoder != null) {
            // Records the whole input length on the decoder, since a one-shot decode holds no
            // bytes back.
            decoder.charsUsed = byteCount;
        }
        return n;
    }

    protected String getStringInternal(byte[] bytes, int index, int count) {
        return decode(bytes, index, count).toString();
    }

    public int getByteCount(char[] chars, int index, int count) {
        // With a null encoder no pending surrogate is involved.
        return getByteCountInternal(chars, index, count, null);
    }

    public int getByteCount(char[] chars) {
        return getByteCount(chars, 0, chars.length);
    }

    public int getByteCount(String s) {
        return getByteCount(s.toCharArray(), 0, s.length());
    }

    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        // Capacity is the rest of the array after byteIndex.
        return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, bytes.length - byteIndex, null);
    }

    public int getBytesChecked(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount) {
        return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, byteCount, null);
    }

    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return getBytes(s.toCharArray(), charIndex, charCount, bytes, byteIndex);
    }

    public byte[] getBytes(char[] chars, int index, int count) {
        // The text is encoded twice: once to size the array and once to fill it.
        byte[] result = new byte[getByteCount(chars, index, count)];
        getBytes(chars, index, count, result, 0);
        return result;
    }

    public byte[] getBytes(char[] chars) {
        return getBytes(chars, 0, chars.length);
    }

    public byte[] getBytes(String s) {
        return getBytes(s.toCharArray());
    }

    public byte[] toBytes(String s) {
        return getBytes(s);
    }

    public byte[] encode(String s) {
        return getBytes(s);
    }

    public int getCharCount(byte[] bytes, int index, int count) {
        return getCharCountInternal(bytes, index, count, null);
    }

    public int getCharCount(byte[] bytes) {
        return getCharCount(bytes, 0, bytes.length);
    }

    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        // Capacity is the rest of the array after charIndex.
        return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, chars.length - charIndex, null);
    }

    public int getCharsChecked(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount) {
        return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, null);
    }

    public char[] getChars(byte[] bytes, int index, int count) {
        // The bytes are decoded twice: once to size the array and once to fill it.
        char[] result = new char[getCharCount(bytes, index, count)];
        getChars(bytes, index, count, result, 0);
        return result;
    }

    public char[] getChars(byte[] bytes) {
        return getChars(bytes, 0, bytes.length);
    }

    public String getString(byte[] bytes, int index, int count) {
        return getStringInternal(bytes, index, count);
    }

    public String getString(byte[] bytes) {
        return getString(bytes, 0, bytes.length);
    }

    public String decode(byte[] bytes) {
        return getString(bytes);
    }

    /** The most bytes charCount chars can take. */
    public int getMaxByteCount(int charCount) {
        // Rounds up the charset's per-char maximum times charCount + 1. Example: the UTF-8 encoder
        // allows 3 bytes per char, so 10 chars give 33.
        return (int) Math.ceil(newEncoder().maxBytesPerChar() * (double) (charCount + 1));
    }

    /** The most chars byteCount bytes can give. */
    public int getMaxCharCount(int byteCount) {
        // Rounds up the charset's per-byte maximum times byteCount + 1. Example: the UTF-8 decoder
        // gives at most 1 char per byte, so 10 bytes give 11.
        return (int) Math.ceil(newDecoder().maxCharsPerByte() * (double) (byteCount + 1));
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when code page, charset and exact class all match, so two separate
        // forCodePage(1252) instances are equal, while a subclass instance never equals a plain
        // Encoding.
        return obj instanceof Encoding && ((Encoding) obj).codePage == codePage
                && ((Encoding) obj).charset.equals(charset) && obj.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // Combines the same code page and charset that equals compares, so equal instances hash
        // alike.
        return codePage ^ charset.hashCode();
    }
}
