package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

import java.util.ArrayList;

/**
 * One MODULE of the dir stream: name, optional Unicode name, stream name, description, source
 * offset, help context, cookie, type, optional read-only and private flags, and the terminator.
 */
public class ModuleInfo extends VbaStructure {
    private final int codePage;
    private final ArrayList<VbaStructure> parts = new ArrayList<VbaStructure>();
    private ProjectConstantsRecord nameRecord;
    private ModuleOffsetRecord offsetRecord;
    private RawRecord streamNameRecord;

    ModuleInfo(int codePage) {
        this.codePage = codePage;
    }

    final ModuleOffsetRecord getOffsetRecord() {
        return offsetRecord;
    }

    /** The module name. */
    public final String getName() {
        return nameRecord == null ? null : nameRecord.getValue();
    }

    /** The name of the stream (in the VBA storage) that holds the module's source. */
    public final String getStreamName() {
        if (streamNameRecord == null) {
            return null;
        }
        byte[] data = streamNameRecord.getData();
        byte[] name = java.util.Arrays.copyOfRange(data, 4, data.length);
        return StringDecoder.decode(name, codePage);
    }

    @Override
    void read(ImageDataReader reader) {
        parts.clear();
        nameRecord = new ProjectConstantsRecord(codePage);
        nameRecord.read(reader);
        parts.add(nameRecord);
        int id = RecordReader.peekShort(reader);
        if (id == 0x47) {
            parts.add(RawRecord.readSized(reader));
        }
        // stream name: id 0x1A, name, reserved 0x32, Unicode name
        RawRecord streamName = RawRecord.readSized(reader);
        if (streamName.getId() != 0x1A) {
            throw new InvalidRecordException("The module stream name is missing.");
        }
        parts.add(streamName);
        streamNameRecord = streamName;
        parts.add(readSizedAfter(reader, 0x32));
        ProjectDocStringRecord docString = new ProjectDocStringRecord(codePage);
        docString.read(reader);
        parts.add(docString);
        offsetRecord = new ModuleOffsetRecord();
        offsetRecord.read(reader);
        parts.add(offsetRecord);
        ProjectLcidRecord helpContext = new ProjectLcidRecord();
        helpContext.read(reader);
        parts.add(helpContext);
        ProjectCookieRecord cookie = new ProjectCookieRecord();
        cookie.read(reader);
        parts.add(cookie);
        // type (0x21 procedural, 0x22 document), optional read-only (0x25) and private (0x28),
        // then the terminator 0x2B: each an id and a reserved 32-bit 0
        while (true) {
            RawRecord flag = RawRecord.readSized(reader);
            parts.add(flag);
            if (flag.getId() == 0x2B) {
                break;
            }
            if (flag.getId() != 0x21 && flag.getId() != 0x22 && flag.getId() != 0x25 && flag.getId() != 0x28) {
                throw new InvalidRecordException("Unknown module record " + flag.getId() + ".");
            }
        }
    }

    private static RawRecord readSizedAfter(ImageDataReader reader, int reservedId) {
        RawRecord record = RawRecord.readSized(reader);
        if (record.getId() != reservedId) {
            throw new InvalidRecordException("Record " + reservedId + " was expected.");
        }
        return record;
    }

    @Override
    void write(ImageWriter writer) {
        for (VbaStructure part : parts) {
            part.write(writer);
        }
    }
}
