/*
 * Holds one content-validation rule and moves it between XML and memory. readContent reads the
 * rule's name, condition, base cell address, allow-empty-cell flag and display-list mode from
 * attributes, then the help-message, error-message, error-macro and event-listeners children.
 * writeContent emits them again in a fixed order. One name table serves both directions: indices
 * 0–3 are child element names, matched by local name, and 4–8 are prefixed attribute names. The
 * defaults set in createChildren are the values writeContent leaves out, so an absent
 * allow-empty-cell or display-list stays absent on output.
 */
package com.aspose.slides.internal.odf;

public class ContentValidationElement extends ElementBase {
    // region static data
    public static final int UNSORTED = DisplayListConverter.parse("unsorted");
    /**
     * Order matters: the numbered switch cases in addErrorMessage, readAttributes, readContent and
     * writeContent refer to these positions, so inserting or reordering a name silently remaps
     * them.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
            "help-message", "error-message", "error-macro", "event-listeners", "table:name",
            "table:condition", "table:base-cell-address",
            "table:allow-empty-cell", "table:display-list");
    // endregion

    // region constructors
    public ContentValidationElement() {
        initialize();
    }

    public ContentValidationElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }
    // endregion

    // region delegates
    public abstract static class ContentValidationAdder extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class ContentValidationSetter extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }
    // endregion

    // region fields
    private String name;
    private String condition;
    private String baseCellAddress;
    private boolean allowEmptyCell;
    private int displayList;
    /**
     * Last help-message child read; null when there was none, and then nothing is written for it.
     */
    private TableCaption helpMessage;
    private TableCaption.ChildAdder helpMessageAdder;
    private TableCaption.ChildAppender helpMessageSetter;
    private NamedValue errorMessage;
    /**
     * The only delegate here with behaviour: its invoke routes to addErrorMessage, while the other
     * adder and setter fields only override getDelegateId to return an identifier string.
     */
    private NamedValue.CreateNamedValueDelegate errorMessageAdder;
    /**
     * Set to a fresh ExecuteElement by reset and only ever replaced by another instance, because
     * writeContent writes it without a null check.
     */
    private ExecuteElement errorMacro;
    private EventListenersElement eventListeners;
    private EventListenersElement.AddEventListenersDelegate eventListenersAdder;
    private EventListenersElement.EventListenersSetter eventListenersSetter;
    // endregion

    private NamedValue addErrorMessage(String qname) {
        // Creates the error message at most once: a second call throws instead of replacing the
        // existing one, and so does any name other than "error-message" (table index 1).
        if (errorMessage != null)
            throw new com.aspose.slides.exceptions.Exception("ErrorMessage already is initialized.");
        if (attributeNames.indexOf(qname) != 1)
            throw new com.aspose.slides.exceptions.Exception(
                    com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", qname));

        // The new NamedValue is both stored and returned, so the caller and writeContent share the
        // same ErrorMessageElement.
        errorMessage = new NamedValue("error-message", new ErrorMessageElement());
        return errorMessage;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Walks the current element's attributes; only table indices 4–8 are attribute cases, so a
        // child element name appearing as an attribute falls to default.
        while (reader.hasMoreAttributes()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            final boolean attributeKnown;
            switch (attributeNames.indexOf(reader.getQualifiedName())) {
            case 4:
                name = reader.getValue();
                attributeKnown = true;
                break;
            case 5:
                condition = reader.getValue();
                attributeKnown = true;
                break;
            case 6:
                baseCellAddress = reader.getValue();
                attributeKnown = true;
                break;
            case 7:
                // Parsed as an XML boolean, overwriting the true default from createChildren.
                allowEmptyCell = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                attributeKnown = true;
                break;
            case 8:
                displayList = DisplayListConverter.parse(reader.getValue());
                attributeKnown = true;
                break;
            default:
                attributeKnown = false;
            }

            if (!attributeKnown) {
                // Fallback: the inherited getQualifiedName(reader) form of the name is matched
                // against the same indices; an attribute matching neither form is dropped.
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                case 4:
                    name = reader.getValue();
                    break;
                case 5:
                    condition = reader.getValue();
                    break;
                case 6:
                    baseCellAddress = reader.getValue();
                    break;
                case 7:
                    allowEmptyCell = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    displayList = DisplayListConverter.parse(reader.getValue());
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readContent's
        // isEmptyElement check and child loop see the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Default error macro; writeContent writes it unconditionally, so it must exist even when
        // the input had no error-macro child.
        errorMacro = new ExecuteElement();
    }

    @Override
    protected void initDelegates() {
        helpMessageAdder = new TableCaption.ChildAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddHelpMessageInternal()";
            }
        };
        helpMessageSetter = new TableCaption.ChildAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.SetHelpMessageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData)";
            }
        };
        eventListenersAdder = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddEventListenersInternal()";
            }
        };
        eventListenersSetter = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        errorMessageAdder = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String s) {
                return addErrorMessage(s);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddErrorMessageInternal(System.String)";
            }
        };
    }

    @Override
    protected void createChildren() {
        // Defaults equal to the values writeContent omits: allow-empty-cell true and display list
        // UNSORTED.
        allowEmptyCell = true;
        displayList = UNSORTED;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured first so the loop can recognise this element's own end tag by name.
        final String endElementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has attributes only; returning here keeps the loop from reading
        // on into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean readInvoked = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((readInvoked && !reader.isAtElementEnd()) || reader.hasNextNode()) {
            readInvoked = false;
            // 15: end element node
            if (reader.getNodeType() == 15
                    && com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), endElementName)) {
                break;
            }

            // 1: element node
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Children are matched by local name, so any prefix is accepted; a repeated child
            // replaces the one read before it.
            switch (attributeNames.indexOf(reader.getLocalName())) {
            case 0:
                helpMessage = new TableCaption(reader);
                break;
            case 1:
                errorMessage = new NamedValue("error-message", new ErrorMessageElement(reader));
                break;
            case 2:
                errorMacro = new ExecuteElement(reader);
                break;
            case 3:
                eventListeners = new EventListenersElement(reader);
                break;
            default:
                // Unknown children are skipped whole, including their subtree.
                reader.skip();
                readInvoked = true;
            }
        }
    }

    @Override
    public void writeContent(String elementNamespace, com.aspose.slides.internal.xml.XmlWriter writer,
            String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        writer.writeAttribute("table:name", name);
        if (condition != null) {
            writer.writeAttribute("table:condition", condition);
        }
        if (baseCellAddress != null) {
            writer.writeAttribute("table:base-cell-address", baseCellAddress);
        }
        // Only a false value reaches this branch, so the attribute is always written as "false";
        // true is the default and is omitted.
        if (allowEmptyCell != true) {
            writer.writeAttribute("table:allow-empty-cell", allowEmptyCell ? "true" : "false");
        }
        if (displayList != UNSORTED) {
            writer.writeAttribute("table:display-list", DisplayListConverter.format(displayList));
        }

        if (helpMessage != null) {
            helpMessage.writeContent("table", writer, "help-message");
        }
        // The name check guards the cast: only an entry named "error-message", as created by
        // addErrorMessage and readContent, is known to hold an ErrorMessageElement.
        if (errorMessage != null && attributeNames.indexOf(errorMessage.getName()) == 1) {
            ((ErrorMessageElement) errorMessage.getValue()).writeContent("table", writer, errorMessage.getName());
        }
        errorMacro.writeContent("table", writer, "error-macro");
        if (eventListeners != null) {
            // Event listeners go under the office namespace prefix; the other children use table.
            eventListeners.writeContent("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }
}
