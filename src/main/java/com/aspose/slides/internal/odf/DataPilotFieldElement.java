/*
 * Reads and writes one data-pilot field. Its attributes give the source field, orientation,
 * selected page, data-layout flag, function and used hierarchy, and up to three children give its
 * level, field reference and groups. readAttributes fills the attribute fields from name-table
 * indices 3–8. readContent then parses children matched by local name against indices 0–2, and
 * writeContent emits attributes first and children after. The defaults set in createChildren also
 * mark "absent", so is-data-layout-field and used-hierarchy are written only when they differ from
 * them.
 */
package com.aspose.slides.internal.odf;

public class DataPilotFieldElement extends ElementBase {
    // region static data
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
            "data-pilot-level", "data-pilot-field-reference", "data-pilot-groups",
            "table:source-field-name", "table:orientation", "table:selected-page",
            "table:is-data-layout-field", "table:function", "table:used-hierarchy");
    // endregion

    // region constructors
    public DataPilotFieldElement() {
        initialize();
    }

    public DataPilotFieldElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }
    // endregion

    // region delegates
    public abstract static class DataPilotFieldAdder extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class DataPilotFieldSetter extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }
    // endregion

    // region fields
    private String sourceFieldName;
    /**
     * Orientation code from OrientationConverter; 0 until an attribute sets it, and always written
     * back through OrientationConverter.format.
     */
    private int orientation;
    private String selectedPage;
    /**
     * Kept as text rather than a boolean, so the value is written back exactly as read.
     */
    private String isDataLayoutField;
    private String function;
    /**
     * -1 means not set: used-hierarchy="2" parses to 2 and is written back as "2", while an absent
     * attribute leaves -1 and nothing is written.
     */
    private int usedHierarchy;
    private DataPilotLevelElement dataPilotLevel;
    /**
     * Adder and setter delegates carry only identifier strings; they are built in initDelegates
     * and not used by the reading or writing code here.
     */
    private DataPilotLevelElement.DataPilotLevelAdder dataPilotLevelAdder;
    private DataPilotLevelElement.DataPilotLevelSetter dataPilotLevelSetter;
    private DataPilotFieldReferenceElement dataPilotFieldReference;
    private DataPilotFieldReferenceElement.DataPilotFieldReferenceAdder dataPilotFieldReferenceAdder;
    private DataPilotFieldReferenceElement.DataPilotFieldReferenceSetter dataPilotFieldReferenceSetter;
    private DataPilotGroupsElement dataPilotGroups;
    private DataPilotGroupsElement.DataPilotGroupsAdder dataPilotGroupsAdder;
    private DataPilotGroupsElement.DataPilotGroupsSetter dataPilotGroupsSetter;
    // endregion

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Only table indices 3–8 are attribute cases; the child names at 0–2 fall to default here
        // and are ignored by the fallback lookup as well.
        while (reader.hasMoreAttributes()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            final boolean attributeKnown;
            // The exact qualified name is tried first; for example, "table:function" maps to 7.
            switch (attributeNames.indexOf(reader.getQualifiedName())) {
            case 3:
                sourceFieldName = reader.getValue();
                attributeKnown = true;
                break;
            case 4:
                orientation = OrientationConverter.parse(reader.getValue());
                attributeKnown = true;
                break;
            case 5:
                selectedPage = reader.getValue();
                attributeKnown = true;
                break;
            case 6:
                isDataLayoutField = reader.getValue();
                attributeKnown = true;
                break;
            case 7:
                function = reader.getValue();
                attributeKnown = true;
                break;
            case 8:
                // Overwrites the -1 default, so an explicit used-hierarchy="-1" cannot be told
                // apart from an absent attribute and is not written back.
                usedHierarchy = com.aspose.slides.ms.System.Xml.XmlConvert.toInt(reader.getValue());
                attributeKnown = true;
                break;
            default:
                attributeKnown = false;
            }

            if (!attributeKnown) {
                // Fallback: the inherited getQualifiedName(reader) form is matched against the
                // same indices; attributes matching neither form are dropped.
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                case 3:
                    sourceFieldName = reader.getValue();
                    break;
                case 4:
                    orientation = OrientationConverter.parse(reader.getValue());
                    break;
                case 5:
                    selectedPage = reader.getValue();
                    break;
                case 6:
                    isDataLayoutField = reader.getValue();
                    break;
                case 7:
                    function = reader.getValue();
                    break;
                case 8:
                    usedHierarchy = com.aspose.slides.ms.System.Xml.XmlConvert.toInt(reader.getValue());
                    break;
                }
            }
        }
        // Moves back from the attributes to the element node before readContent tests
        // isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void createChildren() {
        // These are the values writeContent treats as absent for is-data-layout-field and
        // used-hierarchy; orientation has no such check and is always written.
        this.orientation = 0;
        this.isDataLayoutField = "false";
        this.usedHierarchy = -1;
    }

    @Override
    protected void initDelegates() {
        dataPilotLevelAdder = new DataPilotLevelElement.DataPilotLevelAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotLevelInternal()";
            }
        };
        dataPilotLevelSetter = new DataPilotLevelElement.DataPilotLevelSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotLevelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData)";
            }
        };
        dataPilotFieldReferenceAdder = new DataPilotFieldReferenceElement.DataPilotFieldReferenceAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotFieldReferenceInternal()";
            }
        };
        dataPilotFieldReferenceSetter = new DataPilotFieldReferenceElement.DataPilotFieldReferenceSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotFieldReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldReferenceElementData)";
            }
        };
        dataPilotGroupsAdder = new DataPilotGroupsElement.DataPilotGroupsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotGroupsInternal()";
            }
        };
        dataPilotGroupsSetter = new DataPilotGroupsElement.DataPilotGroupsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotGroupsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData)";
            }
        };
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Saved before the attributes are read, so the loop can stop at this element's matching
        // end tag.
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

            // Each child kind is held once; a second occurrence of the same kind replaces the
            // first.
            switch (attributeNames.indexOf(reader.getLocalName())) {
            case 0:
                dataPilotLevel = new DataPilotLevelElement(reader);
                break;
            case 1:
                dataPilotFieldReference = new DataPilotFieldReferenceElement(reader);
                break;
            case 2:
                dataPilotGroups = new DataPilotGroupsElement(reader);
                break;
            default:
                // Unknown children are skipped with their subtree.
                reader.skip();
                readInvoked = true;
            }
        }
    }

    @Override
    public void writeContent(String elementNamespace, com.aspose.slides.internal.xml.XmlWriter writer,
            String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);

        // source-field-name and orientation are always written; the remaining attributes only when
        // set.
        writer.writeAttribute("table:source-field-name", sourceFieldName);
        writer.writeAttribute("table:orientation", OrientationConverter.format(orientation));
        if (selectedPage != null) {
            writer.writeAttribute("table:selected-page", selectedPage);
        }
        // Compared as text, so any value other than exactly "false", such as "true", is written
        // back verbatim.
        if (!"false".equals(isDataLayoutField)) {
            writer.writeAttribute("table:is-data-layout-field", isDataLayoutField);
        }
        if (function != null) {
            writer.writeAttribute("table:function", function);
        }
        if (usedHierarchy != -1) {
            writer.writeAttribute("table:used-hierarchy",
                    com.aspose.slides.ms.System.Xml.XmlConvert.formatInt(usedHierarchy));
        }

        // Children follow the attributes in a fixed order (level, field reference, groups), each
        // only when present.
        if (dataPilotLevel != null) {
            dataPilotLevel.writeContent("table", writer, "data-pilot-level");
        }
        if (dataPilotFieldReference != null) {
            dataPilotFieldReference.writeContent("table", writer, "data-pilot-field-reference");
        }
        if (dataPilotGroups != null) {
            dataPilotGroups.writeContent("table", writer, "data-pilot-groups");
        }
        writer.writeEndElement();
    }
}
