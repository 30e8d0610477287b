package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.truetype.FontFileParser;
import com.aspose.slides.internal.typography.PrivateFontCollection;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A font family: the faces (regular, bold, italic, bold italic) that share a family name, with
 * their design metrics in font units. Installed families are found by reading the font files in
 * the usual font folders once, on first use.
 * <p>
 * Style bits: 1 bold, 2 italic; underline and strikeout (4, 8) do not select a face.
 */
public final class FontFamily extends FontFace
{
    /** Metrics of the standard sans-serif face, used when no font file can be read at all. */
    private static final int[] FALLBACK_METRICS = { 2048, 1854, 434, 67 };
    private static final String[] SANS_SERIF = {
        "Arial", "Liberation Sans", "Arimo", "Roboto", "DejaVu Sans", "Noto Sans", "Helvetica", "FreeSans" };
    private static final String[] FONT_FOLDERS = {
        "/system/fonts", "/usr/share/fonts", "/usr/local/share/fonts", "/Library/Fonts",
        "/System/Library/Fonts", "C:\\Windows\\Fonts" };

    private static Map<String, Face[]> installed;
    private static FontFamily defaultFamily;

    private final String name;
    /** Faces by style 0..3; a null slot means the style is not installed. */
    private final Face[] faces;
    private final PrivateFontCollection collection;

    /** The installed family with the given name; throws ArgumentException when there is none. */
    public FontFamily(String name)
    {
        Face[] found = name == null ? null : installedFamilies().get(name.toLowerCase(Locale.ROOT));
        if (found == null)
        {
            throw new ArgumentException("Font '" + name + "' cannot be found.");
        }
        this.name = firstName(found, name);
        faces = found;
        collection = null;
    }

    /**
     * The family with the given name from a collection of added fonts. An installed family of the
     * same name supplies the metrics; otherwise the family has the metrics of the standard
     * sans-serif face and offers every style.
     */
    public FontFamily(String name, PrivateFontCollection collection)
    {
        if (name == null || name.length() == 0)
        {
            throw new ArgumentException("name");
        }
        this.name = name;
        this.collection = collection;
        faces = installedFamilies().get(name.toLowerCase(Locale.ROOT));
    }

    private FontFamily(String name, Face[] faces)
    {
        this.name = name;
        this.faces = faces;
        collection = null;
    }

    @Override
    public String getName()
    {
        return name;
    }

    /** The collection of added fonts the family came from, or null for an installed family. */
    public PrivateFontCollection getCollection()
    {
        return collection;
    }

    /** The standard sans-serif family: the first installed of the usual ones, else built-in metrics. */
    public static synchronized FontFamily getDefaultFamily()
    {
        if (defaultFamily == null)
        {
            Map<String, Face[]> all = installedFamilies();
            for (String candidate : SANS_SERIF)
            {
                Face[] found = all.get(candidate.toLowerCase(Locale.ROOT));
                if (found != null)
                {
                    defaultFamily = new FontFamily(firstName(found, candidate), found);
                    break;
                }
            }
            if (defaultFamily == null)
            {
                defaultFamily = new FontFamily(SANS_SERIF[0], (Face[])null);
            }
        }
        return defaultFamily;
    }

    /** The installed families, sorted by name. */
    public static FontFamily[] getFamilies()
    {
        java.util.TreeMap<String, FontFamily> sorted = new java.util.TreeMap<String, FontFamily>(String.CASE_INSENSITIVE_ORDER);
        for (Face[] found : installedFamilies().values())
        {
            String n = firstName(found, null);
            if (n != null)
            {
                sorted.put(n, new FontFamily(n, found));
            }
        }
        return sorted.values().toArray(new FontFamily[0]);
    }

    /** The family that stands for the generic sans-serif font. */
    public static FontFamily getGenericDefault()
    {
        return getDefaultFamily();
    }

    /** Whether a face of the given style is installed; a family without font files offers every style. */
    @Override
    public boolean isStyleAvailable(int style)
    {
        return faces == null || faces[style & 3] != null;
    }

    /** The size of the em square in font units. */
    @Override
    public int getEmHeight(int style)
    {
        return metrics(style)[0];
    }

    /** The ascent of the cell above the baseline, in font units. */
    @Override
    public int getCellAscent(int style)
    {
        return metrics(style)[1];
    }

    /** The descent of the cell below the baseline, in font units (positive). */
    @Override
    public int getCellDescent(int style)
    {
        return metrics(style)[2];
    }

