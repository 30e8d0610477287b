package com.aspose.slides.internal.rendering;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.ImageStream;

import java.io.ByteArrayOutputStream;

/**
 * An enhanced metafile read into its records (the players), in file order from the header up to
 * and including the end-of-file record, with the bounds and frame its header gives.
 */
public class PlayerFrame
{
    private static final int HEADER = 1;
    private static final int EOF = 14;
    /** " EMF" read as a little-endian 32-bit number. */
    private static final int SIGNATURE = 0x464D4520;

    private final List<EmfPlayRecord> players = new List<EmfPlayRecord>();
    private final RectangleF bounds;
    private final RectangleF frame;
    private final Encoding encoding;

    public PlayerFrame(List<EmfPlayRecord> players, RectangleF bounds, RectangleF frame, Encoding encoding)
    {
        if (players == null)
        {
            throw new ArgumentNullException("players");
        }
        this.players.addRange(players);
        this.bounds = bounds == null ? new RectangleF() : bounds;
        this.frame = frame == null ? new RectangleF() : frame;
        this.encoding = encoding;
    }

    /**
     * Reads the metafile from the current position of stream to its end-of-file record (or the
     * end of the stream). Each record is a 32-bit type, a 32-bit size counting these eight bytes
     * and its data; the first must be a header with the " EMF" signature.
     */
    public static PlayerFrame read(ImageStream stream, Encoding encoding)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0)
        {
            all.write(buffer, 0, n);
        }
        return parse(all.toByteArray(), encoding);
    }

    /** Reads the metafile held in data; see {@link #read}. */
    public static PlayerFrame parse(byte[] data, Encoding encoding)
    {
        List<EmfPlayRecord> records = new List<EmfPlayRecord>();
        RectangleF bounds = null;
        RectangleF frame = null;
        int pos = 0;
        while (pos + 8 <= data.length)
        {
            int type = readInt(data, pos);
            long size = readInt(data, pos + 4) & 0xFFFFFFFFL;
            if (size < 8 || pos + size > data.length)
            {
                throw new ArgumentException("Record " + records.getCount() + " of the metafile has a bad size (" + size + ").");
            }
            byte[] body = new byte[(int) size - 8];
            System.arraycopy(data, pos + 8, body, 0, body.length);
            if (records.getCount() == 0)
            {
                if (type != HEADER || body.length < 36 || readInt(body, 32) != SIGNATURE)
                {
                    throw new ArgumentException("The data is not an enhanced metafile.");
                }
                bounds = readRect(body, 0);
                frame = readRect(body, 16);
            }
            records.addItem(new EmfPlayRecord(type, body));
            pos += (int) size;
            if (type == EOF)
            {
                break;
            }
        }
        if (records.getCount() == 0)
        {
            throw new ArgumentException("The data is not an enhanced metafile.");
        }
        return new PlayerFrame(records, bounds, frame, encoding);
    }

    /** The records in file order. */
    public List<EmfPlayRecord> getPlayers()
    {
        return players;
    }

    /** The bounds of the drawing in device units, inclusive of right and bottom, from the header. */
    public RectangleF getBounds()
    {
        return bounds.copy();
    }

    /** The frame of the picture in 0.01 mm units, from the header. */
    public RectangleF getFrame()
    {
        return frame.copy();
    }

    /** The code page the single-byte text of the metafile is read with, or null for the default. */
    public Encoding getEncoding()
    {
        return encoding;
    }

    private static int readInt(byte[] b, int p)
    {
        return (b[p] & 0xFF) | (b[p + 1] & 0xFF) << 8 | (b[p + 2] & 0xFF) << 16 | b[p + 3] << 24;
    }

    /** A RECTL (left, top, right, bottom, inclusive). */
    private static RectangleF readRect(byte[] b, int p)
    {
        int left = readInt(b, p);
        int top = readInt(b, p + 4);
        int right = readInt(b, p + 8);
        int bottom = readInt(b, p + 12);
        return new RectangleF(left, top, right - left + 1, bottom - top + 1);
    }
}
