/*
 * Describes one table column element: how many times it repeats, its style, its visibility and its
 * default cell style. Attributes are the only content read, and child elements are skipped.
 * writeContent emits the repeat count and visibility only when they differ from their defaults (1
 * and visible) and each style name only when it is set, so a new column writes a bare element.
 * Visibility is kept as the integer code from OdfValues and turned back into its name on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;

public class TableColumn extends ElementBase {

    /**
     * OdfValues code of the table:visibility value; reset sets it to visibleValue.
     */
    private int visibility;

    /**
     * Code for "visible", used both as the default and as the test for whether to write the
     * attribute.
     */
    public static final int visibleValue = OdfValues.fromName("visible");

    /**
     * Attribute names indexed 0 to 3 in the order used by the switches in readAttributes.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("table:number-columns-repeated",
            "table:style-name", "table:visibility", "table:default-cell-style-name");

    public TableColumn() {
        initialize();
    }

    public TableColumn(XmlReader reader) {
        load(reader);
    }

    private String styleName;

    public final String getStyleName() {
        return this.styleName;
    }

    public final void setStyleName(String value) {
        this.styleName = value;
    }

    /**
     * Unsigned 32-bit repeat count; 1 means the column appears once.
     */
    private long columnsRepeated;

    /**
     * Null unless the attribute was read; while null the attribute is left out on write.
     */
    private String defaultCellStyleName;

    @Override
    protected void reset() {
        columnsRepeated = 1L;
        visibility = visibleValue;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean parsed = false;
            int id = attributeNames.indexOf(reader.getName());
            switch (id) {
                case 0:
                    columnsRepeated = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    parsed = true;
                    break;
                case 1:
                    styleName = reader.getValue();
                    parsed = true;
                    break;
                case 2:
                    // Stored as the OdfValues code so writeContent can compare it with
                    // visibleValue and convert it back with toName.
                    visibility = OdfValues.fromName(reader.getValue());
                    parsed = true;
                    break;
                case 3:
                    defaultCellStyleName = reader.getValue();
                    parsed = true;
                    break;
            }
            if (parsed) {
                continue;
            }
            String sameNSAttrName = getQualifiedName(reader);
            id = attributeNames.indexOf(sameNSAttrName);
            switch (id) {
                case 0:
                    columnsRepeated = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    styleName = reader.getValue();
                    break;
                case 2:
                    visibility = OdfValues.fromName(reader.getValue());
                    break;
                case 3:
                    defaultCellStyleName = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String startName = reader.getLocalName();
        boolean processed = false;
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        while ((processed && !reader.isEOF()) || reader.read()) {
            processed = false;
            switch (reader.getNodeType()) {
                case 1: {
                    attributeNames.indexOf(reader.getLocalName());
                    // Columns have no parsed children, so every child element is skipped whole.
                    reader.skip();
                    processed = true;
                    break;
                }
                case 15: {
                    if (StringOps.textEquals(reader.getLocalName(), startName))
                        return;
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // A count of 3 writes number-columns-repeated="3", while the default 1 writes nothing.
        if ((columnsRepeated & 0xffffffffL) != 1L)
            writer.writeAttribute("table:number-columns-repeated", XmlConvert.toString(columnsRepeated));
        // Each style attribute is written only when it is non-null.
        if (styleName != null)
            writer.writeAttribute("table:style-name", styleName);
        // Any visibility other than visible is written as its name from OdfValues.toName.
        if (visibility != visibleValue)
            writer.writeAttribute("table:visibility", OdfValues.toName(visibility));
        if (defaultCellStyleName != null)
            writer.writeAttribute("table:default-cell-style-name", defaultCellStyleName);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Nested delegate types; TableColumns subclasses them to supply identifier strings.
     */
    public abstract static class AddDelegate extends SimpleDelegate {
        public abstract String getDelegateId();
    }

    public abstract static class AppendDelegate extends SimpleDelegate {
        public abstract String getDelegateId();
    }
}
