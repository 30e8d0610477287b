/*
 * Reads and writes one data-pilot member as four attributes and no children. readAttributes fills
 * enabled, data field, member count and display member mode. readContent skips every child
 * element, and writeContent passes all four attributes to the writer on every call. Fields missing
 * from the input keep their defaults (false for enabled, 0 for the display mode set in reset) and
 * are still written.
 */
package com.aspose.slides.internal.odf;

public class DataPilotMemberElement extends ElementBase {
    // region static data
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
            "table:enabled", "table:data-field", "table:member-count", "table:display-member-mode");
    // endregion

    // region constructors
    public DataPilotMemberElement() {
        initialize();
    }

    public DataPilotMemberElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }
    // endregion

    // region delegates
    public abstract static class DataPilotMemberAdder extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class DataPilotMemberSetter extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }
    // endregion

    // region fields
    private boolean enabled;
    private String dataField;
    /**
     * Held as a long so unsigned 32-bit counts stay non-negative.
     */
    private long memberCount;
    private int displayMemberMode;
    // endregion

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.hasMoreAttributes()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            final boolean attributeKnown;
            switch (attributeNames.indexOf(reader.getQualifiedName())) {
            case 0:
                enabled = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                attributeKnown = true;
                break;
            case 1:
                dataField = reader.getValue();
                attributeKnown = true;
                break;
            case 2:
                // The mask keeps the low 32 bits as a non-negative long: a count of 4294967295
                // comes out as 4294967295, never -1, whether the converter returns it as a
                // negative int or already as a long.
                memberCount = com.aspose.slides.ms.System.Xml.XmlConvert.toUnsignedInt(reader.getValue())
                        & 0xffffffffl;
                attributeKnown = true;
                break;
            case 3:
                displayMemberMode = MemberModeConverter.parse(reader.getValue());
                attributeKnown = true;
                break;
            default:
                attributeKnown = false;
            }

            if (!attributeKnown) {
                // Fallback lookup through the inherited getQualifiedName(reader); an attribute
                // matching neither form is dropped.
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                case 0:
                    enabled = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 1:
                    dataField = reader.getValue();
                    break;
                case 2:
                    memberCount = com.aspose.slides.ms.System.Xml.XmlConvert.toUnsignedInt(reader.getValue())
                            & 0xffffffffl;
                    break;
                case 3:
                    displayMemberMode = MemberModeConverter.parse(reader.getValue());
                    break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // The display mode starts at 0 here rather than in createChildren, which is empty for this
        // element.
        this.displayMemberMode = 0;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        final String endElementName = reader.getName();
        readAttributes(reader);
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

            // No case precedes default, so every child element is skipped with its subtree and
            // none is kept; this lookup uses the full name rather than the local name.
            switch (attributeNames.indexOf(reader.getName())) {
            default:
                reader.skip();
                readInvoked = true;
            }
        }
    }

    @Override
    public void writeContent(String elementNamespace, com.aspose.slides.internal.xml.XmlWriter writer,
            String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);

        // All four attributes are written on each call, defaults included: enabled as "true" or
        // "false", member count through formatLong, display mode through MemberModeConverter.
        writer.writeAttribute("table:enabled", enabled ? "true" : "false");
        writer.writeAttribute("table:data-field", dataField);
        writer.writeAttribute("table:member-count", com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(memberCount));
        writer.writeAttribute("table:display-member-mode", MemberModeConverter.format(displayMemberMode));
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
