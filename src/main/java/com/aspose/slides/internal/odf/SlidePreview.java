/*
 * Holds a slide preview: an id GUID, navigation and display flags, an image type, a transition
 * duration, and two children, a blip fill and shape properties. readContent takes the attributes
 * through readAttributes, builds the children from elements matched by full name, and skips any
 * other element. reset sets the defaults that writeContent compares against: each optional
 * attribute is written only when it differs from its default, while the id and both children are
 * always written. createChildren makes both children as new empty objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlidePreview extends ElementBase {
    /**
     * Parsed once; reset uses it as the default image type, and writeContent omits imageType while
     * the value matches.
     */
    public static final int previewType = ImageTypeValues.parse("preview");

    /**
     * Indexes 0 and 1 are child element names used by readContent; indexes 2 to 6 are attribute
     * names used by readAttributes.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
        "blipFill", // 0
        "spPr", // 1
        "id", // 2
        "returnToParent", // 3
        "imageType", // 4
        "transitionDur", // 5
        "showBg"); // 6

    private BlipFillProperties blipFill;
    private ShapeProperties   spPr;

    private boolean returnToParent;
    private int imageType;
    /**
     * Kept as raw attribute text with no parsing and written back unchanged; null means the
     * attribute is omitted.
     */
    private String transitionDuration;
    private boolean showBackground;
    /**
     * A held instance: setId copies into it, while readAttributes replaces it with a new Guid.
     */
    private Guid id = new Guid();

    public SlidePreview() {
        initialize();
    }

    public SlidePreview(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean recognized = true;
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 2:
                    // A new Guid replaces the held one, so a reference from an earlier getId call
                    // no longer tracks this element.
                    id = new Guid(reader.getValue());
                    break;
                case 3:
                    returnToParent = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 4:
                    imageType = ImageTypeValues.parse(reader.getValue());
                    break;
                case 5:
                    transitionDuration = reader.getValue();
                    break;
                case 6:
                    showBackground = XmlConvert.parseBoolean(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized) {
                // This is the retry through getQualifiedName(reader) for names the reader's local name
                // did not match. Unknown attributes are dropped.
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 2:
                        id = new Guid(reader.getValue());
                        break;
                    case 3:
                        returnToParent = XmlConvert.parseBoolean(reader.getValue());
                        break;
                    case 4:
                        imageType = ImageTypeValues.parse(reader.getValue());
                        break;
                    case 5:
                        transitionDuration = reader.getValue();
                        break;
                    case 6:
                        showBackground = XmlConvert.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /* getter */
    public final String getTransitionDuration() {
        return transitionDuration;
    }

    /* getter */
    public final boolean isShowBackground() {
        return showBackground;
    }

    /* getter */
    public final BlipFillProperties getBlipFill() {
        return blipFill;
    }

    @Override
    protected void reset() {
        // Sets the defaults: an empty id, returnToParent and showBackground true, and imageType
        // preview. transitionDuration is not reset.
        Guid.EMPTY.copyTo(id);
        returnToParent = true;
        imageType = previewType;
        showBackground = true;
    }

    public final void setImageType(int value) {
        imageType = value;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        for (boolean skipped = false; (skipped && !reader.isEOF()) || reader.read(); ) {
            skipped = false;

            if (reader.getNodeType() == /* EndElement */
                15 && StringUtil.equals(reader.getName(), elementName))
                return;

            if (reader.getNodeType() != /* Element */
                1) {
                continue;
            }

            // Matching uses the reader's full name, prefix included, whereas readAttributes tries
            // the local name first.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // A second blipFill or spPr element replaces the first one.
                    blipFill = new BlipFillProperties(reader);
                    break;
                case 1:
                    spPr = new ShapeProperties(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /* copy the given id into this element */
    public final void setId(Guid value) {
        value.copyTo(id);
    }

    /* setter */
    public final void setTransitionDuration(String value) {
        transitionDuration = value;
    }

    /* setter */
    public final void setReturnToParent(boolean value) {
        returnToParent = value;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The id is always written, with its text wrapped in braces.
        writer.writeAttribute(
            "id",
            StringUtil.concat("{", StringUtil.normalize(XmlConvert.toText(id.copy())), "}"));
        // Written only when false, so the value is always "0"; the same holds for showBg below.
        if (!returnToParent)
            writer.writeAttribute("returnToParent", returnToParent ? "1" : "0");
        if (imageType != previewType)
            writer.writeAttribute("imageType", ImageTypeValues.format(imageType));
        if (transitionDuration != null)
            writer.writeAttribute("transitionDur", transitionDuration);
        if (!showBackground)
            writer.writeAttribute("showBg", showBackground ? "1" : "0");
        // Both children are written under the p166 prefix, whatever prefix the caller gives, and
        // without any check that they are present.
        blipFill.writeContent("p166", writer, "blipFill");
        spPr.writeContent("p166", writer, "spPr");
        writer.writeEndElement();
    }

    /* getter */
    public final ShapeProperties getSpPr() {
        return spPr;
    }

    @Override
    protected void createChildren() {
        blipFill = new BlipFillProperties();
        spPr = new ShapeProperties();
    }

    @Override
    protected void initDelegates() {
    }

    public final void setShowBackground(boolean value) {
        showBackground = value;
    }

    /**
     * Returns the held instance, which setId copies into.
     */
    public final Guid getId() {
        return id;
    }

    public final boolean isReturnToParent() {
        return returnToParent;
    }

    public final int getImageType() {
        return imageType;
    }
}
