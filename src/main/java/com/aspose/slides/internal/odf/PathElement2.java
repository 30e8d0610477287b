/*
 * Reads and writes a path element with five attributes: a recreate-on-edit flag, width, height,
 * viewBox and path data. Loading stores the known attributes and skips every child subtree, so
 * only attributes survive a read and write. pathNames supplies the indices that both attribute
 * switches rely on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class PathElement2 extends ElementBase {
    /**
     * Defaults to false and is always written, as either "true" or "false".
     */
    private boolean recreateOnEdit;
    private String width;
    private String height;
    private String viewBox;
    private String d;

    /**
     * Positions 0 to 4 match the cases in readAttributes, so reordering the names changes which
     * field each attribute lands in.
     */
    private static final FormatNameTable pathNames = new FormatNameTable(
            "draw:recreate-on-edit", "svg:width", "svg:height", "svg:viewBox", "svg:d");

    public PathElement2() {
        this.initialize();
    }

    public PathElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.load(reader);
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Saved before readAttributes moves the reader, and then used to recognise this element's
        // own end tag.
        String eleName = reader.currentLocalName();
        readAttributes(reader);
        if (reader.isSelfClosing()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.hasReachedEnd()) || reader.nextNode()) {
            skipped = false;

            if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT) {
                if (StringOps.textEquals(reader.currentLocalName(), eleName)) {
                    return;
                }
            } else if (reader.currentNodeType() == XmlReaderCore.ELEMENT) {
                // With only a default case, every child element is handed to skipSubtree and
                // skipped.
                switch (pathNames.indexOf(reader.currentLocalName())) {

                default: {
                    reader.skipSubtree();
                    skipped = true;
                    break;
                }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Tries the local name first and then getQualifiedName, which lets prefixed entries such
        // as "svg:d" match; attributes matching neither are dropped.
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }

            boolean found = true;
            switch (pathNames.indexOf(reader.attrLocalName())) {

            case 0: {
                // Parsed with XmlConvertOps.readBoolean and stored as a primitive, so the absence
                // of the attribute reads the same as "false".
                recreateOnEdit = XmlConvertOps.readBoolean(reader.attrValue());
                break;
            }
            case 1: {
                width = reader.attrValue();
                break;
            }
            case 2: {
                height = reader.attrValue();
                break;
            }
            case 3: {
                viewBox = reader.attrValue();
                break;
            }
            case 4: {
                d = reader.attrValue();
                break;
            }
            default: {
                found = false;
                break;
            }
            }

            // retry with the attribute's prefixed name
            if (!found) {
                switch (pathNames.indexOf(getQualifiedName(reader))) {
                case 0: {
                    recreateOnEdit = XmlConvertOps.readBoolean(reader.attrValue());
                    break;
                }
                case 1: {
                    width = reader.attrValue();
                    break;
                }
                case 2: {
                    height = reader.attrValue();
                    break;
                }
                case 3: {
                    viewBox = reader.attrValue();
                    break;
                }
                case 4: {
                    d = reader.attrValue();
                    break;
                }
                }
            }

        }

        // Returns the reader to the element node so readContent's isSelfClosing check refers to
        // the element, not to its last attribute.
        reader.returnToElement();
    }

    @Override
    public void writeContent(String targetPrefix, com.aspose.slides.internal.xml.XmlWriter writer, String parentName) {
        // Width and height are written only when non-null; viewBox and d are passed without a null
        // check, so what is written for a missing value depends on writeAttribute.
        writer.writeStartElement(targetPrefix, parentName, null);
        writer.writeAttribute("draw:recreate-on-edit", recreateOnEdit ? "true" : "false");

        if (width != null) {
            writer.writeAttribute("svg:width", width);
        }

        if (height != null) {
            writer.writeAttribute("svg:height", height);
        }
        writer.writeAttribute("svg:viewBox", viewBox);
        writer.writeAttribute("svg:d", d);
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {

    }

}
