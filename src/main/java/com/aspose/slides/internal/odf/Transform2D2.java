/*
 * Holds a two-dimensional transform: rotation and flip flags from the rot, flipH and flipV
 * attributes, and optional off and ext children parsed into CommentPos and ExtentElement.
 * readContent fills the attributes through readAttributes, then parses children until its own end
 * tag and hands unknown ones to the readOtherChild hook. writeContent emits the same attributes,
 * then off, ext and the writeOtherChildren hook, in that order. Subclasses extend both directions
 * by overriding this pair of hooks. The add delegates built in initDelegates let other parsers
 * create off and ext, each only once through them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class Transform2D2 extends ElementBase{
    /**
     * Indices 0 and 1 (off, ext) name child elements and 2 to 4 (rot, flipH, flipV) name
     * attributes; the switches rely on this order.
     */
    private static final FormatNameTable nameTable = new FormatNameTable("off", "ext", "rot", "flipH", "flipV");
    /**
     * Rotation as the rot value divided by 60000; 0 is the default that writeContent omits.
     */
    private float rotation;
    private boolean flipH;
    private boolean flipV;
    /**
     * Null until an off child is read or added; writeContent skips it while null.
     */
    private CommentPos offset;
    private ExtentElement extent;
    private CommentPos.CreateOffsetDelegate addOffsetDelegate;
    private CommentPos.SetOffsetDelegate setOffsetDelegate;
    private ExtentElement.AddGridSpacingDelegate addExtentDelegate;
    private ExtentElement.SetExtentDelegate setExtentDelegate;

    public Transform2D2() {
        initialize();
    }

    public Transform2D2(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    private CommentPos addOffset() {
        // Guards only the add path; readContent assigns offset directly and replaces any earlier
        // one.
        if (offset != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <off> element can be added.");

        offset = new CommentPos();

        return offset;
    }


    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            String prefix = reader.getPrefix();
            // Namespace declarations are ignored. Any other attribute is matched by name, then by
            // getQualifiedName when no attribute index results. Indices 0 and 1 fall to the
            // default in both switches, so attributes named off or ext are ignored.
            if (!("xmlns".equals(prefix))) {
                boolean postProcess = true;
                int index = nameTable.indexOf(reader.getName());
                switch (index) {
                    case 2:
                        // The int is cast to float before dividing, so 5400000 gives 90 and 30000
                        // gives 0.5.
                        rotation = (float) XmlValueConverter.toInt(reader.getValue()) / 60000;
                        break;
                    case 3:
                        flipH = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 4:
                        flipV = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    default:
                        postProcess = false;
                        break;
                }

                if (!postProcess) {
                    index = nameTable.indexOf(getQualifiedName(reader));
                    switch (index) {
                        case 2:
                            rotation = (float) XmlValueConverter.toInt(reader.getValue()) / 60000;
                            break;
                        case 3:
                            flipH = XmlValueConverter.toBoolean(reader.getValue());
                            break;
                        case 4:
                            flipV = XmlValueConverter.toBoolean(reader.getValue());
                            break;
                    }
                }
            }
        }
        // Returns the reader from the attributes to the element, so readContent's isEmptyElement
        // check and read loop start from the element node.
        reader.moveToElement();
    }

    @Override
    protected void initDelegates() {
        // Each add delegate forwards to addOffset or addExtent; getDelegateId returns a fixed
        // identifier string.
        addOffsetDelegate = new CommentPos.CreateOffsetDelegate() {
            @Override
            public CommentPos invoke() {
                return Transform2D2.this.addOffset();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.AddOffInternal()";
            }
        };
        setOffsetDelegate = new CommentPos.SetOffsetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.SetOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
            }
        };
        addExtentDelegate = new ExtentElement.AddGridSpacingDelegate() {
            @Override
            public ExtentElement invoke() {
                return Transform2D2.this.addExtent();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.AddExtInternal()";
            }
        };
        setExtentDelegate = new ExtentElement.SetExtentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.SetExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
            }
        };
    }


    private ExtentElement addExtent() {
        if (extent != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <ext> element can be added.");

        extent = new ExtentElement();

        return extent;
    }

    public final boolean getFlipHorizontal() {
        return flipH;
    }

    public final boolean getFlipVertical() {
        return flipV;
    }

    public final CommentPos getOffset() {
        return offset;
    }

    @Override
    protected void reset() {
        // offset and extent are not cleared here; only the attribute values return to the defaults
        // that writeContent omits.
        rotation = 0;
        flipH = false;
        flipV = false;
    }

    /**
     * Takes the value in stored units (rot divided by 60000), so 90 is later written as rot
     * 5400000.
     */
    public final void setRotation(float value) {
        rotation = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop below can recognise this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so reading on would consume nodes that belong to the
        // parent.
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read() is needed then
        for (boolean read = false; (read && !reader.isEof()) || reader.read(); ) {
            read = false;
            switch (reader.getNodeType()) {
                case 1:
                    switch (nameTable.indexOf(reader.getLocalName())) {
                        case 0:
                            // The child parser takes over the reader at the child and read stays
                            // false, so the loop calls read() next. A second off child replaces
                            // the first.
                            offset = new CommentPos(reader);
                            break;
                        case 1:
                            extent = new ExtentElement(reader);
                            break;
                        default:
                            // A child a subclass reads is kept; any other is skipped together
                            // with its subtree.
                            if (readOtherChild(reader.getLocalName(), reader))
                                break;
                            reader.skip();
                            read = true;
                            break;
                    }
                    break;
                case 15:
                    // Node type 15 is an end tag; only the name recorded at entry ends the read,
                    // and any other end tag is passed over.
                    if (StringUtil.areEqual(reader.getLocalName(), name))
                        return;

                    break;
            }
        }
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeContent(String id, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        // The namespace URI is passed only when the writer does not already map it to prefix a, so
        // an enclosing declaration is reused rather than repeated.
        writer.writeStartElement(id, name, ("a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (rotation != 0) {
            // Reverses the read division: a rotation of 45 is written as 2700000.
            writer.writeAttribute("rot", XmlValueConverter.intToString(TypeChecker.toInt(MathUtil.round(rotation * 60000), 14)));
        }
        if (flipH) {
            // The flags are written only when true, as 1.
            writer.writeAttribute("flipH", flipH ? "1" : "0");
        }
        if (flipV) {
            writer.writeAttribute("flipV", flipV ? "1" : "0");
        }
        if (offset != null) {
            // Children always use prefix a, whatever id the caller gave this element.
            offset.writeContent("a", writer, "off");
        }
        if (extent != null) {
            extent.writeContent("a", writer, "ext");
        }
        // Called before the end tag, so subclass children land inside this element.
        writeOtherChildren(writer);
        writer.writeEndElement();
    }

    /**
     * Reads a child other than off and ext, which the reader stands on; false when it is not one
     * of the subclass's children (the transform of a group reads chOff and chExt).
     */
    protected boolean readOtherChild(String localName, com.aspose.slides.ms.System.Xml.XmlReader reader) {
        return false;
    }

    /** Writes the children that follow off and ext; none by default. */
    protected void writeOtherChildren(com.aspose.slides.internal.xml.XmlWriter writer) {
    }

    public final void setFlipHorizontal(boolean value) {
        flipH = value;
    }

    public final ExtentElement getExtent() {
        return extent;
    }

    public final void setFlipVertical(boolean value) {
        flipV = value;
    }

    public final CommentPos.CreateOffsetDelegate getAddOffsetDelegate() {
        return addOffsetDelegate;
    }

    public final ExtentElement.AddGridSpacingDelegate getAddExtentDelegate() {
        return addExtentDelegate;
    }

    public final float getRotation() {
        return rotation;
    }


    public static abstract class CreateTransform2DDelegate extends DelegateBase {
        public abstract String getDelegateId();
        public abstract Transform2D2 invoke();

        /** As invoke (the name callers use). */
        public final Transform2D2 create() {
            return invoke();
        }
    }


    public static abstract class SetTransform2DDelegate extends DelegateBase {
        public abstract String getDelegateId();
        public abstract void invoke(Transform2D2 value);
    }

    /** Whether the shape is flipped horizontally (flipH), as getFlipHorizontal (the name callers use). */
    public final boolean isFlipHorizontal() {
        return getFlipHorizontal();
    }

    /** Whether the shape is flipped vertically (flipV), as getFlipVertical (the name callers use). */
    public final boolean isFlipVertical() {
        return getFlipVertical();
    }
}
