package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.storage.CompoundDocument;
import com.aspose.slides.internal.storage.CompoundDocumentException;
import com.aspose.slides.internal.storage.CompoundStorage;
import com.aspose.slides.internal.storage.StorageStream;
import com.aspose.slides.internal.textmaster.AnchorRect;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.BinaryRecord;
import com.aspose.slides.internal.textmaster.ClientTextbox;
import com.aspose.slides.internal.textmaster.DocumentRecord;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.textmaster.ElementReader;
import com.aspose.slides.internal.textmaster.MasterSlide;
import com.aspose.slides.internal.textmaster.PageSetup;
import com.aspose.slides.internal.textmaster.Paragraph2;
import com.aspose.slides.internal.textmaster.Record;
import com.aspose.slides.internal.textmaster.ShapeBounds;
import com.aspose.slides.internal.textmaster.ShapeRecord;
import com.aspose.slides.internal.textmaster.SlideContainer;
import com.aspose.slides.internal.textmaster.SlideEntry;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Opens and reads binary presentations (PowerPoint 97-2003): the compound file, its "Current User"
 * and "PowerPoint Document" streams, the persist directory that the user edits build up, and the
 * document, slide list and slide records, whose slide size, slides and texts (with the places the
 * shapes give them) become a presentation's slides and text shapes.
 */
final class PptHelper
{
    static final String DOCUMENT_STREAM = "PowerPoint Document";
    static final String CURRENT_USER_STREAM = "Current User";

    private static final int DOCUMENT = 1000;
    private static final int SLIDE = 1006;
    private static final int USER_EDIT_ATOM = 4085;
    private static final int PERSIST_DIRECTORY_ATOM = 6002;
    private static final int OUTLINE_TEXT_REF_ATOM = 3998;
    private static final int TEXT_CHARS_ATOM = 4000;
    private static final int TEXT_BYTES_ATOM = 4008;
    private static final int DRAWING_CONTAINER = 0xF002;
    private static final int GROUP_CONTAINER = 0xF003;
    private static final int TEXT_BOX_SHAPE_TYPE = 202;

    /** Sizes and places in the records are in master units, 576 an inch. */
    private static final float MASTER_UNITS_PER_POINT = 8f;

    private PptHelper()
    {
    }

    /** The compound file of a binary presentation, read from the stream's current position. */
    static CompoundDocument openCompoundFile(ImageStream stream)
    {
        try
        {
            return new CompoundDocument(stream);
        }
        catch (CompoundDocumentException e)
        {
            throw new PptReadException("The file is not a PowerPoint 97-2003 presentation: " + e.getMessage(), e);
        }
    }

    /**
     * Fills a new, empty presentation from a binary presentation read from the stream's current
     * position: the slide size, then a slide for each entry of the slide list in its order, each
     * holding an auto shape with a text frame for each text of the slide.
     */
    static void loadPresentation(Presentation presentation, ImageStream stream)
    {
        PptDocument document = readDocument(stream);

        SlideSize slideSize = (SlideSize) presentation.getSlideSize();
        slideSize.width = Math.round(document.width * 12700.0);
        slideSize.height = Math.round(document.height * 12700.0);

        for (int i = 0; i < document.slides.size(); i++)
        {
            ISlide slide = ((SlideCollection) presentation.getSlides()).addEmptySlide(null);
            ShapeCollection shapes = (ShapeCollection) slide.getShapes();
            List<PptText> texts = document.slides.get_Item(i);
            for (int j = 0; j < texts.size(); j++)
            {
                PptText text = texts.get_Item(j);
                IAutoShape shape = shapes.addAutoShape(ShapeType.Rect, text.x, text.y, text.width, text.height, true);
                if (text.textBox)
                {
                    // a text box is drawn with neither fill nor outline
                    shape.getFillFormat().setFillType(FillType.NoFill);
                    shape.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
                }
                shape.getTextFrame().setText(text.text);
            }
        }
    }

    /**
     * Reads the records of a binary presentation: the slide size in points, and for each slide of
     * the slide list, in order, its texts with their frames.
     */
    static PptDocument readDocument(ImageStream stream)
    {
        CompoundStorage root = openCompoundFile(stream).getRootStorage();
        StorageStream documentStream = root.getStream(DOCUMENT_STREAM);
        if (documentStream == null)
        {
            throw new PptReadException("The compound file holds no \"" + DOCUMENT_STREAM + "\" stream.");
        }
        StorageStream currentUser = root.getStream(CURRENT_USER_STREAM);
        ImageDataReader reader = new ImageDataReader(new MemoryStream(documentStream.getBytes()));
        try
        {
            return new DocumentReader(reader).read(currentUser == null ? null : currentUser.getBytes());
        }
        catch (EndOfStreamException e)
        {
            throw new PptReadException("The \"" + DOCUMENT_STREAM + "\" stream ends inside a record.", e);
        }
    }

