/*
 * Holds the attributes of an ODF draw gradient element, reads them from an XmlReader and writes
 * them back as one element with no children. Reading runs through readContent, which collects
 * attributes with readAttributes and then skips child elements until the matching end tag. Writing
 * runs through writeContent, which emits the attributes in a fixed order. The style is the only
 * attribute kept as an int, converted through MathSubSuperscriptLayout on both read and write;
 * each other attribute is kept as the raw string from the document. The getters and setters work
 * on the same fields that reading fills and writing uses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringHelper;

public class DrawGradientStyle extends ElementBase {
    public DrawGradientStyle() {
        initialize();
    }

    public DrawGradientStyle(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Attribute names by position; readAttributes maps each index from 0 to 10 to one field, so
     * reordering the entries changes which field an attribute lands in. For example, draw:angle
     * sits at index 5 and is stored in angle.
     */
    private static final FormatNameTable gradientAttributeNames = new FormatNameTable("draw:name", "draw:display-name", "draw:style", "draw:cx", "draw:cy", "draw:angle", "draw:border", "draw:start-color", "draw:end-color", "draw:start-intensity", "draw:end-intensity");
    private String name;
    private String displayName;
    /**
     * Parsed style code; reset returns it to 0, and writeContent always writes it, converting it
     * back through MathSubSuperscriptLayout.baseSize.
     */
    private int style;
    private String cx;
    private String cy;
    private String angle;
    private String border;
    private String startColor;
    private String endColor;
    private String startIntensity;
    private String endIntensity;

    /**
     * Walks every attribute of the current element and stores each one the name table recognises.
     * Namespace declarations with the xmlns prefix are skipped. A name is first looked up exactly
     * as the reader reports it; only on a miss is it looked up again through
     * getQualifiedName(reader). Attributes matching neither lookup are ignored without error, and
     * a repeated attribute overwrites the earlier value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Cleared only by the default branch, so the qualified-name lookup below runs just for
            // names the first lookup did not recognise.
            boolean found = true;

            switch (gradientAttributeNames.indexOf(reader.getName())) {
                case 0:
                    this.name = reader.getValue();
                    break;
                case 1:
                    this.displayName = reader.getValue();
                    break;
                case 2:
                    this.style = MathSubSuperscriptLayout.parse(reader.getValue());
                    break;
                case 3:
                    this.cx = reader.getValue();
                    break;
                case 4:
                    this.cy = reader.getValue();
                    break;
                case 5:
                    this.angle = reader.getValue();
                    break;
                case 6:
                    this.border = reader.getValue();
                    break;
                case 7:
                    this.startColor = reader.getValue();
                    break;
                case 8:
                    this.endColor = reader.getValue();
                    break;
                case 9:
                    this.startIntensity = reader.getValue();
                    break;
                case 10:
                    this.endIntensity = reader.getValue();
                    break;
                default:
                    found = false;
                    break;
            }

            if (found)
                continue;

            // Second attempt with the same index-to-field mapping; there is no default branch, so
            // a name still unknown simply falls through.
            switch (gradientAttributeNames.indexOf(getQualifiedName(reader))) {
                case 0:
                    this.name = reader.getValue();
                    break;
                case 1:
                    this.displayName = reader.getValue();
                    break;
                case 2:
                    this.style = MathSubSuperscriptLayout.parse(reader.getValue());
                    break;
                case 3:
                    this.cx = reader.getValue();
                    break;
                case 4:
                    this.cy = reader.getValue();
                    break;
                case 5:
                    this.angle = reader.getValue();
                    break;
                case 6:
                    this.border = reader.getValue();
                    break;
                case 7:
                    this.startColor = reader.getValue();
                    break;
                case 8:
                    this.endColor = reader.getValue();
                    break;
                case 9:
                    this.startIntensity = reader.getValue();
                    break;
                case 10:
                    this.endIntensity = reader.getValue();
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, which readContent
        // needs before it asks isEmptyElement and starts reading onward.
        reader.moveToElement();
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setDisplayName(String value) {
        this.displayName = value;
    }

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int value) {
        this.style = value;
    }

    public final String getCx() {
        return cx;
    }

    public final void setCx(String value) {
        this.cx = value;
    }

    public final String getCy() {
        return cy;
    }

    public final void setCy(String value) {
        this.cy = value;
    }

    public final String getAngle() {
        return angle;
    }

    public final void setAngle(String value) {
        this.angle = value;
    }

    public final String getBorder() {
        return border;
    }

    public final void setBorder(String value) {
        this.border = value;
    }

    public final String getStartColor() {
        return startColor;
    }

    public final void setStartColor(String value) {
        this.startColor = value;
    }

    public final String getEndColor() {
        return endColor;
    }

    public final void setEndColor(String value) {
        this.endColor = value;
    }

    public final String getStartIntensity() {
        return startIntensity;
    }

    public final void setStartIntensity(String value) {
        this.startIntensity = value;
    }

    public final String getEndIntensity() {
        return endIntensity;
    }

    public final void setEndIntensity(String value) {
        this.endIntensity = value;
    }

    /**
     * Only the style code is cleared; the string fields keep their values, which are null on a new
     * object.
     */
    @Override
    protected void reset() {
        this.style = 0;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Consumes the element the reader is on. Attributes come first; for a non-empty element, every
     * following node is then read up to the end tag whose local name matches the start element's.
     * Child elements are not stored and are skipped whole.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String currentName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean readed = false;
        // A read happens at the top of each pass unless the previous pass skipped a child, because
        // skip already moved the reader; at end of file read is still tried, and its false result
        // ends the loop.
        do {
            if ((!readed || reader.isEof()) && !reader.read())
                break;

            // 15: end element
            if (reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), currentName))
                break;

            readed = false;
            // 1: element
            if (reader.getNodeType() == 1) {
                gradientAttributeNames.indexOf(reader.getLocalName());
                reader.skip();
                readed = true;
            }
        } while (true);
    }

    /**
     * Writes one element named pfx:name with the gradient attributes in table order. draw:name and
     * draw:style are written on every call; each other attribute appears only when its field is
     * not null, so an unset cx leaves no draw:cx in the output.
     */
    @Override
    public void writeContent(String pfx, XmlWriter writer, String name) {
        writer.writeStartElement(pfx, name, null);
        writer.writeAttribute("draw:name", this.name);

        if (this.displayName != null)
            writer.writeAttribute("draw:display-name", this.displayName);
        writer.writeAttribute("draw:style", MathSubSuperscriptLayout.baseSize(this.style));

        if (this.cx != null)
            writer.writeAttribute("draw:cx", this.cx);

        if (this.cy != null)
            writer.writeAttribute("draw:cy", this.cy);

        if (this.angle != null)
            writer.writeAttribute("draw:angle", this.angle);

        if (this.border != null)
            writer.writeAttribute("draw:border", this.border);

        if (this.startColor != null)
            writer.writeAttribute("draw:start-color", this.startColor);

        if (this.endColor != null)
            writer.writeAttribute("draw:end-color", this.endColor);

        if (this.startIntensity != null)
            writer.writeAttribute("draw:start-intensity", this.startIntensity);

        if (this.endIntensity != null)
            writer.writeAttribute("draw:end-intensity", this.endIntensity);

        writer.writeEndElement();
    }
}
