/*
 * Models the content of a list item: an optional number text followed by an ordered mix of
 * paragraph, heading, nested list and soft-page-break children. readContent fills numberValue and
 * items from the reader and skips unknown children; addElement, reached through the delegate built
 * in initDelegates, appends empty children by name; writeContent writes the number first and then
 * each item in list order. items is shared by all three paths and is created by reset.
 * readAttributes and writeAttributes are hooks that do nothing here and can be overridden.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class ListItemContent extends ElementBase {
    public abstract static class ListItemContentProvider extends com.aspose.slides.ms.System.DelegateBase {
        public abstract ListItemContent create();
    }

    public abstract static class ListItemContentBase extends com.aspose.slides.ms.System.DelegateBase {
    }

    /**
     * Child element names; the index selects the child type in addElement, readContent and
     * writeContent alike, so the order here must stay in step with all three switches.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementIds = new com.aspose.slides.internal.util.FormatNameTable(
            new String[] { "number", "p", "h", "list", "soft-page-break" });
    /**
     * Delegate that forwards a name to addElement; handed out by getElementFactory.
     */
    private NamedValue.CreateNamedValueDelegate elementFactory;
    /**
     * Text of the number child, or null when none was read; writeContent puts it before every
     * item.
     */
    private String numberValue;
    /**
     * Children in the order read or added; each NamedValue's name selects the cast that
     * writeContent uses for its value.
     */
    private List<NamedValue> items;

    public ListItemContent() {
        initialize();
    }

    public ListItemContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Creates an empty child of the named kind, appends it to items and returns it. "number"
     * throws just like an unknown name, because the number lives in numberValue and is never
     * stored as an item; for example "list" yields a NamedValue holding a new ListElement.
     */
    private NamedValue addElement(String name) {
        NamedValue text;
        switch (elementIds.indexOf(name)) {
            case 0:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
            case 1: {
                text = new NamedValue("p", new OdfTextElementParser());
                break;
            }
            case 2: {
                text = new NamedValue("h", new OdfTextParser());
                break;
            }
            case 3: {
                text = new NamedValue("list", new ListElement());
                break;
            }
            case 4: {
                text = new NamedValue("soft-page-break", new SoftPageBreakElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
            }
        }
        items.addItem(text);
        return text;
    }

    /** Reads the attributes of the element; the content of a list header keeps none. */
    protected void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    /** Writes the attributes of the element after its start tag; see readAttributes. */
    protected void writeAttributes(XmlWriter writer) {
    }

    @Override
    protected void reset() {
        // readContent and addElement both append to this list, so it has to exist before either
        // runs.
        items = new List<NamedValue>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped subtree the reader already stands on the next node
        boolean skip = false;
        // The loop ends at a type-15 node carrying this element's local name; only nodes of type 1
        // reach the switch, all others are passed over.
        while (skip && !reader.isEof() || reader.read()) {
            skip = false;
            if (reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), name)) {
                return;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (elementIds.indexOf(reader.getLocalName())) {
                case 0: {
                    // The number's text comes from readString; an empty number element stops there
                    // and the loop reads on.
                    this.numberValue = reader.readString();
                    if (reader.isEmptyElement()) {
                        continue;
                    }
                    // For a non-empty number, keeps reading and appending readString results until
                    // the reader stands on a type-15 node, so text split over several nodes is
                    // joined into numberValue.
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        this.numberValue = StringHelper.append(this.numberValue, reader.readString());
                    }
                    break;
                }
                case 1: {
                    // Each known child is built from the reader and appended, so p, h, list and
                    // soft-page-break keep their document order relative to one another.
                    this.items.addItem(new NamedValue("p", new OdfTextElementParser(reader)));
                    break;
                }
                case 3: {
                    this.items.addItem(new NamedValue("list", new ListElement(reader)));
                    break;
                }
                case 2: {
                    this.items.addItem(new NamedValue("h", new OdfTextParser(reader)));
                    break;
                }
                case 4: {
                    this.items.addItem(new NamedValue("soft-page-break", new SoftPageBreakElement(reader)));
                    break;
                }
                default: {
                    // Unknown children are not kept in items and so are lost on write.
                    reader.skip();
                    skip = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        writeAttributes(writer);
        // The number is always written first, as text:number, wherever it stood among the children
        // when read.
        if (this.numberValue != null) {
            writeTextElement("text", writer, "number", this.numberValue, false);
        }
        Iterator iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                final NamedValue node = (NamedValue) iterator.next();
                // The item's name picks the cast, and every child is written in the text namespace
                // under its own name. Index 0 has no action, and a name outside the table writes
                // nothing.
                switch (elementIds.indexOf(node.getName())) {
                    case 0: {
                        break;
                    }
                    case 1: {
                        ((OdfTextElementParser) node.getValue()).writeContent("text", writer, node.getName());
                        break;
                    }
                    case 2: {
                        ((OdfTextParser) node.getValue()).writeContent("text", writer, node.getName());
                        break;
                    }
                    case 3: {
                        ((ListElement) node.getValue()).writeContent("text", writer, node.getName());
                        break;
                    }
                    case 4: {
                        ((SoftPageBreakElement) node.getValue()).writeContent("text", writer, node.getName());
                        break;
                    }
                }
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable, and does so even when
            // writing a child throws.
            if (TypeUtils.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Builds the delegate that routes a name to addElement; getDelegateId returns a fixed
        // identifier string.
        this.elementFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextListItemContentElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

    public final NamedValue.CreateNamedValueDelegate getElementFactory() {
        return this.elementFactory;
    }

    public final NamedValue[] getItems() {
        // Returns the items as an array in list order.
        return this.items.toArray(new NamedValue[0]);
    }

    /** The items in insertion order, as getItems (the name callers use). */
    public final NamedValue[] getChildren() {
        return getItems();
    }
}
