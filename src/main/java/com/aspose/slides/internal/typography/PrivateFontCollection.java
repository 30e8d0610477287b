package com.aspose.slides.internal.typography;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.graphics.FontFamily;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.truetype.FontFileParser;
import com.aspose.slides.ms.System.IntPtr;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;

/**
 * Fonts added by the program from files or memory, outside the system's fonts. Each family name
 * found in the added fonts is listed once, in the order first added.
 */
public class PrivateFontCollection
{
    private final LinkedHashMap<String, FontFamily> families = new LinkedHashMap<String, FontFamily>();

    /** Throws FileNotFoundException when the file does not exist or cannot be read. */
    public void addFontFile(String path)
    {
        File file = new File(path);
        if (!file.isFile())
        {
            throw new FileNotFoundException("Font file not found: " + path);
        }
        byte[] data;
        try
        {
            data = Files.readAllBytes(file.toPath());
        }
        catch (IOException e)
        {
            throw new FileNotFoundException("Font file cannot be read: " + path);
        }
        add(data);
    }

    /** Adds the font at memory that holds length bytes; the bytes are copied. */
    public void addMemoryFont(IntPtr memory, int length)
    {
        if (length <= 0)
        {
            throw new ArgumentException("length");
        }
        byte[] data = new byte[length];
        Marshal.copy(memory, data, 0, length);
        add(data);
    }

    private synchronized void add(byte[] data)
    {
        for (FontFileParser.Face face : FontFileParser.parse(data).getFontFile())
        {
            String name = face.getFamilyName();
            if (name != null && !families.containsKey(name))
            {
                families.put(name, null);
            }
        }
    }

    public synchronized FontFamily[] getFamilies()
    {
        FontFamily[] result = new FontFamily[families.size()];
        int i = 0;
        for (java.util.Map.Entry<String, FontFamily> entry : families.entrySet())
        {
            if (entry.getValue() == null)
            {
                entry.setValue(new FontFamily(entry.getKey(), this));
            }
            result[i++] = entry.getValue();
        }
        return result;
    }

    /** Forgets every font added. */
    protected synchronized void clear()
    {
        families.clear();
    }
}
