package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.storage.CompoundStorage;
import com.aspose.slides.internal.storage.StorageStream;

/**
 * A VBA project as stored in a presentation (vbaProject.bin): a compound file with the PROJECT
 * stream (project properties) and the VBA storage (the compressed dir stream and one stream per
 * module holding its compressed source).
 */
public class VbaProjectData {
    private final CompoundStorage storage;
    private final ExtLstHolder directory;
    private final ProjectPropertiesStream properties;

    public VbaProjectData(byte[] data) {
        storage = CompoundStorage.read(data);
        StorageStream dir = storage.getStream("VBA/dir");
        if (dir == null) {
            throw new InvalidRecordException("The VBA project has no dir stream.");
        }
        byte[] decompressed = VbaCompression.decompress(dir.getBytes());
        ImageDataReader reader = new ImageDataReader(new MemoryStream(decompressed, false));
        try {
            directory = new ExtLstHolder();
            directory.read(reader);
        } finally {
            reader.dispose();
        }
        StorageStream project = storage.getStream("PROJECT");
        properties = project == null ? null : new ProjectPropertiesStream(project, getCodePage());
    }

    /** The code page of the project's byte strings. */
    public final int getCodePage() {
        return directory.getProjectInfo().getProjectRecord().getCodePage() & 0xFFFF;
    }

    /** The project name. */
    public final String getName() {
        NameRecord name = directory.getProjectInfo().getNameRecord();
        return name == null ? null : name.getStringValue();
    }

    public final ExtLstHolder getDirectory() {
        return directory;
    }

    /** The module names, in dir stream order. */
    public final String[] getModuleNames() {
        String[] names = new String[directory.getModules().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = directory.getModules().get(i).getName();
        }
        return names;
    }

    /** The source code of the module, or null when the project has no such module. */
    public final String getModuleSource(String moduleName) {
        for (ModuleInfo module : directory.getModules()) {
            if (module.getName() != null && module.getName().equalsIgnoreCase(moduleName)) {
                StorageStream stream = storage.getStream("VBA/" + module.getStreamName());
                return stream == null ? null : new ProjectStreamReader(stream, module, directory).getDecodedText();
            }
        }
        return null;
    }

    final ProjectPropertiesStream getPropertiesStream() {
        return properties;
    }

    /** The project as a compound file again. */
    public final byte[] toByteArray() {
        return storage.toByteArray();
    }
}
