package com.aspose.slides.internal.woff;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.zip.Deflater;

/**
 * Wraps a TrueType or OpenType font (an sfnt file) in the containers web pages load fonts from:
 * WOFF 1.0 (each table compressed with zlib when that makes it smaller) and Embedded OpenType
 * (version 0x00020001, the font data stored whole, neither compressed nor obfuscated). The reverse
 * of WOFF is WoffWriter.
 */
public final class WebFontEncoder {
    private static final int WOFF_SIGNATURE = 0x774F4646;
    private static final int WOFF_HEADER_SIZE = 44;
    private static final int WOFF_ENTRY_SIZE = 20;
    private static final int EOT_VERSION = 0x00020001;
    private static final int EOT_MAGIC = 0x504C;
    private static final int TAG_OS2 = 0x4F532F32;
    private static final int TAG_HEAD = 0x68656164;
    private static final int TAG_NAME = 0x6E616D65;

    private WebFontEncoder() {
    }

    /** One entry of the font's table directory. */
    private static final class Table {
        int tag;
        int checksum;
        int offset;
        int length;
    }

    private static Table[] readDirectory(ByteBuffer font) {
        int count = font.getShort(4) & 0xFFFF;
        Table[] tables = new Table[count];
        for (int i = 0; i < count; i++) {
            int at = 12 + i * 16;
            Table table = new Table();
            table.tag = font.getInt(at);
            table.checksum = font.getInt(at + 4);
            table.offset = font.getInt(at + 8);
            table.length = font.getInt(at + 12);
            tables[i] = table;
        }
        return tables;
    }

    private static Table find(Table[] tables, int tag) {
        for (Table table : tables) {
            if (table.tag == tag) {
                return table;
            }
        }
        return null;
    }

    private static int align4(int value) {
        return (value + 3) & ~3;
    }

    private static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    /**
     * The font as a WOFF 1.0 file: the 44-byte header (the font's sfnt version as its flavour, its
     * revision from the head table as the version), a 20-byte entry per table in tag order, then
     * each table on a 4-byte boundary, compressed only when that makes it smaller. There is no
     * metadata and no private block.
     */
    public static byte[] toWoff(byte[] fontData) {
        ByteBuffer font = ByteBuffer.wrap(fontData).order(ByteOrder.BIG_ENDIAN);
        Table[] tables = readDirectory(font);
        Arrays.sort(tables, new Comparator<Table>() {
            @Override
            public int compare(Table x, Table y) {
                return Long.compare(x.tag & 0xFFFFFFFFL, y.tag & 0xFFFFFFFFL);
            }
        });

        byte[][] stored = new byte[tables.length][];
        int totalSfntSize = 12 + 16 * tables.length;
        int offset = WOFF_HEADER_SIZE + WOFF_ENTRY_SIZE * tables.length;
        int[] offsets = new int[tables.length];
        for (int i = 0; i < tables.length; i++) {
            byte[] data = Arrays.copyOfRange(fontData, tables[i].offset, tables[i].offset + tables[i].length);
            byte[] compressed = compress(data);
            stored[i] = compressed.length < data.length ? compressed : data;
            offsets[i] = offset;
            offset = align4(offset + stored[i].length);
            totalSfntSize += align4(tables[i].length);
        }

        Table head = find(tables, TAG_HEAD);
        int revision = head != null && head.length >= 8 ? font.getInt(head.offset + 4) : 0;

        ByteBuffer woff = ByteBuffer.allocate(offset).order(ByteOrder.BIG_ENDIAN);
        woff.putInt(WOFF_SIGNATURE);
        woff.putInt(font.getInt(0));
        woff.putInt(offset);
        woff.putShort((short) tables.length);
        woff.putShort((short) 0);
        woff.putInt(totalSfntSize);
        // the font revision is a 16.16 fixed number: its integer part, then its fraction
        woff.putShort((short) (revision >>> 16));
        woff.putShort((short) revision);
        for (int i = 0; i < 5; i++) {
            woff.putInt(0);
        }
        for (int i = 0; i < tables.length; i++) {
            woff.putInt(tables[i].tag);
            woff.putInt(offsets[i]);
            woff.putInt(stored[i].length);
            woff.putInt(tables[i].length);
            woff.putInt(tables[i].checksum);
        }
        for (int i = 0; i < tables.length; i++) {
            woff.position(offsets[i]);
            woff.put(stored[i]);
        }
        return woff.array();
    }

