/*
 * Holds an illustration-index entry template: a style name and an ordered list of entry parts
 * (page number, text, span, tab stop), each parsed and written by its own parser type. readContent
 * reads the style-name attribute, then walks the body. For each child element of one of the four
 * kinds, it builds the matching parser from the reader and appends it to entries under the
 * element's name; it skips other elements and ignores text. writeContent writes the style name and
 * then each entry in list order under the "text" namespace. addIndexEntry, reached through
 * entriesAdder, appends an empty parser of the named kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class IllustrationIndexEntryContentElement extends ElementBase2 {
    private String styleName;
    private NamedValue.CreateNamedValueDelegate entriesAdder;
    /**
     * Keeps the document order of the entry parts; each name fixes which parser type writeContent
     * casts the value to.
     */
    private com.aspose.slides.Collections.Generic.List<NamedValue> entries;

    

    /**
     * Maps table indexes 0 to 3 to a new, empty parser of the matching type and appends it. Index
     * 4 (the attribute name) or any unknown name throws.
     */
    private NamedValue addIndexEntry(String name) {
        NamedValue namedValue;
        switch (attributeTable.indexOf(name)) {
            case 0: {
                namedValue = new NamedValue("index-entry-page-number", new StyleRefParser());
                break;
            }
            case 1: {
                namedValue = new NamedValue("index-entry-text", new StyleNameOnlyParser());
                break;
            }
            case 2: {
                namedValue = new NamedValue("index-entry-span", new StyleRefWithTextParser());
                break;
            }
            case 3: {
                namedValue = new NamedValue("index-entry-tab-stop", new TabStopParser());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
            }
        }
        entries.addItem(namedValue);
        return namedValue;
    }


    public IllustrationIndexEntryContentElement() {
        initialize();
    }

    public IllustrationIndexEntryContentElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Only text:style-name (index 4) is read, first by written name, then by the name from
     * getQualifiedName.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean linescompleted = false;
            switch (attributeTable.indexOf(reader.getName())) {
                case 4: {
                    styleName = reader.getValue();
                    linescompleted = true;
                    break;
                }
            }
            if ((!linescompleted)) {
                switch (attributeTable.indexOf(getQualifiedName(reader))) {
                    case 4: {
                        styleName = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader to the element before readContent checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Gives a fresh empty entries list; styleName keeps its value.
        entries = new com.aspose.slides.Collections.Generic.List<NamedValue>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Captured before readAttributes moves the reader; the loop returns only at the closing
        // tag with this local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean advanced = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((advanced && !reader.isEof() || reader.read())) {
            advanced = false;
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elementName))
                return;
            else {
                if (reader.getNodeType() == 1) {
                    // Child elements are matched by local name, so the four child names in the
                    // table carry no prefix, while the attribute name keeps its "text:" prefix.
                    switch (attributeTable.indexOf(reader.getLocalName())) {
                        case 0: {
                            entries.addItem(new NamedValue("index-entry-page-number", new StyleRefParser(reader)));
                            break;
                        }
                        case 1: {
                            entries.addItem(new NamedValue("index-entry-text", new StyleNameOnlyParser(reader)));
                            break;
                        }
                        case 2: {
                            entries.addItem(new NamedValue("index-entry-span", new StyleRefWithTextParser(reader)));
                            break;
                        }
                        case 3: {
                            entries.addItem(new NamedValue("index-entry-tab-stop", new TabStopParser(reader)));
                            break;
                        }
                        default: {
                            reader.skip();
                            advanced = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void writeContent(String namespace, XmlWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);
        // text:style-name is written with no null check.
        writer.writeAttribute("text:style-name", styleName);
        Iterator<NamedValue> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue entry = iterator.next();
                // The cast in each case must match the parser type chosen when the entry was
                // created; names outside 0 to 3 write nothing.
                switch (attributeTable.indexOf(entry.getName())) {
                    case 0: {
                        ((StyleRefParser) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    }
                    case 1: {
                        ((StyleNameOnlyParser) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    }
                    case 2: {
                        ((StyleRefWithTextParser) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    }
                    case 3: {
                        ((TabStopParser) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    }
                }
            }
        } finally {
            // Runs even if an entry's write throws, disposing the iterator only when it implements
            // IDisposable.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iterator, IDisposable.class)) {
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
        // Wraps addIndexEntry so that a holder of the delegate can append empty entries by element
        // name.
        entriesAdder =
                new NamedValue.CreateNamedValueDelegate() {
                    @Override
                    public NamedValue invoke(String name) {
                        return addIndexEntry(name);
                    }

                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData.AddIndexEntriesInternal(System.String)";
                    }
                };
    }

    public abstract static class SetterDelegate extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class AdderDelegate extends com.aspose.slides.ms.System.DelegateBase {
    }

    /**
     * The order of these names fixes the switch indexes: 0 to 3 are child element names and 4 is
     * the only attribute.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable
            attributeTable =
            new com.aspose.slides.internal.util.FormatNameTable("index-entry-page-number", "index-entry-text",
                    "index-entry-span", "index-entry-tab-stop", "text:style-name");
}
