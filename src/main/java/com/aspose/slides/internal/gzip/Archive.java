package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.IDisposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A zip archive read fully into memory: its entries in archive order, directories included.
 * Entry names are compared exactly (case-sensitive, '/' separators).
 */
public class Archive implements Iterable<ArchiveEntry>, IDisposable {
    private final List<ArchiveEntry> entries = new ArrayList<ArchiveEntry>();

    /** An empty archive. */
    public Archive() {
    }

    /** Reads the archive from the stream's current position. */
    public static Archive open(ImageStream stream) {
        Archive archive = new Archive();
        archive.load(stream);
        return archive;
    }

    /** Reads the entries of a zip archive; data that holds no zip entry at all is rejected. */
    protected void load(ImageStream stream) {
        if (stream == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("stream");
        }
        List<ArchiveEntry> read;
        try {
            read = ArchiveEntry.read(ImageStream.toJava(stream));
        } catch (IOException | IllegalArgumentException ex) {
            throw formatError("The data is not a valid zip archive.", ex);
        }
        if (read.isEmpty()) {
            throw formatError("The data is not a zip archive.", null);
        }
        for (ArchiveEntry e : read) {
            entries.add(wrap(e));
        }
    }

    /** The exception this kind of archive reports damaged data with. */
    protected ArchiveFormatException formatError(String message, Throwable cause) {
        return new ArchiveFormatException(message, cause);
    }

    /** The entry kept for one read entry; subclasses hand out their own entry type. */
    protected ArchiveEntry wrap(ArchiveEntry entry) {
        return entry;
    }

    /** The entry of exactly this name, or null. */
    public ArchiveEntry findEntry(String name) {
        for (ArchiveEntry e : entries) {
            if (e.getName().equals(name)) {
                return e;
            }
        }
        return null;
    }

    public int getCount() {
        return entries.size();
    }

    /** Adds an entry at the end; an entry of the same name is replaced in place. */
    protected void put(ArchiveEntry entry) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getName().equals(entry.getName())) {
                entries.set(i, entry);
                return;
            }
        }
        entries.add(entry);
    }

    /** Removes the entry of this name; false when there is none. */
    protected boolean delete(String name) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getName().equals(name)) {
                entries.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<ArchiveEntry> iterator() {
        return Collections.unmodifiableList(entries).iterator();
    }

    /** Drops the entries. */
    @Override
    public void dispose() {
        entries.clear();
    }
}