    /** The slide size (in points) and the texts of each slide, as read from the records. */
    static final class PptDocument
    {
        float width;
        float height;
        final List<List<PptText>> slides = new List<List<PptText>>();
    }

    /** A text of a slide with its frame in points; textBox tells a text box shape. */
    static final class PptText
    {
        final String text;
        final float x;
        final float y;
        final float width;
        final float height;
        final boolean textBox;

        PptText(String text, float x, float y, float width, float height, boolean textBox)
        {
            this.text = text;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.textBox = textBox;
        }
    }

    /** A text block of the slide list: its text type (see Paragraph2) and its text. */
    private static final class ListText
    {
        final int textType;
        String text = "";
        boolean used;

        ListText(int textType)
        {
            this.textType = textType;
        }
    }

    /**
     * Maps the coordinates of a group's children to points: a child coordinate v becomes
     * origin + (v - from) * scale, on each axis.
     */
    private static final class Placement
    {
        final float originX;
        final float originY;
        final float fromX;
        final float fromY;
        final float scaleX;
        final float scaleY;

        Placement(float originX, float originY, float fromX, float fromY, float scaleX, float scaleY)
        {
            this.originX = originX;
            this.originY = originY;
            this.fromX = fromX;
            this.fromY = fromY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        float x(float v)
        {
            return originX + (v - fromX) * scaleX;
        }

        float y(float v)
        {
            return originY + (v - fromY) * scaleY;
        }
    }

    private static final class DocumentReader
    {
        private final ImageDataReader reader;
        private final long length;
        private final Map<Long, Long> persistOffsets = new HashMap<Long, Long>();

        DocumentReader(ImageDataReader reader)
        {
            this.reader = reader;
            this.length = reader.getBaseStream().getLength();
        }

        PptDocument read(byte[] currentUser)
        {
            long documentId = readPersistDirectory(currentUser);
            Record record = readPersistRecord(documentId, DOCUMENT);
            if (!(record instanceof DocumentRecord))
            {
                throw new PptReadException("The document record is missing.");
            }
            DocumentRecord documentRecord = (DocumentRecord) record;

            PptDocument document = new PptDocument();
            PageSetup pageSetup = documentRecord.getMarker();
            if (pageSetup == null)
            {
                throw new PptReadException("The document record holds no document atom.");
            }
            document.width = pageSetup.getSlideSize().getWidth() / MASTER_UNITS_PER_POINT;
            document.height = pageSetup.getSlideSize().getHeight() / MASTER_UNITS_PER_POINT;

            // the slide list is the one of instance 0 (1 lists masters, 2 notes)
            MasterSlide slideList = documentRecord.getFallbackPage();
            if (slideList == null)
            {
                return document;
            }
            List<Record> children = slideList.getChildren();
            SlideEntry entry = null;
            List<ListText> listTexts = null;
            for (int i = 0; i < children.size(); i++)
            {
                Record child = children.get_Item(i);
                if (child instanceof SlideEntry)
                {
                    if (entry != null)
                    {
                        document.slides.addItem(readSlide(entry, listTexts, document));
                    }
                    entry = (SlideEntry) child;
                    listTexts = new List<ListText>();
                }
                else if (child instanceof Paragraph2 && listTexts != null)
                {
                    listTexts.addItem(new ListText(((Paragraph2) child).getTextType()));
                }
                else if (listTexts != null && listTexts.size() > 0 && isTextAtom(child))
                {
                    listTexts.get_Item(listTexts.size() - 1).text = textOf(child);
                }
            }
            if (entry != null)
            {
                document.slides.addItem(readSlide(entry, listTexts, document));
            }
            return document;
        }

