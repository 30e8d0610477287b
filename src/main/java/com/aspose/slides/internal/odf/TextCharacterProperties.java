/*
 * Reads and writes the character formatting of a text run as XML. Reading runs through
 * readContent, which hands the element's attributes to parseAttributes and then walks the child
 * elements. It builds a typed object for each known child and skips the rest. Writing runs the
 * other way: writeContent emits each attribute that is set and then each child that is present.
 * The shared name table ties both directions together, since every switch keys on its positions.
 * Scalar fields use the sentinels set in reset to mean absent, and children can also be created
 * empty through the creator delegates built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Fill, effect and the two underline slots each hold a NamedValue whose name selects the concrete
 * child type. The other children sit in typed fields of their own.
 */
public class TextCharacterProperties extends ElementBase {
    /**
     * Positions in this table are the case labels of every switch in the class. Indices 0–20 are
     * child element names and 21–39 are attribute names. Inserting, removing or reordering an
     * entry shifts all cases, so the table and every switch must change together. writeContent() also
     * emits children in this same order.
     */
    private static final FormatNameTable elementNames =
            new FormatNameTable("ln", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst",
              "effectDag", "highlight", "uLnTx", "uLn", "uFillTx", "uFill", "latin", "ea", "cs", "sym", "hlinkClick",
              "hlinkMouseOver", "extLst", "kumimoji", "lang", "altLang",
              "sz", "b", "i", "u", "strike", "kern", "cap", "spc", "normalizeH", "baseline", "noProof", "dirty", "err",
              "smtClean", "smtId", "bmk");

    /**
     * Abstract delegate that yields a TextCharacterProperties. Subclasses supply both create and
     * the identifier string.
     */
    public abstract static class Creator extends DelegateBase {
        public abstract String getDelegateId();
        public abstract TextCharacterProperties create();

        /** As create (the name callers use). */
        public final TextCharacterProperties add() {
            // Only forwards, so any check or side effect belongs in the subclass's create.
            return create();
        }
    }

    /**
     * Delegate that receives an element to store. Where it is stored is decided by the subclass.
     */
    public abstract static class Setter extends DelegateBase {
        public abstract String getDelegateId();
        public abstract void assign(TextCharacterProperties element);
    }

    /**
     * Set in initDelegates. Each factory delegate below wraps one private add method of this
     * object, so it always adds to the instance it was taken from.
     */
    private LineProperties.Factory lnCreator;
    private LineProperties.LineSetter lnSetter;

    /**
     * At most one fill child. Its name is one of table entries 1–6 and tells writeContent which
     * cast to use.
     */
    private NamedValue fillProperties;
    private NamedValue.CreateNamedValueDelegate fillPropertiesCreator;

    /**
     * Holds effectLst or effectDag (entries 7–8), or null.
     */
    private NamedValue effectProperties;
    private NamedValue.CreateNamedValueDelegate effectPropertiesCreator;

    /**
     * Null until a highlight child is read or addHighlight runs.
     */
    private ColorElementData highlight;
    private ColorElementData.ColorFactory highlightCreator;
    private ColorElementData.ColorSetter highlightSetter;

    /**
     * Holds uLnTx or uLn (entries 10–11), or null.
     */
    private NamedValue textUnderlineLine;
    private NamedValue.CreateNamedValueDelegate textUnderlineLineCreator;

    /**
     * Holds uFillTx or uFill (entries 12–13), or null.
     */
    private NamedValue textUnderlineFill;
    private NamedValue.CreateNamedValueDelegate textUnderlineFillCreator;

    /**
     * latin, ea, cs and sym share the BulletFont1 type. writeContent emits them in that order.
     */
    private BulletFont1 latin;
    private BulletFont1.BulletFontFactory latinCreator;
    private BulletFont1.BulletFontSetter latinSetter;

    private BulletFont1 ea;
    private BulletFont1.BulletFontFactory eaCreator;
    private BulletFont1.BulletFontSetter eaSetter;

    private BulletFont1 cs;
    private BulletFont1.BulletFontFactory csCreator;
    private BulletFont1.BulletFontSetter csSetter;

    private BulletFont1 sym;
    private BulletFont1.BulletFontFactory symCreator;
    private BulletFont1.BulletFontSetter symSetter;

    /**
     * Both hyperlink slots use HyperlinkElementData and allow one instance each.
     */
    private HyperlinkElementData hlinkClick;
    private HyperlinkElementData.ElementFactory hlinkClickCreator;
    private HyperlinkElementData.ElementSetter hlinkClickSetter;

    private HyperlinkElementData hlinkMouseOver;
    private HyperlinkElementData.ElementFactory hlinkMouseOverCreator;
    private HyperlinkElementData.ElementSetter hlinkMouseOverSetter;

    /**
     * Typed as ExtensionList even though its factory and setter work with ExtensionListData, so
     * setExtLst has to cast.
     */
    private ExtensionList extLst;
    private ExtensionListData.ExtensionListFactory extLstCreator;
    private ExtensionListData.ExtensionListSetter extLstSetter;

