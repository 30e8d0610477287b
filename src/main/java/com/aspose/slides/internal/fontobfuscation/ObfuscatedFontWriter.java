package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.fonts.FontSource;
import com.aspose.slides.internal.fonts.FontSourceImpl;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.packaging.ContentPart;
import com.aspose.slides.internal.packaging.PackagePart;
import com.aspose.slides.internal.util.ByteArrayUtil;
import com.aspose.slides.ms.System.ElementBase;

public class ObfuscatedFontWriter
{
    public static PackagePart createFontPart(FontSource fontDescriptor, String filePath)
    {
        MemoryStream memoryStream = new MemoryStream();
        byte[] fontData;
        
        try
        {
            // The descriptor must be a FontSourceImpl, or the cast throws ClassCastException. When
            // it has no stored original bytes, the font is serialized through saveTo into the
            // memory stream.
            if (((FontSourceImpl)fontDescriptor).getOriginalData() == null)
            {
                fontDescriptor.saveTo(memoryStream);
                fontData = ByteArrayUtil.streamToBytes(memoryStream);
            }
            else
                // The original bytes are copied: obfuscation changes the array in place.
                fontData = ((FontSourceImpl)fontDescriptor).getOriginalData().clone();
        }
        finally
        {
            // Disposing in finally releases the stream even when saveTo or the byte conversion
            // throws.
            memoryStream.dispose();
        }

        return createPartFromBytes(fontData, filePath);
    }

    private static PackagePart createPartFromBytes(byte[] fontBytes, String partName)
    {
        byte[] obfuscated = obfuscateFontData(fontBytes, partName);
        PackagePart fontPart = new ContentPart(partName, "application/vnd.ms-package.obfuscated-opentype");
        fontPart.setContent(obfuscated);

        return fontPart;
    }

    private static byte[] getKeyBytes(String fontName)
    {
        String glyph = PathUtil.getFileNameWithoutExtension(fontName);
        return ByteArrayUtil.elementToBytes(new ElementBase(glyph));
    }

    /**
     * Precondition: fontData holds at least 32 bytes and the key is non-empty, or the indexing or
     * the modulo throws. The array is changed in place and the same array is returned.
     */
    private static byte[] obfuscateFontData(byte[] fontData, String fontName)
    {
        byte[] keyBytes = getKeyBytes(fontName);
        // XOR the first 32 bytes of the font with the key bytes taken in reverse order
        for (int i = 0; i < 32; i++)
        {
            // Key bytes are read from last to first and wrap around. With a 16-byte key, i = 0
            // uses index 15, i = 15 uses index 0, and i = 16 uses index 15 again.
            int i1 = keyBytes.length - i % keyBytes.length - 1;
            int a = fontData[i] & 0xFF;
            int b = keyBytes[i1] & 0xFF;

            fontData[i] = (byte)(a ^ b);
        }

        return fontData;
    }
}
