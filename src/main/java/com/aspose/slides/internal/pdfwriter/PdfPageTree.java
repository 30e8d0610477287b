package com.aspose.slides.internal.pdfwriter;

public class PdfPageTree extends PdfElement
{
    private final PdfNameList kids = new PdfNameList();
    private final ResourceRegistry resources;

    public PdfPageTree(WriterContext context) {
        super(context);
        resources = new ResourceRegistry(context);
    }

    public final int getCount() {
        return kids.size();
    }

    /**
     * Writes the /Pages node with /Count equal to the number of kids and an inline /Resources
     * dictionary.
     */
    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/Pages");
        writer.writeNamedInt("/Count", kids.size());
        writer.writeRaw("/Kids");
        kids.writeKids(writer);
        writer.writeRaw("/Resources");
        writer.beginDict();
        resources.writeAll(writer);
        writer.endDict();
        writer.endDict();
        writer.endObject();
        // The resource objects come after endObject because indirect objects cannot be nested
        // inside one another.
        resources.writeEverything(writer);
    }

    public final void addKid(String name) {
        kids.addItem(name);
    }

    /** Adds the page object with this number as a kid. */
    public final void addKid(int objectId) {
        kids.addItem(objectId);
    }

    public final ResourceRegistry getResources() {
        return resources;
    }

    /** The resources shared by the pages of this tree. */
    public final ResourceRegistry getPages() {
        return resources;
    }

    /** Writes the shared resources inline under the given key, e.g. "/Resources << ... >>". */
    public final void writeReference(PdfObjectWriter writer, String key) {
        writer.writeRaw(key);
        writer.beginDict();
        resources.writeAll(writer);
        writer.endDict();
    }

    private float pageWidth;
    private float pageHeight;

    /** Records the size of the page being started; the tree keeps the size of the last one. */
    public final void setPageSize(float width, float height) {
        this.pageWidth = width;
        this.pageHeight = height;
    }

    public final float getPageWidth() {
        return pageWidth;
    }

    public final float getPageHeight() {
        return pageHeight;
    }
}
