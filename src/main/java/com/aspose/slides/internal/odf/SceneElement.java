/*
 * Holds a 3D scene element: camera, shading and placement attributes, a list of lights, an ordered
 * list of nested 3D shapes (scenes, extrusions, spheres, rotations, cubes), and optional title and
 * description text. readContent fills the attributes through readAttributes, then loads each
 * recognised child by passing the reader to that child's constructor. writeContent writes
 * attributes, title, description, lights and shapes back in that order. The single childNames
 * table is shared by all of these methods, so its indexes tie element and attribute names to
 * switch cases throughout. reset sets the sentinels that mark unread values and creates both
 * lists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SceneElement extends ElementBase {
    private String vrp;
    private String vpn;
    private String vup;
    /**
     * Enum code from ProjectionType. Zero means no dr3d:projection was read, and writeContent
     * skips it.
     */
    private int projection;
    private String distance;
    private String focalLength;
    /**
     * Unsigned 32-bit value in a long; 4294967295 marks it as unset.
     */
    private long shadowSlant;
    private int shadeMode;
    private String ambientColor;
    /**
     * Has no unset state, so it is always written, as "false" unless a true value was read.
     */
    private boolean lightingMode;
    /**
     * Lights in document order. Each is written back as a dr3d:light child.
     */
    private List<Scene3dLight> lights;
    private String x;
    private String y;
    private String width;
    private String height;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private long zIndex;
    private String id;
    private String layer;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Tri-state byte: -1 is unset, 1 is written as "true", and any other value is written as
     * "false".
     */
    private byte tableBackground;
    private int anchorType;
    private long anchorPageNumber;
    private String transform;
    private String captionId;
    private String title;
    private String desc;
    /**
     * Every nested shape in one list, each tagged with its element name, so that shapes of
     * different kinds keep their original interleaving when written back.
     */
    private List<NamedValue> shapes;
    /**
     * Indexes 0-7 are child element local names and 8-36 are attribute names. The case labels in
     * readAttributes, readContent, createFormatElement and writeContent all depend on these
     * positions.
     */
    private static final FormatNameTable childNames = new FormatNameTable(
            "title"
            , "desc"
            , "light"
            , "scene"
            , "extrude"
            , "sphere"
            , "rotate"
            , "cube"
            , "dr3d:vrp"
            , "dr3d:vpn"
            , "dr3d:vup"
            , "dr3d:projection"
            , "dr3d:distance"
            , "dr3d:focal-length"
            , "dr3d:shadow-slant"
            , "dr3d:shade-mode"
            , "dr3d:ambient-color"
            , "dr3d:lighting-mode"
            , "svg:x"
            , "svg:y"
            , "svg:width"
            , "svg:height"
            , "draw:style-name"
            , "draw:class-names"
            , "presentation:style-name"
            , "presentation:class-names"
            , "draw:z-index"
            , "draw:id"
            , "draw:layer"
            , "table:end-cell-address"
            , "table:end-x"
            , "table:end-y"
            , "table:table-background"
            , "text:anchor-type"
            , "text:anchor-page-number"
            , "dr3d:transform"
            , "draw:caption-id"
    );

    public SceneElement() {
        initialize();
    }

    public SceneElement(XmlReader input) {
        load(input);
    }

    /**
     * Builds an empty shape for a child element name, appends it to shapes and returns the same
     * wrapper. For example, "rotate" has index 6, so a new RotateElement tagged "rotate" is added.
     * Only the five shape names at indexes 3-7 are accepted.
     */
    private NamedValue createFormatElement(String elemName) {
        NamedValue fmtElem = null;
        switch (childNames.indexOf(elemName)) {
            case 3:
                fmtElem = new NamedValue("scene", new SceneElement());
                break;
            case 4:
                fmtElem = new NamedValue("extrude", new PathShape());
                break;
            case 5:
                fmtElem = new NamedValue("sphere", new Dr3dShapeElement());
                break;
            case 6:
                fmtElem = new NamedValue("rotate", new RotateElement());
                break;
            case 7:
                fmtElem = new NamedValue("cube", new Draw3dShape());
                break;
            default:
                // Names outside 3-7, including "title", "desc" and "light", end here with an
                // exception whose message carries the rejected name.
                throw new Exception(StringExtensions.concat("Wrong element: ", elemName));
        }

        // Adding the shape before returning means the caller's wrapper and the stored entry are
        // the same object, so filling it later updates the list.
        this.shapes.addItem(fmtElem);
        return fmtElem;
    }

    /**
     * Created in initDelegates. Calling it routes through createFormatElement, so it appends to
     * shapes as a side effect.
     */
    private NamedValue.CreateNamedValueDelegate addFormatDelegate;

    /**
     * Reads each attribute by its name as written and, failing that, by the base class's qualified
     * name. Indexes 0-7 are element names, so those never set a field, and unrecognised attributes
     * are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean reallyProcessed = true;
            switch (childNames.indexOf(reader.getName())) {
                case 8:
                    this.vrp = reader.getValue();
                    break;
                case 9:
                    this.vpn = reader.getValue();
                    break;
                case 10:
                    this.vup = reader.getValue();
                    break;
                case 11:
                    // Enumerated attributes are turned into int codes by their own converters, and
                    // writeContent turns the codes back with the matching format methods.
                    this.projection = ProjectionType.parse(reader.getValue());
                    break;
                case 12:
                    this.distance = reader.getValue();
                    break;
                case 13:
                    this.focalLength = reader.getValue();
                    break;
                case 14:
                    this.shadowSlant = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 15:
                    this.shadeMode = ShadeModeType.parse(reader.getValue());
                    break;
                case 16:
                    this.ambientColor = reader.getValue();
                    break;
                case 17:
                    this.lightingMode = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 18:
                    this.x = reader.getValue();
                    break;
                case 19:
                    this.y = reader.getValue();
                    break;
                case 20:
                    this.width = reader.getValue();
                    break;
                case 21:
                    this.height = reader.getValue();
                    break;
                case 22:
                    this.styleName = reader.getValue();
                    break;
                case 23:
                    this.classNames = reader.getValue();
                    break;
                case 24:
                    this.presentationStyleName = reader.getValue();
                    break;
                case 25:
                    this.presentationClassNames = reader.getValue();
                    break;
                case 26:
                    this.zIndex = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 27:
                    this.id = reader.getValue();
                    break;
                case 28:
                    this.layer = reader.getValue();
                    break;
                case 29:
                    this.endCellAddress = reader.getValue();
                    break;
                case 30:
                    this.endX = reader.getValue();
                    break;
                case 31:
                    this.endY = reader.getValue();
                    break;
                case 32:
                    // Stored as a byte tri-state so that an absent attribute (-1) can be told
                    // apart from an explicit false.
                    this.tableBackground = parseTriState(reader.getValue());
                    break;
                case 33:
                    this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 34:
                    // Masked into the unsigned 32-bit range like the other unsigned attributes. A
                    // page number of 3 is stored and written as 3.
                    this.anchorPageNumber = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 35:
                    this.transform = reader.getValue();
                    break;
                case 36:
                    this.captionId = reader.getValue();
                    break;
                // Unmatched names, including the -1 from an unknown name, fall through to the
                // second lookup.
                default:
                    reallyProcessed = false;
                    break;
            }

            // Retry with the attribute name as resolved by the base class
            if (!reallyProcessed)
                switch (childNames.indexOf(this.getQualifiedName(reader))) {
                    case 8:
                        this.vrp = reader.getValue();
                        break;
                    case 9:
                        this.vpn = reader.getValue();
                        break;
                    case 10:
                        this.vup = reader.getValue();
                        break;
                    case 11:
                        this.projection = ProjectionType.parse(reader.getValue());
                        break;
                    case 12:
                        this.distance = reader.getValue();
                        break;
                    case 13:
                        this.focalLength = reader.getValue();
                        break;
                    case 14:
                        this.shadowSlant = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 15:
                        this.shadeMode = ShadeModeType.parse(reader.getValue());
                        break;
                    case 16:
                        this.ambientColor = reader.getValue();
                        break;
                    case 17:
                        this.lightingMode = XmlConvert.parseBoolean(reader.getValue());
                        break;
                    case 18:
                        this.x = reader.getValue();
                        break;
                    case 19:
                        this.y = reader.getValue();
                        break;
                    case 20:
                        this.width = reader.getValue();
                        break;
                    case 21:
                        this.height = reader.getValue();
                        break;
                    case 22:
                        this.styleName = reader.getValue();
                        break;
                    case 23:
                        this.classNames = reader.getValue();
                        break;
                    case 24:
                        this.presentationStyleName = reader.getValue();
                        break;
                    case 25:
                        this.presentationClassNames = reader.getValue();
                        break;
                    case 26:
                        this.zIndex = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 27:
                        this.id = reader.getValue();
                        break;
                    case 28:
                        this.layer = reader.getValue();
                        break;
                    case 29:
                        this.endCellAddress = reader.getValue();
                        break;
                    case 30:
                        this.endX = reader.getValue();
                        break;
                    case 31:
                        this.endY = reader.getValue();
                        break;
                    case 32:
                        this.tableBackground = parseTriState(reader.getValue());
                        break;
                    case 33:
                        this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;
                    case 34:
                        this.anchorPageNumber = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 35:
                        this.transform = reader.getValue();
                        break;
                    case 36:
                        this.captionId = reader.getValue();
                        break;
                }
        }

        // Moves the reader back from the attributes to the element node before readContent checks
        // isEmptyElement and starts reading children.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Zero for each enum code is the value that writeContent treats as absent.
        this.projection = 0;
        this.shadowSlant = 4294967295L;
        this.shadeMode = 0;
        this.zIndex = 4294967295L;
        // Starts the tri-state as unset, so table:table-background is only written if it was read
        // or set.
        this.tableBackground = (byte) -1;
        this.anchorType = 0;
        this.anchorPageNumber = 4294967295L;
        // readContent and writeContent add to and iterate these lists without null checks, so they
        // rely on the lists created here.
        this.lights = new List<Scene3dLight>();
        this.shapes = new List<NamedValue>();
    }

    @Override
    protected void readContent(XmlReader input) {
        // Captured before the attribute pass so that only the end tag with this local name ends
        // the loop.
        String elemName = input.getLocalName();
        this.readAttributes(input);
        // A self-closing scene has no children or end tag, so returning here avoids consuming the
        // parent's nodes.
        if (input.isEmptyElement()) return;
        boolean skip = false;
        // When a child was skipped, the reader already rests on the next node, so the loop
        // inspects it without calling read(), which would lose it.
        while ((skip && !input.isEof()) || input.read()) {
            skip = false;
            switch (input.getNodeType()) {
                case 15: // EndElement
                {
                    // End tags of other elements, for example the closing tag of a title, do not
                    // end the scene, so reading continues.
                    if (!StringExtensions.areEqual(input.getLocalName(), elemName)) continue;
                    return;
                }
                case 1: // Element
                {
                    // The case labels follow the childNames positions, not their visual order.
                    // Cube (7) is listed before scene (3), and that order has no effect.
                    switch (childNames.indexOf(input.getLocalName())) {
                        case 0:
                            // Text may come in several pieces, so after the first readString the
                            // loop keeps advancing and appending more text until the reader sits
                            // on an end-element node.
                            this.title = input.readString();
                            if (input.isEmptyElement()) break;
                            while (input.getNodeType() != 15) {
                                input.read();
                                this.title = StringExtensions.append(this.title, input.readString());
                            }

                            break;
                        case 1:
                            this.desc = input.readString();
                            if (input.isEmptyElement()) break;
                            while (input.getNodeType() != 15) {
                                input.read();
                                this.desc = StringExtensions.append(this.desc, input.readString());
                            }

                            break;
                        case 2:
                            // The light's constructor reads its own element from the shared reader
                            // before the loop continues.
                            Scene3dLight light = new Scene3dLight(input);
                            this.lights.addItem(light);
                            break;
                        case 7:
                            Draw3dShape dfdfC = new Draw3dShape(input);
                            // Each nested shape is constructed straight from the reader and tagged
                            // with the name that writeContent later uses both to choose the cast
                            // and as the element name.
                            this.shapes.addItem(new NamedValue("cube", dfdfC));
                            break;
                        case 3:
                            SceneElement df34 = new SceneElement(input);
                            this.shapes.addItem(new NamedValue("scene", df34));
                            break;
                        case 4:
                            PathShape ds = new PathShape(input);
                            this.shapes.addItem(new NamedValue("extrude", ds));
                            break;
                        case 5:
                            Dr3dShapeElement sphere = new Dr3dShapeElement(input);
                            this.shapes.addItem(new NamedValue("sphere", sphere));
                            break;
                        case 6:
                            RotateElement rotate = new RotateElement(input);
                            this.shapes.addItem(new NamedValue("rotate", rotate));
                            break;
                        default:
                            // Unknown children are skipped whole, and the flag stops the next loop
                            // test from reading past the node that skip() already moved to.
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
        // Both light delegates override only getDelegateId and return a fixed identifier string.
        this.addLightDelegate = new Scene3dLight.LightFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AddLightInternal()";
            }

        };

        this.appendLightDelegate = new Scene3dLight.LightBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AppendLightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_LightElementData)";
            }
        };

        // The only delegate here with behaviour: invoke(name) calls createFormatElement on this
        // scene, so it throws for names outside the five shape kinds.
        this.addFormatDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String a) {
                return SceneElement.this.createFormatElement(a);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AddFormat3DElementInternal(System.String)";
            }

        };
    }

    private Scene3dLight.LightFactory addLightDelegate;
    private Scene3dLight.LightBase appendLightDelegate;

    @Override
    public void writeContent(String prefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);
        String optionValue180 = this.vrp;
        if (optionValue180 != null) {
            writer.writeAttribute("dr3d:vrp", optionValue180);
        }

        String optionValue179 = this.vpn;
        if (optionValue179 != null) {
            writer.writeAttribute("dr3d:vpn", optionValue179);
        }

        String optionValue178 = this.vup;
        if (optionValue178 != null) {
            writer.writeAttribute("dr3d:vup", optionValue178);
        }

        // Enum codes of zero are treated as unset and left out. Any other code is written through
        // its format method.
        int optionValue177 = this.projection;
        if (optionValue177 != 0)
            writer.writeAttribute("dr3d:projection",
                    ProjectionType.format(optionValue177));
        String optionValue175 = this.distance;
        if (optionValue175 != null) {
            writer.writeAttribute("dr3d:distance", optionValue175);
        }

        String optionValue174 = this.focalLength;
        if (optionValue174 != null) {
            writer.writeAttribute("dr3d:focal-length", optionValue174);
        }

        long optionValue173 = this.shadowSlant;
        if ((optionValue173 & 0xffffffffL) != 4294967295L)
            writer.writeAttribute("dr3d:shadow-slant",
                    XmlConvert.formatUInt(optionValue173));
        int optionValue172 = this.shadeMode;
        if (optionValue172 != 0)
            writer.writeAttribute("dr3d:shade-mode",
                    ShadeModeType.format(optionValue172));
        String optionValue170 = this.ambientColor;
        if (optionValue170 != null) {
            writer.writeAttribute("dr3d:ambient-color", optionValue170);
        }

        // Written unconditionally because the boolean field has no unset marker.
        writer.writeAttribute("dr3d:lighting-mode",
                this.lightingMode ? "true" : "false");
        String optionValue167 = this.x;
        if (optionValue167 != null) {
            writer.writeAttribute("svg:x", optionValue167);
        }

        String optionValue166 = this.y;
        if (optionValue166 != null) {
            writer.writeAttribute("svg:y", optionValue166);
        }

        String optionValue165 = this.width;
        if (optionValue165 != null) {
            writer.writeAttribute("svg:width", optionValue165);
        }

        String optionValue164 = this.height;
        if (optionValue164 != null) {
            writer.writeAttribute("svg:height", optionValue164);
        }

        String optionValue163 = this.styleName;
        if (optionValue163 != null) {
            writer.writeAttribute("draw:style-name", optionValue163);
        }

        String optionValue162 = this.classNames;
        if (optionValue162 != null) {
            writer.writeAttribute("draw:class-names", optionValue162);
        }

        String optionValue161 = this.presentationStyleName;
        if (optionValue161 != null) {
            writer.writeAttribute("presentation:style-name",
                    optionValue161);
        }

        String optionValue160 = this.presentationClassNames;
        if (optionValue160 != null) {
            writer.writeAttribute("presentation:class-names",
                    optionValue160);
        }

        long optionValue159 = this.zIndex;
        if ((optionValue159 & 0xffffffffL) != 4294967295L)
            writer.writeAttribute("draw:z-index",
                    XmlConvert.formatUInt(optionValue159));
        String optionValue158 = this.id;
        if (optionValue158 != null) {
            writer.writeAttribute("draw:id", optionValue158);
        }

        String optionValue157 = this.layer;
        if (optionValue157 != null) {
            writer.writeAttribute("draw:layer", optionValue157);
        }

        String optionValue156 = this.endCellAddress;
        if (optionValue156 != null) {
            writer.writeAttribute("table:end-cell-address",
                    optionValue156);
        }

        String optionValue155 = this.endX;
        if (optionValue155 != null) {
            writer.writeAttribute("table:end-x", optionValue155);
        }

        String optionValue154 = this.endY;
        if (optionValue154 != null) {
            writer.writeAttribute("table:end-y", optionValue154);
        }

        byte optionValue153 = this.tableBackground;
        // The -1 sentinel suppresses the attribute. A value of 1 gives "true", and any other
        // value, such as 0, gives "false".
        if (optionValue153 != (byte) -1)
            writer.writeAttribute("table:table-background",
                    optionValue153 == 1 ? "true" : "false");
        int optionValue152 = this.anchorType;
        if (optionValue152 != 0)
            writer.writeAttribute("text:anchor-type",
                    AnchorTypeConverter.format(optionValue152));
        long optionValue150 = this.anchorPageNumber;
        if ((optionValue150 & 0xffffffffL) != 4294967295L)
            writer.writeAttribute("text:anchor-page-number",
                    XmlConvert.formatUInt(optionValue150));
        String optionValue149 = this.transform;
        if (optionValue149 != null) {
            writer.writeAttribute("dr3d:transform", optionValue149);
        }

        String optionValue148 = this.captionId;
        if (optionValue148 != null) {
            writer.writeAttribute("draw:caption-id", optionValue148);
        }

        // Title and description are written as svg text child elements only when they were read or
        // set.
        String optionValue147 = this.title;
        if (optionValue147 != null) {
            this.writeTextElement("svg", writer, "title", optionValue147, false);
        }

        String optionValue146 = this.desc;
        if (optionValue146 != null) {
            this.writeTextElement("svg", writer, "desc", optionValue146, false);
        }

        // Lights are written before shapes, so a mixed list of lights and shapes in the input
        // comes out with all lights first.
        Iterator<Scene3dLight> light1 = lights.iterator();
        try {
            while (light1.hasNext()) {
                Scene3dLight elem = light1.next();
                elem.writeContent("dr3d", writer, "light");
            }
        } finally {
            // Runs even if writing a light throws, disposing the iterator when it implements
            // IDisposable.
            if (TypeChecker.isInstanceOf(light1, IDisposable.class)) {
                ((IDisposable) light1).dispose();
            }
        }

        Iterator<NamedValue> light4 = shapes.iterator();
        try {
            while (light4.hasNext()) {
                NamedValue elem = light4.next();
                // Dispatches on the stored tag to cast the value back to its type, and each shape
                // is written with the "dr3d" prefix and its tag as the element name.
                switch (childNames.indexOf(elem.getName())) {
                    case 3:
                        ((SceneElement) elem.getValue()).writeContent(
                                "dr3d", writer, elem.getName());
                        break;
                    case 4:
                        ((PathShape) elem.getValue()).writeContent(
                                "dr3d", writer, elem.getName());
                        break;
                    case 5:
                        ((Dr3dShapeElement) elem.getValue())
                                .writeContent("dr3d", writer, elem.getName());
                        break;
                    case 6:
                        ((RotateElement) elem.getValue()).writeContent(
                                "dr3d", writer, elem.getName());
                        break;
                    case 7:
                        ((Draw3dShape) elem.getValue()).writeContent(
                                "dr3d", writer, elem.getName());
                        break;
                    // Every entry added by this class carries one of the five tags at indexes 3-7,
                    // so this branch is only a catch-all.
                    default:
                        break;
                }
            }
        } finally {
            if (TypeChecker.isInstanceOf(light4, IDisposable.class)) {
                ((IDisposable) light4).dispose();
            }
        }

        writer.writeEndElement();
    }
}
