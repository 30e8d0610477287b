package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.Collections.Generic.List;

/**
 * The document outline (bookmarks) root, written as /Type /Outlines with its items. Items come in
 * document order with a level; an item becomes a child of the last earlier item of a lower level,
 * so levels 1, 2, 2, 1 give two top items, the first with two children.
 */
public class PdfOutlines extends PdfElement {
    private final List<Item> top = new List<Item>();
    private final List<Item> open = new List<Item>();

    public PdfOutlines(WriterContext context) {
        super(context);
    }

    /** Adds a top-level bookmark title without a destination. */
    public final void add(String title) {
        add(title, 1, null);
    }

    /** Adds a bookmark at the level (1 is top; lower values count as 1) that goes to destination. */
    public final void add(String title, int level, Destination destination) {
        Item item = new Item(context, title, Math.max(1, level), destination);
        while (open.size() > 0 && open.get_Item(open.size() - 1).level >= item.level) {
            open.removeAt(open.size() - 1);
        }
        if (open.size() == 0) {
            item.parent = null;
            top.addItem(item);
        } else {
            item.parent = open.get_Item(open.size() - 1);
            item.parent.children.addItem(item);
        }
        open.addItem(item);
    }

    public final boolean isEmpty() {
        return top.size() == 0;
    }

    /** All items below the root, open ones counted as PDF does for /Count. */
    private static int count(List<Item> items) {
        int n = items.size();
        for (int i = 0; i < items.size(); i++) {
            n += count(items.get_Item(i).children);
        }
        return n;
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/Outlines");
        if (top.size() > 0) {
            writer.writeNamedRaw("/First", top.get_Item(0).getReference());
            writer.writeNamedRaw("/Last", top.get_Item(top.size() - 1).getReference());
        }
        writer.writeNamedInt("/Count", count(top));
        writer.endDict();
        writer.endObject();
        writeItems(writer, top, this);
    }

    private static void writeItems(PdfObjectWriter writer, List<Item> items, PdfElement parent) {
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get_Item(i);
            item.parentElement = parent;
            item.siblings = items;
            item.index = i;
            item.writeTo(writer);
            writeItems(writer, item.children, item);
        }
    }

    /** One bookmark; its object id is taken when it is added. */
    private static final class Item extends PdfElement {
        private final String title;
        private final int level;
        private final Destination destination;
        private final List<Item> children = new List<Item>();
        private Item parent;

        Item(WriterContext context, String title, int level, Destination destination) {
            super(context);
            this.title = title == null ? "" : title;
            this.level = level;
            this.destination = destination;
        }

        /** Set by the outline before writing: the parent object, the list the item is in and its place. */
        private PdfElement parentElement;
        private List<Item> siblings;
        private int index;

        @Override
        public void writeTo(PdfObjectWriter writer) {
            writer.beginObject(this);
            writer.beginDict();
            writer.writeNamedText("/Title", title, false);
            writer.writeNamedRaw("/Parent", parentElement.getReference());
            if (index > 0) {
                writer.writeNamedRaw("/Prev", siblings.get_Item(index - 1).getReference());
            }
            if (index + 1 < siblings.size()) {
                writer.writeNamedRaw("/Next", siblings.get_Item(index + 1).getReference());
            }
            if (children.size() > 0) {
                writer.writeNamedRaw("/First", children.get_Item(0).getReference());
                writer.writeNamedRaw("/Last", children.get_Item(children.size() - 1).getReference());
                writer.writeNamedInt("/Count", count(children));
            }
            if (destination != null) {
                writer.writeRaw("/Dest ");
                destination.writeTo(writer);
            }
            writer.endDict();
            writer.endObject();
        }
    }
}
