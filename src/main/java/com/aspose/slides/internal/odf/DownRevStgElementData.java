/*
 * Holds the down-revision storage element, which has checksum, id, rotation, version and flag
 * attributes and at most one child: bounds, effectOffsets, preciseEffectOffsets or xlAnchor. One
 * name table serves both groups. Positions 0 to 3 are the child names and 4 to 10 are the
 * attribute names, so every switch in the class depends on that order. readContent first calls
 * readAttributes, then loops over child nodes and builds each known child straight from the
 * reader. writeContent emits the attributes that differ from the reset defaults, then the child,
 * inside one element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DownRevStgElementData extends ElementBase {
    private String shapeCheckSum;
    private String textCheckSum;
    private long shapeId;
    private byte fHybridRaster;
    private int rot;
    private long ver;
    private boolean convChart;
    private ColorChoice childElement;

    /**
     * indexOf returns the position in this list, and the switches below use it as the case number,
     * so inserting or moving a name shifts every case after it.
     */
    private static final FormatNameTable elementNameTable
            = new FormatNameTable("bounds", "effectOffsets", "preciseEffectOffsets", "xlAnchor", "shapeCheckSum",
            "textCheckSum", "shapeId", "fHybridRaster", "rot", "ver", "convChart");

    public DownRevStgElementData() {
        initialize();
    }

    public DownRevStgElementData(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void initDelegates() {
        childElementFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String data0) {
                return createChildElement(data0);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DownRevStgElementData.AddChildElementInternal(System.String)";
            }
        };
    }

    private ColorChoice.ColorChoiceFactory childElementFactory;

    /**
     * Creates an empty child for the name and stores it, so only one child can be added this way;
     * a second call throws even for the same name. Only table positions 0 to 3 are accepted. For
     * example, "rot" is at position 8, reaches the default branch and throws "Wrong element: rot".
     */
    private ColorChoice createChildElement(String elementName) {
        if (childElement != null) {
            throw new com.aspose.slides.exceptions.Exception("ChildElement already is initialized.");
        }

        ColorChoice color = null;
        switch (elementNameTable.indexOf(elementName)) {
            case 0:
                color = new ColorChoice("bounds", new ClipTransformer());
                break;
            case 1:
                color = new ColorChoice("effectOffsets", new RelativeRect());
                break;
            case 2:
                color = new ColorChoice("preciseEffectOffsets", new PreciseEffectOffsets());
                break;
            case 3:
                color = new ColorChoice("xlAnchor", new XlAnchorElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
        }
        return childElement = color;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations come through as attributes with the xmlns prefix; they carry
            // no data here and are skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Stays true only when the lookup by getName matched one of positions 4 to 10;
            // otherwise the second switch tries again.
            boolean success = true;

            switch (elementNameTable.indexOf(reader.getName())) {
                case 4:
                    shapeCheckSum = reader.getValue();
                    break;
                case 5:
                    textCheckSum = reader.getValue();
                    break;
                case 6:
                    // The mask keeps only the low 32 bits as a non-negative long, so the unsigned
                    // text "4294967295" is stored as 4294967295, never as a negative number.
                    shapeId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 7:
                    fHybridRaster = parseTriState(reader.getValue());
                    break;
                case 8:
                    rot = XmlConvert.toInt32(reader.getValue());
                    break;
                case 9:
                    ver = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 10:
                    convChart = XmlConvert.toBoolean((reader.getValue()));
                    break;
                default:
                    success = false;
                    break;
            }

            if (success) {
                continue;
            }

            // Not matched by its name: try again with the local name
            switch (elementNameTable.indexOf(getQualifiedName(reader))) {
                case 4:
                    shapeCheckSum = reader.getValue();
                    break;
                case 5:
                    textCheckSum = reader.getValue();
                    break;
                case 6:
                    shapeId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 7:
                    fHybridRaster = parseTriState(reader.getValue());
                    break;
                case 8:
                    rot = XmlConvert.toInt32(reader.getValue());
                    break;
                case 9:
                    ver = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 10:
                    convChart = XmlConvert.toBoolean((reader.getValue()));
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so readContent's
        // isEmptyElement check and child loop start from the element itself.
        reader.moveToElement();
    }

    public final void setShapeCheckSum(String shapeCheckSum) {
        this.shapeCheckSum = shapeCheckSum;
    }

    public final void setTextCheckSum(String textCheckSum) {
        this.textCheckSum = textCheckSum;
    }

    public final void setShapeId(long shapeId) {
        this.shapeId = shapeId;
    }

    public final void setFHybridRaster(byte fHybridRaster) {
        this.fHybridRaster = fHybridRaster;
    }

    public final void setVer(long ver) {
        this.ver = ver;
    }

    public final void setChildElement(ColorChoice childElement) {
        this.childElement = childElement;
    }

    @Override
    protected void reset() {
        // 0xFFFFFFFF for shapeId and -1 for fHybridRaster act as "not set" markers, and rot 0, ver
        // 0 and convChart false are the values writeContent leaves out; changing a default here
        // changes which attributes get written. shapeCheckSum, textCheckSum and childElement are
        // not assigned here.
        shapeId = 0xFFFFFFFFL;
        fHybridRaster = (byte) -1;
        rot = 0;
        ver = 0L;
        convChart = false;
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Taken before readAttributes steps through the attributes; the loop ends at the end tag
        // with this local name.
        String endElementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content and no end tag, so its attributes are all that is
        // read and the child keeps its previous value.
        boolean emptyTag = reader.isEmptyElement();

        if (emptyTag) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed
        boolean dontRead = false;

        // Node type 15 is an end element, 1 is an element
        while ((dontRead && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), endElementName))) {
            dontRead = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Each recognised child is built from the reader and replaces any earlier one. With
            // two children the last one wins, and unlike createChildElement no exception is
            // raised.
            switch (elementNameTable.indexOf(reader.getLocalName())) {
                case 0:
                    childElement = new ColorChoice("bounds", new ClipTransformer(reader));
                    break;
                case 1:
                    childElement = new ColorChoice("effectOffsets", new RelativeRect(reader));
                    break;
                case 2:
                    childElement = new ColorChoice("preciseEffectOffsets", new PreciseEffectOffsets(reader));
                    break;
                case 3:
                    childElement = new ColorChoice("xlAnchor", new XlAnchorElement(reader));
                    break;
                default:
                    // Unknown elements are dropped with their whole subtree, including an
                    // attribute name such as "ver" if it appears as an element.
                    dontRead = true;
                    reader.skip();
                    break;
            }
        }
    }

    @Override
    protected void createChildren() {
    }

    public final String getShapeCheckSum() {
        return shapeCheckSum;
    }

    public final String getTextCheckSum() {
        return textCheckSum;
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String rootElementName) {
        // The root always uses the a prefix and that namespace, whatever prefix the caller passes.
        writer.writeStartElement("a", rootElementName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        // shapeCheckSum is written on every call. The other attributes appear only when set:
        // textCheckSum when non-null, and the rest when they differ from the reset defaults.
        writer.writeAttributeString("shapeCheckSum", shapeCheckSum);
        if (textCheckSum != null) {
            writer.writeAttributeString("textCheckSum", textCheckSum);
        }
        // Example: after reset, shapeId is 0xFFFFFFFF and no shapeId attribute is written; a
        // loaded value of 42 gives shapeId="42".
        if ((shapeId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("shapeId", XmlConvert.toStringUInt32(shapeId));
        }
        if (fHybridRaster != (byte) -1) {
            // Any stored value other than 1 and the -1 marker is written as "0".
            writer.writeAttributeString("fHybridRaster", fHybridRaster == 1 ? "1" : "0");
        }
        if (rot != 0) {
            writer.writeAttributeString("rot", XmlConvert.toStringInt32(rot));
        }
        if ((ver & 0xFFFFFFFFL) != 0x0L) {
            writer.writeAttributeString("ver", XmlConvert.toStringUInt32(ver));
        }
        if (convChart) {
            writer.writeAttributeString("convChart", convChart ? "1" : "0");
        }

        if (childElement != null) {
            // The child's stored name picks the cast; a name outside positions 0 to 3 writes
            // nothing for the child.
            switch (elementNameTable.indexOf(childElement.getName())) {
                case 0:
                    ((ClipTransformer) childElement.getValue()).writeContent("a", writer, childElement.getName());
                    break;
                case 1:
                    ((RelativeRect) childElement.getValue()).writeContent("a", writer, childElement.getName());
                    break;
                case 2:
                    ((PreciseEffectOffsets) childElement.getValue()).writeContent("a", writer,
                            childElement.getName());
                    break;
                case 3:
                    ((XlAnchorElement) childElement.getValue()).writeContent("a", writer, childElement.getName());
                    break;
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }
}
