package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;

/**
 * A simple (single-byte) PDF font encoding: WinAnsiEncoding (Windows code page 1252) or
 * MacRomanEncoding. A character maps to its code 1..255, or to 0 when the encoding has none.
 * Encodings are shared: one instance per name.
 */
public final class FontEncoding {
    private static final HashMap<String, FontEncoding> ENCODINGS = new HashMap<String, FontEncoding>();

    private final String name;
    private final HashMap<Character, Integer> codes = new HashMap<Character, Integer>();

    private FontEncoding(String name, Charset charset) {
        this.name = name;
        CharsetDecoder decoder = charset.newDecoder().onUnmappableCharacter(CodingErrorAction.REPORT)
                .onMalformedInput(CodingErrorAction.REPORT);
        for (int code = 1; code < 256; code++) {
            try {
                CharBuffer chars = decoder.decode(ByteBuffer.wrap(new byte[] {(byte) code}));
                if (chars.remaining() == 1 && !codes.containsKey(chars.get(0))) {
                    codes.put(chars.get(0), code);
                }
            } catch (CharacterCodingException e) {
                // The code has no character in this encoding.
            }
            decoder.reset();
        }
    }

    /** The encoding with a PDF name; an unknown name throws ArgumentException. */
    public static synchronized FontEncoding forName(String name) {
        FontEncoding e = ENCODINGS.get(name);
        if (e == null) {
            if ("WinAnsiEncoding".equals(name)) {
                e = new FontEncoding(name, Charset.forName("windows-1252"));
            } else if ("MacRomanEncoding".equals(name)) {
                e = new FontEncoding(name, Charset.forName("x-MacRoman"));
            } else {
                throw new ArgumentException("The font encoding '" + name + "' is not supported.", "name");
            }
            ENCODINGS.put(name, e);
        }
        return e;
    }

    public static FontEncoding fromName(String name) {
        return forName(name);
    }

    public static FontEncoding getEncoding(String name) {
        return forName(name);
    }

    public String getName() {
        return name;
    }

    /** The code of a character, or 0 when the encoding has none. */
    public int encode(int ch) {
        if (ch <= 0 || ch > 0xFFFF) {
            return 0;
        }
        Integer code = codes.get((char) ch);
        return code == null ? 0 : code;
    }

    public int getCharCode(int ch) {
        return encode(ch);
    }

    public int getCode(int ch) {
        return encode(ch);
    }
}
