/*
 * Parses the decompressed dir stream in a fixed order. The project information comes first, and
 * its code page is then used to decode the references and the modules. After that come the
 * module-list header, the project cookie, each module and the terminator. write replays the same
 * parts in the same order, so read must run first; otherwise the fields are null.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * The decompressed dir stream of a VBA project: the project information, the references and
 * the modules (their count, the project cookie, each module, and the terminator).
 */
public class ExtLstHolder extends VbaStructure {
    private VbaProjectRecord projectInfo;
    private ModuleRecordList references;
    private RawRecord modulesHeader;
    private RawRecord projectCookie;
    private final List<ModuleInfo> modules = new List<ModuleInfo>();
    private RawRecord terminator;

    public final VbaProjectRecord getProjectInfo() {
        return projectInfo;
    }

    public final List<ModuleInfo> getModules() {
        return modules;
    }

    @Override
    void read(ImageDataReader reader) {
        projectInfo = new VbaProjectRecord();
        projectInfo.read(reader);
        // The mask treats the code page as an unsigned 16-bit value, so a stored short of -1
        // becomes 65535.
        int codePage = projectInfo.getProjectRecord().getCodePage() & 0xFFFF;
        references = new ModuleRecordList(codePage);
        references.read(reader);
        modulesHeader = RawRecord.readSized(reader);
        byte[] header = modulesHeader.getData();
        // The module count is taken from bytes 4 and 5 of the header data, so any shorter header
        // is rejected.
        if (modulesHeader.getId() != 0x0F || header.length < 6) {
            throw new InvalidRecordException("The module list is missing.");
        }
        // The count is little-endian: bytes 0x03, 0x00 give 3 modules.
        int count = (header[4] & 0xff) | ((header[5] & 0xff) << 8);
        projectCookie = RawRecord.readSized(reader);
        // Clearing the list makes a second read replace the modules rather than add to them.
        modules.clear();
        for (int i = 0; i < count; i++) {
            ModuleInfo module = new ModuleInfo(codePage);
            module.read(reader);
            modules.add(module);
        }
        terminator = RawRecord.readSized(reader);
    }

    @Override
    void write(ImageWriter writer) {
        projectInfo.write(writer);
        references.write(writer);
        modulesHeader.write(writer);
        projectCookie.write(writer);
        for (ModuleInfo module : modules) {
            module.write(writer);
        }
        terminator.write(writer);
    }
}