    /**
     * The string of the name id from the font's name table, taken from a Windows Unicode record
     * (platform 3, encoding 1 or 0), the US English one when there is one; as UTF-16LE bytes, empty
     * when the font has none.
     */
    private static byte[] nameOf(ByteBuffer font, Table name, int nameId) {
        if (name == null) {
            return new byte[0];
        }
        int count = font.getShort(name.offset + 2) & 0xFFFF;
        int strings = name.offset + (font.getShort(name.offset + 4) & 0xFFFF);
        int found = -1;
        for (int i = 0; i < count; i++) {
            int at = name.offset + 6 + i * 12;
            int platform = font.getShort(at) & 0xFFFF;
            int encoding = font.getShort(at + 2) & 0xFFFF;
            int language = font.getShort(at + 4) & 0xFFFF;
            if (platform != 3 || encoding > 1 || (font.getShort(at + 6) & 0xFFFF) != nameId) {
                continue;
            }
            if (found < 0 || language == 0x0409) {
                found = at;
            }
        }
        if (found < 0) {
            return new byte[0];
        }
        int length = font.getShort(found + 8) & 0xFFFF;
        int start = strings + (font.getShort(found + 10) & 0xFFFF);
        byte[] bigEndian = new byte[length];
        for (int i = 0; i < length; i++) {
            bigEndian[i] = font.get(start + i);
        }
        return new String(bigEndian, StandardCharsets.UTF_16BE).getBytes(StandardCharsets.UTF_16LE);
    }

    private static void putName(ByteBuffer eot, byte[] name) {
        eot.putShort((short) 0);
        eot.putShort((short) name.length);
        eot.put(name);
    }

    /**
     * The font as an Embedded OpenType file (version 0x00020001): the header describing the font
     * from its OS/2 table (PANOSE, weight, italic, embedding permissions, Unicode and code page
     * ranges), its head table (checksum adjustment) and its name table (family, style, version and
     * full names), without a root string, then the font data as it is.
     */
    public static byte[] toEot(byte[] fontData) {
        ByteBuffer font = ByteBuffer.wrap(fontData).order(ByteOrder.BIG_ENDIAN);
        Table[] tables = readDirectory(font);
        Table os2 = find(tables, TAG_OS2);
        Table head = find(tables, TAG_HEAD);
        Table name = find(tables, TAG_NAME);

        byte[] family = nameOf(font, name, 1);
        byte[] style = nameOf(font, name, 2);
        byte[] version = nameOf(font, name, 5);
        byte[] full = nameOf(font, name, 4);
        int headerSize = 80 + 5 * 4 + family.length + style.length + version.length + full.length;
        int size = headerSize + fontData.length;

        ByteBuffer eot = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        eot.putInt(size);
        eot.putInt(fontData.length);
        eot.putInt(EOT_VERSION);
        eot.putInt(0);
        for (int i = 0; i < 10; i++) {
            eot.put(os2 != null ? font.get(os2.offset + 32 + i) : 0);
        }
        // the default character set
        eot.put((byte) 1);
        eot.put((byte) (os2 != null ? font.getShort(os2.offset + 62) & 1 : 0));
        eot.putInt(os2 != null ? font.getShort(os2.offset + 4) & 0xFFFF : 400);
        eot.putShort(os2 != null ? font.getShort(os2.offset + 8) : 0);
        eot.putShort((short) EOT_MAGIC);
        for (int i = 0; i < 4; i++) {
            eot.putInt(os2 != null ? font.getInt(os2.offset + 42 + 4 * i) : 0);
        }
        // the code page ranges are in OS/2 tables of version 1 and later
        boolean codePages = os2 != null && (font.getShort(os2.offset) & 0xFFFF) >= 1 && os2.length >= 86;
        eot.putInt(codePages ? font.getInt(os2.offset + 78) : 0);
        eot.putInt(codePages ? font.getInt(os2.offset + 82) : 0);
        eot.putInt(head != null ? font.getInt(head.offset + 8) : 0);
        for (int i = 0; i < 4; i++) {
            eot.putInt(0);
        }
        putName(eot, family);
        putName(eot, style);
        putName(eot, version);
        putName(eot, full);
        // no root string
        putName(eot, new byte[0]);
        eot.put(fontData);
        return eot.array();
    }

    /**
     * The embedding permissions of the font (the fsType of its OS/2 table: 0x0002 a restricted
     * licence, which forbids embedding); 0 (installable) for a font without that table.
     */
    public static int getEmbeddingType(byte[] fontData) {
        ByteBuffer font = ByteBuffer.wrap(fontData).order(ByteOrder.BIG_ENDIAN);
        Table os2 = find(readDirectory(font), TAG_OS2);
        return os2 != null ? font.getShort(os2.offset + 8) & 0xFFFF : 0;
    }
}
