/*
 * Reads and writes an index entry template element: an outline level, a style name and an ordered
 * list of child entries. readContent first takes the attributes through readAttributes, then walks
 * the children. Each recognised child is wrapped in a ColorChoice that pairs a fixed entry name
 * with a parser built from the reader; other children are skipped. writeContent writes the two
 * attributes, then passes each stored entry, chosen by its name, to that parser's own
 * writeContent. createEntry is reached through the entryAdder delegate set up in initDelegates; it
 * appends an empty entry and relies on reset having created the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class AlphabeticalIndexEntryTemplate extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * One table serves two lookups: positions 0 to 4 are child element names and 5 to 6 are
     * attribute names, and every switch below uses numbers in this order. readAttributes only
     * handles 5 and 6, and readContent only handles 0 to 4. So an attribute spelled like an entry
     * name is ignored, and a child element spelled like an attribute name is skipped.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames
                                                   = new com.aspose.slides.internal.util.FormatNameTable(

                "index-entry-chapter"
            , "index-entry-page-number"
            , "index-entry-text"
            , "index-entry-span"
            , "index-entry-tab-stop"
            , "text:outline-level"
            , "text:style-name"
        );

    /**
     * Reset to 0, so a template read without text:outline-level still writes "0".
     */
    private int outlineLevel;

    /**
     * Entries in document order. Each ColorChoice name is one of the five entry names, and
     * writeContent uses that name to choose which parser type to cast the value to.
     */
    private com.aspose .slides.Collections.Generic.List<com.aspose.slides.internal.odf.ColorChoice> entries;

        /**
         * Not touched by reset; writeContent writes it as it stands.
         */
        private String styleName;

    /// <summary>
    /// Initializes a new instance of the <see cref="AlphabeticalIndexEntryTemplate"/> class.
    /// </summary>
    public AlphabeticalIndexEntryTemplate(){
        initialize();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="AlphabeticalIndexEntryTemplate"/> class.
    /// </summary>
    /// <param name="reader">An XML reader used to initialize this instance.</param>
    public AlphabeticalIndexEntryTemplate(com.aspose.slides.ms.System.Xml.ParserXmlReader reader){
        this.load(reader);
    }

        /**
         * Turns a name into a fresh, unread parser and appends it. For example,
         * "index-entry-tab-stop" finds position 4 and yields a TabStopParser entry. Any other
         * name, including the attribute names at positions 5 and 6, reaches the default and throws
         * before anything is added to the list.
         */
        private com.aspose.slides.internal.odf.ColorChoice createEntry(String elementName) {
        com.aspose.slides.internal.odf.ColorChoice result = null;
        switch (elementNames.indexOf(elementName)) {
            case 0:
                result = new com.aspose.slides.internal.odf.ColorChoice("index-entry-chapter", new com.aspose.slides.internal.odf.TextDisplayField());
                break;
            case 1:
                result = new com.aspose.slides.internal.odf.ColorChoice("index-entry-page-number", new com.aspose.slides.internal.odf.StyleRefParser());
                break;
            case 2:
                result = new com.aspose.slides.internal.odf.ColorChoice("index-entry-text", new com.aspose.slides.internal.odf.StyleNameOnlyParser());
                break;
            case 3:
                result = new com.aspose.slides.internal.odf.ColorChoice("index-entry-span", new com.aspose.slides.internal.odf.StyleRefWithTextParser());
                break;
            case 4:
                result = new com.aspose.slides.internal.odf.ColorChoice("index-entry-tab-stop", new com.aspose.slides.internal.odf.TabStopParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringOps.concatText("Wrong element: ", elementName));
        }
        entries.addItem(result);
        return result;
    }

        /**
         * Each attribute is matched by attrLocalName first and by getAttributeName as a fallback. A
         * repeated attribute overwrites the earlier value. Attributes whose attrPrefix is "xmlns" are
         * passed over.
         */
        private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean isParsed = true;
            String attributeName = reader.attrLocalName();
            switch (elementNames.indexOf(attributeName)) {
                case 5:
                    // IntegerUtil.parse gets the raw attribute text; nothing here catches a value
                    // it cannot parse.
                    this.outlineLevel = com.aspose.slides.ms.System.IntegerUtil.parse(reader.attrValue());
                    break;

                case 6:
                    this.styleName = reader.attrValue();
                    break;

                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                // Reached only when the local name missed. A second miss leaves the attribute
                // ignored with no error.
                attributeName = getQualifiedName(reader);
                switch (elementNames.indexOf(attributeName)) {
                    case 5:
                        this.outlineLevel = com.aspose.slides.ms.System.IntegerUtil.parse(reader.attrValue());
                        break;

                    case 6:
                        this.styleName = reader.attrValue();
                        break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element, so the self-closing check
        // and node walk in readContent start from the element itself.
        reader.returnToElement();
    }

        /// <summary>
    /// Sets the default values of the object's fields.
    /// </summary>
    @Override
    protected void reset() {
        this.outlineLevel = 0;
        this.entries = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.ColorChoice>();
    }

        /**
         * Stops at the end tag whose local name matches the element it started on.
         */
        @Override
        protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String topElement = reader.currentLocalName();
        this.readAttributes(reader);
        // A self-closing element has no children to walk, so the node loop is not entered.
        if (reader.isSelfClosing()) {
            return;
        }
        com.aspose.slides.internal.odf.ColorChoice colorChoiceAddItem = null;
        // Set after a skip, which has already moved the reader to the next node.
        boolean hasColorChoiceAddItem = false;
        // After a skip, the first operand is true unless the reader is at its end. nextNode is
        // then not called, so the node the skip landed on is examined instead of being stepped
        // over. Otherwise nextNode advances, and the loop ends when it returns false.
        while ((hasColorChoiceAddItem && !reader.hasReachedEnd()) || reader.nextNode()) {
            hasColorChoiceAddItem = false;
            // 15: end element, 1: element
            if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT && com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), topElement)) {
                break;
            }
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT) {
                String elementName = reader.currentLocalName();
                // The parser for a recognised child is built from the reader while it sits on that
                // child. The stored name is the case's fixed string, which equals the name that
                // was matched.
                switch (elementNames.indexOf(elementName)) {
                    case 0:
                        colorChoiceAddItem = new com.aspose.slides.internal.odf.ColorChoice("index-entry-chapter", new com.aspose.slides.internal.odf.TextDisplayField(reader));
                        this.entries.addItem(colorChoiceAddItem);
                        break;

                    case 1:
                        colorChoiceAddItem = new com.aspose.slides.internal.odf.ColorChoice("index-entry-page-number", new com.aspose.slides.internal.odf.StyleRefParser(reader));
                        this.entries.addItem(colorChoiceAddItem);
                        break;

                    case 2:
                        colorChoiceAddItem = new com.aspose.slides.internal.odf.ColorChoice("index-entry-text", new com.aspose.slides.internal.odf.StyleNameOnlyParser(reader));
                        this.entries.addItem(colorChoiceAddItem);
                        break;

                    case 3:
                        colorChoiceAddItem = new com.aspose.slides.internal.odf.ColorChoice("index-entry-span", new com.aspose.slides.internal.odf.StyleRefWithTextParser(reader));
                        this.entries.addItem(colorChoiceAddItem);
                        break;

                    case 4:
                        colorChoiceAddItem = new com.aspose.slides.internal.odf.ColorChoice("index-entry-tab-stop", new com.aspose.slides.internal.odf.TabStopParser(reader));
                        this.entries.addItem(colorChoiceAddItem);
                        break;

                    // Unknown children, including one named text:style-name, are dropped whole by
                    // skipSubtree and never stored.
                    default:
                        reader.skipSubtree();
                        hasColorChoiceAddItem = true;
                        break;
                }
            }
        }
    }

        /// <summary>
    /// Writes the content of the XML element to the specified XML writer.
    /// </summary>
    /// <param name="writer">The XML stream into which the object is serialized.</param>
    @Override
    public void writeContent(String elementName, com.aspose.slides.internal.xml.XmlWriter writer, String elementNamespace) {
        // Attributes come first and both are always written, so an outline level left at 0 appears
        // as "0".
        writer.writeStartElement(elementName, elementNamespace, null);

        writer.writeAttribute("text:outline-level", com.aspose.slides.ms.System.IntegerUtil.format(this.outlineLevel));

        writer.writeAttribute("text:style-name", this.styleName);

            // Entries are written in list order, each through its own parser.
            Iterator iterator = this.entries.iterator();
            try {
                while (iterator.hasNext()) {
                    com.aspose.slides.internal.odf.ColorChoice item = (com.aspose.slides.internal.odf.ColorChoice) iterator.next();
                    // Each cast matches the parser type that readContent and createEntry pair with
                    // the same name. A value stored under a different name would fail its cast
                    // here.
                    switch (elementNames.indexOf(item.getName())) {
                        case 0:
                            ((com.aspose.slides.internal.odf.TextDisplayField) item.getValue()).writeContent("text", writer, item.getName());
                            break;

                        case 1:
                            ((com.aspose.slides.internal.odf.StyleRefParser) item.getValue()).writeContent("text", writer, item.getName());
                            break;

                        case 2:
                            ((com.aspose.slides.internal.odf.StyleNameOnlyParser) item.getValue()).writeContent("text", writer, item.getName());
                            break;

                        case 3:
                            ((com.aspose.slides.internal.odf.StyleRefWithTextParser) item.getValue()).writeContent("text", writer, item.getName());
                            break;

                        case 4:
                            ((com.aspose.slides.internal.odf.TabStopParser) item.getValue()).writeContent("text", writer, item.getName());
                            break;
                    }
                }
            } finally {
                // Runs even if a write throws; the iterator is disposed only when it implements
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

    /// <summary>
    /// Initializes the handlers.
    /// </summary>
    @Override
    protected void initDelegates(){
        // The anonymous delegate is bound to this instance, so entries it creates land in this
        // template's list.
        this.entryAdder =
                new com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory () {
                @Override
                public   String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
                }

                /// <summary>
                /// The delegate function.
                /// </summary>
                /// <param name="argument">The value.</param>
                @Override
                public   com.aspose.slides.internal.odf.ColorChoice invoke(String argument) {
                    return AlphabeticalIndexEntryTemplate.this.createEntry(argument);
                }
        };

    }

    /// <summary>
    /// Add new item as per the choice element.
    /// </summary>
    private ColorChoice.ColorChoiceFactory entryAdder;

    /**
     * Both nested types are abstract SimpleDelegate subclasses that add only a getDelegateId
     * contract; the two have the same shape.
     */
    public abstract static class IndexEntryTemplateHandler extends com.aspose.slides.ms.System.SimpleDelegate{
        public abstract String getDelegateId();
    }

    public abstract static class IndexEntryTemplateBase extends com.aspose.slides.ms.System.SimpleDelegate {
        public abstract String getDelegateId();
    }
}
