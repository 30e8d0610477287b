/*
 * Holds one VML shape element as plain fields plus an ordered list of named child objects, reading
 * it from an XmlReader and writing it back to an XmlWriter. readContent first passes the
 * attributes to parseAttributes, which stores each recognized one in its field through a matching
 * converter. It then walks the child elements and wraps each recognized one in a NamedValue.
 * writeContent emits the set fields as attributes in a fixed order, then writes each child in list
 * order with a prefix chosen by its kind. Every lookup shares the ELEMENT_NAMES table, the
 * children list exists only after reset has run, and createChild, reached through childFactory,
 * appends new empty children by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlInputReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class VmlShapeElement extends VmlElement3 {
    /**
     * One name table serves two jobs: positions 0 to 23 are child element names and 24 to 76 are
     * attribute names. The switch cases in createChild, parseAttributes, readContent and
     * writeContent are these positions, so inserting, removing or reordering a name shifts every
     * case after it. For example, inserting a name at position 3 would send "fill" to case 4,
     * which builds a VmlStroke.
     */
    private static final FormatNameTable ELEMENT_NAMES;
    /**
     * Assigned in initDelegates and null before that; its invoke forwards to createChild, so a
     * caller holding it can add empty children to this shape by name.
     */
    private NamedValue.CreateNamedValueDelegate childFactory;
    /**
     * From here to insetMode, each int field uses 0 as "not set": writeContent writes its
     * attribute only when the value is not 0, and reset puts each one back to 0. A value that
     * parses to 0 is therefore not written back.
     */
    private int print;
    private int oned;
    private int regroupId;
    private int doubleClickNotify;
    private int button;
    private int hr;
    private int hrAlign;
    private int dgmLayout;
    private int dgmNodeKind;
    private int dgmLayoutMru;
    private int oleIcon;
    private int ole;
    private int clip;
    private int userHidden;
    private int bullet;
    private int hrStd;
    private int hrNoShade;
    private int allowInCell;
    private int allowOverlap;
    private int userDrawn;
    private int preferRelative;
    private int filled;
    private int stroked;
    private int insetPen;
    private int connectorType;
    private int clipToWrap;
    private int forceDash;
    private int bwMode;
    private int bwPure;
    private int bwNormal;
    private int insetMode;
    /**
     * hrPct and spt use NaN as "not set" instead of 0, so 0 is a real value that does get written;
     * reset sets NaN and writeContent skips the attribute while the value is NaN.
     */
    private float hrPct;
    private float spt;
    /**
     * Each String field holds the raw attribute text with no conversion and uses null as "not
     * set"; writeContent writes any non-null value verbatim, so a non-null empty string still
     * produces the attribute.
     */
    private String href;
    private String target;
    private String cssClass;
    private String title;
    private String alt;
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    private String spid;
    private String style;
    private String borderTopColor;
    private String borderLeftColor;
    private String borderBottomColor;
    private String borderRightColor;
    /**
     * Read from and written as the plain "id" attribute, and exposed through getId and setId.
     */
    private String elementId;
    private String strokeColor;
    private String strokeWeight;
    private String fillColor;
    private String opacity;
    private String chromaKey;
    /**
     * Child elements in the order they were read or added; each NamedValue name is the
     * ELEMENT_NAMES entry that selects the writer case and prefix. Assigned only in reset, so it
     * is null until reset runs.
     */
    private List<NamedValue> children;

    public VmlShapeElement() {
        initialize();
    }

    public VmlShapeElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Maps a child element name to a new, empty child object, appends the wrapping NamedValue to
     * children and returns that same NamedValue. Names are matched exactly as given, with no
     * prefix handling; the four border names each get their own new VmlBorder.
     */
    private NamedValue createChild(String name) {
        NamedValue child;
        switch(ELEMENT_NAMES.indexOf(name)) {
        case 0:
            child = new NamedValue("path", new VmlPath());
            break;
        case 1:
            child = new NamedValue("formulas", new VmlFormulas());
            break;
        case 2:
            child = new NamedValue("handles", new VmlHandles());
            break;
        case 3:
            child = new NamedValue("fill", new VmlFill());
            break;
        case 4:
            child = new NamedValue("stroke", new VmlStroke());
            break;
        case 5:
            child = new NamedValue("shadow", new VmlShadow());
            break;
        case 6:
            child = new NamedValue("textbox", new TextboxElement());
            break;
        case 7:
            child = new NamedValue("textpath", new TextpathElement());
            break;
        case 8:
            child = new NamedValue("imagedata", new VmlImageData());
            break;
        case 9:
            child = new NamedValue("skew", new VmlSkew());
            break;
        case 10:
            child = new NamedValue("extrusion", new VmlExtrusion());
            break;
        case 11:
            child = new NamedValue("callout", new VmlShapeTypeData());
            break;
        case 12:
            child = new NamedValue("lock", new VmlLock());
            break;
        case 13:
            child = new NamedValue("clippath", new OfficeVmlData());
            break;
        case 14:
            child = new NamedValue("signatureline", new VmlSignatureLine());
            break;
        case 15:
            child = new NamedValue("wrap", new VmlWrap());
            break;
        case 16:
            child = new NamedValue("anchorlock", new VmlAnchorLock());
            break;
        case 17:
            child = new NamedValue("bordertop", new VmlBorder());
            break;
        case 18:
            child = new NamedValue("borderbottom", new VmlBorder());
            break;
        case 19:
            child = new NamedValue("borderleft", new VmlBorder());
            break;
        case 20:
            child = new NamedValue("borderright", new VmlBorder());
            break;
        case 21:
            child = new NamedValue("ClientData", new VmlClientData());
            break;
        case 22:
            child = new NamedValue("textdata", new PptTextData());
            break;
        case 23:
            child = new NamedValue("recolorinfo", new PptRecolorInfo());
            break;
        default:
            // An unknown name, or one of the attribute names at positions 24 and above, ends up
            // here and throws with the name in the message before the list is touched, so children
            // stays unchanged.
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }

        // Duplicates are allowed: calling twice with "fill" appends two separate fill children,
        // and writeContent emits both.
        this.children.addItem(child);
        return child;
    }

    /**
     * Stores each attribute of the reader's current element in its field. Each name is looked up
     * twice: first as reader.getName returns it, and then, only if that missed cases 24 to 76, by
     * the name getQualifiedName gives. An attribute missed by both lookups is dropped and never
     * reaches writeContent. A new attribute needs a case in both switches and a matching block in
     * writeContent.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the "xmlns" prefix are namespace declarations, not shape data, and
            // are passed over.
            if (!"xmlns".equals(reader.getPrefix())) {
                // Cleared only by the default case, so the second lookup runs just for names the
                // first did not match.
                boolean handled = true;
                // getName returns the name as written in the document, prefix included, so
                // "o:spid" matches case 35 here only when the document uses the "o" prefix. When
                // two attributes land on the same field, the later one wins.
                switch(ELEMENT_NAMES.indexOf(reader.getName())) {
                case 24:
                    this.elementId = reader.getValue();
                    break;
                case 25:
                    this.style = reader.getValue();
                    break;
                case 26:
                    this.href = reader.getValue();
                    break;
                case 27:
                    this.target = reader.getValue();
                    break;
                case 28:
                    this.cssClass = reader.getValue();
                    break;
                case 29:
                    this.title = reader.getValue();
                    break;
                case 30:
                    this.alt = reader.getValue();
                    break;
                case 31:
                    this.coordSize = reader.getValue();
                    break;
                case 32:
                    this.coordOrigin = reader.getValue();
                    break;
                case 33:
                    this.wrapCoords = reader.getValue();
                    break;
                case 34:
                    // print, filled, stroked and insetpen are parsed with BoolLiteral, the o:
                    // flags with BoolLiteral. writeElement formats each field with the
                    // converter it was parsed with, so swapping one here breaks the round trip.
                    this.print = BoolLiteral.parse(reader.getValue());
                    break;
                case 35:
                    this.spid = reader.getValue();
                    break;
                case 36:
                    this.oned = BoolLiteral.parse(reader.getValue());
                    break;
                case 37:
                    // Parsed as a plain integer; a regroupid of "0" leaves the field at its unset
                    // value, and the attribute is not written back.
                    this.regroupId = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 38:
                    this.doubleClickNotify = BoolLiteral.parse(reader.getValue());
                    break;
                case 39:
                    this.button = BoolLiteral.parse(reader.getValue());
                    break;
                case 40:
                    this.userHidden = BoolLiteral.parse(reader.getValue());
                    break;
                case 41:
                    this.bullet = BoolLiteral.parse(reader.getValue());
                    break;
                case 42:
                    this.hr = BoolLiteral.parse(reader.getValue());
                    break;
                case 43:
                    this.hrStd = BoolLiteral.parse(reader.getValue());
                    break;
                case 44:
                    this.hrNoShade = BoolLiteral.parse(reader.getValue());
                    break;
                case 45:
                    // The parsed double is narrowed to float, so a value with more than about
                    // seven significant digits is not written back exactly.
                    this.hrPct = (float)parseDouble(reader.getValue());
                    break;
                case 46:
                    this.hrAlign = AlignConverter.parse(reader.getValue());
                    break;
                case 47:
                    this.allowInCell = BoolLiteral.parse(reader.getValue());
                    break;
                case 48:
                    this.allowOverlap = BoolLiteral.parse(reader.getValue());
                    break;
                case 49:
                    this.userDrawn = BoolLiteral.parse(reader.getValue());
                    break;
                case 50:
                    this.borderTopColor = reader.getValue();
                    break;
                case 51:
                    this.borderLeftColor = reader.getValue();
                    break;
                case 52:
                    this.borderBottomColor = reader.getValue();
                    break;
                case 53:
                    this.borderRightColor = reader.getValue();
                    break;
                case 54:
                    this.dgmLayout = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 55:
                    this.dgmNodeKind = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 56:
                    this.dgmLayoutMru = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 57:
                    this.insetMode = InsetModeConverter.parse(reader.getValue());
                    break;
                case 58:
                    this.chromaKey = reader.getValue();
                    break;
                case 59:
                    this.filled = BoolLiteral.parse(reader.getValue());
                    break;
                case 60:
                    this.fillColor = reader.getValue();
                    break;
                case 61:
                    this.opacity = reader.getValue();
                    break;
                case 62:
                    this.stroked = BoolLiteral.parse(reader.getValue());
                    break;
                case 63:
                    this.strokeColor = reader.getValue();
                    break;
                case 64:
                    this.strokeWeight = reader.getValue();
                    break;
                case 65:
                    this.insetPen = BoolLiteral.parse(reader.getValue());
                    break;
                case 66:
                    // Stored at float precision, like hrPct, and kept NaN when the attribute is
                    // absent.
                    this.spt = (float)parseDouble(reader.getValue());
                    break;
                case 67:
                    // Stored in the int form of ConnectorTypeConverter2, which writeContent also
                    // uses to format it.
                    this.connectorType = ConnectorTypeConverter2.parse(reader.getValue());
                    break;
                case 68:
                    // o:bwmode, o:bwpure and o:bwnormal all go through BwModeConverter, both here
                    // and in writeContent.
                    this.bwMode = BwModeConverter.parse(reader.getValue());
                    break;
                case 69:
                    this.bwPure = BwModeConverter.parse(reader.getValue());
                    break;
                case 70:
                    this.bwNormal = BwModeConverter.parse(reader.getValue());
                    break;
                case 71:
                    this.forceDash = BoolLiteral.parse(reader.getValue());
                    break;
                case 72:
                    this.oleIcon = BoolLiteral.parse(reader.getValue());
                    break;
                case 73:
                    this.ole = OleTypeConverter.parse(reader.getValue());
                    break;
                case 74:
                    this.preferRelative = BoolLiteral.parse(reader.getValue());
                    break;
                case 75:
                    this.clipToWrap = BoolLiteral.parse(reader.getValue());
                    break;
                case 76:
                    this.clip = BoolLiteral.parse(reader.getValue());
                    break;
                default:
                    // Marks a miss so the attribute gets a second chance under the name from
                    // getQualifiedName.
                    handled = false;
                }

                // retry with the attribute name as normalized by the base element
                if (!handled) {
                    // Mirrors the first switch case by case but has no default, so a name that
                    // misses here as well is silently ignored.
                    switch(ELEMENT_NAMES.indexOf(getQualifiedName(reader))) {
                    case 24:
                        this.elementId = reader.getValue();
                        break;
                    case 25:
                        this.style = reader.getValue();
                        break;
                    case 26:
                        this.href = reader.getValue();
                        break;
                    case 27:
                        this.target = reader.getValue();
                        break;
                    case 28:
                        this.cssClass = reader.getValue();
                        break;
                    case 29:
                        this.title = reader.getValue();
                        break;
                    case 30:
                        this.alt = reader.getValue();
                        break;
                    case 31:
                        this.coordSize = reader.getValue();
                        break;
                    case 32:
                        this.coordOrigin = reader.getValue();
                        break;
                    case 33:
                        this.wrapCoords = reader.getValue();
                        break;
                    case 34:
                        this.print = BoolLiteral.parse(reader.getValue());
                        break;
                    case 35:
                        this.spid = reader.getValue();
                        break;
                    case 36:
                        this.oned = BoolLiteral.parse(reader.getValue());
                        break;
                    case 37:
                        this.regroupId = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 38:
                        this.doubleClickNotify = BoolLiteral.parse(reader.getValue());
                        break;
                    case 39:
                        this.button = BoolLiteral.parse(reader.getValue());
                        break;
                    case 40:
                        this.userHidden = BoolLiteral.parse(reader.getValue());
                        break;
                    case 41:
                        this.bullet = BoolLiteral.parse(reader.getValue());
                        break;
                    case 42:
                        this.hr = BoolLiteral.parse(reader.getValue());
                        break;
                    case 43:
                        this.hrStd = BoolLiteral.parse(reader.getValue());
                        break;
                    case 44:
                        this.hrNoShade = BoolLiteral.parse(reader.getValue());
                        break;
                    case 45:
                        this.hrPct = (float)parseDouble(reader.getValue());
                        break;
                    case 46:
                        this.hrAlign = AlignConverter.parse(reader.getValue());
                        break;
                    case 47:
                        this.allowInCell = BoolLiteral.parse(reader.getValue());
                        break;
                    case 48:
                        this.allowOverlap = BoolLiteral.parse(reader.getValue());
                        break;
                    case 49:
                        this.userDrawn = BoolLiteral.parse(reader.getValue());
                        break;
                    case 50:
                        this.borderTopColor = reader.getValue();
                        break;
                    case 51:
                        this.borderLeftColor = reader.getValue();
                        break;
                    case 52:
                        this.borderBottomColor = reader.getValue();
                        break;
                    case 53:
                        this.borderRightColor = reader.getValue();
                        break;
                    case 54:
                        this.dgmLayout = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 55:
                        this.dgmNodeKind = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 56:
                        this.dgmLayoutMru = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 57:
                        this.insetMode = InsetModeConverter.parse(reader.getValue());
                        break;
                    case 58:
                        this.chromaKey = reader.getValue();
                        break;
                    case 59:
                        this.filled = BoolLiteral.parse(reader.getValue());
                        break;
                    case 60:
                        this.fillColor = reader.getValue();
                        break;
                    case 61:
                        this.opacity = reader.getValue();
                        break;
                    case 62:
                        this.stroked = BoolLiteral.parse(reader.getValue());
                        break;
                    case 63:
                        this.strokeColor = reader.getValue();
                        break;
                    case 64:
                        this.strokeWeight = reader.getValue();
                        break;
                    case 65:
                        this.insetPen = BoolLiteral.parse(reader.getValue());
                        break;
                    case 66:
                        this.spt = (float)parseDouble(reader.getValue());
                        break;
                    case 67:
                        this.connectorType = ConnectorTypeConverter2.parse(reader.getValue());
                        break;
                    case 68:
                        this.bwMode = BwModeConverter.parse(reader.getValue());
                        break;
                    case 69:
                        this.bwPure = BwModeConverter.parse(reader.getValue());
                        break;
                    case 70:
                        this.bwNormal = BwModeConverter.parse(reader.getValue());
                        break;
                    case 71:
                        this.forceDash = BoolLiteral.parse(reader.getValue());
                        break;
                    case 72:
                        this.oleIcon = BoolLiteral.parse(reader.getValue());
                        break;
                    case 73:
                        this.ole = OleTypeConverter.parse(reader.getValue());
                        break;
                    case 74:
                        this.preferRelative = BoolLiteral.parse(reader.getValue());
                        break;
                    case 75:
                        this.clipToWrap = BoolLiteral.parse(reader.getValue());
                        break;
                    case 76:
                        this.clip = BoolLiteral.parse(reader.getValue());
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element node; readContent calls
        // isEmptyElement and read right after, and both expect the element as the current node.
        reader.moveToElement();
    }

    public int getStroked() {
        return stroked;
    }

    @Override
    public String getCoordOrigin() {
        return coordOrigin;
    }

    /**
     * 0 clears the flag: writeContent omits o:preferrelative while this is 0.
     */
    public void setPreferRelative(int preferRelative) {
        this.preferRelative = preferRelative;
    }

    /**
     * null removes strokeweight from the output; any other text is written verbatim, unchecked.
     */
    public void setStrokeWeight(String strokeWeight) {
        this.strokeWeight = strokeWeight;
    }

    @Override
    public int getDgmLayout() {
        return dgmLayout;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    @Override
    public int getDgmNodeKind() {
        return dgmNodeKind;
    }

    public String getStrokeWeight() {
        return strokeWeight;
    }

    /**
     * NaN when o:spt was not read or was cleared by reset.
     */
    public float getSpt() {
        return spt;
    }

    /**
     * Returns every int field to 0 and hrPct and spt to NaN, the values writeContent treats as
     * unset, and gives children a new empty list. The String fields are not assigned here.
     */
    @Override
    protected void reset() {
        this.print = 0;
        this.oned = 0;
        this.regroupId = 0;
        this.doubleClickNotify = 0;
        this.button = 0;
        this.userHidden = 0;
        this.bullet = 0;
        this.hr = 0;
        this.hrStd = 0;
        this.hrNoShade = 0;
        this.hrPct = Float.NaN;
        this.hrAlign = 0;
        this.allowInCell = 0;
        this.allowOverlap = 0;
        this.userDrawn = 0;
        this.dgmLayout = 0;
        this.dgmNodeKind = 0;
        this.dgmLayoutMru = 0;
        this.insetMode = 0;
        this.filled = 0;
        this.stroked = 0;
        this.insetPen = 0;
        this.spt = Float.NaN;
        this.connectorType = 0;
        this.bwMode = 0;
        this.bwPure = 0;
        this.bwNormal = 0;
        this.forceDash = 0;
        this.oleIcon = 0;
        this.ole = 0;
        this.preferRelative = 0;
        this.clipToWrap = 0;
        this.clip = 0;
        // The only assignment of children; createChild, readContent, writeContent and getChildren
        // all dereference it.
        this.children = new List<>();
    }

    /**
     * Pass Float.NaN to drop o:spt from the output; 0 is written as a value.
     */
    public void setSpt(float spt) {
        this.spt = spt;
    }

    /**
     * 0 means unset, so setting 0 drops o:dgmlayout on write.
     */
    @Override
    public void setDgmLayout(int dgmLayout) {
        this.dgmLayout = dgmLayout;
    }

    /**
     * Reads this element's attributes, then its child elements up to the end tag whose local name
     * matches the one captured on entry. Children are matched by local name, so the prefix is
     * ignored: "v:fill" and "fill" both reach case 3. Unrecognized elements are skipped whole, and
     * text, whitespace and comment nodes between children are passed over.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before parseAttributes moves the reader; it is how the loop recognizes this
        // element's own end tag.
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        // A self-closing element has no children and no end tag, so without this return the loop
        // would read on into the following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        // Each pass of the outer loop starts with positioned false, so the inner condition reads a
        // fresh node; continue nextNode is used where the next node still has to be read.
        nextNode:
        while (true) {
            // set when the previous child already left the reader on the following node
            boolean positioned = false;
            // When positioned is true, the current node is examined without calling read; at end
            // of input it falls through to read, which returns false and ends the loop. Node type
            // 15 is EndElement and 1 is Element in XmlNodeType numbering.
            while ((positioned && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
                // Any non-element node restarts the outer loop, which reads the next node.
                if (reader.getNodeType() != 1) {
                    continue nextNode;
                }

                // Positions 24 to 76 are attribute names, so a child whose local name matches one
                // of them falls to default and is skipped like an unknown element.
                switch(ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // Each child constructor reads its own subtree from reader; the new child is
                    // appended, so children keeps document order.
                    this.children.addItem(new NamedValue("path", new VmlPath(reader)));
                    continue nextNode;
                case 1:
                    this.children.addItem(new NamedValue("formulas", new VmlFormulas(reader)));
                    continue nextNode;
                case 2:
                    this.children.addItem(new NamedValue("handles", new VmlHandles(reader)));
                    continue nextNode;
                case 3:
                    this.children.addItem(new NamedValue("fill", new VmlFill(reader)));
                    continue nextNode;
                case 4:
                    this.children.addItem(new NamedValue("stroke", new VmlStroke(reader)));
                    continue nextNode;
                case 5:
                    this.children.addItem(new NamedValue("shadow", new VmlShadow(reader)));
                    continue nextNode;
                case 6:
                    this.children.addItem(new NamedValue("textbox", new TextboxElement(reader)));
                    // Sets positioned and continues the inner loop, so the node the reader now
                    // sits on is examined without another read. For a textbox followed by a fill,
                    // with the reader already on fill, reading again would step over it and the
                    // fill would be lost.
                    positioned = true;
                    continue;
                case 7:
                    this.children.addItem(new NamedValue("textpath", new TextpathElement(reader)));
                    continue nextNode;
                case 8:
                    this.children.addItem(new NamedValue("imagedata", new VmlImageData(reader)));
                    continue nextNode;
                case 9:
                    this.children.addItem(new NamedValue("skew", new VmlSkew(reader)));
                    continue nextNode;
                case 10:
                    this.children.addItem(new NamedValue("extrusion", new VmlExtrusion(reader)));
                    continue nextNode;
                case 11:
                    this.children.addItem(new NamedValue("callout", new VmlShapeTypeData(reader)));
                    continue nextNode;
                case 12:
                    this.children.addItem(new NamedValue("lock", new VmlLock(reader)));
                    continue nextNode;
                case 13:
                    this.children.addItem(new NamedValue("clippath", new OfficeVmlData(reader)));
                    continue nextNode;
                case 14:
                    this.children.addItem(new NamedValue("signatureline", new VmlSignatureLine(reader)));
                    continue nextNode;
                case 15:
                    this.children.addItem(new NamedValue("wrap", new VmlWrap(reader)));
                    continue nextNode;
                case 16:
                    this.children.addItem(new NamedValue("anchorlock", new VmlAnchorLock(reader)));
                    continue nextNode;
                case 17:
                    this.children.addItem(new NamedValue("bordertop", new VmlBorder(reader)));
                    continue nextNode;
                case 18:
                    this.children.addItem(new NamedValue("borderbottom", new VmlBorder(reader)));
                    continue nextNode;
                case 19:
                    this.children.addItem(new NamedValue("borderleft", new VmlBorder(reader)));
                    continue nextNode;
                case 20:
                    this.children.addItem(new NamedValue("borderright", new VmlBorder(reader)));
                    continue nextNode;
                case 21:
                    this.children.addItem(new NamedValue("ClientData", new VmlClientData(reader)));
                    // Handled like textbox: the node the reader is left on is examined in place
                    // instead of being read past.
                    positioned = true;
                    continue;
                case 22:
                    this.children.addItem(new NamedValue("textdata", new PptTextData(reader)));
                    continue nextNode;
                case 23:
                    this.children.addItem(new NamedValue("recolorinfo", new PptRecolorInfo(reader)));
                    continue nextNode;
                default:
                    // skip moves past the whole unknown element, end tag included, onto the
                    // following node, which is why positioned is set instead of reading again.
                    // Skipped elements are not kept and are not written back.
                    reader.skip();
                    positioned = true;
                    continue;
                }
            }
            // Reached when read returns false or when this element's own end tag is found.
            return;
        }
    }

    /**
     * Writes this shape as one element named from prefix and localName. Attributes follow a fixed
     * order, not the order they were read in, and each appears only when its field is set:
     * non-null for strings, not 0 for ints, not NaN for hrPct and spt. The "o:" attributes pass
     * that prefix inside the name string given to writeAttribute.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (this.elementId != null) {
            writer.writeAttribute("id", this.elementId);
        }

        if (this.style != null) {
            writer.writeAttribute("style", this.style);
        }

        if (this.href != null) {
            writer.writeAttribute("href", this.href);
        }

        if (this.target != null) {
            writer.writeAttribute("target", this.target);
        }

        if (this.cssClass != null) {
            writer.writeAttribute("class", this.cssClass);
        }

        if (this.title != null) {
            writer.writeAttribute("title", this.title);
        }

        if (this.alt != null) {
            writer.writeAttribute("alt", this.alt);
        }

        if (this.coordSize != null) {
            writer.writeAttribute("coordsize", this.coordSize);
        }

        if (this.coordOrigin != null) {
            writer.writeAttribute("coordorigin", this.coordOrigin);
        }

        if (this.wrapCoords != null) {
            writer.writeAttribute("wrapcoords", this.wrapCoords);
        }

        // print is written unprefixed, like filled, stroked and insetpen; the other flags carry
        // the "o:" prefix, matching the names they are looked up under in ELEMENT_NAMES.
        if (this.print != 0) {
            writer.writeAttribute("print", BoolLiteral.format(this.print));
        }

        if (this.spid != null) {
            writer.writeAttribute("o:spid", this.spid);
        }

        if (this.oned != 0) {
            writer.writeAttribute("o:oned", BoolLiteral.format(this.oned));
        }

        // regroupid and the three dgm values are plain integers, formatted with XmlValueConverter,
        // the same class that parsed them.
        if (this.regroupId != 0) {
            writer.writeAttribute("o:regroupid", XmlValueConverter.formatInt(this.regroupId));
        }

        if (this.doubleClickNotify != 0) {
            writer.writeAttribute("o:doubleclicknotify", BoolLiteral.format(this.doubleClickNotify));
        }

        if (this.button != 0) {
            writer.writeAttribute("o:button", BoolLiteral.format(this.button));
        }

        if (this.userHidden != 0) {
            writer.writeAttribute("o:userhidden", BoolLiteral.format(this.userHidden));
        }

        if (this.bullet != 0) {
            writer.writeAttribute("o:bullet", BoolLiteral.format(this.bullet));
        }

        if (this.hr != 0) {
            writer.writeAttribute("o:hr", BoolLiteral.format(this.hr));
        }

        if (this.hrStd != 0) {
            writer.writeAttribute("o:hrstd", BoolLiteral.format(this.hrStd));
        }

        if (this.hrNoShade != 0) {
            writer.writeAttribute("o:hrnoshade", BoolLiteral.format(this.hrNoShade));
        }

        // Tested with isNaN because NaN never equals itself; a comparison with Float.NaN would be
        // false for every value.
        if (!FloatHelper.isNaN(this.hrPct)) {
            writer.writeAttribute("o:hrpct", XmlValueConverter.formatFloat(this.hrPct));
        }

        if (this.hrAlign != 0) {
            writer.writeAttribute("o:hralign", AlignConverter.format(this.hrAlign));
        }

        if (this.allowInCell != 0) {
            writer.writeAttribute("o:allowincell", BoolLiteral.format(this.allowInCell));
        }

        if (this.allowOverlap != 0) {
            writer.writeAttribute("o:allowoverlap", BoolLiteral.format(this.allowOverlap));
        }

        if (this.userDrawn != 0) {
            writer.writeAttribute("o:userdrawn", BoolLiteral.format(this.userDrawn));
        }

        if (this.borderTopColor != null) {
            writer.writeAttribute("o:bordertopcolor", this.borderTopColor);
        }

        if (this.borderLeftColor != null) {
            writer.writeAttribute("o:borderleftcolor", this.borderLeftColor);
        }

        if (this.borderBottomColor != null) {
            writer.writeAttribute("o:borderbottomcolor", this.borderBottomColor);
        }

        if (this.borderRightColor != null) {
            writer.writeAttribute("o:borderrightcolor", this.borderRightColor);
        }

        if (this.dgmLayout != 0) {
            writer.writeAttribute("o:dgmlayout", XmlValueConverter.formatInt(this.dgmLayout));
        }

        if (this.dgmNodeKind != 0) {
            writer.writeAttribute("o:dgmnodekind", XmlValueConverter.formatInt(this.dgmNodeKind));
        }

        if (this.dgmLayoutMru != 0) {
            writer.writeAttribute("o:dgmlayoutmru", XmlValueConverter.formatInt(this.dgmLayoutMru));
        }

        if (this.insetMode != 0) {
            writer.writeAttribute("o:insetmode", InsetModeConverter.format(this.insetMode));
        }

        // chromakey, fillcolor, opacity, strokecolor and strokeweight are unprefixed and written
        // exactly as read.
        if (this.chromaKey != null) {
            writer.writeAttribute("chromakey", this.chromaKey);
        }

        if (this.filled != 0) {
            writer.writeAttribute("filled", BoolLiteral.format(this.filled));
        }

        if (this.fillColor != null) {
            writer.writeAttribute("fillcolor", this.fillColor);
        }

        if (this.opacity != null) {
            writer.writeAttribute("opacity", this.opacity);
        }

        if (this.stroked != 0) {
            writer.writeAttribute("stroked", BoolLiteral.format(this.stroked));
        }

        if (this.strokeColor != null) {
            writer.writeAttribute("strokecolor", this.strokeColor);
        }

        if (this.strokeWeight != null) {
            writer.writeAttribute("strokeweight", this.strokeWeight);
        }

        if (this.insetPen != 0) {
            writer.writeAttribute("insetpen", BoolLiteral.format(this.insetPen));
        }

        // Same NaN test as o:hrpct; an spt of 0 is still written.
        if (!FloatHelper.isNaN(this.spt)) {
            writer.writeAttribute("o:spt", XmlValueConverter.formatFloat(this.spt));
        }

        if (this.connectorType != 0) {
            writer.writeAttribute("o:connectortype", ConnectorTypeConverter2.format(this.connectorType));
        }

        if (this.bwMode != 0) {
            writer.writeAttribute("o:bwmode", BwModeConverter.format(this.bwMode));
        }

        if (this.bwPure != 0) {
            writer.writeAttribute("o:bwpure", BwModeConverter.format(this.bwPure));
        }

        if (this.bwNormal != 0) {
            writer.writeAttribute("o:bwnormal", BwModeConverter.format(this.bwNormal));
        }

        if (this.forceDash != 0) {
            writer.writeAttribute("o:forcedash", BoolLiteral.format(this.forceDash));
        }

        if (this.oleIcon != 0) {
            writer.writeAttribute("o:oleicon", BoolLiteral.format(this.oleIcon));
        }

        // Formatted with OleTypeConverter, the same converter parseAttributes applies to o:ole.
        if (this.ole != 0) {
            writer.writeAttribute("o:ole", OleTypeConverter.format(this.ole));
        }

        if (this.preferRelative != 0) {
            writer.writeAttribute("o:preferrelative", BoolLiteral.format(this.preferRelative));
        }

        if (this.clipToWrap != 0) {
            writer.writeAttribute("o:cliptowrap", BoolLiteral.format(this.clipToWrap));
        }

        if (this.clip != 0) {
            writer.writeAttribute("o:clip", BoolLiteral.format(this.clip));
        }

        // Children are written after all attributes, in list order. Each child's prefix depends
        // only on its kind, not on the prefix it was read with: positions 0 to 8 get "v", 9 to 14
        // "o", 15 to 20 "wvml", 21 "x", and 22 and 23 "ppt".
        Iterator iterator = this.children.iterator();

        try {
            while(iterator.hasNext()) {
                NamedValue child = (NamedValue)iterator.next();
                // The cast in each case must match the class that createChild and readContent
                // store under that name; a NamedValue whose name lies outside positions 0 to 23
                // matches no case and is not written.
                switch(ELEMENT_NAMES.indexOf(child.getName())) {
                case 0:
                    ((VmlPath)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 1:
                    ((VmlFormulas)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 2:
                    ((VmlHandles)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 3:
                    ((VmlFill)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 4:
                    ((VmlStroke)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 5:
                    ((VmlShadow)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 6:
                    ((TextboxElement)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 7:
                    ((TextpathElement)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 8:
                    ((VmlImageData)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                // From skew through signatureline, children are written with the "o" prefix.
                case 9:
                    ((VmlSkew)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 10:
                    ((VmlExtrusion)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 11:
                    ((VmlShapeTypeData)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 12:
                    ((VmlLock)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 13:
                    ((OfficeVmlData)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 14:
                    ((VmlSignatureLine)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                // wrap, anchorlock and the four borders use "wvml"; each border passes its own
                // stored name, so bordertop is written back as bordertop.
                case 15:
                    ((VmlWrap)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 16:
                    ((VmlAnchorLock)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 17:
                    ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 18:
                    ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 19:
                    ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 20:
                    ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                // ClientData keeps its capital letters because the stored name is written as is.
                case 21:
                    ((VmlClientData)child.getValue()).writeContent("x", writer, child.getName());
                    break;
                // textdata and recolorinfo use the "ppt" prefix.
                case 22:
                    ((PptTextData)child.getValue()).writeContent("ppt", writer, child.getName());
                    break;
                case 23:
                    ((PptRecolorInfo)child.getValue()).writeContent("ppt", writer, child.getName());
                }
            }
        } finally {
            // Runs even if a child write throws; the iterator is disposed only when it implements
            // IDisposable.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }

        }

        // Closes the element opened at the start; it comes after the last child so that every
        // child nests inside this shape.
        writer.writeEndElement();
    }

    @Override
    public int getFilled() {
        return filled;
    }

    /**
     * Adds nothing, so a shape starts with an empty children list and gains children only through
     * readContent or createChild.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void setFilled(int filled) {
        this.filled = filled;
    }

    @Override
    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public String getFillColor() {
        return fillColor;
    }

    /**
     * Gives childFactory its delegate; until this runs, getChildFactory returns null.
     */
    @Override
    protected void initDelegates() {
        this.childFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public String getDelegateId() {
                // Returned as a fixed identifier string; nothing in this class parses it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_RectElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public NamedValue invoke(String name) {
                // VmlShapeElement.this is the enclosing shape, so children created through the
                // delegate land in this shape's list.
                return VmlShapeElement.this.createChild(name);
            }
        };
    }

    @Override
    public void setDgmNodeKind(int dgmNodeKind) {
        this.dgmNodeKind = dgmNodeKind;
    }

    /**
     * Sets the field written as the "id" attribute; null removes it from the output.
     */
    public void setId(String id) {
        this.elementId = id;
    }

    public String getId() {
        return this.elementId;
    }

    /**
     * Written as "o:spid"; null removes it from the output.
     */
    @Override
    public void setSpid(String spid) {
        this.spid = spid;
    }

    /**
     * Returns the children in list order as a NamedValue array.
     */
    @Override
    public NamedValue[] getChildren() {
        return this.children.toArray(new NamedValue[0]);
    }

    @Override
    public String getStyle() {
        return style;
    }

    /**
     * 0 leaves stroked off the output.
     */
    public void setStroked(int stroked) {
        this.stroked = stroked;
    }

    @Override
    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * null until initDelegates has run.
     */
    public NamedValue.CreateNamedValueDelegate getChildFactory() {
        return this.childFactory;
    }

    @Override
    public String getCoordSize() {
        return coordSize;
    }

    /**
     * Takes the int form used by ConnectorTypeConverter2; 0 drops o:connectortype on write.
     */
    public void setConnectorType(int connectorType) {
        this.connectorType = connectorType;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    static {
        // Order matters here, because each string's position is its switch case. Child names come
        // first, at positions 0 to 23, then the attribute names from "id" at 24 to "o:clip" at 76.
        // The "o:" entries match only names that carry that prefix, either straight from the
        // reader or from getQualifiedName.
        ELEMENT_NAMES = new FormatNameTable("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip");
    }
}
