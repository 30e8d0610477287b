package com.aspose.slides.internal.emfplayrecord;

import com.aspose.slides.internal.elements.EmfRecord;
import com.aspose.slides.internal.elements.RecordHeader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafile.EmfReader;

/**
 * One record of an enhanced metafile as it is played: its type (an EMR_* number, see PlayerKind)
 * and the bytes that follow the type and size fields. Handlers read the bytes through data().
 */
public class EmfPlayRecord extends EmfRecord
{
    private final byte[] data;

    public EmfPlayRecord(int type, byte[] data)
    {
        super(new RecordHeader(type, 0, 8L + (data == null ? 0 : data.length)));
        this.data = data == null ? new byte[0] : data;
    }

    /** The record type. */
    public long getRecordType()
    {
        return getHeader().getType();
    }

    /** The number of bytes after the type and size fields. */
    public int getDataLength()
    {
        return data.length;
    }

    /** A reader over the record's bytes, standing at the first of them. */
    public EmfReader data()
    {
        return new EmfReader(new MemoryStream(data, false));
    }

    /** A reader standing at the given offset in the record's bytes. */
    public EmfReader data(int offset)
    {
        EmfReader reader = data();
        reader.readBytes(Math.min(Math.max(offset, 0), data.length));
        return reader;
    }
}
