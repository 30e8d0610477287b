package com.aspose.slides.internal.emfobjectcreation;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafile.PaletteRecord;
import com.aspose.slides.internal.metafile.WmfReader;

/** Builds the graphics objects of the object-creating records. */
public final class GdiObjects
{
    private GdiObjects()
    {
    }

    /** A brush from the style, colour (0x00BBGGRR) and hatch of a logical brush. */
    public static PaletteRecord brush(int style, int colorRef, int hatch)
    {
        // The brush reads the 16-bit form of a logical brush: style, colour, hatch.
        byte[] b = new byte[] {
            (byte) style, (byte) (style >> 8),
            (byte) colorRef, (byte) (colorRef >> 8), (byte) (colorRef >> 16), (byte) (colorRef >> 24),
            (byte) hatch, (byte) (hatch >> 8) };
        PaletteRecord brush = new PaletteRecord();
        brush.readIndirect(new WmfReader(new MemoryStream(b, false)));
        return brush;
    }

    /**
     * A pattern brush from the device-independent bitmap a record stores at the given offsets
     * (counted from the start of the record): the bitmap info followed by the pixels.
     */
    public static PaletteRecord patternBrush(EmfPlayRecord record, int offBmi, int cbBmi, int offBits, int cbBits)
    {
        int bmi = offBmi - 8;
        int bits = offBits - 8;
        if (cbBmi <= 0 || bmi < 0 || bits < 0 || bmi + cbBmi > record.getDataLength())
        {
            return null;
        }
        int bitsLength = Math.max(0, Math.min(cbBits, record.getDataLength() - bits));
        byte[] dib = new byte[cbBmi + bitsLength];
        System.arraycopy(record.data(bmi).readBytes(cbBmi), 0, dib, 0, cbBmi);
        System.arraycopy(record.data(bits).readBytes(bitsLength), 0, dib, cbBmi, bitsLength);
        PaletteRecord brush = new PaletteRecord();
        brush.readDibPattern(new WmfReader(new MemoryStream(dib, false)));
        return brush;
    }
}
