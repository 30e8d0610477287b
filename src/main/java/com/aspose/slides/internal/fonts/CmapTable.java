/*
 * Reads a cmap table into subtables grouped by platform and encoding, picks one for glyph lookup,
 * and writes a cmap that holds only that one. The constructor walks the encoding records, seeking
 * to each subtable and back, and keeps formats 2, 6, 10 and 12, plus format 4 for platform 0 or
 * for (3,0) and (3,1). getBestSubtable ranks the stored subtables, and lookupGlyph,
 * populateUnicodeMap and write all start from its result. SubtableEntry pairs a subtable with its
 * ids and, once serialized, with its bytes.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class CmapTable extends FontDataBase
{
    /**
     * Keyed by the "platformId_encodingId" text from subtableKey. Each list holds every kept
     * subtable for that pair, in the order it was read or added, and no list stays empty.
     */
    private final Dictionary<String, List<SubtableEntry>> subtables = new Dictionary<String, List<SubtableEntry>>();

    /**
     * The reader must be at the start of the cmap table, because subtable offsets are relative to
     * it. The position is restored after each subtable so that the next encoding record follows in
     * sequence. Throws when the version is not 0 or when no subtable of a handled format is kept.
     */
    public CmapTable(com.aspose.slides.internal.io.ImageDataReader reader)
    {
        int tableStart = (int)reader.getBaseStream().getPosition();
        if ((reader.readUInt16() & 0xffff) != 0)
        {
            throw new InvalidOperationException("Unexpected cmap table version.");
        }

        int numTables = reader.readUInt16() & 0xffff;
        for (int i = 0; i < numTables; i++)
        {
            int platformId = reader.readUInt16();
            int encodingId = reader.readUInt16();
            int offset = reader.readInt32();
            int savedPosition = (int)reader.getBaseStream().getPosition();

            reader.getBaseStream().setPosition(offset + tableStart);
            int format = reader.readUInt16();
            // formats above 6 carry one more 16-bit header word, skipped here
            if ((format & 0xffff) > 6) { reader.readUInt16(); }

            com.aspose.slides.internal.cmap.CmapSubtable subtable = null;
            // Other formats, and format 4 on any other platform and encoding pair, leave subtable
            // null, so the record is skipped.
            switch (format)
            {
                case 2: subtable = new com.aspose.slides.internal.cmap.CmapFormat2(platformId, encodingId, this); break;
                case 4: switch (platformId & 0xffff)
                {
                    case 0:
                        subtable = new com.aspose.slides.internal.cmap.CmapFormat4(platformId, encodingId, this);
                        break;
                    case 3:
                        switch (encodingId & 0xffff)
                        {
                            case 1:
                            case 0:
                                subtable = new com.aspose.slides.internal.cmap.CmapFormat4(platformId, encodingId, this);
                                break;
                        }
                        break;
                } break;
                case 6: subtable = new com.aspose.slides.internal.cmap.CmapFormat6(platformId, encodingId, this); break;
                case 10: subtable = new com.aspose.slides.internal.cmap.CmapFormat10(platformId, encodingId, this); break;
                case 12: subtable = new com.aspose.slides.internal.cmap.CmapFormat12(platformId, encodingId, this); break;
            }

            if (subtable != null)
            {
                // read continues from just after the format word, and after the extra word for
                // formats above 6.
                subtable.read(reader);
                // The entry constructor makes its own format 4 subtable, which the next line
                // replaces with the one just read.
                CmapTable.SubtableEntry entry = new CmapTable.SubtableEntry(platformId, encodingId, CmapTable.this);
                entry.subtable = subtable;

                final String key = subtableKey(platformId, encodingId);

                if (!subtables.containsKey(key))
                {
                    subtables.set_Item(key, new List<CmapTable.SubtableEntry>());
                }

                subtables.get_Item(key).addItem(entry);
            }

            reader.getBaseStream().setPosition(savedPosition);
        }

        if (subtables.size() == 0)
        {
            throw new InvalidOperationException("Cannot find a required cmap table.");
        }
    }

    /**
     * Returns the entry whose subtable ObjectComparer.areEqual matches, or null.
     */
    private CmapTable.SubtableEntry findSubtable(com.aspose.slides.internal.cmap.CmapSubtable subtable)
    {
        for (String key : subtables.getKeys())
        {
            for (CmapTable.SubtableEntry entry : subtables.get_Item(key))
            {
                if (ObjectComparer.areEqual(entry.subtable, subtable))
                {
                    return entry;
                }
            }
        }

        return null;
    }

    private static String subtableKey(int platformId, int encodingId)
    {
        return StringUtil.format("{0}_{1}", platformId, encodingId);
    }

    /**
     * Uses the best subtable first. If there is none, as when only (1,0) subtables are stored, it
     * uses the first stored subtable, because getBestSubtable ignores platform 1.
     */
    public final FontPostTable lookupGlyph(GlyphSubsetSource source)
    {
        com.aspose.slides.internal.cmap.CmapSubtable subtable = getBestSubtable();
        if (subtable != null)
        {
            return subtable.lookup(source);
        }

        subtable = getFirstSubtable();
        if (subtable != null)
        {
            return subtable.lookup(source);
        }

        return new FontPostTable(hasUnicodeSubtable());
    }

    /**
     * Walks subtables in key iteration order. (3,0) and (3,10) go to the front and end the search,
     * and (3,1) goes to the front but lets the search go on. (3,4) and platforms 0 and 2 go to the
     * back, and all others are ignored. The front item wins. Example: keys "0_3" then "3_1" give
     * [(0,3)], then [(3,1),(0,3)], so the result is (3,1). Among several (3,1) entries the last
     * one in their list wins. Returns null when nothing qualifies.
     */
    public final com.aspose.slides.internal.cmap.CmapSubtable getBestSubtable()
    {
        List<com.aspose.slides.internal.cmap.CmapSubtable> list = new List<com.aspose.slides.internal.cmap.CmapSubtable>();
        boolean flag = false;
        for (String key : subtables.getKeys())
        {
            if (flag) { break; }
            for (CmapTable.SubtableEntry subtableEntry : subtables.get_Item(key))
            {
                com.aspose.slides.internal.cmap.CmapSubtable subtable = subtableEntry.subtable;
                switch (subtable.getPlatformId())
                {
                    case 3:
                        if ((subtable.getEncodingId() & 0xffff) == 0)
                        {
                            list.insertItem(0, subtable);
                            flag = true;
                        }
                        else if ((subtable.getEncodingId() & 0xffff) == 1)
                        {
                            list.insertItem(0, subtable);
                        }
                        else if ((subtable.getEncodingId() & 0xffff) == 10)
                        {
                            list.insertItem(0, subtable);
                            flag = true;
                        }
                        else if ((subtable.getEncodingId() & 0xffff) == 4)
                        {
                            list.addItem(subtable);
                        }
                        break;

                    case 0:
                    case 2:
                        list.addItem(subtable);
                        break;
                    case 1:
                        break;
                }

                if (flag)
                {
                    break;
                }
            }
        }

        if (list.size() > 0)
        {
            return list.get_Item(0);
        }
        return null;
    }

    /**
     * If the best subtable is already format 4, populate runs on it and nothing is stored.
     * Otherwise the new subtable is appended to the "3_1" list, where it comes last, so it beats
     * any (3,1) subtable read from the font.
     */
    public final void populateUnicodeMap(com.aspose.slides.internal.util.SortedKeyValueList map)
    {
        com.aspose.slides.internal.cmap.CmapSubtable subtable = getBestSubtable();
        if (subtable instanceof com.aspose.slides.internal.cmap.CmapFormat4)
        {
            ((com.aspose.slides.internal.cmap.CmapFormat4)subtable).populate(map);
        }
        else
        {
            // With no qualifying format 4 subtable, a (3,1) format 4 subtable is built from the map
            // and stored. Later getBestSubtable calls return it unless a (3,0) or (3,10) one wins.
            com.aspose.slides.internal.cmap.CmapFormat4 format4 = new com.aspose.slides.internal.cmap.CmapFormat4(3, 1, this);
            format4.populate(map);
            CmapTable.SubtableEntry entry = new CmapTable.SubtableEntry(3, 1, CmapTable.this);
            entry.subtable = format4;

            final String key = subtableKey(3, 1);

            if (!subtables.containsKey(key))
            {
                subtables.set_Item(key, new List<CmapTable.SubtableEntry>());
            }

            subtables.get_Item(key).addItem(entry);
        }
    }

    /**
     * Writes version 0 and one encoding record for the best subtable, and writes nothing when
     * there is none. Each offset is 4 header bytes plus 8 per record plus the sizes of earlier
     * subtables, so the single subtable starts at byte 12, right after the record.
     */
    @Override
    public void write(com.aspose.slides.internal.fontio.FontDataWriter writer)
    {
        com.aspose.slides.internal.cmap.CmapSubtable subtable = getBestSubtable();
        if (subtable == null)
        {
            return;
        }
        CmapTable.SubtableEntry[] entries = new CmapTable.SubtableEntry[] { findSubtable(subtable) };
        writer.writeUInt16(0);
        writer.writeUInt16(entries.length & 0xffff);

        int dataOffset = 0;
        for (int i = 0; i < entries.length; i++)
        {
            // serialize has to run here, before data and length are read.
            entries[i].serialize();
            writer.writeUInt16(entries[i].platformId & 0xffff);
            writer.writeUInt16(entries[i].encodingId & 0xffff);
            writer.writeInt32(8 * entries.length + 4 + dataOffset);
            dataOffset += (int)entries[i].length;
        }

        for (int i = 0; i < entries.length; i++)
        {
            writer.write(entries[i].data, 0, entries[i].data.length);
        }
    }

    /**
     * Returns a new array of the subtables stored under that pair, or an empty array when there
     * are none.
     */
    public final com.aspose.slides.internal.cmap.CmapSubtable[] getSubtables(int platformId, int encodingId)
    {
        final String key = subtableKey(platformId, encodingId);
        if (!subtables.containsKey(key))
        {
            return new com.aspose.slides.internal.cmap.CmapSubtable[0];
        }

        CmapTable.SubtableEntry[] entries =
                subtables.get_Item(key).toArray(new CmapTable.SubtableEntry[subtables.get_Item(key).size()]);
        List<com.aspose.slides.internal.cmap.CmapSubtable> list = new List<com.aspose.slides.internal.cmap.CmapSubtable>();
        for (CmapTable.SubtableEntry entry : entries)
        {
            list.addItem(entry.subtable);
        }

        return list.toArray(new com.aspose.slides.internal.cmap.CmapSubtable[0]);
    }

    /**
     * True only when a (3,0) subtable is stored; (3,1) and platform 0 subtables do not count.
     */
    public final boolean hasUnicodeSubtable()
    {
        return getSubtables(3, 0).length > 0;
    }

    /**
     * Returns the first subtable of the first non-empty list in dictionary iteration order, or
     * null when nothing is stored.
     */
    public final com.aspose.slides.internal.cmap.CmapSubtable getFirstSubtable()
    {
        for (KeyValuePair<String, List<SubtableEntry>> entry : subtables)
        {
            final List<CmapTable.SubtableEntry> subtableEntries = entry.getValue();

            if (subtableEntries.size() == 0)
            {
                continue;
            }

            return subtableEntries.get_Item(0).subtable;
        }

        return null;
    }

    private static class SubtableEntry
    {
        public byte[] data;
        public long length;
        public int platformId;
        public int encodingId;
        public com.aspose.slides.internal.cmap.CmapSubtable subtable;

        public SubtableEntry(int platformId, int encodingId, FontDataBase fontData)
        {
            this.platformId = platformId;
            this.encodingId = encodingId;
            subtable = new com.aspose.slides.internal.cmap.CmapFormat4(platformId, encodingId, fontData);
        }

        /**
         * Writes the subtable to a memory stream and keeps the resulting bytes and their count.
         * The stream is disposed even when writing throws.
         */
        public final void serialize()
        {
            final MemoryStream ms = new MemoryStream();

            try
            {
                final com.aspose.slides.internal.fontio.FontDataWriter writer = new com.aspose.slides.internal.fontio.FontDataWriter(ms);
                subtable.write(writer);
                ms.flush();
                ms.setPosition(0);
                data = ms.toArray();
                length = data.length & 0xFFFFFFFFL;
            }
            finally
            {
                ms.dispose();
            }
        }
    }
}
