/*
 * Holds the state of one output document: the bit stream that every operator writer writes
 * through, the settings, the font, image and resource tables, the collected pages and the outline
 * tree. Fonts, images and allocated characters draw ids from one counter. A caller starts a page,
 * has it written, then adds it, which advances the page number used in bookmark URLs. writePages
 * later emits the font and descriptor records when asked, then every page in order.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.geometry.LabelNode;
import com.aspose.slides.internal.geometry.NamedNode;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.hashing.HashCalculator;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ElementBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class PageContentWriter {
    private DocumentWriter currentPage;
    private int pageNumber;
    private FontFace font;
    /**
     * Ids are handed out by pre-increment, so the first is 301 and each later one is one higher;
     * as a short, the counter wraps negative past 32767.
     */
    private short lastId = 300;
    private Dictionary<FontFace, Short> fontIds = new Dictionary<FontFace, Short>();
    /**
     * Keyed by font id rather than by face, so it relies on getFontId returning a stable id for
     * each face.
     */
    private Dictionary<Short, ResourceName> resourceNames = new Dictionary<Short, ResourceName>();
    /**
     * Keyed by the hash element of the image bytes, not by the byte arrays themselves.
     */
    private Dictionary<ElementBase, Short> imageIds = new Dictionary<ElementBase, Short>();
    private Dictionary<String, String> linkUrls = new Dictionary<String, String>();
    private List<DocumentWriter> pages = new List<DocumentWriter>();
    private BitWriter contentStream;
    private FormatSettings context;
    private OutlineTree annotations;

    public PageContentWriter(ImageStream imageStream, FormatSettings context) {
        this.contentStream = new BitWriter(imageStream);
        this.context = context;
        this.annotations = new OutlineTree(this.context.getExpandedLevels());
    }

    /**
     * Puts the current page number and the point's x and y, converted to twips, into an internal
     * bookmark URL; the page is whatever pageNumber holds at call time.
     */
    private String buildBookmarkUrl(PointF2 point) {
        return StringUtil.format(
                "bookmark://internal?page={0}&x={1}&y={2}",
                this.pageNumber,
                Units.pointsToTwips(point.getX()),
                Units.pointsToTwips(point.getY()));
    }

    /**
     * Passes every value of the dictionary to setName of the same resource, in the dictionary's
     * iteration order; the keys are ignored.
     */
    private static void writeLinkNames(Dictionary<String, String> dictionary, ResourceName resourceName) {
        Iterator<KeyValuePair<String, String>> iterator = dictionary.iterator();
        try {
            while (iterator.hasNext())
                resourceName.setName(iterator.next().getValue());
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final FontFace getFont() {
        return this.font;
    }

    public final Dictionary<String, String> getLinkUrls() {
        return this.linkUrls;
    }

    public final OutlineTree getAnnotations() {
        return this.annotations;
    }

    /**
     * Must run before writePages, because it sets the default font (falling back to Arial) that
     * writePages hands to FontFileWriter. The default font's resource is created here, and then
     * link names, named destinations and bookmark names are fed to it in that order.
     */
    public final void initResources() {
        this.font = FontManager.getInstance()
                .findFaceWithFallback(this.context.getDefaultFont(), 0, "Arial");
        ResourceName resourceName = this.getResourceName(this.font);
        writeLinkNames(this.context.getLinkNames(), resourceName);
        writeLinkNames(this.context.getNamedDestinations(), resourceName);
        writeLinkNames(this.context.getBookmarkNames(), resourceName);
    }

    /**
     * Only labels whose index is below the configured maximum page get an outline entry; the URL
     * points into the page currently being counted.
     */
    public final void writeBookmark(LabelNode labelNode) {
        String url = this.buildBookmarkUrl(labelNode.getAnchor().getLocation());
        int maxPage = this.context.getMaxPage();
        if (labelNode.getIndex() < maxPage) {
            this.annotations.addOutline(labelNode.getIndex(), labelNode.getLabel(), url);
        }
    }

    /**
     * The URL is always stored under the link's name, overwriting any earlier link with the same
     * name. An outline entry is added only when the link limit is positive and the name is not
     * private, and the limit itself is passed as the outline's first argument.
     */
    public final void writeLink(NamedNode link) {
        String url = this.buildBookmarkUrl(link.getOwner().getLocation());
        this.linkUrls.set_Item(link.getName(), url);
        int maxLinks = this.context.getMaxLinks();

        if (maxLinks > 0 && !link.isPrivateName()) {
            this.annotations.addOutline(maxLinks, link.getName(), url);
        }
    }

    /**
     * Requires startPage first, since currentPage is null until then. The page writes itself into
     * the entry list, is kept for writePages, and the page number used by later bookmark URLs goes
     * up by one.
     */
    public final void addPage(EntryListWriter entryList) {
        this.currentPage.writeTo(entryList);
        this.pages.addItem(this.currentPage);
        ++this.pageNumber;
    }

    public final void startPage(short pageId, SizeF size) {
        this.currentPage = new DocumentWriter(this, pageId, size);
    }

    /**
     * With the flag set, the font file, the document descriptor and an empty record with tag 1
     * come before the pages. Each page then receives its zero-based position and the flag.
     */
    public final void writePages(boolean flag) {
        int index = 0;
        if (flag) {
            new FontFileWriter(this).writeFontFile(this.font);
            new DocumentDescriptorWriter(this).writeDocumentDescriptor();
            this.getContentStream().writeRecordHeader(1, 0);
        }
        for (; index < this.pages.size(); index++) {
            this.pages.get_Item(index)
                    .writeDocument(index, flag);
        }
    }

    public final boolean hasFont(FontFace font) {
        return this.fontIds.containsKey(font);
    }

    public final boolean hasImage(byte[] data) {
        return this.imageIds.containsKey(HashCalculator.compute(data).getElement());
    }

    public final FormatSettings getContext() {
        return this.context;
    }

    /**
     * Creates the resource on first request, names it with a single space, and stores it under the
     * face's id, which getFontId allocates if needed.
     */
    public final ResourceName getResourceName(FontFace font) {
        short fontId = this.getFontId(font);
        ResourceName[] resourceNameRef = {null};
        boolean result = !this.resourceNames.tryGetValue(fontId, resourceNameRef);
        ResourceName resourceName = resourceNameRef[0];
        if (result) {
            resourceName = new ResourceName(font);
            resourceName.setName(" ");
            this.resourceNames.set_Item(fontId, resourceName);
        }
        return resourceName;
    }

    public final short nextId() {
        return ++this.lastId;
    }

    /**
     * On a miss, the face gets the next id from the shared counter; later calls with an equal face
     * return that same id.
     */
    public final short getFontId(FontFace font) {
        Short[] shortRef = {0};
        boolean result = !this.fontIds.tryGetValue(font, shortRef);
        short id = shortRef[0];
        if (result) {
            id = this.nextId();
            this.fontIds.set_Item(font, id);
        }
        return id;
    }

    /**
     * Two byte arrays with the same hash element get the same id, so an image used by many brushes
     * is identified only once.
     */
    public final short getImageId(byte[] data) {
        ElementBase element = HashCalculator.compute(data).getElement();
        Short[] shortRef = {0};
        boolean result = !this.imageIds.tryGetValue(element, shortRef);
        short id = shortRef[0];
        if (result) {
            id = this.nextId();
            this.imageIds.set_Item(element, id);
        }
        return id;
    }

    public final BitWriter getContentStream() {
        return this.contentStream;
    }

    public final IGenericList<DocumentWriter> getPages() {
        return this.pages;
    }

    public final DocumentWriter getCurrentPage() {
        return this.currentPage;
    }

    /** The stream under the bit writer. */
    public final com.aspose.slides.internal.io.ImageWriter getOutput() {
        return contentStream.getOutput();
    }

    public final void writeBit(boolean value, boolean alwaysFlush) {
        contentStream.writeBit(value, alwaysFlush);
    }

    /** The low bitCount bits of the value, unsigned. */
    public final void writeBits(int value, int bitCount, boolean alwaysFlush) {
        contentStream.writeUnsignedBits(value, bitCount, alwaysFlush);
    }

    public final void writeInt(int value) {
        contentStream.writeInt(value);
    }

    public final void writeShort(int value) {
        contentStream.writeShort(value);
    }

    public final void writeByte(int value) {
        contentStream.writeByte(value);
    }

    public final void writeString(String value) {
        contentStream.writeString(value);
    }

    public final void writeBytes(byte[] data) {
        contentStream.writeBytes(data);
    }

    /** A record header: tag type and the length of the record body. */
    public final void writeTagHeader(int tagType, int length) {
        contentStream.writeRecordHeader(tagType, length);
    }

    public final void writeRect(int x1, int y1, int x2, int y2) {
        contentStream.writeRect(x1, y1, x2, y2);
    }

    /** Hands out the next character id; same as nextId. */
    public final short allocateId() {
        return nextId();
    }

    /** The font resource of a face, created on first use; same as getResourceName. */
    public final ResourceName getFontEntry(FontFace font) {
        return getResourceName(font);
    }

    /** The settings of the output; same as getContext. */
    public final FormatSettings getSettings() {
        return getContext();
    }

    /** Writes a colour as an RGBA record (red, green, blue, alpha), as shape records of version 3 and up hold it. */
    public final void writeColor(com.aspose.slides.internal.drawing.Color color) {
        writeByte(color.getRed());
        writeByte(color.getGreen());
        writeByte(color.getBlue());
        writeByte(color.getAlpha());
    }

    /** Writes a colour value as an RGBA record, in the same layout as {@link #writeColor(com.aspose.slides.internal.drawing.Color)}. */
    public final void writeColor(com.aspose.slides.internal.colors.ColorValue color) {
        writeByte(color.getRed());
        writeByte(color.getGreen());
        writeByte(color.getBlue());
        writeByte(color.getAlpha());
    }
}
