/*
 * Holds one shape element and converts it between XML and typed fields: attribute values go into
 * string, int and float fields, and child elements go into an ordered list of named ColorChoice
 * wrappers. A single name table drives every lookup. Indices 0–23 are child element names, used by
 * readContent, createChildElement and the child loop of writeContent. Indices 24–78 are attribute
 * names, used by parseAttributes, and writeContent emits them in the same fixed order. Absent
 * values are marked by null strings, zero ints and NaN floats, and writeContent tests exactly
 * these markers to decide what to emit. reset has to run before any child is added, because it is
 * the only place that creates the children list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlInputReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class VmlShape extends VmlElement3 {
    /**
     * The position of a name in this table is the case number used in every switch below.
     * Inserting, removing or reordering a name shifts all later indices and silently rewires
     * createChildElement, readContent, parseAttributes and the child loop of writeContent. The
     * entries from id onward are attribute names; names with the "o:" prefix are matched and
     * written with that literal prefix.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable MethEnum = new com.aspose.slides.internal.util.FormatNameTable("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "startAngle", "endAngle");
    /**
     * Each int field holds a flag or an enumeration code produced by a converter's parse method.
     * The value 0 means "not present": reset sets it, and writeContent omits the attribute when it
     * finds it. A parsed value that converts to 0 is therefore dropped on write.
     */
    private int oleIcon;
    private int stroked;
    private int ole;
    private int dgmLayoutMru;
    private int doubleClickNotify;
    /**
     * Each String field holds a raw attribute value exactly as read, with no validation. Null
     * means "not present" and writeContent skips it, while an empty string is still written.
     */
    private String alt;
    private int preferRelative;
    private String coordSize;
    private int button;
    private String coordOrigin;
    private int userHidden;
    private int bullet;
    private String strokeColor;
    private int clipToWrap;
    private int insetMode;
    private String id;
    private int allowOverlap;
    private int clip;
    private String wrapCoords;
    private String chromaKey;
    private String startAngle;
    private int hr;
    private int filled;
    private int hrStd;
    private String href;
    private String endAngle;
    private int print;
    /**
     * Holds the child elements in the order they were parsed or created. writeContent emits them
     * in this order, each ColorChoice name selecting the child type and namespace prefix used for
     * writing. The list is created in reset, so adding a child before reset has run fails.
     */
    private List<ColorChoice> children;
    /**
     * Factory exposed through getFactory; it stays null until initDelegates runs. Each invocation
     * creates a child through createChildElement and appends it to children.
     */
    private ColorChoice.ColorChoiceFactory factory;
    private String style;
    private int bwPure;
    private int userDrawn;
    private int bwNormal;
    private String target;
    /**
     * Float attribute where NaN means "not present", because 0 is a legitimate value. writeContent
     * emits o:spt only when the value isn't NaN.
     */
    private float spt;
    private String spid;
    private String borderTopColor;
    private String htmlClass;
    private String fillColor;
    private String opacity;
    private int connectorType;
    private String borderLeftColor;
    private String borderBottomColor;
    private int hrNoShade;
    private String borderRightColor;
    private String strokeWeight;
    /**
     * Uses the same NaN-as-absent rule as spt. A parsed o:hrpct of "0" is kept and written back,
     * unlike int flags parsed to 0.
     */
    private float hrPct;
    private int dgmLayout;
    private int forceDash;
    private int oned;
    private int hrAlign;
    private int dgmNodeKind;
    private int bwMode;
    private String title;
    private int regroupId;
    private int insetPen;
    private int allowInCell;

    /**
     * Calls reset, which gives an empty children list and the absent markers for all int and float
     * fields, so the result writes only its start and end tags until fields are set.
     */
    public VmlShape() {
        this.reset();
    }

    /**
     * Fills the shape from the reader through the inherited load. The children list must exist
     * before readContent adds to it, and only reset creates it.
     */
    public VmlShape(com.aspose.slides.ms.System.Xml.XmlReader reader_) {
        this.load(reader_);
    }

    /**
     * Builds an empty child of the type matching the given element name, wraps it under that name,
     * appends it to children and returns it for the caller to fill. This is the target of the
     * factory built in initDelegates. The wrapper name later picks the type cast and prefix in
     * writeContent, so each case here must keep the same name-to-type pairing as readContent and
     * writeContent.
     */
    private ColorChoice createChildElement(final String name) {
        ColorChoice result;
        // Only names at indices 0–23 create a child. An attribute name such as "id" (index 24), or
        // any name not in the table (index -1), reaches the default branch and throws "Wrong
        // element: id".
        switch (VmlShape.MethEnum.indexOf(name)) {
            case 0: {
                result = new ColorChoice("path", new VmlPath());
                break;
            }
            case 1: {
                result = new ColorChoice("formulas", new VmlFormulas());
                break;
            }
            case 2: {
                result = new ColorChoice("handles", new VmlHandles());
                break;
            }
            case 3: {
                result = new ColorChoice("fill", new VmlFill());
                break;
            }
            case 4: {
                result = new ColorChoice("stroke", new VmlStroke());
                break;
            }
            case 5: {
                result = new ColorChoice("shadow", new VmlShadow());
                break;
            }
            case 6: {
                result = new ColorChoice("textbox", new TextboxElement());
                break;
            }
            case 7: {
                result = new ColorChoice("textpath", new TextpathElement());
                break;
            }
            case 8: {
                result = new ColorChoice("imagedata", new VmlImageData());
                break;
            }
            case 9: {
                result = new ColorChoice("skew", new VmlSkew());
                break;
            }
            case 10: {
                result = new ColorChoice("extrusion", new VmlExtrusion());
                break;
            }
            case 11: {
                // The "callout" name is paired with VmlShapeTypeData. writeContent case 11 casts
                // to the same type, so changing one pairing without the other causes a
                // ClassCastException on write.
                result = new ColorChoice("callout", new VmlShapeTypeData());
                break;
            }
            case 12: {
                result = new ColorChoice("lock", new VmlLock());
                break;
            }
            case 13: {
                // The "clippath" name is paired with OfficeVmlData, and writeContent case 13
                // relies on that same type.
                result = new ColorChoice("clippath", new OfficeVmlData());
                break;
            }
            case 14: {
                result = new ColorChoice("signatureline", new VmlSignatureLine());
                break;
            }
            case 15: {
                result = new ColorChoice("wrap", new VmlWrap());
                break;
            }
            case 16: {
                result = new ColorChoice("anchorlock", new VmlAnchorLock());
                break;
            }
            case 17: {
                // All four border names share VmlBorder. Only the wrapper name tells top, bottom,
                // left and right apart, and it becomes the element name on write.
                result = new ColorChoice("bordertop", new VmlBorder());
                break;
            }
            case 18: {
                result = new ColorChoice("borderbottom", new VmlBorder());
                break;
            }
            case 19: {
                result = new ColorChoice("borderleft", new VmlBorder());
                break;
            }
            case 20: {
                result = new ColorChoice("borderright", new VmlBorder());
                break;
            }
            case 21: {
                result = new ColorChoice("ClientData", new VmlClientData());
                break;
            }
            case 22: {
                result = new ColorChoice("textdata", new PptTextData());
                break;
            }
            case 23: {
                result = new ColorChoice("recolorinfo", new PptRecolorInfo());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
            }
        }
        // The child is appended before it is returned, so it is written even if the caller never
        // fills it.
        this.children.addItem(result);
        return result;
    }

    /**
     * Walks every attribute of the current element and stores known ones in their fields,
     * converting flags and enumerations through the matching converter. Unknown attributes are
     * discarded and are not written back. The reader ends on the owning element, which readContent
     * needs before it asks isEmptyElement. If the same attribute name resolves twice, the last
     * value wins.
     */
    private void parseAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are not stored, so writeContent never
            // reproduces them from this object.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isRead;
            // The first lookup uses the raw attribute name, prefix included. Example: o:spid
            // matches index 35 only when the source used the prefix "o". A name that lands on a
            // child element index (0–23) falls to default just like an unknown name.
            switch (VmlShape.MethEnum.indexOf(reader.getName())) {
                case 24: {
                    this.id = reader.getValue();
                    isRead = true;
                    break;
                }
                case 25: {
                    this.style = reader.getValue();
                    isRead = true;
                    break;
                }
                case 26: {
                    this.href = reader.getValue();
                    isRead = true;
                    break;
                }
                case 27: {
                    this.target = reader.getValue();
                    isRead = true;
                    break;
                }
                case 28: {
                    this.htmlClass = reader.getValue();
                    isRead = true;
                    break;
                }
                case 29: {
                    this.title = reader.getValue();
                    isRead = true;
                    break;
                }
                case 30: {
                    this.alt = reader.getValue();
                    isRead = true;
                    break;
                }
                case 31: {
                    this.coordSize = reader.getValue();
                    isRead = true;
                    break;
                }
                case 32: {
                    this.coordOrigin = reader.getValue();
                    isRead = true;
                    break;
                }
                case 33: {
                    this.wrapCoords = reader.getValue();
                    isRead = true;
                    break;
                }
                case 34: {
                    // print, filled, stroked and insetPen go through BoolLiteral, while the other
                    // flags use BoolLiteral. writeContent formats each field with the
                    // same converter it was parsed with, so changing only one side alters the
                    // written text.
                    this.print = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 35: {
                    this.spid = reader.getValue();
                    isRead = true;
                    break;
                }
                case 36: {
                    this.oned = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 37: {
                    // Parsed as an int. An explicit "0" equals the absent marker, so
                    // o:regroupid="0" is read but not written back.
                    this.regroupId = XmlValueConverter.parseInt(reader.getValue());
                    isRead = true;
                    break;
                }
                case 38: {
                    this.doubleClickNotify = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 39: {
                    this.button = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 40: {
                    this.userHidden = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 41: {
                    this.bullet = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 42: {
                    this.hr = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 43: {
                    this.hrStd = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 44: {
                    this.hrNoShade = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 45: {
                    // Parsed as a double, then narrowed to float, so digits beyond float precision
                    // are lost. Example: "50" becomes 50.0f, which formatFloat writes back.
                    this.hrPct = (float)parseDouble(reader.getValue());
                    isRead = true;
                    break;
                }
                case 46: {
                    // AlignConverter turns the text into an int code and writeContent turns it
                    // back with AlignConverter.format. Any value this parse maps to 0 counts as
                    // absent.
                    this.hrAlign = AlignConverter.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 47: {
                    this.allowInCell = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 48: {
                    this.allowOverlap = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 49: {
                    this.userDrawn = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 50: {
                    this.borderTopColor = reader.getValue();
                    isRead = true;
                    break;
                }
                case 51: {
                    this.borderLeftColor = reader.getValue();
                    isRead = true;
                    break;
                }
                case 52: {
                    this.borderBottomColor = reader.getValue();
                    isRead = true;
                    break;
                }
                case 53: {
                    this.borderRightColor = reader.getValue();
                    isRead = true;
                    break;
                }
                case 54: {
                    // The three diagram attributes are plain ints, so, as with regroupid, an
                    // explicit 0 is not written back.
                    this.dgmLayout = XmlValueConverter.parseInt(reader.getValue());
                    isRead = true;
                    break;
                }
                case 55: {
                    this.dgmNodeKind = XmlValueConverter.parseInt(reader.getValue());
                    isRead = true;
                    break;
                }
                case 56: {
                    this.dgmLayoutMru = XmlValueConverter.parseInt(reader.getValue());
                    isRead = true;
                    break;
                }
                case 57: {
                    // InsetModeConverter does the parsing here and its format method does the
                    // writing, so the two must stay symmetric for a round trip.
                    this.insetMode = InsetModeConverter.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 58: {
                    this.chromaKey = reader.getValue();
                    isRead = true;
                    break;
                }
                case 59: {
                    this.filled = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 60: {
                    this.fillColor = reader.getValue();
                    isRead = true;
                    break;
                }
                case 61: {
                    this.opacity = reader.getValue();
                    isRead = true;
                    break;
                }
                case 62: {
                    this.stroked = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 63: {
                    this.strokeColor = reader.getValue();
                    isRead = true;
                    break;
                }
                case 64: {
                    this.strokeWeight = reader.getValue();
                    isRead = true;
                    break;
                }
                case 65: {
                    this.insetPen = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 66: {
                    // Same double-then-float narrowing as o:hrpct. The result replaces the NaN
                    // marker, which makes writeContent emit o:spt.
                    this.spt = (float)parseDouble(reader.getValue());
                    isRead = true;
                    break;
                }
                case 67: {
                    // ConnectorTypeConverter2 is used in both directions for o:connectortype.
                    this.connectorType = ConnectorTypeConverter2.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 68: {
                    // o:bwmode, o:bwpure and o:bwnormal all share BwModeConverter for both parse
                    // and format.
                    this.bwMode = BwModeConverter.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 69: {
                    this.bwPure = BwModeConverter.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 70: {
                    this.bwNormal = BwModeConverter.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 71: {
                    this.forceDash = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 72: {
                    this.oleIcon = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 73: {
                    // o:ole goes through OleTypeConverter, not BoolLiteral, so it holds an
                    // enumeration code rather than a flag.
                    this.ole = OleTypeConverter.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 74: {
                    this.preferRelative = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 75: {
                    this.clipToWrap = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 76: {
                    this.clip = BoolLiteral.parse(reader.getValue());
                    isRead = true;
                    break;
                }
                case 77: {
                    this.startAngle = reader.getValue();
                    isRead = true;
                    break;
                }
                case 78: {
                    this.endAngle = reader.getValue();
                    isRead = true;
                    break;
                }
                // Leaving isRead false sends the attribute to the second lookup below instead of
                // dropping it at once.
                default: {
                    isRead = false;
                    break;
                }
            }
            // unknown attribute name: retry with the name resolved by readName
            if (!isRead) {
                // The second lookup repeats the same index-to-field mapping, using the name
                // returned by getQualifiedName(reader) in place of the raw name. Each case ends
                // with continue, which moves straight to the next attribute.
                switch (VmlShape.MethEnum.indexOf(this.getQualifiedName(reader))) {
                    case 24: {
                        this.id = reader.getValue();
                        continue;
                    }
                    case 25: {
                        this.style = reader.getValue();
                        continue;
                    }
                    case 26: {
                        this.href = reader.getValue();
                        continue;
                    }
                    case 27: {
                        this.target = reader.getValue();
                        continue;
                    }
                    case 28: {
                        this.htmlClass = reader.getValue();
                        continue;
                    }
                    case 29: {
                        this.title = reader.getValue();
                        continue;
                    }
                    case 30: {
                        this.alt = reader.getValue();
                        continue;
                    }
                    case 31: {
                        this.coordSize = reader.getValue();
                        continue;
                    }
                    case 32: {
                        this.coordOrigin = reader.getValue();
                        continue;
                    }
                    case 33: {
                        this.wrapCoords = reader.getValue();
                        continue;
                    }
                    case 34: {
                        this.print = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 35: {
                        this.spid = reader.getValue();
                        continue;
                    }
                    case 36: {
                        this.oned = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 37: {
                        this.regroupId = XmlValueConverter.parseInt(reader.getValue());
                        continue;
                    }
                    case 38: {
                        this.doubleClickNotify = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 39: {
                        this.button = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 40: {
                        this.userHidden = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 41: {
                        this.bullet = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 42: {
                        this.hr = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 43: {
                        this.hrStd = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 44: {
                        this.hrNoShade = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 45: {
                        this.hrPct = (float)parseDouble(reader.getValue());
                        continue;
                    }
                    case 46: {
                        this.hrAlign = AlignConverter.parse(reader.getValue());
                        continue;
                    }
                    case 47: {
                        this.allowInCell = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 48: {
                        this.allowOverlap = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 49: {
                        this.userDrawn = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 50: {
                        this.borderTopColor = reader.getValue();
                        continue;
                    }
                    case 51: {
                        this.borderLeftColor = reader.getValue();
                        continue;
                    }
                    case 52: {
                        this.borderBottomColor = reader.getValue();
                        continue;
                    }
                    case 53: {
                        this.borderRightColor = reader.getValue();
                        continue;
                    }
                    case 54: {
                        this.dgmLayout = XmlValueConverter.parseInt(reader.getValue());
                        continue;
                    }
                    case 55: {
                        this.dgmNodeKind = XmlValueConverter.parseInt(reader.getValue());
                        continue;
                    }
                    case 56: {
                        this.dgmLayoutMru = XmlValueConverter.parseInt(reader.getValue());
                        continue;
                    }
                    case 57: {
                        this.insetMode = InsetModeConverter.parse(reader.getValue());
                        continue;
                    }
                    case 58: {
                        this.chromaKey = reader.getValue();
                        continue;
                    }
                    case 59: {
                        this.filled = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 60: {
                        this.fillColor = reader.getValue();
                        continue;
                    }
                    case 61: {
                        this.opacity = reader.getValue();
                        continue;
                    }
                    case 62: {
                        this.stroked = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 63: {
                        this.strokeColor = reader.getValue();
                        continue;
                    }
                    case 64: {
                        this.strokeWeight = reader.getValue();
                        continue;
                    }
                    case 65: {
                        this.insetPen = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 66: {
                        this.spt = (float)parseDouble(reader.getValue());
                        continue;
                    }
                    case 67: {
                        this.connectorType = ConnectorTypeConverter2.parse(reader.getValue());
                        continue;
                    }
                    case 68: {
                        this.bwMode = BwModeConverter.parse(reader.getValue());
                        continue;
                    }
                    case 69: {
                        this.bwPure = BwModeConverter.parse(reader.getValue());
                        continue;
                    }
                    case 70: {
                        this.bwNormal = BwModeConverter.parse(reader.getValue());
                        continue;
                    }
                    case 71: {
                        this.forceDash = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 72: {
                        this.oleIcon = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 73: {
                        this.ole = OleTypeConverter.parse(reader.getValue());
                        continue;
                    }
                    case 74: {
                        this.preferRelative = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 75: {
                        this.clipToWrap = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 76: {
                        this.clip = BoolLiteral.parse(reader.getValue());
                        continue;
                    }
                    case 77: {
                        this.startAngle = reader.getValue();
                        continue;
                    }
                    case 78: {
                        this.endAngle = reader.getValue();
                        continue;
                    }
                    // An attribute that misses both lookups is dropped, leaving no trace in the
                    // fields or the output.
                    default: {
                        continue;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node. Without this,
        // readContent's isEmptyElement check and its first read would start from an attribute
        // position.
        reader.moveToElement();
    }

    /**
     * Returns the code stored by the stroked attribute or setStroked; 0 means it is absent and
     * won't be written.
     */
    public int getStroked() {
        return this.stroked;
    }

    @Override
    public String getCoordOrigin() {
        return this.coordOrigin;
    }

    /**
     * Any non-zero value makes writeContent emit o:preferrelative, formatted by BoolLiteral.
     */
    public void setPreferRelative(final int value) {
        this.preferRelative = value;
    }

    /**
     * Stored verbatim and written as strokeweight. Null removes the attribute from the output.
     */
    public void setStrokeWeight(final String value) {
        this.strokeWeight = value;
    }

    @Override
    public int getDgmLayout() {
        return this.dgmLayout;
    }

    public String getStrokeColor() {
        return this.strokeColor;
    }

    @Override
    public int getDgmNodeKind() {
        return this.dgmNodeKind;
    }

    public String getStrokeWeight() {
        return this.strokeWeight;
    }

    /**
     * NaN means no o:spt was read or set.
     */
    public float getSpt() {
        return this.spt;
    }

    /**
     * Restores the absent markers for every int and float field: 0 for ints, NaN for spt and
     * hrPct. It then replaces children with a new empty list, dropping any earlier children.
     * String fields are not touched here; they are null only through Java field defaults or
     * earlier assignments.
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
        // NaN rather than 0, so a real 0 percent can still be written.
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
        // The only place the children list is created. createChildElement and readContent both add
        // to it and assume it exists.
        this.children = new List<ColorChoice>();
    }

    public void setSpt(final float value) {
        this.spt = value;
    }

    @Override
    public void setDgmLayout(final int value) {
        this.dgmLayout = value;
    }

    /**
     * Reads the attributes first, then consumes child nodes until the closing tag of this element.
     * Each recognized child is built from the reader by its own constructor and appended under its
     * name. Unrecognized children are skipped and lost, so they don't appear in writeContent's
     * output. Child names are matched by local name, so prefixes on child elements are ignored.
     */
    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader_) {
        // Captured before parseAttributes moves the reader, so the loop can recognize this
        // element's own closing tag by local name.
        final String ns = reader_.getLocalName();
        this.parseAttributes(reader_);
        // A self-closing element has no children to read, and reading further would consume
        // sibling nodes belonging to the parent.
        if (reader_.isEmptyElement()) {
            return;
        }
        // textbox, ClientData and skipped elements leave the reader on the next node already
        boolean isRead = false;
        while (true) {
            // read() is skipped only when the previous step already left the reader on an unread
            // node and the reader isn't at end of file; a false from read() ends the loop. Example
            // with <shape><foo/><fill/></shape>: foo is skipped, which moves to fill and sets
            // isRead, so the next pass examines fill directly instead of reading past it.
            if (!(isRead && !reader_.isEof()) && !reader_.read()) {
                break;
            }
            // Node type 15 with the same local name as the starting element is taken as this
            // element's closing tag, which ends parsing and leaves the reader there for the
            // caller.
            if (reader_.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader_.getLocalName(), ns)) {
                break;
            }
            // Text, whitespace, comments and other non-element nodes are ignored. isRead is
            // cleared so the next pass reads forward.
            if (reader_.getNodeType() != 1) {
                isRead = false;
                continue;
            }
            // Child element names sit at indices 0–23; any other name, including attribute names
            // at 24 and above, goes to default and is skipped.
            switch (VmlShape.MethEnum.indexOf(reader_.getLocalName())) {
                case 0: {
                    // Each case builds the child from the current reader position. isRead false
                    // makes the next pass call read() before looking at another node.
                    this.children.addItem(new ColorChoice("path", new VmlPath(reader_)));
                    isRead = false;
                    continue;
                }
                case 1: {
                    this.children.addItem(new ColorChoice("formulas", new VmlFormulas(reader_)));
                    isRead = false;
                    continue;
                }
                case 2: {
                    this.children.addItem(new ColorChoice("handles", new VmlHandles(reader_)));
                    isRead = false;
                    continue;
                }
                case 3: {
                    this.children.addItem(new ColorChoice("fill", new VmlFill(reader_)));
                    isRead = false;
                    continue;
                }
                case 4: {
                    this.children.addItem(new ColorChoice("stroke", new VmlStroke(reader_)));
                    isRead = false;
                    continue;
                }
                case 5: {
                    this.children.addItem(new ColorChoice("shadow", new VmlShadow(reader_)));
                    isRead = false;
                    continue;
                }
                case 6: {
                    this.children.addItem(new ColorChoice("textbox", new TextboxElement(reader_)));
                    isRead = true;
                    continue;
                }
                case 7: {
                    this.children.addItem(new ColorChoice("textpath", new TextpathElement(reader_)));
                    isRead = false;
                    continue;
                }
                case 8: {
                    this.children.addItem(new ColorChoice("imagedata", new VmlImageData(reader_)));
                    isRead = false;
                    continue;
                }
                case 9: {
                    this.children.addItem(new ColorChoice("skew", new VmlSkew(reader_)));
                    isRead = false;
                    continue;
                }
                case 10: {
                    this.children.addItem(new ColorChoice("extrusion", new VmlExtrusion(reader_)));
                    isRead = false;
                    continue;
                }
                case 11: {
                    this.children.addItem(new ColorChoice("callout", new VmlShapeTypeData(reader_)));
                    isRead = false;
                    continue;
                }
                case 12: {
                    this.children.addItem(new ColorChoice("lock", new VmlLock(reader_)));
                    isRead = false;
                    continue;
                }
                case 13: {
                    this.children.addItem(new ColorChoice("clippath", new OfficeVmlData(reader_)));
                    isRead = false;
                    continue;
                }
                case 14: {
                    this.children.addItem(new ColorChoice("signatureline", new VmlSignatureLine(reader_)));
                    isRead = false;
                    continue;
                }
                case 15: {
                    this.children.addItem(new ColorChoice("wrap", new VmlWrap(reader_)));
                    isRead = false;
                    continue;
                }
                case 16: {
                    this.children.addItem(new ColorChoice("anchorlock", new VmlAnchorLock(reader_)));
                    isRead = false;
                    continue;
                }
                case 17: {
                    this.children.addItem(new ColorChoice("bordertop", new VmlBorder(reader_)));
                    isRead = false;
                    continue;
                }
                case 18: {
                    this.children.addItem(new ColorChoice("borderbottom", new VmlBorder(reader_)));
                    isRead = false;
                    continue;
                }
                case 19: {
                    this.children.addItem(new ColorChoice("borderleft", new VmlBorder(reader_)));
                    isRead = false;
                    continue;
                }
                case 20: {
                    this.children.addItem(new ColorChoice("borderright", new VmlBorder(reader_)));
                    isRead = false;
                    continue;
                }
                case 21: {
                    this.children.addItem(new ColorChoice("ClientData", new VmlClientData(reader_)));
                    isRead = true;
                    continue;
                }
                case 22: {
                    this.children.addItem(new ColorChoice("textdata", new PptTextData(reader_)));
                    isRead = false;
                    continue;
                }
                case 23: {
                    this.children.addItem(new ColorChoice("recolorinfo", new PptRecolorInfo(reader_)));
                    isRead = false;
                    continue;
                }
                default: {
                    // skip() consumes the whole unknown subtree and stops on the node after it.
                    // That is why isRead is set: another read would step over that node
                    // unexamined.
                    reader_.skip();
                    isRead = true;
                    continue;
                }
            }
        }
    }

    /**
     * Writes one element named name: attributes come first, in a fixed order that ignores the
     * input order, then each child in list order, then the end tag. Every attribute is guarded by
     * its absent marker: null for strings, 0 for ints, NaN for floats. So an object fresh from
     * reset writes only empty start and end tags.
     */
    @Override
    public void writeContent(final String ns, final com.aspose.slides.internal.xml.XmlWriter writer, final String name) {
        // Opens the element with the given ns and name. The ns argument given to each child below
        // is a short namespace label chosen per child type.
        writer.writeStartElement(ns, name, null);
        // Strings are written unchanged; only null suppresses an attribute, so an empty string
        // still produces an empty attribute.
        if (this.id != null) {
            writer.writeAttribute("id", this.id);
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
        if (this.htmlClass != null) {
            writer.writeAttribute("class", this.htmlClass);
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
        // Flag attributes are converted back with the same BoolLiteral converter used in
        // parseAttributes, so a round trip keeps the value as long as the parsed code isn't 0.
        if (this.print != 0) {
            writer.writeAttribute("print", BoolLiteral.format(this.print));
        }
        if (this.spid != null) {
            // Prefixed attributes are written with their literal qualified names such as o:spid,
            // matching the names in the lookup table.
            writer.writeAttribute("o:spid", this.spid);
        }
        if (this.oned != 0) {
            writer.writeAttribute("o:oned", BoolLiteral.format(this.oned));
        }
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
        // Floats use NaN as the absent test, so o:hrpct="0" survives a round trip.
        if (!FloatChecks.isNaN(this.hrPct)) {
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
        // o:spt follows the same NaN rule; setSpt(Float.NaN) removes it from the output.
        if (!FloatChecks.isNaN(this.spt)) {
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
        if (this.startAngle != null) {
            writer.writeAttribute("startAngle", this.startAngle);
        }
        if (this.endAngle != null) {
            writer.writeAttribute("endAngle", this.endAngle);
        }
        // Children are written in list order, so their order in the output equals parse order plus
        // any children appended later through the factory.
        Iterator iterator = this.children.iterator();
        try {
            while (iterator.hasNext()) {
                final ColorChoice i = (ColorChoice) iterator.next();
                // The wrapper name selects both the cast and the namespace label. A ColorChoice
                // whose value type doesn't match its name causes a ClassCastException here.
                switch (VmlShape.MethEnum.indexOf(i.getName())) {
                    // Indices 0–8 (path through imagedata) are written with the label "v".
                    case 0: {
                        ((VmlPath)i.getValue()).writeContent("v", writer, i.getName());
                        continue;
                    }
                    case 1: {
                        ((VmlFormulas)i.getValue()).writeContent("v", writer, i.getName());
                        continue;
                    }
                    case 2: {
                        ((VmlHandles)i.getValue()).writeContent("v", writer, i.getName());
                        continue;
                    }
                    case 3: {
                        ((VmlFill)i.getValue()).writeContent("v", writer, i.getName());
                        continue;
                    }
                    case 4: {
                        ((VmlStroke)i.getValue()).writeContent("v", writer, i.getName());
                        continue;
                    }
                    case 5: {
                        ((VmlShadow)i.getValue()).writeContent("v", writer, i.getName());
                        continue;
                    }
                    case 6: {
                        ((TextboxElement)i.getValue()).writeContent("v", writer, i.getName());
                        continue;
                    }
                    case 7: {
                        ((TextpathElement)i.getValue()).writeContent("v", writer, i.getName());
                        continue;
                    }
                    case 8: {
                        ((VmlImageData)i.getValue()).writeContent("v", writer, i.getName());
                        continue;
                    }
                    // Indices 9–14 (skew through signatureline) use the label "o".
                    case 9: {
                        ((VmlSkew)i.getValue()).writeContent("o", writer, i.getName());
                        continue;
                    }
                    case 10: {
                        ((VmlExtrusion)i.getValue()).writeContent("o", writer, i.getName());
                        continue;
                    }
                    case 11: {
                        ((VmlShapeTypeData)i.getValue()).writeContent("o", writer, i.getName());
                        continue;
                    }
                    case 12: {
                        ((VmlLock)i.getValue()).writeContent("o", writer, i.getName());
                        continue;
                    }
                    case 13: {
                        ((OfficeVmlData)i.getValue()).writeContent("o", writer, i.getName());
                        continue;
                    }
                    case 14: {
                        ((VmlSignatureLine)i.getValue()).writeContent("o", writer, i.getName());
                        continue;
                    }
                    // Indices 15–20 (wrap, anchorlock and the four borders) use the label "wvml".
                    case 15: {
                        ((VmlWrap)i.getValue()).writeContent("wvml", writer, i.getName());
                        continue;
                    }
                    case 16: {
                        ((VmlAnchorLock)i.getValue()).writeContent("wvml", writer, i.getName());
                        continue;
                    }
                    case 17: {
                        ((VmlBorder)i.getValue()).writeContent("wvml", writer, i.getName());
                        continue;
                    }
                    case 18: {
                        ((VmlBorder)i.getValue()).writeContent("wvml", writer, i.getName());
                        continue;
                    }
                    case 19: {
                        ((VmlBorder)i.getValue()).writeContent("wvml", writer, i.getName());
                        continue;
                    }
                    case 20: {
                        ((VmlBorder)i.getValue()).writeContent("wvml", writer, i.getName());
                        continue;
                    }
                    // ClientData alone uses the label "x".
                    case 21: {
                        ((VmlClientData)i.getValue()).writeContent("x", writer, i.getName());
                        continue;
                    }
                    // textdata and recolorinfo use the label "ppt".
                    case 22: {
                        ((PptTextData)i.getValue()).writeContent("ppt", writer, i.getName());
                        continue;
                    }
                    case 23: {
                        ((PptRecolorInfo)i.getValue()).writeContent("ppt", writer, i.getName());
                        continue;
                    }
                    // A name outside 0–23 is skipped without output. Children created through
                    // createChildElement or readContent always carry a name in that range.
                    default: {
                        continue;
                    }
                }
            }
        } finally {
            // Disposes the iterator if it implements IDisposable. Because this runs in finally, it
            // happens even when a child's writeContent throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start. Every child is written between the two tags, so
        // children must not leave elements open.
        writer.writeEndElement();
    }

    @Override
    public int getFilled() {
        // 0 means filled is absent and won't be written.
        return this.filled;
    }

    /**
     * Creates nothing: the shape starts with no children, which arrive only through readContent or
     * the factory.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void setFilled(final int value) {
        this.filled = value;
    }

    @Override
    public void setStyle(final String style) {
        this.style = style;
    }

    @Override
    public String getFillColor() {
        return this.fillColor;
    }

    @Override
    protected void initDelegates() {
        this.factory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(final String name) {
                // Delegating here means factory-made children are appended to children and written
                // out, and unknown names throw from createChildElement.
                return VmlShape.this.createChildElement(name);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string; nothing in this class reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ArcElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    @Override
    public void setDgmNodeKind(final int value) {
        this.dgmNodeKind = value;
    }

    public void setId(final String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public void setSpid(final String value) {
        this.spid = value;
    }

    @Override
    public ColorChoice[] getChildren() {
        return this.children.toArray(new ColorChoice[0]);
    }

    @Override
    public String getStyle() {
        return this.style;
    }

    public void setStroked(final int value) {
        this.stroked = value;
    }

    @Override
    public void setFillColor(final String value) {
        this.fillColor = value;
    }

    public ColorChoice.ColorChoiceFactory getFactory() {
        // Null until initDelegates has run.
        return this.factory;
    }

    @Override
    public String getCoordSize() {
        return this.coordSize;
    }

    /**
     * The code is written through ConnectorTypeConverter2.format; 0 suppresses o:connectortype.
     */
    public void setConnectorType(final int value) {
        this.connectorType = value;
    }

    /**
     * Stored verbatim for strokecolor; null removes it.
     */
    public void setStrokeColor(final String value) {
        this.strokeColor = value;
    }
}