    /**
     * The tri-state bytes hold -1 for absent and otherwise the parseTriState result. On output, 1
     * writes "1" and any other value writes "0".
     */
    private byte kumimoji;
    private String lang;
    private String altLang;
    /**
     * NaN when absent, otherwise the attribute divided by 100. kern and spc follow the same rule.
     */
    private float sz;
    private byte b;
    private byte i;
    /**
     * underline, strike and cap hold -1 for absent and otherwise the code from their converter,
     * which is fed back to the same converter on output.
     */
    private byte underline;
    private byte strike;
    private float kern;
    private byte cap;
    private float spc;
    private byte normalizeH;
    /**
     * NaN when absent, otherwise a percentage such as 30.0, whichever of the two input forms it
     * came from.
     */
    private float baseline;
    private byte noProof;
    /**
     * Plain booleans without an absent state. writeContent writes one only when it differs from
     * the value reset gives it.
     */
    private boolean dirty;
    private boolean err;
    private boolean smtClean;
    /**
     * A 32-bit unsigned id held in a long so that values above the int range stay positive.
     */
    private long smtId;
    /**
     * Filled from the bmk attribute and written back under that same name.
     */
    private String bookmark;

    /**
     * Builds an instance from code rather than from XML. Its setup is left to the base class's
     * initialize.
     */
    public TextCharacterProperties() {
        initialize();
    }

    /**
     * -1 means the attribute was absent.
     */
    public final byte getKumimoji() {
        return kumimoji;
    }

    public final void setKumimoji(byte value) {
        kumimoji = value;
    }

    public final String getLang() {
        return lang;
    }

    public final void setLang(String value) {
        lang = value;
    }

    public final String getAltLang() {
        return altLang;
    }

    public final void setAltLang(String value) {
        altLang = value;
    }

    /**
     * NaN means unset. Otherwise the value is in the scaled unit, e.g. 2.5 for spc="250".
     */
    public final float getSpc() {
        return spc;
    }

    public final void setSpc(float value) {
        spc = value;
    }

    public final byte getNormalizeH() {
        return normalizeH;
    }

    public final void setNormalizeH(byte value) {
        normalizeH = value;
    }

    /**
     * NaN means unset. Otherwise it is a percentage, e.g. -25.0 for either "-25%" or "-25000".
     */
    public final float getBaseline() {
        return baseline;
    }

    public final void setBaseline(float value) {
        baseline = value;
    }

    public final byte getNoProof() {
        return noProof;
    }

    public final void setNoProof(byte value) {
        noProof = value;
    }

    public final boolean getErr() {
        return err;
    }

    public final void setErr(boolean value) {
        err = value;
    }

    /**
     * The low 32 bits are read as unsigned. Zero counts as absent when writing.
     */
    public final long getSmtId() {
        return smtId;
    }

    /**
     * Only the low 32 bits decide whether the id is written. A value such as 0x100000000 has those
     * bits zero and is left out.
     */
    public final void setSmtId(long value) {
        smtId = value;
    }

    public final String getBookmark() {
        return bookmark;
    }

    public final void setBookmark(String value) {
        bookmark = value;
    }

    /**
     * Null until an ln child is read, addLn runs or setLn is called.
     */
    public final LineProperties getLn() {
        return ln;
    }

    private LineProperties ln;

    /**
     * Before casting getValue(), check getName(): uFillTx holds an OpaqueElement and uFill holds a
     * FillProperties2.
     */
    public final NamedValue getTextUnderlineFill() {
        return textUnderlineFill;
    }

    /**
     * uLnTx holds a PlainElement2 and uLn holds a LineProperties, so a caller must branch on
     * getName().
     */
    public final NamedValue getTextUnderlineLine() {
        return textUnderlineLine;
    }

    /**
     * The value's type follows its name, e.g. "gradFill" holds a GradientFill.
     */
    public final NamedValue getFillProperties() {
        return fillProperties;
    }

    /**
     * "effectLst" holds an EffectListParser and "effectDag" holds an EffectContainer.
     */
    public final NamedValue getEffectProperties() {
        return effectProperties;
    }

    public final ColorElementData getHighlight() {
        return highlight;
    }

    public final float getKern() {
        return kern;
    }

    public final void setKern(float value) {
        kern = value;
    }

    public final byte getCap() {
        return cap;
    }

    public final void setCap(byte value) {
        cap = value;
    }

    public final byte getUnderline() {
        return underline;
    }

    public final void setUnderline(byte value) {
        underline = value;
    }

    public final byte getStrike() {
        return strike;
    }

    public final void setStrike(byte value) {
        strike = value;
    }

    public final byte getB() {
        return b;
    }

    public final void setB(byte value) {
        b = value;
    }

    public final byte getI() {
        return i;
    }

    public final void setI(byte value) {
        i = value;
    }

    /**
     * NaN means unset. sz="1800" reads as 18.0.
     */
    public final float getSz() {
        return sz;
    }

    public final void setSz(float value) {
        sz = value;
    }

    /**
     * Null when no latin child exists. The same holds for ea, cs and sym.
     */
    public final BulletFont1 getLatin() {
        return latin;
    }

