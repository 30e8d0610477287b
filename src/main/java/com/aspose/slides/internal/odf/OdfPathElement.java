/*
 * Reads and writes a named path element whose data is held in four attributes: name, display name,
 * viewBox and path data. readContent calls parseAttributes and then steps past every child element
 * without storing anything, so only attributes survive a round trip. writeContent always writes
 * name, viewBox and path data, and writes the display name only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.StringExtensions;

public class OdfPathElement extends ElementBase {
    /// <summary>
    /// Mapping table.
    /// </summary>
    private static final FormatNameTable ATTRIBUTE_NAMES
            = new FormatNameTable("draw:name", "draw:display-name", "svg:viewBox", "svg:d");

    private String name;
    private String viewBox;

    private String displayName;
    private String d;

    public OdfPathElement() {
        initialize();
    }

    public OdfPathElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Each attribute is matched first by the name as written and then, if that fails, by the name
     * from getQualifiedName. Unknown attributes are ignored, and the reader is returned to the
     * element at the end.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped before either lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean found;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    this.name = reader.getValue();
                    found = true;
                    break;

                case 1:
                    this.displayName = reader.getValue();
                    found = true;
                    break;

                case 2:
                    this.viewBox = reader.getValue();
                    found = true;
                    break;

                case 3:
                    this.d = reader.getValue();
                    found = true;
                    break;

                default:
                    found = false;
                    break;
            }
            if (found)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader))) {
                case 0:
                    this.name = reader.getValue();
                    break;
                case 1:
                    this.displayName = reader.getValue();
                    break;
                case 2:
                    this.viewBox = reader.getValue();
                    break;
                case 3:
                    d = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The local name is taken before parseAttributes moves the reader, and the loop uses it to
        // find this element's own end tag.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children to walk.
        if (reader.isEmptyElement()) {
            return;
        }
        // Node type 1 is an element, 15 an end element.
        // After skip() the reader already stands on the next node, so it is read only at the end of input.
        boolean skipped = false;
        while (((skipped && !reader.isEOF()) || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
            // Every child element is skipped whatever its name, so the loop only moves the reader
            // to this element's end tag.
            reader.skip();
            skipped = true;
        }
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // name, viewBox and d are written without null checks; displayName is the only optional
        // attribute.
        xmlWriter.writeAttribute("draw:name", name);
        if (displayName != null) {
            xmlWriter.writeAttribute("draw:display-name", displayName);
        }
        xmlWriter.writeAttribute("svg:viewBox", viewBox);
        xmlWriter.writeAttribute("svg:d", d);
        xmlWriter.writeEndElement();
    }

    @Override
    protected void reset() {
    }

    public final void setD(String d) {
        this.d = d;
    }

    @Override
    protected void initDelegates() {
    }

    public final void setViewBox(String viewBox) {
        this.viewBox = viewBox;
    }

    public final String getName() {
        return this.name;
    }

    public final String getViewBox() {
        return viewBox;
    }

    public final String getD() {
        return this.d;
    }
}
