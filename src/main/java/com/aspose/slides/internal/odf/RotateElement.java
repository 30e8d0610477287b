/*
 * Holds one drawing element's attributes as strings (path data, view box, z-index, id, layer,
 * style and class names, transform), reads them from an XmlReader and writes them back through an
 * XmlWriter. Loading runs readContent, which calls readAttributes to fill the fields and then
 * skips every child element. Writing emits the element with its attributes in a fixed order. reset
 * gives zIndex the sentinel 4294967295, which writeContent treats as absent, so an unread z-index
 * is never written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RotateElement extends ElementBase {
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String viewBox;
    private String transform;
    /**
     * Unsigned 32-bit value kept in a long; 4294967295 means no draw:z-index was read.
     */
    private long zIndex;
    private String pathData;
    private String id;
    private String layer;
    private String styleName;
    /**
     * The index of each name is the case label used in readAttributes, so reordering or inserting
     * names here changes which field every attribute lands in.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
            "svg:viewBox"
            , "svg:d"
            , "draw:z-index"
            , "draw:id"
            , "draw:layer"
            , "draw:style-name"
            , "draw:class-names"
            , "presentation:style-name"
            , "presentation:class-names"
            , "dr3d:transform"
    );

    public RotateElement() {
        initialize();
    }

    public RotateElement(XmlReader input) {
        load(input);
    }

    /**
     * Walks every attribute of the current element and stores recognised ones. A name that does
     * not match is looked up again under the base class's qualified name. Attributes that match
     * neither way are dropped.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes, so they are passed over before the
            // lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean reallyProcessed = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    this.viewBox = reader.getValue();
                    break;
                case 1:
                    this.pathData = reader.getValue();
                    break;
                case 2:
                    // The mask keeps the stored value in 0..4294967295, so a parsed 7 is stored as
                    // 7, not as a sign-extended negative.
                    this.zIndex = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    this.id = reader.getValue();
                    break;
                case 4:
                    this.layer = reader.getValue();
                    break;
                case 5:
                    this.styleName = reader.getValue();
                    break;
                case 6:
                    this.classNames = reader.getValue();
                    break;
                case 7:
                    this.presentationStyleName = reader.getValue();
                    break;
                case 8:
                    this.presentationClassNames = reader.getValue();
                    break;
                case 9:
                    this.transform = reader.getValue();
                    break;
                // The -1 index from an unknown name lands here and triggers the second lookup
                // below.
                default:
                    reallyProcessed = false;
                    break;
            }

            // Retry with the attribute name as resolved by the base class
            if (!reallyProcessed)
                switch (attributeNames.indexOf(this.getQualifiedName(reader))) {
                    case 0:
                        this.viewBox = reader.getValue();
                        break;
                    case 1:
                        this.pathData = reader.getValue();
                        break;
                    case 2:
                        this.zIndex = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 3:
                        this.id = reader.getValue();
                        break;
                    case 4:
                        this.layer = reader.getValue();
                        break;
                    case 5:
                        this.styleName = reader.getValue();
                        break;
                    case 6:
                        this.classNames = reader.getValue();
                        break;
                    case 7:
                        this.presentationStyleName = reader.getValue();
                        break;
                    case 8:
                        this.presentationClassNames = reader.getValue();
                        break;
                    case 9:
                        this.transform = reader.getValue();
                        break;
                }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the read loop in readContent start from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // This is the same sentinel that writeContent compares against, so a real z-index of
        // 4294967295 would also be left out on write.
        this.zIndex = 4294967295L;
    }

    @Override
    protected void readContent(XmlReader input) {
        // The local name is captured before attributes are read, so the loop can recognise this
        // element's own end tag.
        String elemName = input.getLocalName();
        this.readAttributes(input);
        // A self-closing element has no children and no end tag, so reading further would consume
        // the parent's nodes.
        if (input.isEmptyElement()) return;
        boolean skip = false;
        // After input.skip() the reader already sits on the next node, so the skip flag tests that
        // node without calling read() again, which would step over it.
        while ((skip && !input.isEof()) || input.read()) {
            skip = false;
            switch (input.getNodeType()) {
                case 15: // EndElement
                {
                    // An end tag with a different local name does not close this element, so the
                    // loop keeps reading.
                    if (!StringExtensions.areEqual(input.getLocalName(), elemName)) continue;
                    return;
                }
                case 1: // Element
                {
                    // No case matches, so every child element, together with its whole subtree, is
                    // skipped and its content is discarded.
                    switch (attributeNames.indexOf(input.getLocalName())) {
                        default:
                            input.skip();
                            skip = true;
                            break;
                    }

                    break;
                }
            }
        }

        return;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);
        // The view box and path data are written on every call without a null check, unlike the
        // optional attributes that follow.
        writer.writeAttribute("svg:viewBox", this.viewBox);
        writer.writeAttribute("svg:d", this.pathData);
        long optionValue = this.zIndex;
        // The z-index is left out while it still holds the 4294967295 sentinel. A read value of
        // 12, for example, is written as "12".
        if ((optionValue & 0xffffffffL) != 4294967295L)
            writer.writeAttribute("draw:z-index",
                    XmlConvert.formatUInt(optionValue));
        String optionValue161 = this.id;
        if (optionValue161 != null) {
            writer.writeAttribute("draw:id", optionValue161);
        }

        String optionValue160 = this.layer;
        if (optionValue160 != null) {
            writer.writeAttribute("draw:layer", optionValue160);
        }

        String optionValue159 = this.styleName;
        if (optionValue159 != null) {
            writer.writeAttribute("draw:style-name", optionValue159);
        }

        String optionValue158 = this.classNames;
        if (optionValue158 != null) {
            writer.writeAttribute("draw:class-names", optionValue158);
        }

        String optionValue157 = this.presentationStyleName;
        if (optionValue157 != null) {
            writer.writeAttribute("presentation:style-name",
                    optionValue157);
        }

        String optionValue156 = this.presentationClassNames;
        if (optionValue156 != null) {
            writer.writeAttribute("presentation:class-names",
                    optionValue156);
        }

        String optionValue155 = this.transform;
        if (optionValue155 != null) {
            writer.writeAttribute("dr3d:transform", optionValue155);
        }

        writer.writeEndElement();
    }
}
