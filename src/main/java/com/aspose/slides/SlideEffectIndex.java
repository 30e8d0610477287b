/*
 * Reads a record stream into a flat list and splits it into groups, each starting at a frame
 * record, so a group can be looked up by index or by the frame's id. The constructor reads every
 * record and only then sizes a cache to the group count. getGroup builds each ShapeTextLayout on
 * first request from the frame and the records after it, and returns the cached one afterwards.
 * The other getters hand out the shared source, reader, record list and flag.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.records.BreakRecord;
import com.aspose.slides.internal.textmaster.Frame;
import com.aspose.slides.internal.textmaster.Record;
import com.aspose.slides.internal.records.RecordStream;
import com.aspose.slides.internal.records.StyleRecord;
import com.aspose.slides.internal.runtime.TypeChecker;

/// <hidden>
/// Groups the records of a stream by frame and caches the groups.
/// </hidden>
class SlideEffectIndex {
    private SlideSource source;
    /**
     * Position in records of each group's frame, in reading order; a group's index is its position
     * in this list.
     */
    private List<Integer> groupStarts = new List<Integer>();
    /**
     * Maps a frame id to its group index, for getGroupById.
     */
    private SortedList<Long, Integer> idToIndex = new SortedList<Long, Integer>();
    private List<Record> records = new List<Record>();
    private ShapeTextLayout[] cache;

    SlideEffectIndex(RecordStream stream, SlideSource source) {
        this.source = source;
        // For a version-2 stream whose context converts to a positive value, a frame holding that
        // context at offset 0 is put first. It is not added to groupStarts or idToIndex, so it
        // forms no group of its own, but every position recorded later counts it.
        if (stream.getVersion() == 2 && TypeChecker.toLong(source.getSerializationContext().getContext(), 10) > 0) {
            Frame frame = new Frame(null);
            frame.setContext(source.getSerializationContext().getContext());
            frame.setOffset(0);
            records.addItem(frame);
        }
        readRecords(stream);
        cache = new ShapeTextLayout[getGroupCount()];
    }

    final SlideSource getSource() {
        return source;
    }

    final ShapeTextLayout getGroup(int groupIndex) {
        // groupIndex must lie between 0 and getGroupCount() - 1. The group takes the records after
        // its frame up to, not including, the first one whose group id equals the frame's, or up
        // to the end of the list. For example, with frame(group id 1), style(0), break(0),
        // frame(1), the first group holds the style and the break.
        if (cache[groupIndex] == null) {
            int startIndex = groupStarts.get_Item(groupIndex);
            final Frame frame = (Frame) records.get_Item(startIndex);
            ShapeTextLayout group = new ShapeTextLayout(frame, this);
            final int recordsCount = getRecords().size();
            for (int i = startIndex + 1;
                 i < recordsCount && TypeChecker.toInt(Integer.valueOf(((Record) getRecords().get_Item(i)).getGroupId()), 8) !=
                         TypeChecker.toInt(Integer.valueOf(frame.getGroupId()), 8); i++) {
                group.addOutlinedText(getRecords().get_Item(i));
            }

            cache[groupIndex] = group;
        }

        return cache[groupIndex];
    }

    public final ShapeTextLayout getGroupById(long id) {
        // An unknown id gives null rather than an error.
        if (!idToIndex.containsKey(id)) {
            return null;
        }

        return getGroup(idToIndex.get_Item(id));
    }

    /**
     * The group read under the id, as getGroupById gives it (the name the layouts use when they
     * look up their parent and next sibling); null for an id no frame was read with.
     */
    final ShapeTextLayout getLayoutById(long id) {
        return getGroupById(id);
    }

    /**
     * Type 1011 starts a group, 4000 and 4008 are read as style and break records, 3999 only marks
     * a pending break, and any other type is skipped. A pending break is written as a BreakRecord
     * when the next frame or another 3999 arrives; a style record, a break record or the end of
     * the stream drops it. For example, 3999, 3999, 1011 gives break, break, frame.
     */
    final void readRecords(RecordStream stream) {
        ImageDataReader reader = source.getReader();
        final RecordIterator recordIterator = new RecordIterator(stream, reader);
        try {
            boolean needBreak = false;
            for (RecordStream recordStream = recordIterator.readRecord();
                 recordStream != null; recordStream = recordIterator.readRecord()) {
                Record record = null;
                switch (recordStream.getRecordType()) {
                    case 1011:
                        Frame frame;
                        record = frame = new Frame(null);
                        if (needBreak) {
                            records.addItem(new BreakRecord(null));
                        }

                        needBreak = false;
                        frame.read(reader, recordStream);
                        // Registered before the frame is added, so the group index equals the
                        // count of earlier frames and the start equals the frame's own position in
                        // records.
                        idToIndex.addItem(frame.getId(), groupStarts.size());
                        groupStarts.addItem(records.size());
                        break;
                    case 4000:
                        StyleRecord styleRecord;
                        record = styleRecord = new StyleRecord(null);
                        needBreak = false;
                        styleRecord.read(reader, recordStream);
                        break;
                    case 4008:
                        BreakRecord breakRecord;
                        record = breakRecord = new BreakRecord(null);
                        needBreak = false;
                        breakRecord.read(reader, recordStream);
                        break;
                    case 3999:
                        if (needBreak) {
                            records.addItem(new BreakRecord(null));
                        }

                        needBreak = true;
                        break;
                }
                if (record != null) {
                    records.addItem(record);
                }
            }
        } finally {
            // The iterator is disposed even when reading throws.
            recordIterator.dispose();
        }
    }

    final int getGroupCount() {
        return groupStarts.size();
    }

    final ImageDataReader getSourceContext() {
        return source.getReader();
    }

    final List<Record> getRecords() {
        return records;
    }

    final boolean isFlagSet() {
        return source.isFlagSet();
    }
}
