package com.aspose.slides.internal.fontdata;

import com.aspose.slides.internal.graphics.FontFaceInfo;
import com.aspose.slides.internal.truetype.FontFileParser;
import com.aspose.slides.ms.System.IDisposable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * The faces loaded from one font file (or from several font byte arrays), with a hash that tells
 * files of the same content apart from others: SHA-1 over each face's names, style, glyph count
 * and units per em, and the data sizes.
 */
public class FontFileData implements IDisposable
{
    private final ArrayList<FontFaceInfo> faces = new ArrayList<FontFaceInfo>();
    private final MessageDigest digest;
    private byte[] hash;

    public FontFileData()
    {
        try
        {
            digest = MessageDigest.getInstance("SHA-1");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the faces read from font data of size bytes. */
    public final synchronized void addFonts(FontFileParser.Face[] fontFaces, int size)
    {
        digest.update(Integer.toString(size).getBytes(StandardCharsets.US_ASCII));
        for (FontFileParser.Face face : fontFaces)
        {
            String family = face.getFamilyName();
            if (family == null)
            {
                continue;
            }
            faces.add(new FontFaceInfo(family, face.getFullName(), face.getStyle()));
            String key = family + '\u0000' + face.getFullName() + '\u0000' + face.getStyle() + '\u0000'
                    + face.getNumGlyphs() + '\u0000' + face.getUnitsPerEm();
            digest.update(key.getBytes(StandardCharsets.UTF_8));
        }
        hash = null;
    }

    public final synchronized FontFaceInfo[] getFaces()
    {
        return faces.toArray(new FontFaceInfo[0]);
    }

    public final synchronized byte[] getHash()
    {
        if (hash == null)
        {
            try
            {
                hash = ((MessageDigest) digest.clone()).digest();
            }
            catch (CloneNotSupportedException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return hash.clone();
    }

    @Override
    public final synchronized void dispose()
    {
        faces.clear();
    }
}