    public final BulletFont1 getEa() {
        return ea;
    }

    public final BulletFont1 getCs() {
        return cs;
    }

    public final BulletFont1 getSym() {
        return sym;
    }

    /**
     * Null until a hlinkClick child is read or created through hlinkClickCreator.
     */
    public final HyperlinkElementData getHlinkClick() {
        return hlinkClick;
    }

    public final HyperlinkElementData getHlinkMouseOver() {
        return hlinkMouseOver;
    }

    public final void setDirty(boolean value) {
        dirty = value;
    }

    public final boolean getSmtClean() {
        return smtClean;
    }

    public final void setSmtClean(boolean value) {
        smtClean = value;
    }

    /**
     * A second create call through this delegate throws, because addLn refuses an ln that already
     * exists.
     */
    public final LineProperties.Factory getLnCreator() {
        return lnCreator;
    }

    /**
     * Takes a child name. Only the six fill names are accepted, and only while no fill is set.
     */
    public final NamedValue.CreateNamedValueDelegate getFillPropertiesCreator() {
        return fillPropertiesCreator;
    }

    /**
     * Accepts "effectLst" or "effectDag", once per instance.
     */
    public final NamedValue.CreateNamedValueDelegate getEffectPropertiesCreator() {
        return effectPropertiesCreator;
    }

    public final ColorElementData.ColorFactory getHighlightCreator() {
        return highlightCreator;
    }

    public final NamedValue.CreateNamedValueDelegate getTextUnderlineLineCreator() {
        return textUnderlineLineCreator;
    }

    public final NamedValue.CreateNamedValueDelegate getTextUnderlineFillCreator() {
        return textUnderlineFillCreator;
    }

    /**
     * Each call adds the single latin child, so the delegate works once per instance.
     */
    public final BulletFont1.BulletFontFactory getLatinCreator() {
        return latinCreator;
    }

    public final BulletFont1.BulletFontFactory getEaCreator() {
        return eaCreator;
    }

    public final BulletFont1.BulletFontFactory getCsCreator() {
        return csCreator;
    }

    public final BulletFont1.BulletFontFactory getSymCreator() {
        return symCreator;
    }

    public final HyperlinkElementData.ElementFactory getHlinkClickCreator() {
        return hlinkClickCreator;
    }

    public final HyperlinkElementData.ElementFactory getHlinkMouseOverCreator() {
        return hlinkMouseOverCreator;
    }