    /** The distance between the baselines of two lines, in font units. */
    @Override
    public int getLineSpacing(int style)
    {
        int[] m = metrics(style);
        return m[1] + m[2] + m[3];
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof FontFamily && ((FontFamily)obj).name.equalsIgnoreCase(name);
    }

    @Override
    public int hashCode()
    {
        return name.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString()
    {
        return "[FontFamily: Name=" + name + "]";
    }

    /** em, ascent, descent, extra line gap of the face closest to the style. */
    private int[] metrics(int style)
    {
        if (faces == null)
        {
            return FALLBACK_METRICS;
        }
        int s = style & 3;
        Face f = faces[s];
        if (f == null)
        {
            f = faces[0];
        }
        for (int i = 0; f == null && i < 4; i++)
        {
            f = faces[i];
        }
        return f.metrics;
    }

    private static String firstName(Face[] found, String fallback)
    {
        for (Face f : found)
        {
            if (f != null)
            {
                return f.family;
            }
        }
        return fallback;
    }

    private static synchronized Map<String, Face[]> installedFamilies()
    {
        if (installed == null)
        {
            Map<String, Face[]> map = new HashMap<String, Face[]>();
            String home = System.getProperty("user.home");
            for (String folder : FONT_FOLDERS)
            {
                scan(new File(folder), map, 0);
            }
            if (home != null)
            {
                scan(new File(home, ".fonts"), map, 0);
                scan(new File(home, ".local/share/fonts"), map, 0);
            }
            installed = map;
        }
        return installed;
    }

    private static void scan(File dir, Map<String, Face[]> map, int depth)
    {
        File[] files = depth > 6 ? null : dir.listFiles();
        if (files == null)
        {
            return;
        }
        for (File f : files)
        {
            if (f.isDirectory())
            {
                scan(f, map, depth + 1);
                continue;
            }
            String n = f.getName().toLowerCase(Locale.ROOT);
            if (!(n.endsWith(".ttf") || n.endsWith(".otf") || n.endsWith(".ttc")))
            {
                continue;
            }
            try
            {
                FontFileParser.Face[] inFile = FontFileParser.parse(java.nio.file.Files.readAllBytes(f.toPath())).getFontFile();
                for (int index = 0; index < inFile.length; index++)
                {
                    FontFileParser.Face face = inFile[index];
                    String family = face.getFamilyName();
                    if (family == null || family.length() == 0)
                    {
                        continue;
                    }
                    String key = family.toLowerCase(Locale.ROOT);
                    Face[] slots = map.get(key);
                    if (slots == null)
                    {
                        slots = new Face[4];
                        map.put(key, slots);
                    }
                    int style = face.getStyle() & 3;
                    if (slots[style] == null)
                    {
                        slots[style] = new Face(family, face, f, index);
                    }
                }
            }
            catch (java.io.IOException | RuntimeException e)
            {
                // A file that cannot be read or parsed is not a usable font; skip it.
            }
        }
    }

    /**
     * The parsed font face of the given style (the closest installed one), whose glyph outlines
     * draw text; null for a family without font files. The file is read again on first use, so
     * the scan of the font folders keeps only names and metrics.
     */
    public FontFileParser.Face getFontFile(int style)
    {
        if (faces == null)
        {
            return null;
        }
        Face f = faces[style & 3];
        for (int i = 0; f == null && i < 4; i++)
        {
            f = faces[i];
        }
        return f == null ? null : f.load();
    }

    /** The name and cell metrics of one installed face, and where its file is. */
    private static final class Face
    {
        final String family;
        final int[] metrics;
        private final File file;
        private final int index;
        private FontFileParser.Face parsed;

        Face(String family, FontFileParser.Face face, File file, int index)
        {
            this.family = family;
            this.file = file;
            this.index = index;
            int ascent = face.getWinAscent() > 0 ? face.getWinAscent() : face.getAscender();
            int descent = face.getWinDescent() > 0 ? face.getWinDescent() : -face.getDescender();
            // Extra leading as GDI computes it: the part of the hhea line gap not already covered
            // by the Windows cell height.
            int hheaHeight = face.getAscender() - face.getDescender() + face.getLineGap();
            int gap = Math.max(0, hheaHeight - (ascent + descent));
            metrics = new int[] { face.getUnitsPerEm(), ascent, descent, gap };
        }

        synchronized FontFileParser.Face load()
        {
            if (parsed == null)
            {
                try
                {
                    parsed = FontFileParser.parse(java.nio.file.Files.readAllBytes(file.toPath())).getFontFile()[index];
                }
                catch (java.io.IOException e)
                {
                    throw new ArgumentException("The font file '" + file + "' cannot be read.");
                }
            }
            return parsed;
        }
    }
}
