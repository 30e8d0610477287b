package com.aspose.slides.internal.emfobjecttable;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.emfobjectcreation.GdiObjects;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafile.LogFont;
import com.aspose.slides.internal.metafile.PaletteRecord;
import com.aspose.slides.internal.metafile.PenRecord;

/** The select-object record: a pen, brush or font of the object table, or a stock object (handles with the high bit set), becomes the one drawing uses. */
public class SelectObjectRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int handle = data.readInt32();
        if ((handle & 0x80000000) != 0)
        {
            selectStock(handle & 0x7FFFFFFF, context);
            return;
        }
        Object o = context.getObjects().get(Integer.valueOf(handle));
        if (o instanceof PenRecord)
        {
            context.selectPen((PenRecord) o);
        }
        else if (o instanceof PaletteRecord)
        {
            context.selectBrush((PaletteRecord) o);
        }
        else if (o instanceof LogFont)
        {
            context.selectFont((LogFont) o);
            context.setCurrentFontHandle(handle);
        }
    }

    /**
     * The stock objects: brushes 0 white, 1 light grey, 2 grey, 3 dark grey, 4 black, 5 null;
     * pens 6 white, 7 black, 8 null; 18 and 19 the device-context brush and pen (white and
     * black by default). The stock fonts and palette leave the selection as it is. A device
     * starts with the white brush and the black pen selected (EmfDeviceState's constructor).
     */
    public static void selectStock(int index, EmfDeviceState context)
    {
        switch (index)
        {
            case 0:
                context.selectBrush(GdiObjects.brush(0, 0xFFFFFF, 0));
                break;
            case 1:
                context.selectBrush(GdiObjects.brush(0, 0xC0C0C0, 0));
                break;
            case 2:
                context.selectBrush(GdiObjects.brush(0, 0x808080, 0));
                break;
            case 3:
                context.selectBrush(GdiObjects.brush(0, 0x404040, 0));
                break;
            case 4:
                context.selectBrush(GdiObjects.brush(0, 0x000000, 0));
                break;
            case 5:
                context.selectBrush(null);
                break;
            case 6:
                context.selectPen(stockPen(0xFFFFFF));
                break;
            case 7:
                context.selectPen(stockPen(0x000000));
                break;
            case 8:
                context.selectPen(null);
                break;
            case 18:
                context.selectBrush(GdiObjects.brush(0, 0xFFFFFF, 0));
                break;
            case 19:
                context.selectPen(stockPen(0x000000));
                break;
            default:
                break;
        }
    }

    /** A solid pen one unit wide in the colour (0x00BBGGRR). */
    private static PenRecord stockPen(int colorRef)
    {
        // The pen reads a create-pen record: handle, style, width (x, y), colour.
        byte[] b = new byte[20];
        b[8] = 1;
        b[16] = (byte) colorRef;
        b[17] = (byte) (colorRef >> 8);
        b[18] = (byte) (colorRef >> 16);
        PenRecord pen = new PenRecord();
        pen.readFromEmf(new EmfReader(new MemoryStream(b, false)));
        return pen;
    }
}
