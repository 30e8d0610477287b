package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * A link annotation over a rectangle of a page. Its target is a URI, "#name" for a named
 * destination or "#n" for page n; destinations are looked up when the document is finished, so
 * links may point forward.
 */
public class StructureElement extends PdfElement implements FontEntry {
    private final RectangleF rect;
    private final String target;
    private String structNode;
    private String text;

    public StructureElement(WriterContext context, RectangleF rect, String target) {
        super(context);
        this.rect = rect;
        this.target = target;
    }

    public final String getTarget() {
        return target;
    }

    /** The reference of the /Link structure element (tagged output). */
    public final void setStructNode(String reference) {
        this.structNode = reference;
    }

    /** The alternate description written as /Contents. */
    public final void setText(String value) {
        this.text = value;
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        write(writer, null, null);
    }

    @Override
    public void write(PdfObjectWriter writer, IGenericDictionary<String, Destination> byName,
                      IGenericDictionary<String, Destination> byNumber) {
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/Annot");
        writer.writeNamedRaw("/Subtype", "/Link");
        writer.writeNamedRectangle("/Rect", rect);
        writer.writeNamedRaw("/Border", "[0 0 0]");
        writer.writeNamedString("/Contents", text, true);
        if (structNode != null) {
            writer.writeNamedRaw("/StructParent", structNode);
        }
        if (target != null && target.startsWith("#")) {
            String key = target.substring(1);
            Destination d = null;
            if (byNumber != null && byNumber.containsKey(key)) {
                d = byNumber.get_Item(key);
            } else if (byName != null && byName.containsKey(key)) {
                d = byName.get_Item(key);
            }
            if (d != null) {
                writer.writeRaw("/Dest ");
                d.writeTo(writer);
            }
        } else if (target != null && !target.isEmpty()) {
            writer.writeRaw("/A");
            writer.beginDict();
            writer.writeNamedRaw("/S", "/URI");
            writer.writeNamedString("/URI", target, true);
            writer.endDict();
        }
        writer.endDict();
        writer.endObject();
    }
}
