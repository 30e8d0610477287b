/*
 * Reads and writes an ODF user index entry template: text:outline-level and text:style-name
 * attributes plus an ordered list of child entries of five kinds. Each entry is a NamedValue
 * pairing an element name with the object parsed for it, and writeContent walks the list in order,
 * picking the writer type from the entry name. Entries enter the list either from readContent,
 * which parses each known child from the reader, or from createEntry, reached through the
 * entryFactory delegate, which adds an empty entry for a given name. reset creates the list, so it
 * must run before either path adds to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

public class UserIndexEntryTemplate extends ElementBase {
    /**
     * Indices 0 to 4 name the five entry elements and 5 and 6 the two attributes; readContent,
     * createEntry and writeContent all switch on these positions, so the order binds all three.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
        "index-entry-chapter",
        "index-entry-page-number",
        "index-entry-text",
        "index-entry-span",
        "index-entry-tab-stop",
        "text:outline-level",
        "text:style-name"
    );

    /**
     * Read from input masked to 32 bits; without such an attribute it keeps 0, which is written
     * anyway.
     */
    private long outlineLevel;

    private String styleName;

    /**
     * Delegate whose invoke forwards to createEntry, letting a caller outside this class add an
     * entry by element name.
     */
    private NamedValue.CreateNamedValueDelegate entryFactory;
    /**
     * Keeps entries in the order they were added, which is the order writeContent writes them.
     */
    private List<NamedValue> entries;

    /**
     * Abstract delegate base declaring only getDelegateId.
     */
    public abstract static class EntryFactoryBase extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }


    /**
     * Abstract delegate base that, like EntryFactoryBase, declares only getDelegateId.
     */
    public abstract static class EntryFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }


    public UserIndexEntryTemplate() {
        initialize();
    }

    public UserIndexEntryTemplate(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    @Override
    protected void createChildren() {
    }


    @Override
    protected void initDelegates() {
        // Built as an anonymous class so each template has its own delegate that adds to its own
        // list.
        entryFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String localName) {
                return createEntry(localName);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate.
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
            }
        };
    }

    //[Xml element | index-entry-chapter ]
    //[Xml element | index-entry-page-number ]
    //[Xml element | index-entry-text ]
    //[Xml element | index-entry-span ]
    //[Xml element | index-entry-tab-stop ]
    // Creates an empty entry for the given element name and adds it to the entries.
    private NamedValue createEntry(String localName) {
        NamedValue entry;
        // The element name chooses the object type; for example "index-entry-span" yields an empty
        // StyleRefWithTextParser stored under that name.
        switch (attributeNames.indexOf(localName)) {
            case 0:
                entry = new NamedValue("index-entry-chapter", new TextDisplayField());
                break;
            case 1:
                entry = new NamedValue("index-entry-page-number", new StyleRefParser());
                break;
            case 2:
                entry = new NamedValue("index-entry-text", new StyleNameOnlyParser());
                break;
            case 3:
                entry = new NamedValue("index-entry-span", new StyleRefWithTextParser());
                break;
            case 4:
                entry = new NamedValue("index-entry-tab-stop", new TabStopParser());
                break;

            default:
                // Any name outside the five entry names, including the two attribute names at
                // indices 5 and 6, throws instead of adding an entry.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
        }
        // The new entry is appended to entries before it is returned, so the caller gets the same
        // object the list holds and can fill it in.
        entries.addItem(entry);
        return entry;
    }

    // [Xml attribute | outline-level ]
    //  long outlineLevel
    // [Xml attribute | style-name ]
    //  string styleName
    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader) {

        // Each attribute is visited once, and xmlns declarations are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isValueParsed = false;

            // Only indices 5 and 6 are attributes; an attribute whose name matches an entry
            // element name falls through without a case.
            switch (attributeNames.indexOf(reader.getName())) {
                case 5:
                    // The mask keeps the low 32 bits as a non-negative long, so "2" gives 2.
                    outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    isValueParsed = true;
                    break;
                case 6:
                    styleName = reader.getValue();
                    isValueParsed = true;
                    break;
            }
            // When the raw name matched neither attribute, the name from getQualifiedName gets a
            // second try; anything still unmatched is dropped.
            if (!isValueParsed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 5:
                        outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 6:
                        styleName = reader.getValue();

                }
            }
        }

        // Returns the reader to the element node for readContent.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Starts a new empty list; any entries held before are dropped.
        entries = new List<>();
    }

    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing template has no entries, leaving the list as reset made it.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is only called otherwise
        for (boolean skipped = false; true; ) {
            // After skip the reader already sits on the next node, so read is called only when
            // nothing was skipped or the skip reached end of file.
            if ((skipped && !reader.isEof()) || reader.read()) {
                skipped = false;
                switch (reader.getNodeType()) {
                    case 1:
                        // Entry elements are matched by local name, so their prefix does not
                        // matter, and each match is parsed and appended in document order.
                        switch (attributeNames.indexOf(reader.getLocalName())) {
                            case 0:
                                //[Xml element | index-entry-chapter ]
                                entries.addItem(new NamedValue("index-entry-chapter", new TextDisplayField(reader)));
                                continue;
                            case 1:
                                //[Xml element | index-entry-page-number ]
                                entries.addItem(
                                    new NamedValue("index-entry-page-number", new StyleRefParser(reader)));
                                continue;
                            case 2:
                                //[Xml element | index-entry-text ]
                                entries.addItem(new NamedValue("index-entry-text", new StyleNameOnlyParser(reader)));
                                continue;
                            case 3:
                                //[Xml element | index-entry-span ]
                                entries.addItem(new NamedValue("index-entry-span", new StyleRefWithTextParser(reader)));
                                continue;
                            case 4:
                                //[Xml element | index-entry-tab-stop ]
                                entries.addItem(new NamedValue("index-entry-tab-stop", new TabStopParser(reader)));
                                continue;

                        }

                        // skip "not parsed" start element
                        reader.skip();
                        skipped = true;
                        continue;

                    case 15:
                        // The loop ends at the end tag with this element's own local name; other
                        // end tags are passed over.
                        if (StringUtil.areEqual(reader.getLocalName(), elementName)) {
                            break;
                        }
                        continue;

                    default:
                        continue;
                }
            }
            break;
        }

    }

    @Override
    public void writeContent(final String prefix, final com.aspose.slides.internal.xml.XmlWriter helper, final String localName) {
        helper.writeStartElement(prefix, localName, null);

        //<attribute | outlineLevel >
        helper.writeAttributeString("text:outline-level", XmlConvert.toString(this.outlineLevel));
        //<attribute | styleName >
        helper.writeAttributeString("text:style-name", styleName);

        //<class | entries, TextDisplayField, index-entry-chapter >
        //<class | entries, StyleRefParser, index-entry-page-number >
        //<class | entries, StyleNameOnlyParser, index-entry-text >
        //<class | entries, StyleRefWithTextParser, index-entry-span >
        //<class | entries, TabStopParser, index-entry-tab-stop >
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue entry = (NamedValue) iterator.next();
                // The entry name picks the cast; entries come only from readContent and
                // createEntry, which always pair each name with its matching type, so the casts
                // hold.
                switch (attributeNames.indexOf(entry.getName())) {
                    case 0:
                        ((TextDisplayField) entry.getValue()).writeContent("text", helper, entry.getName());
                        break;
                    case 1:
                        ((StyleRefParser) entry.getValue()).writeContent("text", helper, entry.getName());
                        break;
                    case 2:
                        ((StyleNameOnlyParser) entry.getValue()).writeContent("text", helper, entry.getName());
                        break;
                    case 3:
                        ((StyleRefWithTextParser) entry.getValue()).writeContent("text", helper, entry.getName());
                        break;
                    case 4:
                        ((TabStopParser) entry.getValue()).writeContent("text", helper, entry.getName());
                        break;

                }
            }
        } finally {
            // The iterator is disposed in the finally block, so this happens even if writing an
            // entry throws.
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the template only after every entry has been written inside it.
        helper.writeEndElement();
    }
}
