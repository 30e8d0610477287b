/*
 * Holds one shape element of a vector drawing markup as a flat set of attribute fields plus an
 * ordered list of named child parts, and converts it between XML and memory. Reading goes through
 * readContent, which first lets parseAttributes copy each recognised attribute into its field and
 * then walks the child nodes up to the shape's own end tag, wrapping each known child in a
 * ColorChoice keyed by its element name. writeContent does the reverse: it emits each attribute
 * whose field differs from its unset marker (null, 0 or NaN), then each child under a namespace
 * prefix chosen by the child's name. One shared name table supplies the numeric keys that parsing,
 * child creation and writing all switch on, and reset sets the unset markers that writing tests.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Shape element whose attributes live in individual fields and whose child parts live in the
 * children list; the indexes into attributeTable tie reading, factory creation and writing
 * together.
 */
public class ShapeElement extends VmlElement3
{
    public ShapeElement()
    {
        initialize();
    }

    public ShapeElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an empty child of the type registered for name, appends it to children and returns
     * it, so a caller can build a shape in code rather than from XML. Example: "bordertop" has
     * index 17, so a new VmlBorder is wrapped as ColorChoice("bordertop", ...) and added at the
     * end of the list.
     */
    private ColorChoice addShapeElementsInternal(String name)
    {
        ColorChoice child;
        // Only indexes 0 to 23 are child names; an attribute name such as "id" (index 24) or a
        // name not in the table falls through to the default branch.
        switch (attributeTable.indexOf(name))
        {
            case 0://path
                child = new ColorChoice("path", new VmlPath());
                break;
            case 1://formulas
                child = new ColorChoice("formulas", new VmlFormulas());
                break;
            case 2://handles
                child = new ColorChoice("handles", new VmlHandles());
                break;
            case 3://fill
                child = new ColorChoice("fill", new VmlFill());
                break;
            case 4://stroke
                child = new ColorChoice("stroke", new VmlStroke());
                break;
            case 5://shadow
                child = new ColorChoice("shadow", new VmlShadow());
                break;
            case 6://textbox
                child = new ColorChoice("textbox", new TextboxElement());
                break;
            case 7://textpath
                child = new ColorChoice("textpath", new TextpathElement());
                break;
            case 8://imagedata
                child = new ColorChoice("imagedata", new VmlImageData());
                break;
            case 9://skew
                child = new ColorChoice("skew", new VmlSkew());
                break;
            case 10://extrusion
                child = new ColorChoice("extrusion", new VmlExtrusion());
                break;
            case 11://callout
                child = new ColorChoice("callout", new VmlShapeTypeData());
                break;
            case 12://lock
                child = new ColorChoice("lock", new VmlLock());
                break;
            case 13://clippath
                child = new ColorChoice("clippath", new OfficeVmlData());
                break;
            case 14://signatureline
                child = new ColorChoice("signatureline", new VmlSignatureLine());
                break;
            case 15://wrap
                child = new ColorChoice("wrap", new VmlWrap());
                break;
            case 16://anchorlock
                child = new ColorChoice("anchorlock", new VmlAnchorLock());
                break;
            case 17://bordertop
                child = new ColorChoice("bordertop", new VmlBorder());
                break;
            case 18://borderbottom
                child = new ColorChoice("borderbottom", new VmlBorder());
                break;
            case 19://borderleft
                child = new ColorChoice("borderleft", new VmlBorder());
                break;
            case 20://borderright
                child = new ColorChoice("borderright", new VmlBorder());
                break;
            case 21://ClientData
                child = new ColorChoice("ClientData", new VmlClientData());
                break;
            case 22://textdata
                child = new ColorChoice("textdata", new PptTextData());
                break;
            case 23://recolorinfo
                child = new ColorChoice("recolorinfo", new PptRecolorInfo());
                break;
            default:
                // Rejects the name before anything is added, so children is left unchanged when
                // the name is unknown.
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }
        // The child is appended, so children keeps creation order, and writeContent later emits
        // children in exactly this order.
        children.addItem(child);
        return child;
    }

