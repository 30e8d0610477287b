/*
 * Caches the resources a page writer emits and gives each one a stable file name under the base
 * URL. Images are prepared once, optionally re-rendered through a matrix, and stored per combined
 * data-and-matrix hash. Fonts are parsed into subset fonts and keyed by a derived ".odttf" path,
 * and encodeText records which glyphs each text run uses. Link sources map to sequential bookmark
 * names. All the caches live for the life of the instance.
 */
package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.common.ByteUtils;
import com.aspose.slides.internal.common.NameDictionary;
import com.aspose.slides.internal.io.ByteStream;
import com.aspose.slides.internal.fonts.FaceRecord;
import com.aspose.slides.internal.fonts.FontFileReader;
import com.aspose.slides.internal.fonts.FontParser;
import com.aspose.slides.internal.fonts.Glyph;
import com.aspose.slides.internal.fonts.OpenTypeFileReader;
import com.aspose.slides.internal.fonts.SubsetFont;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontSource;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.ArrayUtils;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class FontResourceCache
{
    protected FontResourceCache(String baseUrl)
    {
        this.baseUrl = baseUrl;
    }

    /**
     * The hash of the boxed array is the key, so the first data seen for a hash is prepared by
     * ImageConverter. Any later call with the same hash gets back those stored bytes, not a new
     * conversion.
     */
    private byte[] getCachedData(byte[] data)
    {
        int hash = ArrayUtils.box(data).hashCode();
        byte[][] result = {null};
        if (!dataByHash.tryGetValue(hash, result))
        {
            result[0] = ImageConverter.prepare(data);
            dataByHash.set_Item(hash, result[0]);
        }
        return result[0];
    }
    /// Computes a stable hash code of the text.
    private static int hashString(String text)
    {
        int length = text.length();
        int index = 0;
        int hash1 = 352654597;
        int hash2 = 352654597;

        for (; length > 0; length -= 4)
        {
            char c0 = text.charAt(index);
            char c1 = length > 1 ? text.charAt(index + 1) : '\0';
            char c2 = length > 2 ? text.charAt(index + 2) : '\0';
            int high = ((length > 3 ? text.charAt(index + 3) : '\0') << 16) + c2;
            hash1 = ((hash1 << 5) + hash1 + (hash1 >> 27)) ^ ((c1 << 16) + c0);
            if (length <= 2)
            {
                break;
            }
            hash2 = ((hash2 << 5) + hash2 + (hash2 >> 27)) ^ high;
            index += 4;
        }

        return (hash1 + hash2 * 1566083941);
    }
    private final TextBuilder textBuilder = new TextBuilder();

    private int counter;
    private int bookmarkCounter;

    private final Dictionary<Integer, ResourceEntry> resources = new Dictionary<Integer, ResourceEntry>();
    private final Dictionary<Integer, byte[]> dataByHash = new Dictionary<Integer, byte[]>();
    private final NameDictionary<SubsetFont> fontsByName = new NameDictionary<SubsetFont>();
    /// Gets the .odttf file name of the font.
    private String resolveFontFileName(FontFace fontName)
    {
        String[] id = {null};
        if (!fileNamesById.tryGetValue(fontName.getSource(), id))
        {
            byte[] buffer = new byte[16];
            ByteUtils.writeInt32(FontResourceCache.hashString(fontName.getFamilyName()), buffer, 0);
            ByteUtils.writeInt32(fontName.getStyleFlags(), buffer, 4);
            id[0] = getResourcePath(StringExtensions.format("{0}.{1}", new Guid(buffer).toString("D"), "odttf"));
            fileNamesById.addItem(fontName.getSource(), id[0]);
        }
        return id[0];
    }

    private final Dictionary<FontSource, String> fileNamesById = new Dictionary<FontSource, String>();

    private final Dictionary<String, String> bookmarkNames = new Dictionary<String, String>();
    /// Current document context.
    private com.aspose.slides.internal.document.DocumentInfo context = new com.aspose.slides.internal.document.DocumentInfo();

    /**
     * Pre-increments, so the first image is numbered 1 and each new image resource uses up one
     * number.
     */
    private int nextImageIndex()
    {
        return ++FontResourceCache.this.counter;
    }

    private List<com.aspose.slides.internal.document.BookmarkEntry> bookmarks = new List<com.aspose.slides.internal.document.BookmarkEntry>();
    private final String baseUrl;

    /**
     * Fonts are cached by resolved path, so faces sharing a path share the first SubsetFont parsed
     * for it. Among the faces read, the last one whose name matches wins. With no match it falls
     * back to the first face, or to face 0 of the raw bytes if none were read or reading threw a
     * RuntimeException.
     */
    private SubsetFont getFont(FontFace fontFace)
    {
        String path = resolveFontFileName(fontFace);
        SubsetFont[] font = {null};
        if (!fontsByName.tryGetValue(path, font))
        {
            ImageStream fontData = fontFace.getSource().getFontData();
            try
            {
                byte[] bytes = ByteUtils.readAllBytes(fontData);
                FontFileReader reader = new OpenTypeFileReader(new ByteStream(bytes));
                FaceRecord face;
                try
                {
                    FaceRecord[] faces = reader.readFaces();
                    face = null;
                    for (FaceRecord f : faces)
                    {
                        if (StringExtensions.areEqual(fontFace.getFaceName(), f.getName()))
                        {
                            face = f;
                        }
                    }
                    if (face == null)
                    {
                        face = faces.length > 0 ? faces[0] : new FaceRecord(0, new ByteStream(bytes));
                    }
                }
                catch (RuntimeException e)
                {
                    face = new FaceRecord(0, new ByteStream(bytes));
                }
                font[0] = FontParser.parse(face).getFont();
                fontsByName.set_Item(path, font[0]);
            }
            finally
            {
                if (fontData != null)
                {
                    fontData.dispose();
                }
            }
        }

        return font[0];
    }

    protected final Dictionary<Integer, ResourceEntry> getResources()
    {
        return resources;
    }

    private String getResourcePath(String fileName)
    {
        return com.aspose.slides.internal.document.UriHelper.combine(baseUrl, fileName);
    }

    /**
     * The extension comes from the detected format of the final bytes, so an image re-encoded
     * after effects is named by its encoded format.
     */
    private String createImageFileName(byte[] data)
    {
        int imageType = ImageFormatDetector.detectFormat(data);
        return getResourcePath(StringExtensions.format("image{0}.{1}", nextImageIndex(), ImageFormatDetector.getExtension(imageType)));
    }

    /// Registers an image resource, reusing the entry of equal data.
    public ResourceEntry addImage(byte[] data, Matrix matrix)
    {
        // Normalizing first makes equal inputs share prepared bytes before the data and matrix are
        // hashed together. The lookup key is computed from the pre-effect data, while the stored
        // entry holds the re-encoded data.
        data = getCachedData(data);
        int hash = Matrix.computeHash(data, matrix);

        ResourceEntry[] resource = {null};
        if (!resources.tryGetValue(hash, resource))
        {
            // Only a matrix with effects triggers rasterizing and re-encoding. A null matrix or
            // one without effects keeps the prepared bytes as they are.
            if (matrix != null && matrix.hasEffects())
            {
                RasterImage bitmap = matrix.apply(data);
                try
                {
                    data = ImageConverter.encode(bitmap);
                }
                finally
                {
                    if (bitmap != null)
                    {
                        bitmap.dispose();
                    }
                }
            }

            resource[0] = new ResourceEntry(createImageFileName(data), ImageFormatDetector.getSize(data), data);
            resources.set_Item(hash, resource[0]);
        }

        return resource[0];
    }

    public String getFontFileName(FontFace fontFace)
    {
        return resolveFontFileName(fontFace);
    }

    /// Encodes the text.
    /// The glyphs of the text are returned in glyphs[0].
    public final String encodeText(FontFace fontFace, String text, Glyph[] []glyphs)
    {
        SubsetFont font = getFont(fontFace);

        textBuilder.setLength(0);

        Glyph[] idx = font.getGlyphs(text);
        for (int i = 0; i < idx.length; i++)
        {
            if (!font.getUsedGlyphs().contains(idx[i]))
            {
                font.getUsedGlyphs().add(idx[i]);
            }
        }

        // bidirectional embedding and override characters (U+202A..U+202E) are skipped
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) < 8234 || text.charAt(i) > 8238)
            {
                textBuilder.appendChar(text.charAt(i));
            }
        }

        glyphs[0] = idx;
        return textBuilder.toString();
    }

    /// Gets the bookmark.
    public final String getBookmark(String linkSource)
    {
        String[] name = {null};
        if (bookmarkNames.tryGetValue(linkSource, name))
        {
            return name[0];
        }

        name[0] = StringExtensions.format("bookmark_{0}", bookmarkCounter++);
        bookmarkNames.set_Item(linkSource, name[0]);
        return name[0];
    }
    /** Same as getBookmark; the name the page writer gives a link inside the document. */
    public final String getBookmarkName(String linkSource)
    {
        return getBookmark(linkSource);
    }

    /** Same as getFontFileName; the name the page writer gives as the font URI of glyphs. */
    public final String resolveFontName(FontFace fontFace)
    {
        return getFontFileName(fontFace);
    }

    /// Resets this instance.
    public void reset()
    {
    }

    /// Adds the bookmark.
    public final void addBookmark(int startIndex, String link)
    {
        this.bookmarks.addItem(new com.aspose.slides.internal.document.BookmarkEntry(startIndex, link));
    }

    /// Sets the context.
    public final void setContext(com.aspose.slides.internal.document.DocumentInfo data)
    {
        this.context = data;
    }

    /// Get document context.
    public final com.aspose.slides.internal.document.DocumentInfo getContext()
    {
        return this.context;
    }

    /// Gets used fonts.
    public final NameDictionary<SubsetFont> getUsedFonts()
    {
        return this.fontsByName;
    }
}
