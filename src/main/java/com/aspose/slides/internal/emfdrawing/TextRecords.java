package com.aspose.slides.internal.emfdrawing;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.records.TextOutRecord;

import java.nio.charset.Charset;

/** Reads the text runs (EMRTEXT structures) of the text records. */
public final class TextRecords
{
    private static final int ETO_NO_RECT = 0x100;
    private static final int ETO_SMALL_CHARS = 0x200;
    private static final int ETO_PDY = 0x2000;

    private TextRecords()
    {
    }

    /**
     * Reads the fields that open the text-out records: the bounds, the graphics mode and the x
     * and y scales (unused); returns the graphics mode.
     */
    public static int readGraphicsMode(EmfReader data)
    {
        data.readRectangle();
        int graphicsMode = data.readInt32();
        data.readSingle();
        data.readSingle();
        return graphicsMode;
    }

    /**
     * One EMRTEXT read from data: reference point, character count, offset of the text (from
     * the start of the record), options, the clip rectangle unless ETO_NO_RECT is set, and the
     * offset of the advances. wide selects UTF-16 text, else 8-bit text in the selected font's
     * character set.
     */
    public static TextOutRecord readRun(EmfPlayRecord record, EmfReader data, int graphicsMode, boolean wide, EmfDeviceState context)
    {
        int x = data.readInt32();
        int y = data.readInt32();
        int count = data.readInt32();
        int textOffset = data.readInt32();
        int options = data.readInt32();
        if ((options & ETO_NO_RECT) == 0)
        {
            data.readRectangle();
        }
        int dxOffset = data.readInt32();
        String text = readText(record, textOffset - 8, count, wide, context);
        int[] spacing = new int[0];
        if (dxOffset > 0 && count > 0)
        {
            EmfReader dx = record.data(dxOffset - 8);
            // With ETO_PDY each character has a horizontal and a vertical advance; the
            // horizontal ones are kept.
            boolean pairs = (options & ETO_PDY) != 0;
            int available = (record.getDataLength() - (dxOffset - 8)) / (pairs ? 8 : 4);
            spacing = new int[Math.max(0, Math.min(count, available))];
            for (int i = 0; i < spacing.length; i++)
            {
                spacing[i] = dx.readInt32();
                if (pairs)
                {
                    dx.readInt32();
                }
            }
        }
        return new TextOutRecord((int) record.getRecordType(), graphicsMode, x, y, text, options & 0xFFFFFFFFL, spacing);
    }

    /** The small-text-out record: the text follows the fixed fields directly. */
    public static TextOutRecord readSmall(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int x = data.readInt32();
        int y = data.readInt32();
        int count = data.readInt32();
        int options = data.readInt32();
        int graphicsMode = data.readInt32();
        data.readSingle();
        data.readSingle();
        int offset = 28;
        if ((options & ETO_NO_RECT) == 0)
        {
            offset += 16;
        }
        String text = readText(record, offset, count, (options & ETO_SMALL_CHARS) == 0, context);
        return new TextOutRecord((int) record.getRecordType(), graphicsMode, x, y, text, options & 0xFFFFFFFFL, null);
    }

    private static String readText(EmfPlayRecord record, int offset, int count, boolean wide, EmfDeviceState context)
    {
        if (count <= 0 || offset < 0)
        {
            return "";
        }
        int bytes = Math.max(0, Math.min(count * (wide ? 2 : 1), record.getDataLength() - offset));
        byte[] raw = record.data(offset).readBytes(bytes);
        if (wide)
        {
            return new String(raw, Charset.forName("UTF-16LE"));
        }
        if (context.getSelectedFont() != null)
        {
            return context.getSelectedFont().getEncoding().decode(raw);
        }
        return new String(raw, Charset.forName("windows-1252"));
    }
}