        /**
         * Follows the user edits from the current one (named by the "Current User" stream, else
         * the last one in the stream) back to the first; a newer edit's offsets replace the older
         * ones. Returns the persist id of the document record.
         */
        private long readPersistDirectory(byte[] currentUser)
        {
            long editOffset = -1;
            if (currentUser != null && currentUser.length >= 20)
            {
                // the current user atom: header, size, header token, then the offset of the current edit
                editOffset = uint32(currentUser, 16);
            }
            if (editOffset < 0 || !isRecordAt(editOffset, USER_EDIT_ATOM))
            {
                editOffset = findLastUserEdit();
            }
            if (editOffset < 0)
            {
                throw new PptReadException("The presentation holds no user edit atom.");
            }

            long documentId = -1;
            Set<Long> visited = new HashSet<Long>();
            while (editOffset > 0 || (editOffset == 0 && visited.isEmpty()))
            {
                if (!visited.add(editOffset) || !isRecordAt(editOffset, USER_EDIT_ATOM))
                {
                    throw new PptReadException("The user edit chain is broken at offset " + editOffset + ".");
                }
                byte[] edit = readRecordAt(editOffset).getRawData();
                if (edit.length < 28)
                {
                    throw new PptReadException("The user edit atom at offset " + editOffset + " is too short.");
                }
                if (edit.length >= 32 && uint32(edit, 28) != 0)
                {
                    throw new PptReadException("The presentation is encrypted.");
                }
                if (documentId < 0)
                {
                    documentId = uint32(edit, 16);
                }
                long directoryOffset = uint32(edit, 12);
                if (!isRecordAt(directoryOffset, PERSIST_DIRECTORY_ATOM))
                {
                    throw new PptReadException("No persist directory at offset " + directoryOffset + ".");
                }
                readDirectoryEntries(readRecordAt(directoryOffset).getRawData());
                editOffset = uint32(edit, 8);
            }
            return documentId;
        }

        /**
         * Entries of a persist directory atom: a 32-bit word with the first persist id in its low
         * 20 bits and the count in its high 12 bits, then the offset of each id in turn. Ids a
         * newer edit has already given are kept.
         */
        private void readDirectoryEntries(byte[] data)
        {
            int pos = 0;
            while (pos + 4 <= data.length)
            {
                long word = uint32(data, pos);
                long firstId = word & 0xFFFFF;
                int count = (int) (word >>> 20);
                pos += 4;
                for (int i = 0; i < count && pos + 4 <= data.length; i++, pos += 4)
                {
                    Long id = firstId + i;
                    if (!persistOffsets.containsKey(id))
                    {
                        persistOffsets.put(id, uint32(data, pos));
                    }
                }
            }
        }

        /** The offset of the last user edit atom among the top-level records, or -1. */
        private long findLastUserEdit()
        {
            long found = -1;
            long offset = 0;
            while (offset + 8 <= length)
            {
                reader.getBaseStream().setPosition(offset);
                BinaryRecord header = new BinaryRecord(reader);
                if (header.getType() == USER_EDIT_ATOM)
                {
                    found = offset;
                }
                offset += 8 + (header.getLength() & 0xFFFFFFFFL);
            }
            return found;
        }

        private boolean isRecordAt(long offset, int type)
        {
            if (offset < 0 || offset + 8 > length)
            {
                return false;
            }
            reader.getBaseStream().setPosition(offset);
            BinaryRecord header = new BinaryRecord(reader);
            return header.getType() == type && offset + 8 + (header.getLength() & 0xFFFFFFFFL) <= length;
        }

        private Record readRecordAt(long offset)
        {
            reader.getBaseStream().setPosition(offset);
            return ElementReader.read(reader);
        }

        /** The record the persist directory gives for the id, which must be of the given type. */
        private Record readPersistRecord(long persistId, int type)
        {
            Long offset = persistOffsets.get(persistId);
            if (offset == null || !isRecordAt(offset, type))
            {
                throw new PptReadException("The persist directory gives no record of type " + type
                        + " for persist id " + persistId + ".");
            }
            return readRecordAt(offset);
        }

        /**
         * The texts of a slide: those of its shapes in drawing order, each where its anchor puts
         * it; a shape that refers to a text block of the slide list takes that text. Text blocks of
         * the list that no shape refers to follow, in the title or the body area of the slide.
         */
        private List<PptText> readSlide(SlideEntry entry, List<ListText> listTexts, PptDocument document)
        {
            Record record = readPersistRecord(entry.getPersistId(), SLIDE);
            List<PptText> texts = new List<PptText>();
            BaseRecord drawing = record instanceof SlideContainer ? ((SlideContainer) record).getAnimation() : null;
            Record dg = drawing == null ? null : drawing.getChild(DRAWING_CONTAINER);
            Record group = dg instanceof BaseRecord ? ((BaseRecord) dg).getChild(GROUP_CONTAINER) : null;
            if (group instanceof BaseRecord)
            {
                Placement slidePlacement = new Placement(0, 0, 0, 0, 1 / MASTER_UNITS_PER_POINT, 1 / MASTER_UNITS_PER_POINT);
                readGroup((BaseRecord) group, slidePlacement, listTexts, texts);
            }
            for (int i = 0; i < listTexts.size(); i++)
            {
                ListText listText = listTexts.get_Item(i);
                if (listText.used)
                {
                    continue;
                }
                // The records give no place for this text: it goes to the title area (the top
                // fifth) or the body area below it, inside a margin of a twentieth of the slide.
                boolean title = listText.textType == 0 || listText.textType == 6;
                float margin = document.width / 20;
                float titleHeight = document.height / 5;
                float y = title ? margin : margin + titleHeight;
                float height = title ? titleHeight - margin : document.height - titleHeight - 2 * margin;
                texts.addItem(new PptText(listText.text, margin, y, document.width - 2 * margin, height, false));
            }
            return texts;
        }