    /**
     * Builds the delegates that let outside code create children of this object. Each anonymous
     * class captures this instance. getDelegateId returns a fixed identifier string for each
     * delegate.
     */
    @Override
    protected void initDelegates() {
        // Wraps addLn, so using it twice on one instance throws.
        lnCreator = new LineProperties.Factory() {
            @Override
            public LineProperties create() {
                return addLn();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLnInternal()";
            }
        };
        lnSetter = new LineProperties.LineSetter() {
            @Override
            public void set(LineProperties value) {
                setLn(value);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
        // Passes the requested name through unchanged. Validation and the one-fill rule live in
        // addFillProperties.
        fillPropertiesCreator = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addFillProperties(name);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.AddFillPropertiesInternal(System.String)";
            }
        };

        // Same pattern for effects: a name other than effectLst or effectDag throws.
        effectPropertiesCreator = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addEffectProperties(name);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }
        };

        // Wraps addHighlight, which throws when a highlight already exists.
        highlightCreator = new ColorElementData.ColorFactory() {
            @Override
            public ColorElementData create() {
                return addHighlight();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHighlightInternal()";
            }
        };
        highlightSetter = new ColorElementData.ColorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHighlightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };

        // Forwards to addTextUnderlineLine, which accepts only uLnTx or uLn.
        textUnderlineLineCreator = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addTextUnderlineLine(name);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.AddTextUnderlineLineInternal(System.String)";
            }
        };

        // Forwards to addTextUnderlineFill, which accepts only uFillTx or uFill.
        textUnderlineFillCreator = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addTextUnderlineFill(name);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.AddTextUnderlineFillInternal(System.String)";
            }
        };

        // Each font creator wraps its own add method, so latin, ea, cs and sym can each be created
        // once.
        latinCreator = new BulletFont1.BulletFontFactory() {
            @Override
            public BulletFont1 create() {
                return addLatin();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLatinInternal()";
            }
        };
        latinSetter = new BulletFont1.BulletFontSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                                + ".a_CT_TextCharacterPropertiesElementData.SetLatinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };

        eaCreator = new BulletFont1.BulletFontFactory() {
            @Override
            public BulletFont1 create() {
                return addEa();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEaInternal()";
            }
        };
        eaSetter = new BulletFont1.BulletFontSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.SetEaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };

        csCreator = new BulletFont1.BulletFontFactory() {
            @Override
            public BulletFont1 create() {
                return addCs();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddCsInternal()";
            }
        };
        csSetter = new BulletFont1.BulletFontSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.SetCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };

        symCreator = new BulletFont1.BulletFontFactory() {
            @Override
            public BulletFont1 create() {
                return addSym();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddSymInternal()";
            }
        };
        symSetter = new BulletFont1.BulletFontSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.SetSymInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };


        // Creates the click hyperlink. It throws if one is already present.
        hlinkClickCreator = new HyperlinkElementData.ElementFactory() {
            @Override
            public HyperlinkElementData create() {
                return addHlinkClick();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkClickInternal()";
            }
        };
        hlinkClickSetter = new HyperlinkElementData.ElementSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.SetHlinkClickInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };
        // Creates the mouse-over hyperlink under the same one-only rule.
        hlinkMouseOverCreator = new HyperlinkElementData.ElementFactory() {
            @Override
            public HyperlinkElementData create() {
                return addHlinkMouseOver();
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.AddHlinkMouseOverInternal()";
            }
        };
        hlinkMouseOverSetter = new HyperlinkElementData.ElementSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.SetHlinkMouseOverInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };


        // Returns the new ExtensionList through its ExtensionListData type.
        extLstCreator = new ExtensionListData.ExtensionListFactory() {
            @Override
            public ExtensionListData create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtensionListData.ExtensionListSetter() {
            @Override
            public void assign(ExtensionListData value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                                + "a_CT_TextCharacterPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

    }

    /**
     * Builds the object from XML by passing the reader to the base class's load.
     */
    public TextCharacterProperties(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Nothing is built up front, so every child field stays null until it is read or added.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Sets the "absent" sentinels that writeContent() tests. A field missing from here keeps Java's zero
     * default, which is not a sentinel, so its attribute would be written as 0.
     */
    @Override
    protected void reset() {
        // -1 is the absent marker for every tri-state and converter-coded byte. lang, altLang and
        // bookmark stay null, which is their absent marker.
        kumimoji = -1;
        sz = Float.NaN;
        b = -1;
        i = -1;
        underline = -1;
        strike = -1;
        kern = Float.NaN;
        cap = -1;
        spc = Float.NaN;
        normalizeH = -1;
        baseline = Float.NaN;
        noProof = -1;
        // dirty and smtClean default to true and err to false. writeContent() emits these three only when
        // they differ from these values.
        dirty = true;
        err = false;
        smtClean = true;
        // Zero doubles as "no id", so writeContent leaves out smtId="0".
        smtId = 0;
    }

    /**
     * The reader must stand on the element when this is called. It moves across the attributes and
     * then returns to the element.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are skipped so that they never reach the switches.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Only cases 21–39 act here. A name that matches a child entry, such as ln at index 0,
            // also lands in default and goes to the retry.
            switch (elementNames.indexOf(xmlReader.getName())) {
                case 21:
                    // Converted by parseTriState into the byte that writeContent later tests
                    // against -1 and 1.
                    kumimoji = parseTriState(xmlReader.getValue());
                    break;
                case 22:
                    lang = (xmlReader.getValue());
                    break;
                case 23:
                    altLang = (xmlReader.getValue());
                    break;
                case 24:
                    // Stored in hundredths: sz="1800" gives 18.0. kern and spc use the same scale,
                    // and writeContent() multiplies back by 100.
                    sz = XmlConvert.toInt32(xmlReader.getValue()) / 100f;
                    break;
                case 25:
                    b = parseTriState(xmlReader.getValue());
                    break;
                case 26:
                    i = parseTriState(xmlReader.getValue());
                    break;
                case 27:
                    // The XML name is u, but the value is kept in the underline field.
                    underline = UnderlineConverter.parse(xmlReader.getValue());
                    break;
                case 28:
                    strike = StrikeConverter.parse(xmlReader.getValue());
                    break;
                case 29:
                    kern = XmlConvert.toInt32(xmlReader.getValue()) / 100f;
                    break;
                case 30:
                    cap = CapConverter.parse(xmlReader.getValue());
                    break;
                case 31:
                    spc = XmlConvert.toInt32(xmlReader.getValue()) / 100f;
                    break;
                case 32:
                    normalizeH = parseTriState(xmlReader.getValue());
                    break;
                case 33:
                    // baseline accepts two forms that land on the same scale. "30%" gives 30.0 by
                    // dropping the sign, and "30000" gives 30.0 by dividing by 1000. Because both
                    // agree, writeContent() can pick either form on output.
                    if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%') {
                        baseline = (float) XmlConvert.toDouble(
                                StringExtensions.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
                    } else {
                        // parseInt32 and the division take integer text only. "30000" gives 30.0,
                        // the same scale as "30%".
                        baseline = XmlConvert.parseInt32(xmlReader.getValue()) / 1000f;
                    }
                    break;
                case 34:
                    noProof = parseTriState(xmlReader.getValue());
                    break;
                case 35:
                    // dirty, err and smtClean use XmlConvert's boolean parsing, so values such as
                    // "1" and "true" are accepted as that parser allows.
                    dirty = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 36:
                    err = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 37:
                    smtClean = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 38:
                    // parseInt32 yields a signed int, and the mask keeps its 32 bits as unsigned.
                    // "-1" is stored as 4294967295 and written back as that number.
                    smtId = XmlConvert.parseInt32(xmlReader.getValue()) & 0xffffffffL;
                    break;
                case 39:
                    bookmark = (xmlReader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            // Unknown under its reader name: retry with the name resolved by the base class.
            if (!handled) {
                // Repeats the first switch case for case. A change to a conversion there must be
                // copied here, or the two paths will disagree.
                switch (elementNames.indexOf(getQualifiedName(xmlReader))) {
                    case 21:
                        kumimoji = parseTriState(xmlReader.getValue());
                        break;
                    case 22:
                        lang = (xmlReader.getValue());
                        break;
                    case 23:
                        altLang = (xmlReader.getValue());
                        break;
                    case 24:
                        sz = XmlConvert.toInt32(xmlReader.getValue()) / 100f;
                        break;
                    case 25:
                        b = parseTriState(xmlReader.getValue());
                        break;
                    case 26:
                        i = parseTriState(xmlReader.getValue());
                        break;
                    case 27:
                        underline = UnderlineConverter.parse(xmlReader.getValue());
                        break;
                    case 28:
                        strike = StrikeConverter.parse(xmlReader.getValue());
                        break;
                    case 29:
                        kern = XmlConvert.toInt32(xmlReader.getValue()) / 100f;
                        break;
                    case 30:
                        cap = CapConverter.parse(xmlReader.getValue());
                        break;
                    case 31:
                        spc = XmlConvert.toInt32(xmlReader.getValue()) / 100f;
                        break;
                    case 32:
                        normalizeH = parseTriState(xmlReader.getValue());
                        break;
                    case 33:
                        if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%') {
                            baseline = (float) XmlConvert.toDouble(
                                    StringExtensions
                                            .substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
                        } else {
                            baseline = XmlConvert.parseInt32(xmlReader.getValue()) / 1000f;
                        }
                        break;
                    case 34:
                        noProof = parseTriState(xmlReader.getValue());
                        break;
                    case 35:
                        dirty = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 36:
                        err = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 37:
                        smtClean = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 38:
                        smtId = XmlConvert.parseInt32(xmlReader.getValue()) & 0xffffffffL;
                        break;
                    case 39:
                        bookmark = (xmlReader.getValue());
                        break;
                    // An attribute that is unknown under both names is ignored without error.
                    default:
                        break;
                }

            }
        }
        // Returns to the element node so that readContent's isEmptyElement test and read loop
        // start from the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader xmlReader) {
        // Saved before the reader moves. The loop ends on a node of type 15 that carries this same
        // local name.
        String name = xmlReader.getLocalName();

        parseAttributes(xmlReader);

        // A self-closing element has no content or closing tag. Reading on would run into the
        // parent's nodes.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so no read is needed then.
        boolean handled = false;

        // When handled is true and the reader is not at its end, the current node is checked as it
        // is. Otherwise read() advances, and a false return ends the loop.
        while ((handled && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringExtensions.areEqual(xmlReader.getLocalName(), name))) {
            // Nodes of any type other than 1 are passed over, and handled is cleared so that the
            // next pass reads.
            if (xmlReader.getNodeType() != 1) {
                handled = false;
                continue;
            }

            // This local hides the field of the same name. Only the fill cases fall through to the
            // assignment after the switch, and all other cases leave by continue.
            NamedValue fillProperties;
            switch (elementNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // Each child constructor consumes its element from the reader, and
                    // handled=false makes the next pass call read(). A repeated child replaces the
                    // earlier one.
                    ln = new LineProperties(xmlReader);
                    handled = false;
                    continue;
                case 1:
                    fillProperties = new NamedValue("noFill", new NoFill(xmlReader));
                    break;
                case 2:
                    fillProperties = new NamedValue("solidFill", new SolidColorFill(xmlReader));
                    break;
                case 3:
                    fillProperties = new NamedValue("gradFill", new GradientFill(xmlReader));
                    break;
                case 4:
                    fillProperties = new NamedValue("blipFill", new BlipFillProperties(xmlReader));
                    break;
                case 5:
                    fillProperties = new NamedValue("pattFill", new PatternFill(xmlReader));
                    break;
                case 6:
                    fillProperties = new NamedValue("grpFill", new ColorEmptyElement(xmlReader));
                    break;
                case 7:
                    // The local is only a carrier here. continue skips the fill assignment, so the
                    // fill field is untouched.
                    fillProperties = new NamedValue("effectLst", new EffectListParser(xmlReader));
                    effectProperties = fillProperties;
                    handled = false;
                    continue;
                case 8:
                    fillProperties = new NamedValue("effectDag", new EffectContainer(xmlReader));
                    effectProperties = fillProperties;
                    handled = false;
                    continue;
                case 9:
                    // Reading has no one-only check. A second highlight child simply overwrites
                    // the first, unlike addHighlight.
                    highlight = new ColorElementData(xmlReader);
                    handled = false;
                    continue;
                case 10:
                    // Both underline-line forms share one slot, so uLn after uLnTx replaces it.
                    fillProperties = new NamedValue("uLnTx", new PlainElement2(xmlReader));
                    textUnderlineLine = fillProperties;
                    handled = false;
                    continue;
                case 11:
                    fillProperties = new NamedValue("uLn", new LineProperties(xmlReader));
                    textUnderlineLine = fillProperties;
                    handled = false;
                    continue;
                case 12:
                    fillProperties = new NamedValue("uFillTx", new OpaqueElement(xmlReader));
                    textUnderlineFill = fillProperties;
                    handled = false;
                    continue;
                case 13:
                    // Whichever of uFillTx or uFill comes last is the one kept.
                    fillProperties = new NamedValue("uFill", new FillProperties2(xmlReader));
                    textUnderlineFill = fillProperties;
                    handled = false;
                    continue;
                case 14:
                    // Each font slot is keyed by its element name. All four are parsed by the same
                    // BulletFont1 reader constructor.
                    latin = new BulletFont1(xmlReader);
                    handled = false;
                    continue;
                case 15:
                    ea = new BulletFont1(xmlReader);
                    handled = false;
                    continue;
                case 16:
                    cs = new BulletFont1(xmlReader);
                    handled = false;
                    continue;
                case 17:
                    sym = new BulletFont1(xmlReader);
                    handled = false;
                    continue;
                case 18:
                    hlinkClick = new HyperlinkElementData(xmlReader);
                    handled = false;
                    continue;
                case 19:
                    hlinkMouseOver = new HyperlinkElementData(xmlReader);
                    handled = false;
                    continue;
                case 20:
                    // Read into the typed ExtensionList field, the same type setExtLst casts to.
                    extLst = new ExtensionList(xmlReader);
                    handled = false;
                    continue;
                default:
                    // An unknown child is skipped along with its subtree. skip() leaves the reader
                    // on the next node, so handled=true stops the loop from reading past that
                    // node.
                    xmlReader.skip();
                    handled = true;
                    continue;
            }
            // Reached only for cases 1–6. A second fill child replaces the first, so one fill is
            // kept.
            this.fillProperties = fillProperties;
            handled = false;
        }
    }


    /**
     * Creates an empty ln only when none exists, and a second call throws. It is reached through
     * lnCreator.
     */
    private LineProperties addLn() {
        if (ln != null) {
            throw new Exception("Only one <ln> element can be added.");
        }

        ln = new LineProperties();
        return ln;
    }

    /**
     * Replaces ln without any check. Passing null drops the child, and writeContent then leaves it
     * out.
     */
    private void setLn(LineProperties value) {
        ln = value;
    }

    /**
     * The one-only check applies to calls made through the creator delegates. XML reading assigns
     * the field directly.
     */
    private BulletFont1 addLatin() {
        if (latin != null) {
            throw new Exception("Only one <latin> element can be added.");
        }

        latin = new BulletFont1();
        return latin;
    }

    /**
     * Same pattern as addLatin for the ea slot.
     */
    private BulletFont1 addEa() {
        if (ea != null) {
            throw new Exception("Only one <ea> element can be added.");
        }

        ea = new BulletFont1();
        return ea;
    }

    /**
     * Same pattern as addLatin for the cs slot.
     */
    private BulletFont1 addCs() {
        if (cs != null) {
            throw new Exception("Only one <cs> element can be added.");
        }

        cs = new BulletFont1();
        return cs;
    }

    /**
     * Same pattern as addLatin for the sym slot.
     */
    private BulletFont1 addSym() {
        if (sym != null) {
            throw new Exception("Only one <sym> element can be added.");
        }

        sym = new BulletFont1();
        return sym;
    }

    /**
     * Returns the new empty hyperlink so the caller can fill it in place.
     */
    private HyperlinkElementData addHlinkClick() {
        if (hlinkClick != null) {
            throw new Exception("Only one <hlinkClick> element can be added.");
        }

        hlinkClick = new HyperlinkElementData();
        return hlinkClick;
    }

    /**
     * Returns the new empty mouse-over hyperlink so the caller can fill it in place.
     */
    private HyperlinkElementData addHlinkMouseOver() {
        if (hlinkMouseOver != null) {
            throw new Exception("Only one <hlinkMouseOver> element can be added.");
        }

        hlinkMouseOver = new HyperlinkElementData();
        return hlinkMouseOver;
    }

    /**
     * Created as an ExtensionList to match the field type, and returned as ExtensionListData.
     */
    private ExtensionListData addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList();
        return extLst;
    }

    /**
     * The value must be an ExtensionList, because any other ExtensionListData type fails the cast
     * with ClassCastException. A null value clears the child.
     */
    private void setExtLst(ExtensionListData value) {
        extLst = (ExtensionList) value;
    }

    /**
     * Creates the single highlight child. Any later call throws until the field is cleared.
     */
    private ColorElementData addHighlight() {
        if (highlight != null) {
            throw new Exception("Only one <highlight> element can be added.");
        }

        highlight = new ColorElementData();
        return highlight;
    }

    /**
     * name must be one of the six fill names (table indices 1–6); anything else throws "Wrong
     * element". The existing-fill check runs first, so a second call fails even with a valid name.
     * The NamedValue keeps the name so writeContent() can choose the matching cast.
     */
    private NamedValue addFillProperties(String name) {
        if (fillProperties != null) {
            throw new Exception("FillProperties already is initialized.");
        }

        NamedValue fillProperties;
        switch (elementNames.indexOf(name)) {
            case 1:
                fillProperties = new NamedValue("noFill", new NoFill());
                break;
            case 2:
                fillProperties = new NamedValue("solidFill", new SolidColorFill());
                break;
            case 3:
                fillProperties = new NamedValue("gradFill", new GradientFill());
                break;
            case 4:
                fillProperties = new NamedValue("blipFill", new BlipFillProperties());
                break;
            case 5:
                fillProperties = new NamedValue("pattFill", new PatternFill());
                break;
            case 6:
                fillProperties = new NamedValue("grpFill", new ColorEmptyElement());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        // The field is set only after the name has been validated, so a wrong name leaves any
        // earlier state as it was.
        this.fillProperties = fillProperties;

        return fillProperties;
    }

    /**
     * Same pattern as addFillProperties for entries 7–8. "effectDag" yields an EffectContainer,
     * while "solidFill" throws Wrong element.
     */
    private NamedValue addEffectProperties(String name) {
        if (effectProperties != null) {
            throw new Exception("EffectProperties already is initialized.");
        }

        NamedValue effectProperties;
        switch (elementNames.indexOf(name)) {
            case 7:
                effectProperties = new NamedValue("effectLst", new EffectListParser());
                break;
            case 8:
                effectProperties = new NamedValue("effectDag", new EffectContainer());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        this.effectProperties = effectProperties;

        return effectProperties;
    }

    /**
     * Accepts only uLnTx or uLn, and only while the slot is empty.
     */
    private NamedValue addTextUnderlineLine(String name) {
        if (textUnderlineLine != null) {
            throw new Exception("TextUnderlineLine already is initialized.");
        }

        NamedValue textUnderlineLine;
        switch (elementNames.indexOf(name)) {
            case 10:
                textUnderlineLine = new NamedValue("uLnTx", new PlainElement2());
                break;
            case 11:
                textUnderlineLine = new NamedValue("uLn", new LineProperties());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        this.textUnderlineLine = textUnderlineLine;

        return textUnderlineLine;
    }

    /**
     * Accepts only uFillTx or uFill, and only while the slot is empty.
     */
    private NamedValue addTextUnderlineFill(String name) {
        if (textUnderlineFill != null) {
            throw new Exception("TextUnderlineFill already is initialized.");
        }

        NamedValue textUnderlineFill;
        switch (elementNames.indexOf(name)) {
            case 12:
                textUnderlineFill = new NamedValue("uFillTx", new OpaqueElement());
                break;
            case 13:
                textUnderlineFill = new NamedValue("uFill", new FillProperties2());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        this.textUnderlineFill = textUnderlineFill;

        return textUnderlineFill;
    }

    @Override
    public void writeContent(String nsPrefix, XmlWriter xw, String tagName) {
        // The element uses the caller's nsPrefix and tagName. Every child below is written with
        // prefix "a", whatever nsPrefix is.
        xw.writeStartElement(nsPrefix, tagName, null);

        // Attributes go out in table order, and each one only when it differs from its absent
        // value.
        if (kumimoji != -1) {
            xw.writeAttribute("kumimoji", kumimoji == 1 ? "1" : "0");
        }

        if (lang != null) {
            xw.writeAttribute("lang", lang);
        }

        if (altLang != null) {
            xw.writeAttribute("altLang", altLang);
        }

        if (!FloatExtensions.isNaN(sz)) {
            // Scaled back by 100 and rounded, so 10.5 becomes round(1050.0)=1050. Rounding absorbs
            // float error left by the earlier division.
            xw.writeAttribute("sz", XmlConvert.formatValue(TypeChecker.convert(MathExtensions.round(sz * 100), 14)));
        }

        if (b != -1) {
            xw.writeAttribute("b", b == 1 ? "1" : "0");
        }

        if (i != -1) {
            xw.writeAttribute("i", i == 1 ? "1" : "0");
        }

        if (underline != -1) {
            xw.writeAttribute("u", UnderlineConverter.format(underline));
        }

        if (strike != -1) {
            xw.writeAttribute("strike", StrikeConverter.format(strike));
        }

        if (!FloatExtensions.isNaN(kern)) {
            xw.writeAttribute("kern", XmlConvert.formatValue(TypeChecker.convert(MathExtensions.round(kern * 100), 14)));
        }

        if (cap != -1) {
            xw.writeAttribute("cap", CapConverter.format(cap));
        }

        if (!FloatExtensions.isNaN(spc)) {
            xw.writeAttribute("spc", XmlConvert.formatValue(TypeChecker.convert(MathExtensions.round(spc * 100), 14)));
        }

        if (normalizeH != -1) {
            xw.writeAttribute("normalizeH", normalizeH == 1 ? "1" : "0");
        }

        if (!FloatExtensions.isNaN(baseline)) {
            // The writer's usePercent flag picks the form. -25.0 writes as the formatted float
            // with "%" appended, or as round(-25000.0)=-25000.
            if (xw.usePercent) {
                xw.writeAttribute("baseline",
                        StringExtensions.concat(XmlConvert.formatFloat(baseline), "%"));
            } else {
                xw.writeAttribute("baseline", XmlConvert.formatValue(TypeChecker
                        .convert(MathExtensions.round(baseline * 1000), 14)));
            }
        }

        if (noProof != -1) {
            xw.writeAttribute("noProof", noProof == 1 ? "1" : "0");
        }

        // Reached only when dirty is false, so the value written here is always "0".
        if (!dirty) {
            xw.writeAttribute("dirty", dirty ? "1" : "0");
        }

        // Reached only when err is true, so "1" is written.
        if (err) {
            xw.writeAttribute("err", err ? "1" : "0");
        }

        // Reached only when smtClean is false, so "0" is written.
        if (!smtClean) {
            xw.writeAttribute("smtClean", !smtClean ? "0" : "1");
        }

        // Tests only the low 32 bits, which is the width that parseAttributes stores.
        if ((smtId & 0xffffffffL) != 0) {
            xw.writeAttribute("smtId", XmlConvert.formatLong(smtId));
        }

        if (bookmark != null) {
            xw.writeAttribute("bmk", bookmark);
        }

        if (ln != null) {
            ln.writeContent("a", xw, "ln");
        }

        // The name picks the cast. Every fill NamedValue built in this class uses a name from
        // these cases, so exactly one branch matches.
        if (fillProperties != null) {
            switch (elementNames.indexOf(fillProperties.getName())) {
                case 1:
                    ((NoFill)fillProperties.getValue())
                            .writeContent("a", xw, fillProperties.getName());
                    break;
                case 2:
                    ((SolidColorFill)fillProperties.getValue())
                            .writeContent("a", xw, fillProperties.getName());
                    break;
                case 3:
                    ((GradientFill)fillProperties.getValue())
                            .writeContent("a", xw, fillProperties.getName());
                    break;
                case 4:
                    ((BlipFillProperties)fillProperties.getValue())
                            .writeContent("a", xw, fillProperties.getName());
                    break;
                case 5:
                    ((PatternFill)fillProperties.getValue())
                            .writeContent("a", xw, fillProperties.getName());
                    break;
                case 6:
                    ((ColorEmptyElement)fillProperties.getValue())
                            .writeContent("a", xw, fillProperties.getName());
                    break;
            }
        }

        // effectLst and effectDag are told apart only by name. Their value types differ, so the
        // cast must follow the name.
        if (effectProperties != null) {
            switch (elementNames.indexOf(effectProperties.getName())) {
                case 7:
                    ((EffectListParser)effectProperties.getValue()).writeContent("a", xw,
                            effectProperties.getName());
                    break;
                case 8:
                    ((EffectContainer)effectProperties.getValue()).writeContent("a", xw,
                            effectProperties.getName());
                    break;
            }
        }

        if (highlight != null) {
            highlight.writeContent("a", xw, "highlight");
        }

        // Same dispatch for the underline line: uLnTx casts to PlainElement2 and uLn casts to
        // LineProperties.
        if (textUnderlineLine != null) {
            switch (elementNames.indexOf(textUnderlineLine.getName())) {
                case 10:
                    ((PlainElement2)textUnderlineLine.getValue()).writeContent("a", xw,
                            textUnderlineLine.getName());
                    break;
                case 11:
                    ((LineProperties)textUnderlineLine.getValue()).writeContent("a", xw,
                            textUnderlineLine.getName());
                    break;
            }
        }

        // uFillTx casts to OpaqueElement and uFill casts to FillProperties2.
        if (textUnderlineFill != null) {
            switch (elementNames.indexOf(textUnderlineFill.getName())) {
                case 12:
                    ((OpaqueElement)textUnderlineFill.getValue()).writeContent("a", xw,
                            textUnderlineFill.getName());
                    break;
                case 13:
                    ((FillProperties2)textUnderlineFill.getValue()).writeContent("a", xw,
                            textUnderlineFill.getName());
                    break;
            }
        }

        // Each font child is written under its fixed name, whatever name it was read from.
        if (latin != null) {
            latin.writeContent("a", xw, "latin");
        }

        if (ea != null) {
            ea.writeContent("a", xw, "ea");
        }

        if (cs != null) {
            cs.writeContent("a", xw, "cs");
        }

        if (sym != null) {
            sym.writeContent("a", xw, "sym");
        }

        if (hlinkClick != null) {
            hlinkClick.writeContent("a", xw, "hlinkClick");
        }

        if (hlinkMouseOver != null) {
            hlinkMouseOver.writeContent("a", xw, "hlinkMouseOver");
        }

        if (extLst != null) {
            extLst.writeContent("a", xw, "extLst");
        }

        // Closes the element opened at the top. Attributes had to come before any child was
        // written, which is why the children come last.
        xw.writeEndElement();
    }
}
