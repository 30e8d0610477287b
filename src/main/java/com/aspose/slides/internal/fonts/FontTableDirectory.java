package com.aspose.slides.internal.fonts;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * The strings of a font's 'name' table, read from the table's bytes (stored most significant
 * byte first). Windows (platform 3) and Unicode (platform 0) strings are UTF-16BE, Macintosh
 * (platform 1) strings single-byte Mac Roman.
 */
public class FontTableDirectory
{
    private static final int ENGLISH_US = 0x409;

    private final ArrayList<int[]> records = new ArrayList<int[]>();
    private final ArrayList<String> strings = new ArrayList<String>();

    public FontTableDirectory(byte[] nameTable)
    {
        int count = u16(nameTable, 2);
        int storage = u16(nameTable, 4);
        for (int i = 0; i < count; i++)
        {
            int rec = 6 + 12 * i;
            if (rec + 12 > nameTable.length)
            {
                break;
            }
            int platform = u16(nameTable, rec);
            int encoding = u16(nameTable, rec + 2);
            int language = u16(nameTable, rec + 4);
            int nameId = u16(nameTable, rec + 6);
            int length = u16(nameTable, rec + 8);
            int offset = storage + u16(nameTable, rec + 10);
            if (offset + length > nameTable.length)
            {
                continue;
            }
            String text = decode(nameTable, offset, length, platform, encoding);
            if (text == null)
            {
                continue;
            }
            records.add(new int[] { platform, language, nameId });
            strings.add(text);
        }
    }

    private static int u16(byte[] data, int at)
    {
        return ((data[at] & 0xFF) << 8) | (data[at + 1] & 0xFF);
    }

    private static String decode(byte[] data, int offset, int length, int platform, int encoding)
    {
        if (platform == 0 || platform == 3)
        {
            return new String(data, offset, length, Charset.forName("UTF-16BE"));
        }
        if (platform == 1 && encoding == 0)
        {
            StringBuilder sb = new StringBuilder(length);
            for (int i = 0; i < length; i++)
            {
                int b = data[offset + i] & 0xFF;
                // Mac Roman agrees with ASCII below 0x80; other bytes are rare in names
                sb.append(b < 0x80 ? (char) b : '?');
            }
            return sb.toString();
        }
        return null;
    }

    /** The first string with the name id on any platform, or null. */
    public final String getName(int nameId)
    {
        for (int i = 0; i < records.size(); i++)
        {
            if (records.get(i)[2] == nameId)
            {
                return strings.get(i);
            }
        }
        return null;
    }

    /** The US English Windows string with the name id, else any string with it, else null. */
    public final String getPreferredName(int nameId)
    {
        for (int i = 0; i < records.size(); i++)
        {
            int[] r = records.get(i);
            if (r[2] == nameId && r[0] == 3 && r[1] == ENGLISH_US)
            {
                return strings.get(i);
            }
        }
        return getName(nameId);
    }

    /** Every distinct string with the name id, in all languages. */
    public final String[] getAllNames(int nameId)
    {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < records.size(); i++)
        {
            if (records.get(i)[2] == nameId && !names.contains(strings.get(i)))
            {
                names.add(strings.get(i));
            }
        }
        return names.toArray(new String[0]);
    }
}
