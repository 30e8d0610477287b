/*
 * Reads and writes a bibliography entry template: a bibliography type, a style name and an ordered
 * list of span, tab-stop and bibliography-field children. Each child is stored as a NamedValue
 * that pairs the child's name with its parser object. readContent builds these entries from the
 * reader, while createEntry, reached through the entryFactory delegate, adds an empty one by name.
 * writeContent writes both attributes and then each entry by dispatching on its name. reset must
 * run before either path adds entries, because it is the only place the list is created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class IndexEntryTemplateElement extends ElementBase {

    /**
     * Indexes 0 to 2 are child element names used for entries and 3 and 4 are attribute names; the
     * same index chooses the parser type when reading, creating and writing.
     */
    private static final FormatNameTable entryAttributeNames = new FormatNameTable("index-entry-span",
            "index-entry-tab-stop", "index-entry-bibliography", "text:bibliography-type", "text:style-name");

    private List<NamedValue> entries;
    private NamedValue.CreateNamedValueDelegate entryFactory;
    private String styleName;
    /**
     * Integer code converted by BibliographyType.parse on read and by BibliographyType.toName on
     * write; reset sets it to 0.
     */
    private int bibliographyType;

    public IndexEntryTemplateElement() {
        initialize();
    }

    public IndexEntryTemplateElement(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Wraps createEntry so that a holder of the delegate can add an entry by element name;
        // getDelegateId supplies only an identifier string.
        entryFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return createEntry(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
            }
        };
    }

    /**
     * Creates an entry with a new parser built without a reader for the given name, appends it to
     * entries and returns it. A name outside the first three table entries, for example
     * "text:style-name" at index 3, throws with the message "Wrong element: " followed by the
     * name.
     */
    private NamedValue createEntry(String name) {
        NamedValue item;
        switch (entryAttributeNames.indexOf(name)) {
        case 0:
            item = new NamedValue("index-entry-span", new StyleRefWithTextParser());
            break;
        case 1:
            item = new NamedValue("index-entry-tab-stop", new TabStopParser());
            break;
        case 2:
            item = new NamedValue("index-entry-bibliography", new BibliographyDataField());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concatAll("Wrong element: ", name));
        }
        entries.addItem(item);
        return item;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean processed = true;
            // Only indexes 3 and 4 are attributes; the local name is tried first and the qualified
            // name from getQualifiedName only when that misses.
            switch (entryAttributeNames.indexOf(reader.getAttributeLocalName())) {
            case 3:
                this.bibliographyType = BibliographyType.parse(reader.getAttributeValue());
                break;
            case 4:
                this.styleName = reader.getAttributeValue();
                break;
            default:
                processed = false;
                break;
            }
            if (!processed) {
                switch (entryAttributeNames.indexOf(getQualifiedName(reader))) {
                case 3:
                    this.bibliographyType = BibliographyType.parse(reader.getAttributeValue());
                    break;
                case 4:
                    this.styleName = reader.getAttributeValue();
                    break;
                default:
                    break;
                }
            }
        }
        // Back on the element node, so isEmptyElement tests the element rather than its last
        // attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        bibliographyType = 0;
        entries = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped subtree the reader already stands on the next node
        boolean skippedSubtree = false;
        while ((skippedSubtree && !reader.hasSkippedSubtree()) || reader.read()) {
            if (reader.getNodeType() == 15) {
                if (StringUtil.equals(reader.getName(), elementName)) {
                    break;
                }
                skippedSubtree = false;
            } else if (reader.getNodeType() == 1) {
                NamedValue item;
                // Each recognised child is parsed by the constructor that takes the reader and is
                // appended in document order, so writeContent reproduces the original sequence.
                switch (entryAttributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    StyleRefWithTextParser par1 = new StyleRefWithTextParser(reader);
                    item = new NamedValue("index-entry-span", par1);
                    break;
                case 1:
                    TabStopParser par2 = new TabStopParser(reader);
                    item = new NamedValue("index-entry-tab-stop", par2);
                    break;
                case 2:
                    BibliographyDataField par3 = new BibliographyDataField(reader);
                    item = new NamedValue("index-entry-bibliography", par3);
                    break;
                default:
                    // An unrecognised child is skipped whole; continue bypasses the append below
                    // because no item was built, and leaves the flag set for the next loop test.
                    reader.skip();
                    skippedSubtree = true;
                    continue;
                }
                entries.addItem(item);
                skippedSubtree = false;
            } else {
                skippedSubtree = false;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String tag) {
        writer.writeStartElement(prefix, tag, null);
        // Both attributes are written without any null check; the type name comes from the stored
        // integer code.
        writer.writeAttributeString("text:bibliography-type", BibliographyType.toName(this.bibliographyType));
        writer.writeAttributeString("text:style-name", this.styleName);
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue item = (NamedValue) iterator.next();
                // Every entry was given one of the three names at indexes 0 to 2 by createEntry or
                // readContent, so each is cast to the parser type that matches its name and
                // written as a text-prefixed child.
                switch (entryAttributeNames.indexOf(item.getName())) {
                case 0:
                    ((StyleRefWithTextParser) item.getValue()).writeContent("text", writer, item.getName());
                    break;
                case 1:
                    ((TabStopParser) item.getValue()).writeContent("text", writer, item.getName());
                    break;
                case 2:
                    ((BibliographyDataField) item.getValue()).writeContent("text", writer, item.getName());
                    break;
                }
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if writing an entry
            // throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public static abstract class EntryFactory extends Delegate {
    }

    public static abstract class EntryHandler extends Delegate {
    }
}
