/*
 * Reads a compound file (OLE structured storage) into a tree of CompoundStorage objects and writes
 * such a tree back out as bytes. read takes the header, gathers the FAT from the header's sector
 * list and any DIFAT chain, then reads the directory, mini FAT and mini stream; Reader walks the
 * directory's sibling trees to fill the storages and streams. toByteArray works the other way: it
 * flattens the tree into directory entries with the root first, packs small streams into the mini
 * stream, lays sectors out one after another, and fills in the header last. Names are kept in
 * insertion order and looked up through key, so lookups ignore case.
 */
package com.aspose.slides.internal.storage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A storage of a compound file (OLE structured storage): named sub-storages and streams. Reads
 * version 3 and 4 files; writes version 3 (512-byte sectors), small streams in the mini stream.
 * Names compare without case, as the format wants.
 */
public class CompoundStorage {
    private static final long SIGNATURE = 0xE11AB1A1E011CFD0L;
    private static final int FREESECT = -1;
    private static final int ENDOFCHAIN = -2;
    private static final int FATSECT = -3;
    private static final int NOSTREAM = -1;
    private static final int MINI_CUTOFF = 4096;
    private static final int MINI_SECTOR = 64;
    private static final int SECTOR = 512;

    private final String name;
    private final Map<String, CompoundStorage> storages = new LinkedHashMap<String, CompoundStorage>();
    private final Map<String, StorageStream> streams = new LinkedHashMap<String, StorageStream>();
    /**
     * Always 16 bytes; the getter and setter both copy, so callers never share this array.
     */
    private byte[] classId = new byte[16];

    public CompoundStorage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public byte[] getClassId() {
        return classId.clone();
    }

    /**
     * Arrays.copyOf truncates a longer array or zero-pads a shorter one to exactly 16 bytes.
     */
    public void setClassId(byte[] value) {
        classId = value == null ? new byte[16] : Arrays.copyOf(value, 16);
    }

    /**
     * Returns a new list, so changing it leaves the storage as it is.
     */
    public List<CompoundStorage> getStorages() {
        return new ArrayList<CompoundStorage>(storages.values());
    }

    public List<StorageStream> getStreams() {
        return new ArrayList<StorageStream>(streams.values());
    }

    /** The sub-storage, or null. */
    public CompoundStorage getStorage(String storageName) {
        return storages.get(key(storageName));
    }

    /** The sub-storage, made when it is not there yet. */
    public CompoundStorage addStorage(String storageName) {
        // An existing sub-storage is returned unchanged and keeps the name it was first given.
        CompoundStorage s = storages.get(key(storageName));
        if (s == null) {
            s = new CompoundStorage(storageName);
            storages.put(key(storageName), s);
        }
        return s;
    }

    /** The stream by name, or by a path "VBA/dir" through sub-storages; null when absent. */
    public StorageStream getStream(String path) {
        // Only the first slash splits the path, and the rest is resolved again by the sub-storage,
        // so "A/B/C" goes down two storages.
        int slash = path.indexOf('/');
        if (slash >= 0) {
            CompoundStorage s = getStorage(path.substring(0, slash));
            return s == null ? null : s.getStream(path.substring(slash + 1));
        }
        return streams.get(key(path));
    }

    /** Adds or replaces a stream of this storage. */
    public StorageStream putStream(String streamName, byte[] data) {
        // A stream with the same name in any case replaces the old one; LinkedHashMap keeps the
        // old entry's position in the order.
        StorageStream s = new StorageStream(streamName, data);
        streams.put(key(streamName), s);
        return s;
    }

    /** Whether this storage holds a stream or a sub-storage of that name. */
    public boolean containsEntry(String entryName) {
        return streams.containsKey(key(entryName)) || storages.containsKey(key(entryName));
    }

    /**
     * Removes streams only; a sub-storage of that name stays.
     */
    public boolean removeStream(String streamName) {
        return streams.remove(key(streamName)) != null;
    }