        /**
         * The shapes of a group container: the first is the group's own shape; a nested group
         * container places its children through its shape's anchor and coordinate space.
         */
        private void readGroup(BaseRecord group, Placement placement, List<ListText> listTexts, List<PptText> texts)
        {
            List<Record> children = group.getChildren();
            for (int i = 0; i < children.size(); i++)
            {
                Record child = children.get_Item(i);
                if (child.getType() == GROUP_CONTAINER && child instanceof BaseRecord)
                {
                    BaseRecord nested = (BaseRecord) child;
                    Record first = nested.getChildren().size() > 0 ? nested.getChildren().get_Item(0) : null;
                    if (first instanceof ElementNode)
                    {
                        readGroup(nested, groupPlacement((ElementNode) first, placement), listTexts, texts);
                    }
                }
                else if (child instanceof ElementNode && i > 0)
                {
                    readShape((ElementNode) child, placement, listTexts, texts);
                }
            }
        }

        private Placement groupPlacement(ElementNode groupShape, Placement placement)
        {
            AnchorRect anchor = anchorOf(groupShape);
            ShapeBounds bounds = groupShape.getBounds();
            if (anchor == null || bounds == null)
            {
                return placement;
            }
            float scaleX = bounds.getWidth() == 0 ? 1 : (float) anchor.getWidth() / bounds.getWidth();
            float scaleY = bounds.getHeight() == 0 ? 1 : (float) anchor.getHeight() / bounds.getHeight();
            return new Placement(placement.x(anchor.getLeft()), placement.y(anchor.getTop()), bounds.getLeft(),
                    bounds.getTop(), placement.scaleX * scaleX, placement.scaleY * scaleY);
        }

        private static AnchorRect anchorOf(ElementNode shape)
        {
            AnchorRect anchor = shape.getClientAnchor();
            return anchor != null ? anchor : shape.getChildAnchor();
        }

        private void readShape(ElementNode shape, Placement placement, List<ListText> listTexts, List<PptText> texts)
        {
            ShapeRecord shapeRecord = shape.getShapeRecord();
            // flag 0x8: the shape was deleted
            if (shapeRecord != null && (shapeRecord.getFlags().getValue() & 0x8) != 0)
            {
                return;
            }
            ClientTextbox textbox = shape.getClientTextbox();
            AnchorRect anchor = anchorOf(shape);
            if (textbox == null || anchor == null)
            {
                return;
            }
            String text = null;
            List<Record> records = textbox.getChildren();
            for (int i = 0; i < records.size(); i++)
            {
                Record record = records.get_Item(i);
                if (isTextAtom(record))
                {
                    text = textOf(record);
                    break;
                }
                if (record.getType() == OUTLINE_TEXT_REF_ATOM && record.getRawData().length >= 4)
                {
                    int index = (int) uint32(record.getRawData(), 0);
                    if (index >= 0 && index < listTexts.size())
                    {
                        ListText listText = listTexts.get_Item(index);
                        listText.used = true;
                        text = listText.text;
                    }
                    break;
                }
            }
            if (text == null)
            {
                text = "";
            }
            float x = placement.x(anchor.getLeft());
            float y = placement.y(anchor.getTop());
            float width = placement.x(anchor.getRight()) - x;
            float height = placement.y(anchor.getBottom()) - y;
            boolean textBox = shapeRecord != null && shapeRecord.getPropertyValue() == TEXT_BOX_SHAPE_TYPE;
            texts.addItem(new PptText(text, x, y, width, height, textBox));
        }
    }

    private static boolean isTextAtom(Record record)
    {
        return record.getType() == TEXT_CHARS_ATOM || record.getType() == TEXT_BYTES_ATOM;
    }

    /**
     * The text of a text atom: UTF-16LE code units, or bytes each the low byte of one (the high
     * byte zero). Paragraphs end with "\r"; a trailing one closes the last paragraph only.
     */
    private static String textOf(Record atom)
    {
        byte[] data = atom.getRawData();
        String text = atom.getType() == TEXT_CHARS_ATOM
                ? new String(data, 0, data.length & ~1, StandardCharsets.UTF_16LE)
                : new String(data, StandardCharsets.ISO_8859_1);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static long uint32(byte[] data, int offset)
    {
        return (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8 | (data[offset + 2] & 0xFFL) << 16
                | (data[offset + 3] & 0xFFL) << 24;
    }
}
