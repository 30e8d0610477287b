/*
 * Reads and writes a 3D shape element that keeps ten string or numeric attributes and no child
 * content. The reader constructor passes its XmlReader to load, and readContent then fills the
 * fields from the start tag through parseAttributes and skips every child element up to the
 * matching end tag. writeContent emits the same attributes back, each only when set. A loaded
 * element therefore keeps its recognised attributes, while unrecognised attributes and all child
 * elements are dropped. zIndex carries an unset marker that reset, parseAttributes and
 * writeContent all agree on.
 */
package com.aspose.slides.internal.odf;

public class Dr3dShapeElement extends ElementBase {
    private String center;
    private String size;
    /**
     * Holds an unsigned 32-bit z-index in a long; 0xFFFFFFFF, set by reset, means no draw:z-index
     * was read.
     */
    private long zIndex;
    private String id;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;

    /**
     * Maps each recognised attribute's qualified name to its position. The numbered cases in
     * parseAttributes depend on this order, so inserting a name shifts every later index.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.FormatNameTable("dr3d:center", "dr3d:size", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "dr3d:transform");

    public Dr3dShapeElement() {
        initialize();
    }

    public Dr3dShapeElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Walks every attribute of the current element and skips those with the xmlns prefix. Each
     * name is first looked up as reported by getName. Only on a miss is it looked up again as
     * returned by getQualifiedName, and names that miss both lookups are ignored. A repeated
     * attribute overwrites the earlier value.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean parsed = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0: {
                    this.center = reader.getValue();
                    break;
                }
                case 1: {
                    this.size = reader.getValue();
                    break;
                }
                case 2: {
                    // The text is converted as an unsigned 32-bit number and masked into the long,
                    // so "7" gives 7, while "4294967295" gives the unset marker itself and will
                    // not be written back.
                    this.zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 3: {
                    this.id = reader.getValue();
                    break;
                }
                case 4: {
                    this.layer = reader.getValue();
                    break;
                }
                case 5: {
                    this.styleName = reader.getValue();
                    break;
                }
                case 6: {
                    this.classNames = reader.getValue();
                    break;
                }
                case 7: {
                    this.presentationStyleName = reader.getValue();
                    break;
                }
                case 8: {
                    this.presentationClassNames = reader.getValue();
                    break;
                }
                case 9: {
                    this.transform = reader.getValue();
                    break;
                }
                default: {
                    parsed = false;
                    break;
                }
            }
            if (!parsed) {
                // Second lookup, with the same index meanings as the first switch; a miss here
                // leaves the attribute unread.
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        this.center = reader.getValue();
                        break;
                    }
                    case 1: {
                        this.size = reader.getValue();
                        break;
                    }
                    case 2: {
                        this.zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 3: {
                        this.id = reader.getValue();
                        break;
                    }
                    case 4: {
                        this.layer = reader.getValue();
                        break;
                    }
                    case 5: {
                        this.styleName = reader.getValue();
                        break;
                    }
                    case 6: {
                        this.classNames = reader.getValue();
                        break;
                    }
                    case 7: {
                        this.presentationStyleName = reader.getValue();
                        break;
                    }
                    case 8: {
                        this.presentationClassNames = reader.getValue();
                        break;
                    }
                    case 9: {
                        this.transform = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which readContent
        // needs before it tests isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // 0xFFFFFFFF marks an unset z-index
        this.zIndex = 0xFFFFFFFFL;
    }

    /**
     * Records the start tag's local name, reads its attributes and stops there for a self-closing
     * element. Otherwise the loop walks forward until a node of type 15 carrying that same local
     * name. Every node of type 1 met before it is skipped with its whole subtree, so no child
     * content is kept.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startTagName;
        boolean typeChecked = false;
        startTagName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so it is not read again
        while (typeChecked && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), startTagName)
                    )
                break;

            typeChecked = false;
            if (reader.getNodeType() == 1) {
                int index = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                reader.skip();
                typeChecked = true;
            }
        }
    }

    /**
     * Opens the element under the caller's prefix and local name. Each string attribute is written
     * only when its field is non-null, in the same order as the name table.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String
            localName) {
        writer.writeStartElement(prefix, localName, null);
        if (this.center != null) {
            writer.writeAttribute("dr3d:center", this.center);
        }
        if (this.size != null) {
            writer.writeAttribute("dr3d:size", this.size);
        }
        // The mask keeps the test on the low 32 bits; a read value of 7 is written back as "7",
        // while the reset marker leaves draw:z-index out.
        if ((this.zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(this.zIndex));
        }
        if (this.id != null) {
            writer.writeAttribute("draw:id", this.id);
        }
        if (this.layer != null) {
            writer.writeAttribute("draw:layer", this.layer);
        }
        if (this.styleName != null) {
            writer.writeAttribute("draw:style-name", this.styleName);
        }
        if (this.classNames != null) {
            writer.writeAttribute("draw:class-names", this.classNames);
        }
        if (this.presentationStyleName != null) {
            writer.writeAttribute("presentation:style-name", this.presentationStyleName);
        }
        if (this.presentationClassNames != null) {
            writer.writeAttribute("presentation:class-names", this.presentationClassNames);
        }
        if (this.transform != null) {
            writer.writeAttribute("dr3d:transform", this.transform);
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