    /**
     * Copies every recognised attribute of the current element into its field, converting
     * booleans, integers, floats and enumerations with the converter that writeContent uses to
     * format the same field. Unrecognised attributes are dropped silently, so they do not survive
     * a read and write cycle. A later duplicate of the same attribute overwrites the earlier
     * value.
     */
    private void parseAttributes(XmlReader reader)
    {
        boolean processed;
        // Each call advances to the next attribute, so the loop sees every attribute once, in
        // document order.
        while (reader.moveToNextAttribute())
        {
            // Attributes whose local name is "xmlns" are skipped before any table lookup.
            if ("xmlns".equals(reader.getLocalName()))
                continue;

            // Assumed handled; only the default branch of the first switch clears it and triggers
            // the second lookup.
            processed = true;

            // First lookup uses the attribute's name as written in the document, so a prefixed
            // attribute matches here only when its prefix is literally "o", as in "o:spid".
            switch (attributeTable.indexOf(reader.getName()))
            {
                case 24://id
                    id = reader.getValue();
                    break;
                case 25://style
                    style = reader.getValue();
                    break;
                case 26://href
                    href = reader.getValue();
                    break;
                case 27://target
                    target = reader.getValue();
                    break;
                case 28://class
                    styleClass = reader.getValue();
                    break;
                case 29://title
                    title = reader.getValue();
                    break;
                case 30://alt
                    alt = reader.getValue();
                    break;
                case 31://coordsize
                    coordSize = reader.getValue();
                    break;
                case 32://coordorigin
                    coordOrigin = reader.getValue();
                    break;
                case 33://wrapcoords
                    wrapCoords = reader.getValue();
                    break;
                case 34://print
                    // Unprefixed booleans (print, filled, stroked, insetpen) use BoolLiteral, and
                    // the o: booleans use BoolLiteral. writeElement formats each
                    // attribute with the same converter, so a field must keep its pairing for
                    // values to round-trip.
                    print = BoolLiteral.parse(reader.getValue());
                    break;
                case 35://o:spid
                    spid = reader.getValue();
                    break;
                case 36://o:oned
                    oned = BoolLiteral.parse(reader.getValue());
                    break;
                case 37://o:regroupid
                    // Stored as an int; writeContent omits the attribute when the value is 0, so
                    // o:regroupid="0" is read but not written back.
                    regroupId = XmlConvert.toInt(reader.getValue());
                    break;
                case 38://o:doubleclicknotify
                    doubleClickNotify = BoolLiteral.parse(reader.getValue());
                    break;
                case 39://o:button
                    button = BoolLiteral.parse(reader.getValue());
                    break;
                case 40://o:userhidden
                    userHidden = BoolLiteral.parse(reader.getValue());
                    break;
                case 41://o:bullet
                    bullet = BoolLiteral.parse(reader.getValue());
                    break;
                case 42://o:hr
                    hr = BoolLiteral.parse(reader.getValue());
                    break;
                case 43://o:hrstd
                    hrStd = BoolLiteral.parse(reader.getValue());
                    break;
                case 44://o:hrnoshade
                    hrNoShade = BoolLiteral.parse(reader.getValue());
                    break;
                case 45://o:hrpct
                    // Parsed as a double and narrowed to float; the value written back is
                    // formatted from the narrowed float.
                    hrPct = (float)parseDouble(reader.getValue());
                    break;
                case 46://o:hralign
                    hrAlign = AlignConverter.parse(reader.getValue());
                    break;
                case 47://o:allowincell
                    allowInCell = BoolLiteral.parse(reader.getValue());
                    break;
                case 48://o:allowoverlap
                    allowOverlap = BoolLiteral.parse(reader.getValue());
                    break;
                case 49://o:userdrawn
                    userDrawn = BoolLiteral.parse(reader.getValue());
                    break;
                case 50://o:bordertopcolor
                    borderTopColor = reader.getValue();
                    break;
                case 51://o:borderleftcolor
                    borderLeftColor = reader.getValue();
                    break;
                case 52://o:borderbottomcolor
                    borderBottomColor = reader.getValue();
                    break;
                case 53://o:borderrightcolor
                    borderRightColor = reader.getValue();
                    break;
                case 54://o:dgmlayout
                    dgmLayout = XmlConvert.toInt(reader.getValue());
                    break;
                case 55://o:dgmnodekind
                    dgmNodeKind = XmlConvert.toInt(reader.getValue());
                    break;
                case 56://o:dgmlayoutmru
                    dgmLayoutMru = XmlConvert.toInt(reader.getValue());
                    break;
                case 57://o:insetmode
                    insetMode = InsetModeConverter.parse(reader.getValue());
                    break;
                case 58://chromakey
                    chromakey = reader.getValue();
                    break;
                case 59://filled
                    filled = BoolLiteral.parse(reader.getValue());
                    break;
                case 60://fillcolor
                    fillColor = reader.getValue();
                    break;
                case 61://opacity
                    opacity = reader.getValue();
                    break;
                case 62://stroked
                    stroked = BoolLiteral.parse(reader.getValue());
                    break;
                case 63://strokecolor
                    strokeColor = reader.getValue();
                    break;
                case 64://strokeweight
                    strokeWeight = reader.getValue();
                    break;
                case 65://insetpen
                    insetPen = BoolLiteral.parse(reader.getValue());
                    break;
                case 66://o:spt
                    spt = (float)parseDouble(reader.getValue());
                    break;
                case 67://o:connectortype
                    connectorType = ConnectorTypeConverter2.parse(reader.getValue());
                    break;
                case 68://o:bwmode
                    bwMode = BwModeConverter.parse(reader.getValue());
                    break;
                case 69://o:bwpure
                    // o:bwmode, o:bwpure and o:bwnormal share BwModeConverter for both parsing and
                    // formatting.
                    bwPure = BwModeConverter.parse(reader.getValue());
                    break;
                case 70://o:bwnormal
                    bwNormal = BwModeConverter.parse(reader.getValue());
                    break;
                case 71://o:forcedash
                    forceDash = BoolLiteral.parse(reader.getValue());
                    break;
                case 72://o:oleicon
                    oleIcon = BoolLiteral.parse(reader.getValue());
                    break;
                case 73://o:ole
                    ole = OleTypeConverter.parse(reader.getValue());
                    break;
                case 74://o:preferrelative
                    preferRelative = BoolLiteral.parse(reader.getValue());
                    break;
                case 75://o:cliptowrap
                    clipToWrap = BoolLiteral.parse(reader.getValue());
                    break;
                case 76://o:clip
                    clip = BoolLiteral.parse(reader.getValue());
                    break;
                case 77://arcsize
                    arcSize = reader.getValue();
                    break;
                // Marks the attribute as unmatched so the name is retried below in another form.
                default:
                    processed = false;
                    break;
            }
            // Entered only when the raw name matched nothing, so an attribute is never assigned
            // twice in one pass.
            if (!processed)
            {
                // fall back to the alternative attribute name
                switch (attributeTable.indexOf(getQualifiedName(reader)))
                {
                    case 24://id
                        id = reader.getValue();
                        break;
                    case 25://style
                        style = reader.getValue();
                        break;
                    case 26://href
                        href = reader.getValue();
                        break;
                    case 27://target
                        target = reader.getValue();
                        break;
                    case 28://class
                        styleClass = reader.getValue();
                        break;
                    case 29://title
                        title = reader.getValue();
                        break;
                    case 30://alt
                        alt = reader.getValue();
                        break;
                    case 31://coordsize
                        coordSize = reader.getValue();
                        break;
                    case 32://coordorigin
                        coordOrigin = reader.getValue();
                        break;
                    case 33://wrapcoords
                        wrapCoords = reader.getValue();
                        break;
                    case 34://print
                        print = BoolLiteral.parse(reader.getValue());
                        break;
                    case 35://o:spid
                        spid = reader.getValue();
                        break;
                    case 36://o:oned
                        oned = BoolLiteral.parse(reader.getValue());
                        break;
                    case 37://o:regroupid
                        regroupId = XmlConvert.toInt(reader.getValue());
                        break;
                    case 38://o:doubleclicknotify
                        doubleClickNotify = BoolLiteral.parse(reader.getValue());
                        break;
                    case 39://o:button
                        button = BoolLiteral.parse(reader.getValue());
                        break;
                    case 40://o:userhidden
                        userHidden = BoolLiteral.parse(reader.getValue());
                        break;
                    case 41://o:bullet
                        bullet = BoolLiteral.parse(reader.getValue());
                        break;
                    case 42://o:hr
                        hr = BoolLiteral.parse(reader.getValue());
                        break;
                    case 43://o:hrstd
                        hrStd = BoolLiteral.parse(reader.getValue());
                        break;
                    case 44://o:hrnoshade
                        hrNoShade = BoolLiteral.parse(reader.getValue());
                        break;
                    case 45://o:hrpct
                        hrPct = (float)parseDouble(reader.getValue());
                        break;
                    case 46://o:hralign
                        hrAlign = AlignConverter.parse(reader.getValue());
                        break;
                    case 47://o:allowincell
                        allowInCell = BoolLiteral.parse(reader.getValue());
                        break;
                    case 48://o:allowoverlap
                        allowOverlap = BoolLiteral.parse(reader.getValue());
                        break;
                    case 49://o:userdrawn
                        userDrawn = BoolLiteral.parse(reader.getValue());
                        break;
                    case 50://o:bordertopcolor
                        borderTopColor = reader.getValue();
                        break;
                    case 51://o:borderleftcolor
                        borderLeftColor = reader.getValue();
                        break;
                    case 52://o:borderbottomcolor
                        borderBottomColor = reader.getValue();
                        break;
                    case 53://o:borderrightcolor
                        borderRightColor = reader.getValue();
                        break;
                    case 54://o:dgmlayout
                        dgmLayout = XmlConvert.toInt(reader.getValue());
                        break;
                    case 55://o:dgmnodekind
                        dgmNodeKind = XmlConvert.toInt(reader.getValue());
                        break;
                    case 56://o:dgmlayoutmru
                        dgmLayoutMru = XmlConvert.toInt(reader.getValue());
                        break;
                    case 57://o:insetmode
                        insetMode = InsetModeConverter.parse(reader.getValue());
                        break;
                    case 58://chromakey
                        chromakey = reader.getValue();
                        break;
                    case 59://filled
                        filled = BoolLiteral.parse(reader.getValue());
                        break;
                    case 60://fillcolor
                        fillColor = reader.getValue();
                        break;
                    case 61://opacity
                        opacity = reader.getValue();
                        break;
                    case 62://stroked
                        stroked = BoolLiteral.parse(reader.getValue());
                        break;
                    case 63://strokecolor
                        strokeColor = reader.getValue();
                        break;
                    case 64://strokeweight
                        strokeWeight = reader.getValue();
                        break;
                    case 65://insetpen
                        insetPen = BoolLiteral.parse(reader.getValue());
                        break;
                    case 66://o:spt
                        spt = (float)parseDouble(reader.getValue());
                        break;
                    case 67://o:connectortype
                        connectorType = ConnectorTypeConverter2.parse(reader.getValue());
                        break;
                    case 68://o:bwmode
                        bwMode = BwModeConverter.parse(reader.getValue());
                        break;
                    case 69://o:bwpure
                        bwPure = BwModeConverter.parse(reader.getValue());
                        break;
                    case 70://o:bwnormal
                        bwNormal = BwModeConverter.parse(reader.getValue());
                        break;
                    case 71://o:forcedash
                        forceDash = BoolLiteral.parse(reader.getValue());
                        break;
                    case 72://o:oleicon
                        oleIcon = BoolLiteral.parse(reader.getValue());
                        break;
                    case 73://o:ole
                        ole = OleTypeConverter.parse(reader.getValue());
                        break;
                    case 74://o:preferrelative
                        preferRelative = BoolLiteral.parse(reader.getValue());
                        break;
                    case 75://o:cliptowrap
                        clipToWrap = BoolLiteral.parse(reader.getValue());
                        break;
                    case 76://o:clip
                        clip = BoolLiteral.parse(reader.getValue());
                        break;
                    case 77://arcsize
                        arcSize = reader.getValue();
                        break;
                    // An attribute unknown under both names is ignored without error.
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readContent needs
        // before it tests isEmptyElement and starts reading child nodes.
        reader.moveToElement();
    }

    /**
     * Raw int code of the stroked attribute; 0 means unset, and writeContent then omits the
     * attribute.
     */
    public int getStroked()
    {
        return stroked;
    }

    @Override
    public String getCoordOrigin()
    {
        return coordOrigin;
    }

    /**
     * Setting 0 removes o:preferrelative from the written output, since 0 is its unset marker.
     */
    public void setPreferRelative(int preferRelative)
    {
        this.preferRelative = preferRelative;
    }

    /**
     * Setting null removes the strokeweight attribute from the written output.
     */
    public void setStrokeWeight(String strokeWeight)
    {
        this.strokeWeight = strokeWeight;
    }

    @Override
    public int getDgmLayout()
    {
        return dgmLayout;
    }

    public String getStrokeColor()
    {
        return strokeColor;
    }

    @Override
    public int getDgmNodeKind()
    {
        return dgmNodeKind;
    }

    public String getStrokeWeight()
    {
        return strokeWeight;
    }

    /**
     * NaN means the o:spt attribute is unset; any other value is written back.
     */
    public float getSpt()
    {
        return spt;
    }

    @Override
    protected void reset()
    {
        print = 0;
        oned = 0;
        regroupId = 0;
        doubleClickNotify = 0;
        button = 0;
        userHidden = 0;
        bullet = 0;
        hr = 0;
        hrStd = 0;
        hrNoShade = 0;
        // NaN rather than 0 marks hrPct as unset, because writeContent tests NaN for this float
        // and would otherwise write a value that was never present.
        hrPct = Float.NaN;
        hrAlign = 0;
        allowInCell = 0;
        allowOverlap = 0;
        userDrawn = 0;
        dgmLayout = 0;
        dgmNodeKind = 0;
        dgmLayoutMru = 0;
        insetMode = 0;
        filled = 0;
        stroked = 0;
        insetPen = 0;
        // Same rule as hrPct: NaN is the unset marker for this float.
        spt = Float.NaN;
        connectorType = 0;
        bwMode = 0;
        bwPure = 0;
        bwNormal = 0;
        forceDash = 0;
        oleIcon = 0;
        ole = 0;
        preferRelative = 0;
        clipToWrap = 0;
        clip = 0;

        // A fresh list discards any children collected before, so the shape afterwards has no
        // child parts.
        children = new List<ColorChoice>();
    }

    /**
     * Passing Float.NaN removes o:spt from the written output.
     */
    public void setSpt(float spt)
    {
        this.spt = spt;
    }

    @Override
    public void setDgmLayout(int dgmLayout)
    {
        this.dgmLayout = dgmLayout;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Captured while the reader is on the start tag, because the loop below recognises its
        // exit by an end tag carrying this same name.
        String elementName = reader.getElementName();
        // Must run before the empty-element test, since that test needs the reader back on the
        // element node, where parseAttributes leaves it.
        parseAttributes(reader);
        // A self-closing shape has no child nodes and no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement())
            return;

        // Each continue outer clears the flag below, so the next pass calls read() to step past
        // the node just handled.
        outer:
        while (true)
        {
            // set when the reader is already positioned on the next node
            boolean alreadyAdvanced = false;
            // node type 15 is an end element, 1 is an element
            while ((alreadyAdvanced && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getElementName(), elementName)))
            {
                // Text, whitespace and other non-element nodes, such as the whitespace between two
                // child tags, are passed over by reading the next node.
                if (reader.getNodeType() != 1)
                    continue outer;

                // Each known child is parsed by its own constructor from the reader and appended
                // in document order, so children reflects the order of the source markup.
                switch (attributeTable.indexOf(reader.getElementName()))
                {
                    case 0://path
                    {
                        // After the constructor returns, continue outer reads once more to step
                        // past the node the child left the reader on.
                        VmlPath el = new VmlPath(reader);
                        children.addItem(new ColorChoice("path", el));
                        continue outer;
                    }
                    case 1://formulas
                    {
                        VmlFormulas el = new VmlFormulas(reader);
                        children.addItem(new ColorChoice("formulas", el));
                        continue outer;
                    }
                    case 2://handles
                    {
                        VmlHandles el = new VmlHandles(reader);
                        children.addItem(new ColorChoice("handles", el));
                        continue outer;
                    }
                    case 3://fill
                    {
                        VmlFill el = new VmlFill(reader);
                        children.addItem(new ColorChoice("fill", el));
                        continue outer;
                    }
                    case 4://stroke
                    {
                        VmlStroke el = new VmlStroke(reader);
                        children.addItem(new ColorChoice("stroke", el));
                        continue outer;
                    }
                    case 5://shadow
                    {
                        VmlShadow el = new VmlShadow(reader);
                        children.addItem(new ColorChoice("shadow", el));
                        continue outer;
                    }
                    case 6://textbox
                    {
                        TextboxElement el = new TextboxElement(reader);
                        children.addItem(new ColorChoice("textbox", el));
                        // TextboxElement leaves the reader already on the next node, so the flag
                        // makes the loop test that node instead of reading again, which would skip
                        // a sibling that directly follows the textbox.
                        alreadyAdvanced = true;
                        continue;
                    }
                    case 7://textpath
                    {
                        TextpathElement el = new TextpathElement(reader);
                        children.addItem(new ColorChoice("textpath", el));
                        continue outer;
                    }
                    case 8://imagedata
                    {
                        VmlImageData el = new VmlImageData(reader);
                        children.addItem(new ColorChoice("imagedata", el));
                        continue outer;
                    }
                    case 9://skew
                    {
                        VmlSkew el = new VmlSkew(reader);
                        children.addItem(new ColorChoice("skew", el));
                        continue outer;
                    }
                    case 10://extrusion
                    {
                        VmlExtrusion el = new VmlExtrusion(reader);
                        children.addItem(new ColorChoice("extrusion", el));
                        continue outer;
                    }
                    case 11://callout
                    {
                        VmlShapeTypeData el = new VmlShapeTypeData(reader);
                        children.addItem(new ColorChoice("callout", el));
                        continue outer;
                    }
                    case 12://lock
                    {
                        VmlLock el = new VmlLock(reader);
                        children.addItem(new ColorChoice("lock", el));
                        continue outer;
                    }
                    case 13://clippath
                    {
                        OfficeVmlData el = new OfficeVmlData(reader);
                        children.addItem(new ColorChoice("clippath", el));
                        continue outer;
                    }
                    case 14://signatureline
                    {
                        VmlSignatureLine el = new VmlSignatureLine(reader);
                        children.addItem(new ColorChoice("signatureline", el));
                        continue outer;
                    }
                    case 15://wrap
                    {
                        VmlWrap el = new VmlWrap(reader);
                        children.addItem(new ColorChoice("wrap", el));
                        continue outer;
                    }
                    case 16://anchorlock
                    {
                        VmlAnchorLock el = new VmlAnchorLock(reader);
                        children.addItem(new ColorChoice("anchorlock", el));
                        continue outer;
                    }
                    case 17://bordertop
                    {
                        VmlBorder el = new VmlBorder(reader);
                        children.addItem(new ColorChoice("bordertop", el));
                        continue outer;
                    }
                    case 18://borderbottom
                    {
                        VmlBorder el = new VmlBorder(reader);
                        children.addItem(new ColorChoice("borderbottom", el));
                        continue outer;
                    }
                    case 19://borderleft
                    {
                        VmlBorder el = new VmlBorder(reader);
                        children.addItem(new ColorChoice("borderleft", el));
                        continue outer;
                    }
                    case 20://borderright
                    {
                        VmlBorder el = new VmlBorder(reader);
                        children.addItem(new ColorChoice("borderright", el));
                        continue outer;
                    }
                    case 21://ClientData
                    {
                        VmlClientData el = new VmlClientData(reader);
                        children.addItem(new ColorChoice("ClientData", el));
                        // Same handling as textbox: the ClientData constructor leaves the reader
                        // on the following node, so no extra read is done.
                        alreadyAdvanced = true;
                        continue;
                    }
                    case 22://textdata
                    {
                        PptTextData el = new PptTextData(reader);
                        children.addItem(new ColorChoice("textdata", el));
                        continue outer;
                    }
                    case 23://recolorinfo
                    {
                        PptRecolorInfo el = new PptRecolorInfo(reader);
                        children.addItem(new ColorChoice("recolorinfo", el));
                        continue outer;
                    }
                    default:
                        // An unrecognised child is passed over with its whole content and is not
                        // kept, so it is lost on write; skip leaves the reader on the next node,
                        // hence the flag.
                        reader.skip();
                        alreadyAdvanced = true;
                        continue;
                }
            }
            // Reached only when the inner loop exits, that is on the matching end tag or when
            // read() reports the end of input.
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        // The namespace argument is null, so the prefix has to be already declared by an enclosing
        // element for the output to resolve.
        writer.writeStartElement(prefix, name, null);

        // String attributes are written only when non-null; an empty string is still written as an
        // empty attribute.
        if (id != null)
            writer.writeAttribute("id", id);
        if (style != null)
            writer.writeAttribute("style", style);
        if (href != null)
            writer.writeAttribute("href", href);
        if (target != null)
            writer.writeAttribute("target", target);
        if (styleClass != null)
            writer.writeAttribute("class", styleClass);
        if (title != null)
            writer.writeAttribute("title", title);
        if (alt != null)
            writer.writeAttribute("alt", alt);
        if (coordSize != null)
            writer.writeAttribute("coordsize", coordSize);
        if (coordOrigin != null)
            writer.writeAttribute("coordorigin", coordOrigin);
        if (wrapCoords != null)
            writer.writeAttribute("wrapcoords", wrapCoords);
        // Int-coded attributes are written only when not 0, and each is formatted with the
        // converter that parseAttributes used to read it, keeping read and write symmetric.
        if (print != 0)
            writer.writeAttribute("print", BoolLiteral.format(print));
        if (spid != null)
            writer.writeAttribute("o:spid", spid);
        if (oned != 0)
            writer.writeAttribute("o:oned", BoolLiteral.format(oned));
        // Plain integers go through XmlConvert; 0 counts as unset, so a source value of 0 is
        // dropped.
        if (regroupId != 0)
            writer.writeAttribute("o:regroupid", XmlConvert.toString(regroupId));
        if (doubleClickNotify != 0)
            writer.writeAttribute("o:doubleclicknotify", BoolLiteral.format(doubleClickNotify));
        if (button != 0)
            writer.writeAttribute("o:button", BoolLiteral.format(button));
        if (userHidden != 0)
            writer.writeAttribute("o:userhidden", BoolLiteral.format(userHidden));
        if (bullet != 0)
            writer.writeAttribute("o:bullet", BoolLiteral.format(bullet));
        if (hr != 0)
            writer.writeAttribute("o:hr", BoolLiteral.format(hr));
        if (hrStd != 0)
            writer.writeAttribute("o:hrstd", BoolLiteral.format(hrStd));
        if (hrNoShade != 0)
            writer.writeAttribute("o:hrnoshade", BoolLiteral.format(hrNoShade));
        // Float attributes use NaN as their unset marker, so 0.0 is still written.
        if (!FloatChecks.isNaN(hrPct))
        {
            writer.writeAttribute("o:hrpct", XmlConvert.toString(hrPct));
        }
        if (hrAlign != 0)
            writer.writeAttribute("o:hralign", AlignConverter.format(hrAlign));
        if (allowInCell != 0)
            writer.writeAttribute("o:allowincell", BoolLiteral.format(allowInCell));
        if (allowOverlap != 0)
            writer.writeAttribute("o:allowoverlap", BoolLiteral.format(allowOverlap));
        if (userDrawn != 0)
            writer.writeAttribute("o:userdrawn", BoolLiteral.format(userDrawn));
        if (borderTopColor != null)
            writer.writeAttribute("o:bordertopcolor", borderTopColor);
        if (borderLeftColor != null)
            writer.writeAttribute("o:borderleftcolor", borderLeftColor);
        if (borderBottomColor != null)
            writer.writeAttribute("o:borderbottomcolor", borderBottomColor);
        if (borderRightColor != null)
            writer.writeAttribute("o:borderrightcolor", borderRightColor);
        if (dgmLayout != 0)
            writer.writeAttribute("o:dgmlayout", XmlConvert.toString(dgmLayout));
        if (dgmNodeKind != 0)
            writer.writeAttribute("o:dgmnodekind", XmlConvert.toString(dgmNodeKind));
        if (dgmLayoutMru != 0)
            writer.writeAttribute("o:dgmlayoutmru", XmlConvert.toString(dgmLayoutMru));
        if (insetMode != 0)
            writer.writeAttribute("o:insetmode", InsetModeConverter.format(insetMode));
        if (chromakey != null)
            writer.writeAttribute("chromakey", chromakey);
        if (filled != 0)
            writer.writeAttribute("filled", BoolLiteral.format(filled));
        if (fillColor != null)
            writer.writeAttribute("fillcolor", fillColor);
        if (opacity != null)
            writer.writeAttribute("opacity", opacity);
        if (stroked != 0)
            writer.writeAttribute("stroked", BoolLiteral.format(stroked));
        if (strokeColor != null)
            writer.writeAttribute("strokecolor", strokeColor);
        if (strokeWeight != null)
            writer.writeAttribute("strokeweight", strokeWeight);
        if (insetPen != 0)
            writer.writeAttribute("insetpen", BoolLiteral.format(insetPen));
        // Same NaN test as hrPct; for example, after reset spt is NaN and no o:spt attribute
        // appears.
        if (!FloatChecks.isNaN(spt))
        {
            writer.writeAttribute("o:spt", XmlConvert.toString(spt));
        }
        if (connectorType != 0)
            writer.writeAttribute("o:connectortype", ConnectorTypeConverter2.format(connectorType));
        if (bwMode != 0)
            writer.writeAttribute("o:bwmode", BwModeConverter.format(bwMode));
        if (bwPure != 0)
            writer.writeAttribute("o:bwpure", BwModeConverter.format(bwPure));
        if (bwNormal != 0)
            writer.writeAttribute("o:bwnormal", BwModeConverter.format(bwNormal));
        if (forceDash != 0)
            writer.writeAttribute("o:forcedash", BoolLiteral.format(forceDash));
        if (oleIcon != 0)
            writer.writeAttribute("o:oleicon", BoolLiteral.format(oleIcon));
        if (ole != 0)
            writer.writeAttribute("o:ole", OleTypeConverter.format(ole));
        if (preferRelative != 0)
            writer.writeAttribute("o:preferrelative", BoolLiteral.format(preferRelative));
        if (clipToWrap != 0)
            writer.writeAttribute("o:cliptowrap", BoolLiteral.format(clipToWrap));
        if (clip != 0)
            writer.writeAttribute("o:clip", BoolLiteral.format(clip));
        if (arcSize != null)
            writer.writeAttribute("arcsize", arcSize);

        // Attributes must all be emitted before the first child start tag, which is why the
        // children are written only after the last attribute.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorChoice child = (ColorChoice)iterator.next();
                // The child's name selects both the cast and the prefix, so the value stored under
                // a name must be the type registered for that name in addShapeElementsInternal and
                // readContent, or the cast fails.
                switch (attributeTable.indexOf(child.getName()))
                {
                    // Indexes 0 to 8 are written with prefix "v".
                    case 0://path
                        ((VmlPath)child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 1://formulas
                        ((VmlFormulas)child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 2://handles
                        ((VmlHandles)child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 3://fill
                        ((VmlFill)child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 4://stroke
                        ((VmlStroke)child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 5://shadow
                        ((VmlShadow)child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 6://textbox
                        ((TextboxElement)child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 7://textpath
                        ((TextpathElement)child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 8://imagedata
                        ((VmlImageData)child.getValue()).writeContent("v", writer, child.getName()); break;
                    // Indexes 9 to 14 are written with prefix "o".
                    case 9://skew
                        ((VmlSkew)child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 10://extrusion
                        ((VmlExtrusion)child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 11://callout
                        ((VmlShapeTypeData)child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 12://lock
                        ((VmlLock)child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 13://clippath
                        ((OfficeVmlData)child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 14://signatureline
                        ((VmlSignatureLine)child.getValue()).writeContent("o", writer, child.getName()); break;
                    // Indexes 15 to 20 are written with prefix "wvml"; the four border children
                    // share VmlBorder and differ only in the name passed through.
                    case 15://wrap
                        ((VmlWrap)child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 16://anchorlock
                        ((VmlAnchorLock)child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 17://bordertop
                        ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 18://borderbottom
                        ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 19://borderleft
                        ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 20://borderright
                        ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    // ClientData is written with prefix "x".
                    case 21://ClientData
                        ((VmlClientData)child.getValue()).writeContent("x", writer, child.getName()); break;
                    // textdata and recolorinfo are written with prefix "ppt".
                    case 22://textdata
                        ((PptTextData)child.getValue()).writeContent("ppt", writer, child.getName()); break;
                    case 23://recolorinfo
                        ((PptRecolorInfo)child.getValue()).writeContent("ppt", writer, child.getName()); break;
                    // A child whose name is not one of the 24 child names is left out of the
                    // output without error.
                    default:
                        break;
                }
            }
        }
        finally
        {
            // Runs even when a child's write throws, so an iterator that implements IDisposable is
            // always disposed.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        // Closes the element opened at the start of the method, after the last child.
        writer.writeEndElement();
    }

    @Override
    public int getFilled()
    {
        return filled;
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void setFilled(int filled)
    {
        this.filled = filled;
    }

    @Override
    public void setStyle(String style)
    {
        this.style = style;
    }

    @Override
    public String getFillColor()
    {
        return fillColor;
    }

    @Override
    protected void initDelegates()
    {
        childFactory = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String name)
            {
                // Unknown names throw from addShapeElementsInternal, so the factory never returns
                // null.
                return ShapeElement.this.addShapeElementsInternal(name);
            }

            @Override
            public String getDelegateId()
            {
                // Fixed identifier string for this delegate; it is a constant and does not depend
                // on the instance.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_RoundRectElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    @Override
    public void setDgmNodeKind(int dgmNodeKind)
    {
        this.dgmNodeKind = dgmNodeKind;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    @Override
    public void setSpid(String spid)
    {
        this.spid = spid;
    }

    /**
     * Returns the children as a new array built from the list; adding to or removing from the
     * array does not change the list.
     */
    @Override
    public ColorChoice[] getChildren()
    {
        return children.toArray(new ColorChoice[0]);
    }

    @Override
    public String getStyle()
    {
        return style;
    }

    /**
     * Takes the same int code that parseAttributes stores; 0 removes the stroked attribute from
     * the output.
     */
    public void setStroked(int stroked)
    {
        this.stroked = stroked;
    }

    @Override
    public void setFillColor(String fillColor)
    {
        this.fillColor = fillColor;
    }

    /**
     * Returns the factory built by initDelegates; until that method has run the field is null.
     */
    public ColorChoice.ColorChoiceFactory getChildFactory()
    {
        return childFactory;
    }

    @Override
    public String getCoordSize()
    {
        return coordSize;
    }

    public void setConnectorType(int connectorType)
    {
        this.connectorType = connectorType;
    }

    public void setStrokeColor(String strokeColor)
    {
        this.strokeColor = strokeColor;
    }


    /**
     * Attribute fields follow one convention: a String is unset when null, an int-coded field when
     * 0 and a float when NaN, and writeContent emits only set fields.
     */
    private String spid;
    private String style;
    private String coordOrigin;
    /**
     * Int code produced by BoolLiteral.parse and turned back into text by BoolLiteral.format; the
     * other boolean-like int fields work the same way.
     */
    private int stroked;
    /**
     * Float value of o:spt; NaN means unset.
     */
    private float spt;

    private String strokeWeight;

    private String strokeColor;

    private int dgmLayout;
    /**
     * Float value of o:hrpct; NaN means unset.
     */
    private float hrPct;
    private int insetPen;
    private int regroupId;
    private String title;
    private String fillColor;
    private int filled;
    private String chromakey;
    private int insetMode;
    private String opacity;
    private int doubleClickNotify;
    private int userDrawn;
    private String id;
    private String href;
    private String wrapCoords;
    private int preferRelative;
    private int allowOverlap;
    private int bullet;
    private int hrStd;
    private int allowInCell;
    private int dgmLayoutMru;
    private int print;
    /**
     * Set by initDelegates; creates and registers children by name.
     */
    private ColorChoice.ColorChoiceFactory childFactory;
    /**
     * Ordered child parts, each a ColorChoice whose name picks its type on creation and its prefix
     * on write; reset replaces the list.
     */
    private List<ColorChoice> children;
    private int hr;
    private String styleClass;
    private int bwNormal;
    private int clipToWrap;
    private int hrAlign;
    private String borderRightColor;
    private String target;
    private int forceDash;
    private int button;
    private int bwPure;


    private int ole;
    private int oleIcon;
    private int clip;
    private int hrNoShade;
    private int bwMode;
    private int connectorType;
    private String borderTopColor;
    private String borderLeftColor;
    private int oned;
    private String arcSize;
    private int dgmNodeKind;
    private int userHidden;
    private String alt;
    private String coordSize;
    private String borderBottomColor;


    // child element names (0..23) followed by attribute names (24..77)
    private static final FormatNameTable attributeTable = new FormatNameTable(
            "path",
            "formulas",
            "handles",
            "fill",
            "stroke",
            "shadow",
            "textbox",
            "textpath",
            "imagedata",
            "skew",
            "extrusion",
            "callout",
            "lock",
            "clippath",
            "signatureline",
            "wrap",
            "anchorlock",
            "bordertop",
            "borderbottom",
            "borderleft",
            "borderright",
            "ClientData",
            "textdata",
            "recolorinfo",
            "id",
            "style",
            "href",
            "target",
            "class",
            "title",
            "alt",
            "coordsize",
            "coordorigin",
            "wrapcoords",
            "print",
            "o:spid",
            "o:oned",
            "o:regroupid",
            "o:doubleclicknotify",
            "o:button",
            "o:userhidden",
            "o:bullet",
            "o:hr",
            "o:hrstd",
            "o:hrnoshade",
            "o:hrpct",
            "o:hralign",
            "o:allowincell",
            "o:allowoverlap",
            "o:userdrawn",
            "o:bordertopcolor",
            "o:borderleftcolor",
            "o:borderbottomcolor",
            "o:borderrightcolor",
            "o:dgmlayout",
            "o:dgmnodekind",
            "o:dgmlayoutmru",
            "o:insetmode",
            "chromakey",
            "filled",
            "fillcolor",
            "opacity",
            "stroked",
            "strokecolor",
            "strokeweight",
            "insetpen",
            "o:spt",
            "o:connectortype",
            "o:bwmode",
            "o:bwpure",
            "o:bwnormal",
            "o:forcedash",
            "o:oleicon",
            "o:ole",
            "o:preferrelative",
            "o:cliptowrap",
            "o:clip",
            "arcsize"
    );
}
