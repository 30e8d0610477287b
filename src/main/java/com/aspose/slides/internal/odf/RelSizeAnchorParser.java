/*
 * Models an anchor made of a "from" point, a "to" point and at most one shape of five possible
 * kinds. The shape is stored as a NamedValue that pairs the element name with the parsed object.
 * Parsing reads children in document order and builds the points and the shape directly from the
 * reader. Writing emits from, then to, then the shape, choosing the cast from the stored name.
 * addShape, exposed through shapeFactory, is the other way to create a shape: it builds an empty
 * one by name and refuses a second.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelSizeAnchorParser extends ElementBase {
    
    /**
     * Indexes 0 and 1 are the point children and 2 to 6 are the shape kinds. readContent, addShape
     * and writeContent all switch on these same positions, so their order must not change.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
    		"from",
    		"to",
    		"sp",
    		"grpSp",
    		"graphicFrame",
    		"cxnSp",
    		"pic"
    		);

    private Point2D fromProps;
    private Point2D toProps;
    /**
     * The name inside the NamedValue serves both as the element name on output and as the key that
     * selects the cast in writeContent.
     */
    private NamedValue shape;
    private NamedValue.CreateNamedValueDelegate shapeFactory;

    public RelSizeAnchorParser() {
        initialize();
    }

    public RelSizeAnchorParser(XmlReader reader) {
        load(reader);
    }

    /**
     * A call while shape is already set throws before the name is even looked up. Otherwise, for
     * example, addShape("pic") finds index 6 and stores a new empty Picture under "pic", while
     * "from" or an unknown name reaches the default branch and throws.
     */
    private NamedValue addShape(String name) {
        NamedValue result = null;
        
        if (shape != null)
            throw new Exception("Shape" + " already is initialized.");

        switch (attributeNames.indexOf(name)) {
        case 2:
            result = new NamedValue("sp", new ShapeParser());
            break;
        case 3:
            result = new NamedValue("grpSp", new GroupShape());
            break;
        case 4:
            result = new NamedValue("graphicFrame", new GraphicFrame());
            break;
        case 5:
            result = new NamedValue("cxnSp", new ConnectorShape());
            break;
        case 6:
            result = new NamedValue("pic", new Picture());
            break;
        default:
            throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        shape = result;

        return shape;
    }

    private void readAttributes(XmlReader reader) {
    }

    public final NamedValue getShape() {
        return shape;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean skip = false;
        while (((skip && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), localName))) {
            skip = false;

            switch (reader.getNodeType()) {
            case 1:
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    fromProps = new Point2D(reader);
                    break;
                case 1:
                    toProps = new Point2D(reader);
                    break;
                // Each shape case overwrites shape, so when several shape children appear only the
                // last is kept; readContent does not apply addShape's single-shape check.
                case 2:
                    shape = new NamedValue("sp", new ShapeParser(reader));
                    break;
                case 3:
                    shape = new NamedValue("grpSp", new GroupShape(reader));
                    break;
                case 4:
                    shape = new NamedValue("graphicFrame", new GraphicFrame(reader));
                    break;
                case 5:
                    shape = new NamedValue("cxnSp", new ConnectorShape(reader));
                    break;
                case 6:
                    shape = new NamedValue("pic", new Picture(reader));
                    break;
                default:
                    reader.skip();
                    skip = true;
                }
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String rootElementName) {
        writer.writeStartElement(prefix, rootElementName, null);
        // from and to are written unconditionally, so both must be non-null. The shape is
        // optional, and nothing is written for it when absent.
        fromProps.writeContent("cdr", writer, "from");
        toProps.writeContent("cdr", writer, "to");

        NamedValue shapeLoc = shape;
        if (shapeLoc != null) {
            // A stored name outside indexes 2 to 6 matches no case, so such a shape is left out of
            // the output.
            switch (attributeNames.indexOf(shapeLoc.getName())) {
            case 2:
                ((ShapeParser)shapeLoc.getValue()).writeContent("cdr", writer, shapeLoc.getName());
                break;
            case 3:
                ((GroupShape)shapeLoc.getValue()).writeContent("cdr", writer, shapeLoc.getName());
                break;
            case 4:
                ((GraphicFrame)shapeLoc.getValue()).writeContent("cdr", writer, shapeLoc.getName());
                break;
            case 5:
                ((ConnectorShape)shapeLoc.getValue()).writeContent("cdr", writer, shapeLoc.getName());
                break;
            case 6:
                ((Picture)shapeLoc.getValue()).writeContent("cdr", writer, shapeLoc.getName());
                break;
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        // Only the two points get defaults; shape stays null until it is read or added through
        // addShape.
        fromProps = new Point2D();
        toProps = new Point2D();
    }
    
    @Override
    protected void initDelegates() {
        // Wraps addShape as a delegate; the identifier string is a fixed label returned as it
        // stands.
        shapeFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return RelSizeAnchorParser.this.addShape(name);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_RelSizeAnchorElementData.AddShapeInternal(System.String)";
            };
        };        
    }

    public final NamedValue.CreateNamedValueDelegate getShapeFactory() { return shapeFactory; }
    public final Point2D getFromProps() { return fromProps; }
    public final Point2D getToProps() { return toProps; }
}
