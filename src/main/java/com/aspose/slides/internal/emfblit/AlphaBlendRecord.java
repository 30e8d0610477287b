package com.aspose.slides.internal.emfblit;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.metafile.EmfReader;

/**
 * The alpha-blend record: the source area is scaled to the destination and composited over it
 * with the blend function's constant alpha and, when the function says so (AC_SRC_ALPHA), the
 * bitmap's own premultiplied alpha.
 */
public class AlphaBlendRecord extends com.aspose.slides.internal.emfblit.BlitRecord
{
    public AlphaBlendRecord(Operation operation)
    {
        super(operation);
    }

    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        int[] dest = readDestination(data);
        data.readByte(); // blend operation (always source over)
        data.readByte(); // flags
        int constantAlpha = data.readByte() & 0xFF;
        boolean sourceAlpha = (data.readByte() & 1) != 0;
        Source src = readSource(record, data, true);
        if (src.image == null)
        {
            return;
        }
        blit(SRCCOPY, withAlpha(src.image, constantAlpha, sourceAlpha), src.x, src.y, src.cx, src.cy, dest[0], dest[1], dest[2], dest[3], src.background, context);
    }

    /**
     * The bitmap as 32-bit ARGB with the constant alpha applied; premultiplied source pixels are
     * turned back into straight colours first.
     */
    static Bitmap2 withAlpha(Bitmap2 image, int constantAlpha, boolean premultiplied)
    {
        Bitmap2 result = new Bitmap2(image.getWidth(), image.getHeight(), Bitmap2.FORMAT_32BPP_ARGB);
        int[] from = image.getArgbPixels();
        int[] to = result.getArgbPixels();
        for (int i = 0; i < from.length && i < to.length; i++)
        {
            int p = from[i];
            int a = premultiplied ? (p >>> 24) & 0xFF : 255;
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            if (premultiplied && a > 0 && a < 255)
            {
                r = Math.min(255, r * 255 / a);
                g = Math.min(255, g * 255 / a);
                b = Math.min(255, b * 255 / a);
            }
            a = a * constantAlpha / 255;
            to[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        return result;
    }
}
