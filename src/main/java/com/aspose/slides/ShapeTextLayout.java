/*
 * Builds a plain-text rendering of a shape's text from binary records read from a shared stream.
 * The constructor seeks the stream to the node's offset and reads a header record and a style
 * record. expand walks the header's 1036 → 61442 lists into paragraphs and tracks the smallest
 * positive indent, which it also shares with the parent layout and the next sibling layout.
 * buildText turns that indent and the frame size into a character grid, places this layout's and
 * its parent's paragraphs into row slots, and joins them into space-padded lines under an
 * underscore rule. buildAltText concatenates the outlined texts in record order instead, with no
 * layout. Parent and sibling layouts are looked up lazily in the source's indexes and cached, and
 * so are both text results.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.textmaster.Frame;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * expand must run before getText can produce anything: until a positive indent reaches xUnit,
 * buildText returns an empty builder. Empty results aren't cached, so a later call retries.
 */
class ShapeTextLayout {

    /**
     * Places node's paragraphs into grid rows using this layout's xUnit, yUnit and columnCount, so
     * buildText must set those first. When this layout isn't root and depth > 0, the parent's
     * paragraphs are placed first on the same grid; buildText passes 1, so only the immediate
     * parent is added. Because the parent claims its cells first, a child paragraph landing on the
     * same cell moves right.
     */
    private void fillSlots(ShapeTextLayout node, RowSlot[] occupied, int depth)
    {
        if (!reader.isRoot())
        {
            ShapeTextLayout parent = node.getParent();

            if (depth > 0)
            {
                if (parent != null)
                {
                    fillSlots(parent, occupied, depth - 1);
                }
            }
        }

        Iterator iterator = node.getParagraphs().iterator();
        try
        {
            while (iterator.hasNext())
            {
                TextLine paragraph = (TextLine) iterator.next();
                // Hidden paragraphs are dropped only when the node's top flag bit, tested by
                // isBold, is set; otherwise they are placed like any other.
                if (paragraph.isHidden() && node.isBold())
                {
                }
                else
                {

                    // With yUnit 360, a Y of 1000 lands in row 2. A negative Y goes to row 0, and
                    // anything past the last row goes to row columnCount, which is why occupied
                    // has columnCount + 1 slots.
                    int y = paragraph.getBounds().getY() / yUnit;

                    if (y < 0)
                    {
                        y = 0;
                    }
                    if (y > columnCount)
                    {
                        y = columnCount;
                    }

                    // With xUnit 90, an X of 450 gives column 5. The column isn't bounded here;
                    // buildText pads each line out to whatever column results.
                    int x = paragraph.getBounds().getX() / xUnit;
                    RowSlot slot = occupied[y];

                    if (slot == null)
                    {
                        slot = new RowSlot(y);
                        occupied[y] = slot;
                    }

                    // A paragraph whose cell is already taken moves to the next free column; for
                    // example, with 5 taken it goes to 6, so both paragraphs are kept.
                    while (slot.getEntries().containsKey(x))
                    {
                        ++x;
                    }

                    slot.getEntries().addItem(x, paragraph);
                }
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and this happens even
            // when the loop throws.
            if (TypeChecker.isAssignable(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Walks a text list recursively. Type 61443 children are nested lists, each parsed with its
     * own BoundsTracker. Type 61444 children are paragraphs that share this list's tracker. Other
     * record types are skipped.
     */
    private void parseTextList(com.aspose.slides.internal.textmaster.BinaryRecord textList)
    {
        if (textList == null) return;

        BoundsTracker bounds = new BoundsTracker(stream);
        RecordIterator children = new RecordIterator(textList, stream);
        try {
            com.aspose.slides.internal.textmaster.BinaryRecord entry = null;
            while ((entry = children.readRecord()) != null) {

                switch (entry.getType())
                {
                    case 61443:
                        parseTextList(entry);
                        break;
                    case 61444:
                        parseParagraph(entry, bounds);
                        break;
                }
            }
        } finally {
            children.dispose();
        }
    }

    /**
     * Reads one paragraph's children, in stream order, into a TextLine. The line is added to
     * paragraphs only when a 61453 record gives it non-empty text, and only then does its indent
     * reach updateMinIndent. A 61449 record is handed to the shared tracker and ends the paragraph
     * at once, so children after it are never read.
     */
    private void parseParagraph(com.aspose.slides.internal.textmaster.BinaryRecord paragraph, BoundsTracker boundsTracker)
    {
        if (paragraph == null) return;

        TextLine line = new TextLine(boundsTracker, stream);
        RecordIterator children = new RecordIterator(paragraph, stream);
        try {
            com.aspose.slides.internal.textmaster.BinaryRecord entry = null;
            while ((entry = children.readRecord()) != null) {

                switch (entry.getType())
                {
                    case 61449:
                        boundsTracker.measure(entry);
                        return;
                    case 61455:
                    case 61456:
                        line.readHeader(entry);
                        break;
                    case 61457:
                        line.readBounds(entry);
                        // A hidden line is indexed by its run's index as soon as its bounds are
                        // read, whether or not it later gets text.
                        if (line.isHidden())
                        {
                            runsByIndex.addItem(line.getRun().getIndex(), line);
                        }
                        break;
                    case 61453:
                        line.readText(entry, outlinedTexts);
                        if (!StringUtil.isNullOrEmpty(line.getText()))
                        {
                            paragraphs.addItem(line);
                            updateMinIndent(line.getIndent(documentContext.isFlagSet()));
                        }
                        break;
                }
            }
        } finally {
            children.dispose();
        }
    }

    /**
     * Same traversal as parseTextList, but each 61444 paragraph appends its text to builder in
     * record order, with no separator between paragraphs.
     */
    private void writeTextList(com.aspose.slides.internal.textmaster.BinaryRecord textList, TextBuilder builder)
    {
        if (textList == null) return;

        RecordIterator textListIterator = new RecordIterator(textList, stream);
        try {
            com.aspose.slides.internal.textmaster.BinaryRecord entry = null;
            while ((entry = textListIterator.readRecord()) != null) {

                switch (entry.getType())
                {
                    case 61443:
                        writeTextList(entry, builder);
                        break;
                    case 61444:
                        writeOutlinedText(entry, builder);
                        break;
                }
            }
        } finally {
            textListIterator.dispose();
        }
    }

    /**
     * Appends at most one text per paragraph. Inside the first 61453 child, the first child of
     * type 3998, 4000 or 4008 supplies the text, and the method returns. 3998 is a reference whose
     * index selects an entry of outlinedTexts, and an index not below its size throws
     * IndexOutOfRangeException. 4000 and 4008 carry plain or formatted text inline. When the
     * context flag is set, the text passes through ImageHelper.transform before it is appended.
     */
    private void writeOutlinedText(com.aspose.slides.internal.textmaster.BinaryRecord paragraph, TextBuilder builder)
    {
        if (paragraph == null) return;

        RecordIterator In = new RecordIterator(paragraph, stream);
        try {
            com.aspose.slides.internal.textmaster.BinaryRecord paragraphProperties = In.findRecord(61453);

            if (paragraphProperties != null)
            {
                RecordIterator children = new RecordIterator(paragraphProperties, stream);
                try {
                    com.aspose.slides.internal.textmaster.BinaryRecord item = null;
                    while ((item = children.readRecord()) != null) {
                        boolean flag = documentContext.isFlagSet();

                        switch (item.getType())
                        {
                            case 3998:
                                com.aspose.slides.internal.textmaster.OutlineReference reference = new com.aspose.slides.internal.textmaster.OutlineReference(
                                        null);
                                reference.read(stream, item);

                                if (reference.getIndex() < outlinedTexts.size())
                                {
                                    com.aspose.slides.internal.textmaster.Record value = outlinedTexts.get_Item(reference.getIndex());
                                    // A referenced record whose low 16 type bits are 4000 is read
                                    // as plain text; any other type is cast to formatted text.
                                    if ((value.getType() & 0xFFFF) == 4000)
                                    {
                                        builder.append(flag
                                                ? com.aspose.slides.internal.images.ImageHelper.transform(
                                                        ((com.aspose.slides.internal.textmaster.PlainOutlinedText) value)
                                                                .getText())
                                                : ((com.aspose.slides.internal.textmaster.PlainOutlinedText) value)
                                                        .getText());
                                    }
                                    else
                                    {
                                        builder.append(flag
                                                ? com.aspose.slides.internal.images.ImageHelper.transform(
                                                        ((com.aspose.slides.internal.textmaster.FormattedOutlinedText) value)
                                                                .getText())
                                                : ((com.aspose.slides.internal.textmaster.FormattedOutlinedText) value)
                                                        .getText());
                                    }
                                }
                                else
                                {
                                    throw new IndexOutOfRangeException("No outlined text!");
                                }

                                return;
                            case 4000:
                                com.aspose.slides.internal.textmaster.PlainOutlinedText plain = new com.aspose.slides.internal.textmaster.PlainOutlinedText(
                                        null);
                                plain.read(stream, item);
                                builder.append(
                                        flag ? com.aspose.slides.internal.images.ImageHelper.transform(plain.getText())
                                                : plain.getText());
                                return;
                            case 4008:
                                com.aspose.slides.internal.textmaster.FormattedOutlinedText formattedText = new com.aspose.slides.internal.textmaster.FormattedOutlinedText(
                                        null);
                                formattedText.read(stream, item);
                                builder.append(flag
                                        ? com.aspose.slides.internal.images.ImageHelper.transform(formattedText.getText())
                                        : formattedText.getText());
                                return;
                        }
                    }
                } finally {
                    children.dispose();
                }
            }
        } finally {
            In.dispose();
        }
    }

    /**
     * A null or empty result is rebuilt on every call, so a call made before expand doesn't fix
     * the text as empty.
     */
    final String getText()
    {
        if (StringUtil.isNullOrEmpty(cachedText))
        {
            cachedText = buildText().toString();
        }

        return cachedText;
    }

    /**
     * Returns xUnit: the smallest positive indent passed to updateMinIndent, or -1 if none has
     * been.
     */
    final int getLineCount()
    {
        return xUnit;
    }

    public final long getOffset()
    {
        return reader.getOffset();
    }

    /**
     * Lays the collected paragraphs out on a character grid in which one column is xUnit wide and
     * one row is yUnit tall. fillSlots buckets paragraphs into rows; each row's entries are then
     * written at their column into shared output lines, and multi-line entries push later rows
     * down.
     */
    final TextBuilder buildText()
    {
        TextBuilder result = new TextBuilder();

        // The root layout takes its frame size from the alternate layout; any other layout takes
        // it from the default layout.
        FrameSize frame = (reader.isRoot()
                ? documentContext.getSource().getLayouts().getAlternate()
                : documentContext.getSource().getLayouts().getDefault()).getFrameSize();

        // While xUnit is still -1 there is no column unit, so the result is empty; this check also
        // guards the division below.
        if (xUnit <= 0)
        {
            return result;
        }
        int estimatedWidth = frame.getWidth() / xUnit;
        if (estimatedWidth <= 0)
        {
            return result;
        }
        // Rounds the column count up to a multiple of ten. For example, a frame width of 7200 with
        // xUnit 136 gives 52, then 50, then 60; a count of 50 stays 50.
        int paddedWidth = estimatedWidth / 10 * 10;
        if (paddedWidth < estimatedWidth)
        {
            paddedWidth += 10;
        }

        lineWidth = paddedWidth;
        // Keeps the frame's aspect ratio, with three width units per row. For example, 60 * 5400 /
        // 7200 = 45 gives 15 rows and yUnit 5400 / 15 = 360. If the row count comes out 0, the
        // frame yields an empty builder.
        int estimatedHeight = lineWidth * frame.getHeight() / frame.getWidth();
        int paddedHeight = estimatedHeight / 3;

        columnCount = paddedHeight;
        if (columnCount <= 0)
        {
            return result;
        }
        // yUnit must be set before fillSlots runs, because fillSlots divides each paragraph's Y by
        // it.
        yUnit = frame.getHeight() / columnCount;

        RowSlot[] occupied = new RowSlot[columnCount + 1];
        fillSlots(this, occupied, 1);

        // lines holds the output rows. startRow is the output row the current grid row writes to.
        // maxRow is one past the lowest row any entry has reached, so a later grid row never
        // starts above text already placed.
        List<String> lines = new List<String>();
        boolean hasContent = false;
        int maxRow = 0;
        int startRow = 0;

        for (int i = 0; i <= columnCount; i++)
        {
            RowSlot slot = occupied[i];

            // An empty grid row advances startRow, and adds a blank line only if earlier
            // multi-line text hasn't already filled that line. This keeps vertical gaps without
            // doubling them, and keeps startRow at most lines.size().
            if (slot == null)
            {
                ++startRow;
                if (lines.size() < startRow)
                {
                    lines.addItem("");
                }
            }
            else
            {
                if (startRow < maxRow)
                {
                    startRow = maxRow;
                }
                Iterator iterator = slot.getEntries().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        KeyValuePair<Integer, TextLine> entry = (KeyValuePair<Integer, TextLine>) iterator.next();
                        int currentRow = startRow;
                        // Paragraph text is split into lines at CR (13) and VT (11).
                        String[] contentLines = StringUtil.split(entry.getValue().getText(), (char) 13, (char) 11);

                        // move below any existing line that already reaches this column
                        for (int j = 0; j < contentLines.length; j++)
                        {
                            if (currentRow + j < lines.size())
                            {
                                // A line can join an existing one only if that line's length is at
                                // most key - 2. With key 10, a line of length 8 gets two spaces of
                                // padding, while one of length 9 moves currentRow below it.
                                // Setting j to -1 restarts the check for every line of the entry.
                                if (lines.get_Item(currentRow + j).length() + 1 >= entry.getKey())
                                {
                                    currentRow += j + 1;
                                    j = -1;
                                }
                            }
                        }

                        for (String line : contentLines)
                        {
                            if (line.length() > 0)
                            {
                                hasContent = true;
                            }

                            String existing;

                            // currentRow never exceeds lines.size(), so appending one line is
                            // enough for the set_Item below. A new line starts with key spaces.
                            if (currentRow >= lines.size())
                            {
                                existing = entry.getKey() > 0 ? StringUtil.repeat(' ', entry.getKey()) : "";
                                lines.addItem(existing);
                            }
                            else
                            {
                                existing = lines.get_Item(currentRow);
                                // After the check above, gap is at least 2 for every line of the
                                // entry.
                                int gap = entry.getKey() - existing.length();
                                if (gap > 0)
                                {
                                    existing = StringUtil.append(existing, StringUtil.repeat(' ', gap));
                                }
                            }

                            lines.set_Item(currentRow, StringUtil.concat(existing, line));
                            ++currentRow;
                        }

                        // maxRow records how far this entry reached, so the next occupied grid row
                        // starts below it.
                        if (maxRow < currentRow)
                        {
                            maxRow = currentRow;
                        }
                    }
                }
                finally
                {
                    if (TypeChecker.isAssignable(iterator, IDisposable.class))
                    {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }

        if (hasContent)
        {
            // Output is a rule of lineWidth underscores, for example 60, followed by the rows, each
            // on its own line. A frame with only empty lines yields an empty builder.
            result.append(StringUtil.repeat('_', lineWidth));
            Iterator iterator = lines.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    // Each row, including the first, is preceded by a newline, so the rule stands
                    // alone on the first line and there is no trailing newline.
                    result.append("\n" + (String) iterator.next());
                }
            }
            finally
            {
                if (TypeChecker.isAssignable(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        return result;
    }

    /**
     * Keeps xUnit at the smallest positive candidate, with -1 meaning none yet. Starting from -1,
     * the candidates 120, 90, 0 and 150 leave xUnit at 90: zero and negative values are ignored,
     * and a larger value never replaces a smaller one.
     */
    final void updateMinIndent(int candidate)
    {
        if (candidate > 0 && (xUnit > candidate || xUnit < 0))
        {
            xUnit = candidate;
        }
    }

    /**
     * Records are addressed by their position; writeOutlinedText reaches them through the index of
     * a 3998 reference.
     */
    final void addOutlinedText(com.aspose.slides.internal.textmaster.Record record)
    {
        this.outlinedTexts.addItem(record);
    }

    /**
     * Parses this layout's paragraphs at most once. First it pushes its current xUnit to the
     * parent and expands the parent as a link, which in turn expands the parent's next sibling.
     * Its own paragraphs come from header → 1036 → 61442. When isLink is true, the next sibling
     * receives the resulting xUnit and is expanded with isLink false, so that sibling doesn't
     * expand its own next sibling.
     */
    final void expand(boolean isLink)
    {
        if (processed) return;

        ShapeTextLayout parentLayout = getParent();

        if (parentLayout != null)
        {
            parentLayout.updateMinIndent(xUnit);
            parentLayout.expand(true);
        }

        RecordIterator children = new RecordIterator(headerRecord, stream);
        try {
            com.aspose.slides.internal.textmaster.BinaryRecord entry = children.readRecord();
            // If the header has no child at all, nothing is parsed, but the layout is still marked
            // processed.
            if (entry != null)
            {
                com.aspose.slides.internal.textmaster.BinaryRecord rec = children.findRecord(1036);
                if (rec != null)
                {
                    RecordIterator processIterator = new RecordIterator(rec, stream);
                    try {
                        com.aspose.slides.internal.textmaster.BinaryRecord paragraphList = processIterator.findRecord(61442);

                        if (paragraphList != null)
                        {
                            parseTextList(paragraphList);
                        }
                    } finally {
                        processIterator.dispose();
                    }
                }
            }
        } finally {
            children.dispose();
        }

        if (isLink)
        {
            ShapeTextLayout siblingLayout = getNextSibling();
            if (siblingLayout != null)
            {
                siblingLayout.updateMinIndent(xUnit);
                siblingLayout.expand(false);
            }
        }

        // Set only after parent, own and sibling work has finished, so an exception leaves the
        // layout unprocessed and a later call tries again.
        processed = true;
    }

    /**
     * 0 for the root; otherwise the size from the FillStyle read in the constructor. getParent
     * uses this value as the parent's id, and 0 means no parent.
     */
    public final long getSize()
    {
        return !reader.isRoot() ? ((com.aspose.slides.internal.textmaster.FillStyle) reader).getSize() : 0;
    }

    final List<TextLine> getParagraphs()
    {
        return paragraphs;
    }

    /**
     * Tests bit 31 of the node's 32-bit flags.
     */
    public final boolean isBold()
    {
        return (node.getFlags() & 0x80000000L & 0xFFFFFFFFL) != 0;
    }

    /**
     * Follows the same header → 1036 → 61442 path as expand, but writes text straight from the
     * records, with no grid or indent. The result is empty if any step of the path is missing.
     */
    final TextBuilder buildAltText()
    {
        TextBuilder result = new TextBuilder();

        RecordIterator recordIterator1 = new RecordIterator(headerRecord, stream);
        try {
            com.aspose.slides.internal.textmaster.BinaryRecord entry = recordIterator1.readRecord();

            if (entry != null)
            {
                com.aspose.slides.internal.textmaster.BinaryRecord rec = recordIterator1.findRecord(1036);
                if (rec != null)
                {
                    RecordIterator recordIterator = new RecordIterator(rec, stream);
                    try {
                        com.aspose.slides.internal.textmaster.BinaryRecord paragraphList = recordIterator.findRecord(61442);

                        if (paragraphList != null)
                        {
                            writeTextList(paragraphList, result);
                        }
                    } finally {
                        recordIterator.dispose();
                    }
                }
            }
        } finally {
            recordIterator1.dispose();
        }
        return result;
    }

    /**
     * Seeks the shared stream to the offset stored for the node's index, read as unsigned 32-bit,
     * and then reads the header record and the style record that follows it. A style record whose
     * low 16 type bits are 1007 becomes a FillStyle; any other is read as a LegacyStyleRecord.
     * That choice later decides which index getNextSibling searches.
     */
    ShapeTextLayout(Frame node, SlideEffectIndex context)
    {
        this.documentContext = context;
        this.node = node;
        this.stream = documentContext.getSourceContext();
        this.stream.getStream().setPosition((Long) documentContext.getSource().getOffsets().get_Item(this.node.getIndex()) & 0xFFFFFFFFL);
        this.headerRecord = new com.aspose.slides.internal.textmaster.BinaryRecord(this.stream);

        com.aspose.slides.internal.textmaster.BinaryRecord record = new com.aspose.slides.internal.textmaster.BinaryRecord(
                this.stream);

        if ((record.getType() & 0xFFFF) == 1007)
        {
            this.reader = new com.aspose.slides.internal.textmaster.FillStyle();
            ((com.aspose.slides.internal.textmaster.FillStyle) this.reader).read(this.stream, record);
        }
        else
        {
            this.reader = new com.aspose.slides.internal.textmaster.LegacyStyleRecord();
            ((com.aspose.slides.internal.textmaster.LegacyStyleRecord) this.reader).read(this.stream, record);
        }
    }
    
    /**
     * Looked up by getSize() in the primary index, then in the fallback index if one exists. A
     * found parent is cached; a null result isn't, so the lookup repeats on each call.
     */
    final ShapeTextLayout getParent()
    {
        if (this.parent == null)
        {
            if ((getSize() & 0xFFFFFFFFL) == 0) return null;


            this.parent = this.documentContext.getSource().getPrimaryIndex().getLayoutById(getSize());

            if (this.parent == null && this.documentContext.getSource().getFallbackIndex() != null)
            {
                this.parent = this.documentContext.getSource().getFallbackIndex().getLayoutById(getSize());
            }
        }
        return this.parent;
    }

    /**
     * Looked up by getOffset(): layouts with a LegacyStyleRecord search the fallback index, others
     * search the secondary index. If that index is absent, the result is null. Only a non-null
     * result is cached.
     */
    final ShapeTextLayout getNextSibling()
    {
        if (this.nextSibling == null)
        {
            SlideEffectIndex index = null;

            if (TypeChecker.isInstanceOf(this.reader, com.aspose.slides.internal.textmaster.LegacyStyleRecord.class))
            {
                if (this.documentContext.getSource().getFallbackIndex() != null)
                {
                    index = this.documentContext.getSource().getFallbackIndex();
                    nextSibling = index.getLayoutById(getOffset());
                }
            }
            else
            {
                if (this.documentContext.getSource().getSecondaryIndex() != null)
                {
                    index = this.documentContext.getSource().getSecondaryIndex();
                    nextSibling = index.getLayoutById(getOffset());
                }
            }
        }
        return this.nextSibling;
    }
    
    /**
     * Cached like getText: an empty alt text is rebuilt on each call.
     */
    final String getAltText()
    {
        if (StringUtil.isNullOrEmpty(this.cachedAltText))
        {
            this.cachedAltText = this.buildAltText().toString();
        }
        return this.cachedAltText;
    }

    private ShapeTextLayout parent;
    private ShapeTextLayout nextSibling;
    /**
     * Outlined text records in insertion order; 3998 references in writeOutlinedText index into
     * this list.
     */
    private List<com.aspose.slides.internal.textmaster.Record> outlinedTexts = new List<com.aspose.slides.internal.textmaster.Record>();
    private List<TextLine> paragraphs = new List<TextLine>();
    /**
     * Hidden lines keyed by their run index, filled in parseParagraph.
     */
    private Dictionary<Integer, TextLine> runsByIndex = new Dictionary<Integer, TextLine>();
    private String cachedAltText = null;
    private String cachedText = null;
    /**
     * Column width of the grid: the smallest positive indent seen, or -1 until one is seen.
     */
    private int xUnit = -1;
    /**
     * yUnit, lineWidth and columnCount are row height, width in columns and row count. buildText
     * computes them on each build, and fillSlots reads them.
     */
    private int yUnit = -1;
    private int lineWidth = -1;
    private int columnCount = -1;
    /**
     * Guards expand so that each layout parses its records once.
     */
    private boolean processed = false;
    private SlideEffectIndex documentContext;
    private Frame node;
    private com.aspose.slides.internal.io.ImageDataReader stream;
    private com.aspose.slides.internal.textmaster.BinaryRecord headerRecord;
    /**
     * Either a FillStyle or a LegacyStyleRecord, as chosen in the constructor.
     */
    private com.aspose.slides.internal.textmaster.Style reader;
}