    /**
     * The ROOT locale keeps case folding independent of the default locale, so the same names
     * always map to the same keys.
     */
    private static String key(String n) {
        return n.toUpperCase(java.util.Locale.ROOT);
    }

    // ---- reading ----

    /** Reads a compound file; its root storage is returned. */
    public static CompoundStorage read(byte[] file) {
        // The header fields are little-endian, as the format stores them.
        ByteBuffer b = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        if (file.length < 512 || b.getLong(0) != SIGNATURE) {
            throw new IllegalArgumentException("Not a compound file.");
        }
        // The header holds sector sizes as powers of two: a shift of 9 gives 512 and 12 gives
        // 4096.
        int sectorSize = 1 << (b.getShort(30) & 0xFFFF);
        int miniSectorSize = 1 << (b.getShort(32) & 0xFFFF);
        int numFatSectors = b.getInt(44);
        int firstDirSector = b.getInt(48);
        int miniCutoff = b.getInt(56);
        int firstMiniFat = b.getInt(60);
        int firstDifat = b.getInt(68);
        int numDifat = b.getInt(72);

        List<Integer> fatSectors = new ArrayList<Integer>();
        // The header holds up to 109 FAT sector numbers from offset 76, which fills the 512-byte
        // header exactly (76 + 4 × 109 = 512).
        for (int i = 0; i < 109 && fatSectors.size() < numFatSectors; i++) {
            fatSectors.add(b.getInt(76 + 4 * i));
        }
        int difat = firstDifat;
        // Each DIFAT sector holds sectorSize / 4 − 1 FAT sector numbers (127 for 512-byte
        // sectors), and its last int names the next DIFAT sector.
        for (int n = 0; n < numDifat && difat >= 0 && fatSectors.size() < numFatSectors; n++) {
            int off = sectorOffset(difat, sectorSize);
            int perSector = sectorSize / 4 - 1;
            for (int i = 0; i < perSector && fatSectors.size() < numFatSectors; i++) {
                fatSectors.add(b.getInt(off + 4 * i));
            }
            difat = b.getInt(off + 4 * perSector);
        }
        int perFat = sectorSize / 4;
        // Each FAT sector holds sectorSize / 4 next-sector entries, so fat[s] is the sector that
        // follows sector s in its chain.
        int[] fat = new int[fatSectors.size() * perFat];
        for (int i = 0; i < fatSectors.size(); i++) {
            int off = sectorOffset(fatSectors.get(i), sectorSize);
            for (int j = 0; j < perFat; j++) {
                // Entries that would lie past the end of the file become FREESECT, so a truncated
                // file ends chains instead of throwing.
                fat[i * perFat + j] = off + 4 * j + 4 <= file.length ? b.getInt(off + 4 * j) : FREESECT;
            }
        }
        byte[] dir = readChain(file, fat, firstDirSector, sectorSize, -1);
        byte[] miniFatBytes = firstMiniFat >= 0 ? readChain(file, fat, firstMiniFat, sectorSize, -1) : new byte[0];
        int[] miniFat = new int[miniFatBytes.length / 4];
        ByteBuffer mf = ByteBuffer.wrap(miniFatBytes).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < miniFat.length; i++) {
            miniFat[i] = mf.getInt(4 * i);
        }
        ByteBuffer d = ByteBuffer.wrap(dir).order(ByteOrder.LITTLE_ENDIAN);
        // Directory entries are 128 bytes each, and entry 0 is the root.
        int entries = dir.length / 128;
        // the root entry holds the mini stream
        long rootSize = d.getLong(120);
        // The root entry's start (offset 116) and size (offset 120) describe the mini stream,
        // which holds the data of every small stream.
        byte[] miniStream = readChain(file, fat, d.getInt(116), sectorSize, rootSize);
        CompoundStorage root = new CompoundStorage(entryName(d, 0));
        root.classId = Arrays.copyOfRange(dir, 80, 96);
        Reader reader = new Reader(file, fat, miniFat, miniStream, d, entries, sectorSize, miniSectorSize, miniCutoff);
        // Offset 76 of an entry is its child: the root of the sibling tree below it.
        reader.addChildren(root, d.getInt(76), 0);
        return root;
    }

    private static final class Reader {
        final byte[] file;
        final int[] fat;
        final int[] miniFat;
        final byte[] miniStream;
        final ByteBuffer dir;
        final int entries;
        final int sectorSize;
        final int miniSectorSize;
        final int miniCutoff;

        Reader(byte[] file, int[] fat, int[] miniFat, byte[] miniStream, ByteBuffer dir, int entries, int sectorSize,
                int miniSectorSize, int miniCutoff) {
            this.file = file;
            this.fat = fat;
            this.miniFat = miniFat;
            this.miniStream = miniStream;
            this.dir = dir;
            this.entries = entries;
            this.sectorSize = sectorSize;
            this.miniSectorSize = miniSectorSize;
            this.miniCutoff = miniCutoff;
        }

        /** Walks the sibling tree under a storage (depth guards against loops). */
        void addChildren(CompoundStorage parent, int id, int depth) {
            // Depth counts sibling links as well as levels, so a malformed directory that loops
            // ends after 256 steps instead of recursing forever.
            if (id < 0 || id >= entries || depth > 256) {
                return;
            }
            int off = id * 128;
            // Left sibling, then the entry, then the right sibling, so children are added in tree
            // order; entries of any type other than 1 or 2 are skipped, but their siblings are
            // still walked.
            addChildren(parent, dir.getInt(off + 68), depth + 1);
            int type = dir.get(off + 66);
            String n = entryName(dir, id);
            if (type == 1) {
                CompoundStorage child = parent.addStorage(n);
                byte[] cls = new byte[16];
                for (int i = 0; i < 16; i++) {
                    cls[i] = dir.get(off + 80 + i);
                }
                child.classId = cls;
                addChildren(child, dir.getInt(off + 76), depth + 1);
            } else if (type == 2) {
                long size = dir.getLong(off + 120);
                // With 512-byte sectors only the low 32 bits of the stream size count.
                if (sectorSize == 512) {
                    size &= 0xFFFFFFFFL;
                }
                int start = dir.getInt(off + 116);
                // Streams below the header's cutoff are read from the mini stream; larger ones are
                // read from the regular sector chain.
                byte[] data = size < miniCutoff ? readMini(start, size) : readChain(file, fat, start, sectorSize, size);
                parent.putStream(n, data);
            }
            addChildren(parent, dir.getInt(off + 72), depth + 1);
        }

        byte[] readMini(int start, long size) {
            byte[] out = new byte[(int) size];
            int pos = 0;
            int sector = start;
            int guard = 0;
            // The guard allows at most miniFat.length + 1 steps, so a chain that loops still ends;
            // any negative sector (such as ENDOFCHAIN) ends it as well.
            while (pos < out.length && sector >= 0 && sector < miniFat.length && guard++ <= miniFat.length) {
                int from = sector * miniSectorSize;
                int n = Math.min(miniSectorSize, out.length - pos);
                if (from + n > miniStream.length) {
                    break;
                }
                System.arraycopy(miniStream, from, out, pos, n);
                pos += n;
                sector = miniFat[sector];
            }
            // When the chain or the mini stream runs out early, only the bytes actually read are
            // returned.
            return pos == out.length ? out : Arrays.copyOf(out, pos);
        }
    }

    private static String entryName(ByteBuffer dir, int id) {
        int off = id * 128;
        int len = dir.getShort(off + 64) & 0xFFFF;
        // The stored length counts bytes, including the terminating null: a length of 12 gives 12
        // / 2 − 1 = 5 characters. The result is clamped to between 0 and 32.
        int chars = Math.max(0, Math.min(32, len / 2 - 1));
        char[] c = new char[chars];
        for (int i = 0; i < chars; i++) {
            c[i] = dir.getChar(off + 2 * i);
        }
        return new String(c);
    }

    private static int sectorOffset(int sector, int sectorSize) {
        // Sector 0 starts right after the header, so sector n lies at (n + 1) × sectorSize.
        return (sector + 1) * sectorSize;
    }

    /** The bytes of a sector chain; size -1 reads the whole chain. */
    private static byte[] readChain(byte[] file, int[] fat, int start, int sectorSize, long size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int sector = start;
        int guard = 0;
        while (sector >= 0 && sector < fat.length && guard++ <= fat.length) {
            int off = sectorOffset(sector, sectorSize);
            // The last sector may be cut short by the end of the file; a sector that starts past
            // the end stops the read.
            int n = Math.min(sectorSize, file.length - off);
            if (n <= 0) {
                break;
            }
            if (size >= 0) {
                // A known size caps the last copy: size 1000 with 512-byte sectors copies 512 and
                // then 488 bytes.
                n = (int) Math.min(n, size - out.size());
            }
            out.write(file, off, n);
            if (size >= 0 && out.size() >= size) {
                break;
            }
            sector = fat[sector];
        }
        return out.toByteArray();
    }

    // ---- writing ----

    /** This storage written as a version 3 compound file, with this storage as the root. */
    public byte[] toByteArray() {
        List<Entry> entries = new ArrayList<Entry>();
        // The root entry has type 5 and takes "Root Entry" as its name when this storage is
        // unnamed; flatten then adds the rest depth-first, and each entry's id equals its index in
        // the list.
        Entry root = new Entry(this.name.isEmpty() ? "Root Entry" : this.name, 5, this);
        entries.add(root);
        flatten(this, root, entries);

        // mini stream: small streams, 64-byte sectors
        ByteArrayOutputStream mini = new ByteArrayOutputStream();
        List<Integer> miniFat = new ArrayList<Integer>();
        for (Entry e : entries) {
            if (e.type == 2 && e.data.length < MINI_CUTOFF && e.data.length > 0) {
                // A 100-byte stream takes (100 + 63) / 64 = 2 mini sectors. It starts at the
                // current mini FAT size, and its entries chain to the next index and then
                // ENDOFCHAIN.
                int sectors = (e.data.length + MINI_SECTOR - 1) / MINI_SECTOR;
                e.start = miniFat.size();
                for (int i = 0; i < sectors; i++) {
                    miniFat.add(i == sectors - 1 ? ENDOFCHAIN : miniFat.size() + 1);
                }
                mini.write(e.data, 0, e.data.length);
                int pad = sectors * MINI_SECTOR - e.data.length;
                mini.write(new byte[pad], 0, pad);
            } else if (e.type == 2 && e.data.length == 0) {
                // Empty streams get no sectors at all, in either the mini stream or the FAT.
                e.start = ENDOFCHAIN;
            }
        }
        byte[] miniStream = mini.toByteArray();

        // regular sectors: big streams, mini stream, mini FAT, directory, then the FAT
        List<byte[]> chains = new ArrayList<byte[]>();
        List<Entry> chainOwners = new ArrayList<Entry>();
        for (Entry e : entries) {
            if (e.type == 2 && e.data.length >= MINI_CUTOFF) {
                chains.add(e.data);
                chainOwners.add(e);
            }
        }
        byte[] miniFatBytes = ints(miniFat);
        // The directory is rounded up to whole 512-byte sectors, which hold four entries each.
        byte[] dirBytes = new byte[((entries.size() * 128 + SECTOR - 1) / SECTOR) * SECTOR];
        List<Integer> fat = new ArrayList<Integer>();
        int[] starts = new int[chains.size()];
        for (int i = 0; i < chains.size(); i++) {
            // allocate appends a contiguous run of sectors, so each chain's sectors are
            // consecutive. The order of these calls fixes the file layout.
            starts[i] = allocate(fat, chains.get(i).length);
            chainOwners.get(i).start = starts[i];
        }
        root.start = miniStream.length > 0 ? allocate(fat, miniStream.length) : ENDOFCHAIN;
        root.size = miniStream.length;
        int miniFatStart = miniFatBytes.length > 0 ? allocate(fat, miniFatBytes.length) : ENDOFCHAIN;
        int dirStart = allocate(fat, dirBytes.length);
        // FAT sectors describe themselves as well
        int fatSectors = 0;
        // FAT sectors also need FAT entries of their own. With 200 entries, one sector (128
        // entries) cannot cover 201; two sectors (256) cover 202, so fatSectors is 2.
        while (fatSectors * (SECTOR / 4) < fat.size() + fatSectors) {
            fatSectors++;
        }
        // The header can list only 109 FAT sectors, and this writer writes no DIFAT sectors.
        if (fatSectors > 109) {
            throw new IllegalStateException("The compound file is too large for this writer.");
        }
        int firstFat = fat.size();
        for (int i = 0; i < fatSectors; i++) {
            fat.add(FATSECT);
        }
        writeDirectory(entries, dirBytes);

        int totalSectors = fat.size();
        // The extra sector holds the header.
        ByteBuffer out = ByteBuffer.allocate(SECTOR * (totalSectors + 1)).order(ByteOrder.LITTLE_ENDIAN);
        out.putLong(0, SIGNATURE);
        out.putShort(24, (short) 0x3E);
        out.putShort(26, (short) 3);
        out.putShort(28, (short) 0xFFFE);
        // Shifts 9 and 6 match SECTOR (512) and MINI_SECTOR (64).
        out.putShort(30, (short) 9);
        out.putShort(32, (short) 6);
        out.putInt(44, fatSectors);
        out.putInt(48, dirStart);
        out.putInt(56, MINI_CUTOFF);
        out.putInt(60, miniFatStart);
        out.putInt(64, miniFat.isEmpty() ? 0 : (miniFatBytes.length + SECTOR - 1) / SECTOR);
        // There is no DIFAT chain: its start is ENDOFCHAIN and its count is 0.
        out.putInt(68, ENDOFCHAIN);
        out.putInt(72, 0);
        for (int i = 0; i < 109; i++) {
            out.putInt(76 + 4 * i, i < fatSectors ? firstFat + i : FREESECT);
        }
        for (int i = 0; i < chains.size(); i++) {
            put(out, starts[i], chains.get(i));
        }
        if (miniStream.length > 0) {
            put(out, root.start, miniStream);
        }
        if (miniFatBytes.length > 0) {
            // The 0xFF bytes pad the last mini FAT sector with FREESECT (−1) entries.
            put(out, miniFatStart, padFreeSect(miniFatBytes));
        }
        put(out, dirStart, dirBytes);
        int perFat = SECTOR / 4;
        for (int i = 0; i < fatSectors * perFat; i++) {
            // The FAT goes into its own sectors, starting at firstFat; entries past fat.size() are
            // FREESECT.
            out.putInt(SECTOR * (firstFat + 1) + 4 * i, i < fat.size() ? fat.get(i) : FREESECT);
        }
        return out.array();
    }

    private static byte[] padFreeSect(byte[] miniFatBytes) {
        int len = ((miniFatBytes.length + SECTOR - 1) / SECTOR) * SECTOR;
        byte[] padded = Arrays.copyOf(miniFatBytes, len);
        Arrays.fill(padded, miniFatBytes.length, len, (byte) 0xFF);
        return padded;
    }

    private static void put(ByteBuffer out, int startSector, byte[] data) {
        int off = SECTOR * (startSector + 1);
        for (int i = 0; i < data.length; i++) {
            out.put(off + i, data[i]);
        }
    }

    private static int allocate(List<Integer> fat, int length) {
        // At least one sector is used, even for zero length. A length of 1000 takes 2 sectors: the
        // first entry points to the next index, and the last is ENDOFCHAIN.
        int sectors = Math.max(1, (length + SECTOR - 1) / SECTOR);
        int start = fat.size();
        for (int i = 0; i < sectors; i++) {
            fat.add(i == sectors - 1 ? ENDOFCHAIN : fat.size() + 1);
        }
        return start;
    }

    private static byte[] ints(List<Integer> values) {
        ByteBuffer b = ByteBuffer.allocate(values.size() * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    private static final class Entry {
        final String name;
        final int type;
        final byte[] data;
        final byte[] classId;
        final List<Entry> children = new ArrayList<Entry>();
        /**
         * start stays ENDOFCHAIN until the mini-stream or FAT layout in toByteArray sets it.
         */
        int start = ENDOFCHAIN;
        long size;
        int id;
        int left = NOSTREAM;
        int right = NOSTREAM;
        int child = NOSTREAM;

        Entry(String name, int type, CompoundStorage storage) {
            this.name = name;
            this.type = type;
            this.data = new byte[0];
            // This uses the storage's own class id array and only reads it while writing.
            this.classId = storage.classId;
        }

        Entry(StorageStream stream) {
            this.name = stream.getName();
            this.type = 2;
            this.data = stream.getBytes();
            this.classId = new byte[16];
            // Storage entries keep size 0; the root's size is set to the mini stream length in
            // toByteArray.
            this.size = data.length;
        }
    }

    private static void flatten(CompoundStorage storage, Entry parent, List<Entry> entries) {
        for (CompoundStorage s : storage.storages.values()) {
            Entry e = new Entry(s.name, 1, s);
            e.id = entries.size();
            entries.add(e);
            parent.children.add(e);
            flatten(s, e, entries);
        }
        for (StorageStream s : storage.streams.values()) {
            Entry e = new Entry(s);
            e.id = entries.size();
            entries.add(e);
            parent.children.add(e);
        }
    }

    /** Children are ordered by name length, then by upper-case name, and linked as a balanced tree. */
    private static int link(List<Entry> sorted, int from, int to) {
        if (from > to) {
            return NOSTREAM;
        }
        // The middle entry becomes the subtree root, so five sorted children give index 2 at the
        // top, 0 and 3 below it, then 1 and 4.
        int mid = (from + to) >>> 1;
        Entry e = sorted.get(mid);
        e.left = link(sorted, from, mid - 1);
        e.right = link(sorted, mid + 1, to);
        return e.id;
    }

    private static void writeDirectory(List<Entry> entries, byte[] dirBytes) {
        for (Entry e : entries) {
            if (!e.children.isEmpty()) {
                List<Entry> sorted = new ArrayList<Entry>(e.children);
                // Shorter names sort first; names of equal length compare by their upper-case
                // form, matching the case-blind lookup.
                sorted.sort((a, b) -> a.name.length() != b.name.length() ? a.name.length() - b.name.length()
                        : key(a.name).compareTo(key(b.name)));
                e.child = link(sorted, 0, sorted.size() - 1);
            }
        }
        ByteBuffer d = ByteBuffer.wrap(dirBytes).order(ByteOrder.LITTLE_ENDIAN);
        // Unused slots in the last directory sector point to no sibling or child; their other
        // bytes stay zero.
        for (int i = entries.size() * 128; i < dirBytes.length; i += 128) {
            d.putInt(i + 68, NOSTREAM);
            d.putInt(i + 72, NOSTREAM);
            d.putInt(i + 76, NOSTREAM);
        }
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            int off = i * 128;
            byte[] nameBytes = e.name.getBytes(StandardCharsets.UTF_16LE);
            // Names are cut to 62 bytes (31 characters), which leaves room for the two zero bytes
            // of the terminator that the length field counts.
            int n = Math.min(62, nameBytes.length);
            System.arraycopy(nameBytes, 0, dirBytes, off, n);
            d.putShort(off + 64, (short) (n + 2));
            d.put(off + 66, (byte) e.type);
            d.put(off + 67, (byte) 1); // black
            d.putInt(off + 68, e.left);
            d.putInt(off + 72, e.right);
            d.putInt(off + 76, e.child);
            System.arraycopy(e.classId, 0, dirBytes, off + 80, 16);
            // Storages always write start and size as 0; streams and the root write their chain
            // start and byte length.
            d.putInt(off + 116, e.type == 1 ? 0 : e.start);
            d.putLong(off + 120, e.type == 1 ? 0 : e.size);
        }
    }
}
