/*
 * Holds one table style: a GUID identifier, a name, an optional table background reference,
 * thirteen optional part styles and an optional extension list. The part styles cover regions such
 * as the whole table, banded rows and columns, first and last rows and columns, and the four
 * corner cells. Reading goes through readContent, which first pulls the styleId and styleName
 * attributes in parseChildren and then builds each recognised child element from the same reader,
 * choosing the field by the name's position in elementNames. Writing through writeContent emits
 * the two attributes and then every non-null child in a fixed order under the "a" prefix.
 * initDelegates wires factory objects to the private add methods, each of which creates its slot's
 * object once and throws if that slot is already filled; the getters for those factories return
 * null until initDelegates has run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableStyle2 extends ElementBase
{
    /**
     * Held as the concrete ExtensionList, even though the accessors and factories below work with
     * the ExtensionListData type.
     */
    private ExtensionList _extLst;
    /**
     * Starts as a fresh Guid. createChildren and copyStyleId overwrite this same instance in place
     * through cloneTo, while parseChildren replaces it with a new Guid, so a reference taken from
     * getStyleId tracks the style only until attributes are parsed.
     */
    private Guid _styleId = new Guid();
    private String _styleName;
    /**
     * Optional table background; while it is null, writeContent emits no tblBg element.
     */
    private StyleReferenceData _tblBg;
    /**
     * Each of the thirteen part slots starting here stays null until readContent or its add method
     * fills it, and writeContent leaves out any null slot.
     */
    private TableStylePart _wholeTbl;
    private TableStylePart _band1H;
    private TableStylePart _band2H;
    private TableStylePart _band1V;
    private TableStylePart _band2V;
    private TableStylePart _lastCol;
    private TableStylePart _firstCol;
    private TableStylePart _lastRow;
    private TableStylePart _seCell;
    private TableStylePart _swCell;
    private TableStylePart _firstRow;
    private TableStylePart _neCell;
    private TableStylePart _nwCell;

    /**
     * Positions matter here: readContent maps indexes 0 to 14 to child elements, and parseChildren
     * maps 15 ("styleId") and 16 ("styleName") to attributes, so inserting or reordering names
     * shifts both switch statements. For example, an element named band2V resolves to 5 and fills
     * _band2V.
     */
    private static final FormatNameTable elementNames = new FormatNameTable(
            "tblBg", "wholeTbl", "band1H", "band2H", "band1V", "band2V", "lastCol", "firstCol", "lastRow", "seCell",
            "swCell", "firstRow", "neCell", "nwCell", "extLst", "styleId", "styleName");

    /**
     * Builds an empty style through the base-class initialize hook instead of from XML.
     */
    public TableStyle2()
    {
        initialize();
    }

    /**
     * Builds the style from the given reader through the base-class load method instead of
     * initialize.
     */
    public TableStyle2(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Delegate shape that pairs an identifier string with a factory returning a new TableStyle2.
     */
    public abstract static class GetterDelegate extends com.aspose.slides.ms.System.Delegate
    {
        public abstract String getDelegateId();
        public abstract TableStyle2 create();
    }

    /**
     * Delegate shape that carries only an identifier string.
     */
    public abstract static class SetterDelegate extends com.aspose.slides.ms.System.Delegate
    {
        public abstract String getDelegateId();
    }

    /**
     * Returns the factory made in initDelegates, whose invoke() calls addTblBg. It is null before
     * initDelegates runs, and a second invoke() on the same style throws because the background
     * slot is already set.
     */
    public final StyleReferenceData.StyleFactory getTblBgDelegate() {
        return _TblBgGetter;
    }
    private StyleReferenceData.StyleFactory _TblBgGetter;

    public final StyleReferenceData getTblBg() {
        return _tblBg;
    }

    /**
     * Creates the single background reference on demand. A populated _tblBg, whether from an
     * earlier call or from readContent, makes this throw instead of replacing it.
     */
    private StyleReferenceData addTblBg() {
        if (_tblBg != null)
            throw new Exception("Only one <tblBg> element can be added.");

        _tblBg = new StyleReferenceData();
        return _tblBg;
    }

    private StyleReferenceData.ThemeableFillBase _TblBgSetter;

    /**
     * Hands out the factory bound to addWholeTbl. Callers create the part through it and then fill
     * the returned object, which is already stored in _wholeTbl.
     */
    public final TableStylePart.TableStylePartFactory getWholeTblAdder() {
        return _WholeTblGetter;
    }
    private TableStylePart.TableStylePartFactory _WholeTblGetter;

    public final TableStylePart getWholeTbl() {
        return _wholeTbl;
    }

    /**
     * Follows the same one-shot rule as the other add methods: the first call stores and returns a
     * fresh empty TableStylePart, and a second call throws Exception with the element name in its
     * message.
     */
    private TableStylePart addWholeTbl() {
        if (_wholeTbl != null)
            throw new Exception("Only one <wholeTbl> element can be added.");

        _wholeTbl = new TableStylePart();
        return _wholeTbl;
    }

    private TableStylePart.TableStylePartSetter _WholeTblSetter;

    public final TableStylePart getBand1H() {
        return _band1H;
    }

    private TableStylePart addBand1H() {
        if (_band1H != null)
            throw new Exception("Only one <band1H> element can be added.");

        _band1H = new TableStylePart();
        return _band1H;
    }

    private TableStylePart.TableStylePartSetter _Band1HSetter;

    public final TableStylePart.TableStylePartFactory getBand2HAdder() {
        return _Band2HGetter;
    }
    private TableStylePart.TableStylePartFactory _Band2HGetter;

    public final TableStylePart getBand2H() {
        return _band2H;
    }

    private TableStylePart addBand2H() {
        if (_band2H != null)
            throw new Exception("Only one <band2H> element can be added.");

        _band2H = new TableStylePart();
        return _band2H;
    }

    private TableStylePart.TableStylePartSetter _Band2HSetter;

    public final TableStylePart.TableStylePartFactory getBand1VAdder() {
        return _Band1VGetter;
    }
    private TableStylePart.TableStylePartFactory _Band1VGetter;

    public final TableStylePart getBand1V() {
        return _band1V;
    }

    private TableStylePart addBand1V() {
        if (_band1V != null)
            throw new Exception("Only one <band1V> element can be added.");

        _band1V = new TableStylePart();
        return _band1V;
    }

    private TableStylePart.TableStylePartSetter _LastColSetter;

    public final TableStylePart.TableStylePartFactory getBand2VAdder() {
        return _Band2VGetter;
    }
    private TableStylePart.TableStylePartFactory _Band2VGetter;

    public final TableStylePart getBand2V() {
        return _band2V;
    }

    private TableStylePart addBand2V() {
        if (_band2V != null)
            throw new Exception("Only one <band2V> element can be added.");

        _band2V = new TableStylePart();
        return _band2V;
    }

    private TableStylePart.TableStylePartSetter _LastRowSetterDelegate;

    public final TableStylePart.TableStylePartFactory getLastColAdder() {
        return _LastColGetter;
    }
    private TableStylePart.TableStylePartFactory _LastColGetter;

    /**
     * Returns the stored lastCol part, which readContent fills from a lastCol element and
     * addLastCol fills through getLastColAdder.
     */
    public final TableStylePart getLastCol2() {
        return _lastCol;
    }

    private TableStylePart addLastCol() {
        if (_lastCol != null)
            throw new Exception("Only one <lastCol> element can be added.");

        _lastCol = new TableStylePart();
        return _lastCol;
    }

    private TableStylePart.TableStylePartSetter _FirstColSetterDelegate;

    public final TableStylePart.TableStylePartFactory getFirstColAdder() {
        return _FirstColGetter;
    }
    private TableStylePart.TableStylePartFactory _FirstColGetter;

    public final TableStylePart getFirstCol() {
        return _firstCol;
    }

    private TableStylePart addFirstCol() {
        if (_firstCol != null)
            throw new Exception("Only one <firstCol> element can be added.");

        _firstCol = new TableStylePart();
        return _firstCol;
    }

    private TableStylePart.TableStylePartSetter _FirstColSetter;

    public final TableStylePart.TableStylePartFactory getLastRowAdder() {
        return _LastRowGetter;
    }
    private TableStylePart.TableStylePartFactory _LastRowGetter;

    public final TableStylePart getLastRow() {
        return _lastRow;
    }

    private TableStylePart addLastRow() {
        if (_lastRow != null)
            throw new Exception("Only one <lastRow> element can be added.");

        _lastRow = new TableStylePart();
        return _lastRow;
    }

    private TableStylePart.TableStylePartSetter _LastRowSetter;

    public final TableStylePart.TableStylePartFactory getSeCellAdder() {
        return _SeCellGetter;
    }
    private TableStylePart.TableStylePartFactory _SeCellGetter;

    /**
     * Returns the part held in _seCell, which readContent fills from an seCell element.
     */
    public final TableStylePart getLastColDelegate() {
        return _seCell;
    }

    private TableStylePart addSeCell() {
        if (_seCell != null)
            throw new Exception("Only one <seCell> element can be added.");

        _seCell = new TableStylePart();
        return _seCell;
    }

    private TableStylePart.TableStylePartSetter _SeCellSetterDelegate;

    public final TableStylePart.TableStylePartFactory getSwCellAdder() {
        return _SwCellAdder;
    }
    private TableStylePart.TableStylePartFactory _SwCellAdder;

    public final TableStylePart getSwCell() {
        return _swCell;
    }

    private TableStylePart addSwCell() {
        if (_swCell != null)
            throw new Exception("Only one <swCell> element can be added.");

        _swCell = new TableStylePart();
        return _swCell;
    }

    private TableStylePart.TableStylePartSetter _SwCellSetterDelegate;

    public final TableStylePart.TableStylePartFactory getBand1HAdder() {
        return _Band1HGetter;
    }
    private TableStylePart.TableStylePartFactory _Band1HGetter;

    public final TableStylePart getFirstRow() {
        return _firstRow;
    }

    private TableStylePart addFirstRow() {
        if (_firstRow != null)
            throw new Exception("Only one <firstRow> element can be added.");

        _firstRow = new TableStylePart();
        return _firstRow;
    }

    private TableStylePart.TableStylePartSetter _FirstRowSetter;

    public final TableStylePart.TableStylePartFactory getFirstRowAdder() {
        return _FirstRowGetter;
    }
    private TableStylePart.TableStylePartFactory _FirstRowGetter;

    public final TableStylePart.TableStylePartFactory getNeCellAdder() {
        return _NeCellGetter;
    }
    private TableStylePart.TableStylePartFactory _NeCellGetter;

    public final TableStylePart getNeCell() {
        return _neCell;
    }

    private TableStylePart addNeCell() {
        if (_neCell != null)
            throw new Exception("Only one <neCell> element can be added.");

        _neCell = new TableStylePart();
        return _neCell;
    }

    private TableStylePart.TableStylePartSetter _NeCellSetterDelegate;

    public final TableStylePart.TableStylePartFactory getNwCellAdder() {
        return _NwCellGetter;
    }
    private TableStylePart.TableStylePartFactory _NwCellGetter;

    public final TableStylePart getNwCell() {
        return _nwCell;
    }

    private TableStylePart addNwCell() {
        if (_nwCell != null)
            throw new Exception("Only one <nwCell> element can be added.");

        _nwCell = new TableStylePart();
        return _nwCell;
    }

    private TableStylePart.TableStylePartSetter _NwCellSetterDelegate;

    public final ExtensionListData.ExtensionListFactory getExtLstDelegate() {
        return _extLstGetter;
    }
    private ExtensionListData.ExtensionListFactory _extLstGetter;

    public final ExtensionListData getExtLst() {
        return _extLst;
    }

    /**
     * Stores an ExtensionList, the same concrete type that setExtLst and readContent use, and
     * returns it as the ExtensionListData type the factory declares.
     */
    private ExtensionListData addExtLst() {
        if (_extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        _extLst = new ExtensionList();
        return _extLst;
    }

    private ExtensionListData.ExtensionListSetter _extLstSetter;

    /**
     * Casts to ExtensionList, so a value of any other ExtensionListData subtype fails with
     * ClassCastException. A null value passes the cast and clears the list, after which
     * writeContent omits extLst.
     */
    private void setExtLst(ExtensionListData value) {
        _extLst = (ExtensionList) value;
    }

    /**
     * The setter object is created in initDelegates, and its assign method routes to setExtLst, so
     * callers outside the class can swap in another list through it.
     */
    public final ExtensionListData.ExtensionListSetter getExtLstSetter() {  return _extLstSetter; }

    /**
     * Returns the live Guid instance rather than a copy, so later cloneTo calls into it are
     * visible to whoever holds it.
     */
    public final Guid getStyleId() {
        return _styleId;
    }

    public final String getStyleName() {
        return _styleName;
    }

    /**
     * Accepts any string, including null; writeContent passes it to the writer unchanged as the
     * styleName attribute.
     */
    public final void setStyleName(String value) {
        _styleName = value;
    }

    /**
     * Clears nothing: all slots, the id and the name keep their current values.
     */
    @Override
    protected void reset()
    {
    }

    /**
     * Every factory and setter getter above returns a field assigned here, so none of them is
     * usable before this runs. Each factory's create() or invoke() only forwards to the matching
     * add method, so the one-instance check lives there. Every delegate reports a fixed identifier
     * string through getDelegateId, and the ExtensionListSetter is the only one here with
     * behaviour beyond that.
     */
    @Override
    protected void initDelegates()
    {
        _TblBgGetter = new StyleReferenceData.StyleFactory() {
            @Override public StyleReferenceData invoke() { return addTblBg(); }
            @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddTblBgInternal()"; }
        };

        _TblBgSetter = new StyleReferenceData.ThemeableFillBase() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetTblBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableBackgroundStyleElementData)";}
        };

        _WholeTblGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addWholeTbl(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddWholeTblInternal()";}
        };

        _WholeTblSetter = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetWholeTblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _Band1HGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addBand1H(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand1HInternal()";}
        };

        _Band1HSetter = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand1HInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _Band2HGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addBand2H(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand2HInternal()";}
        };

        _Band2HSetter = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand2HInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _Band1VGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addBand1V(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand1VInternal()";}
        };

        _LastColSetter = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand1VInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _Band2VGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addBand2V(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand2VInternal()";}
        };

        _LastRowSetterDelegate = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand2VInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _LastColGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addLastCol(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddLastColInternal()";}
        };

        _FirstColSetterDelegate = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetLastColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _FirstColGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addFirstCol(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddFirstColInternal()";}
        };

        _FirstColSetter = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetFirstColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _LastRowGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addLastRow(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddLastRowInternal()";}
        };

        _LastRowSetter = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetLastRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _SeCellGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addSeCell(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddSeCellInternal()";}
        };

        _SeCellSetterDelegate = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetSeCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _SwCellAdder = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addSwCell(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddSwCellInternal()";}
        };

        _SwCellSetterDelegate = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetSwCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _FirstRowGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addFirstRow(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddFirstRowInternal()";}
        };

        _FirstRowSetter = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetFirstRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _NeCellGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addNeCell(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddNeCellInternal()";}
        };

        _NeCellSetterDelegate = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetNeCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _NwCellGetter = new TableStylePart.TableStylePartFactory() {
            @Override public TableStylePart create() { return addNwCell(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddNwCellInternal()";}
        };

        _NwCellSetterDelegate = new TableStylePart.TableStylePartSetter() {
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetNwCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";}
        };

        _extLstGetter = new ExtensionListData.ExtensionListFactory() {
            @Override public ExtensionListData create() { return addExtLst(); }
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddExtLstInternal()";}
        };

        // assign forwards to setExtLst, so the cast to ExtensionList applies to values passed in
        // here too.
        _extLstSetter = new ExtensionListData.ExtensionListSetter() {
            @Override public void assign(ExtensionListData value) { setExtLst(value);}
            @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";}
        };
    }

    /**
     * Resets the identifier by copying the library's empty Guid into the existing _styleId
     * instance rather than replacing the reference.
     */
    @Override
    protected void createChildren()
    {
        Guid.EMPTY.cloneTo(_styleId);
    }

    /**
     * Walks every attribute of the current element and keeps only styleId and styleName.
     * Everything else falls through both switches and is ignored, including names that match
     * child-element entries such as tblBg.
     */
    private void parseChildren(XmlReader reader) {
        String localName = null;
        boolean styleFound = false;

        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are never style attributes, so
            // they are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Cleared for each attribute, so a hit on the previous attribute cannot cause the
            // fallback lookup for this one to be skipped.
            styleFound = false;

            // The first lookup uses the name exactly as the reader reports it. For
            // styleName="Custom", getName gives "styleName", indexOf returns 16, and _styleName
            // becomes "Custom".
            int idx = elementNames.indexOf(reader.getName());
            switch (idx) {
                case 15:
                    // A new Guid replaces the field, so references handed out earlier by
                    // getStyleId keep the old value.
                    this._styleId = new Guid(reader.getValue());
                    styleFound = true;
                    break;
                case 16:
                    this._styleName = reader.getValue();
                    styleFound = true;
                    break;
            }

            if (styleFound) continue;

            // Fallback for names the first lookup missed: the name produced by the base-class
            // getQualifiedName is tried against the same table, with the same two possible
            // outcomes.
            localName = getQualifiedName(reader);

            int realIdx = elementNames.indexOf(localName);
            switch (realIdx) {
                case 15:
                    this._styleId = new Guid(reader.getValue());
                    break;
                case 16:
                    this._styleName = reader.getValue();
                    break;
            }
        }

        // Moves the reader from the attribute cursor back to the element itself, which readContent
        // needs before it asks isEmptyElement and starts reading children.
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Captured before parseChildren moves the cursor onto attributes, then compared against
        // end tags to find where this element closes.
        String elementName = reader.getLocalName();

        parseChildren(reader);

        // A self-closing element has only attributes, so there are no children to read and the
        // loop must not start.
        if (reader.isEmptyElement())
            return;

        // Records whether the previous pass skipped an unknown element, which decides whether the
        // loop condition calls read().
        boolean skipped = false;

        // after skip() the reader already stands on the next node, so no read() is needed
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                return;

            // 1: element
            if (reader.getNodeType() != 1)
            {
                // Text, whitespace, comments and other non-element nodes are passed over;
                // resetting skipped makes the next test call read().
                skipped = false;
                continue;
            }

            skipped = false;

            // Uses the local name, so a prefixed child such as a:wholeTbl still resolves, in that
            // case to 1.
            int idx = elementNames.indexOf(reader.getLocalName());
            switch (idx)
            {
                case 0:
                    // Children are built straight from the reader and assigned to the field,
                    // bypassing the add methods, so a repeated element overwrites the earlier one
                    // instead of throwing. After construction skipped stays false, so the loop
                    // calls read() to advance.
                    this._tblBg = new StyleReferenceData(reader);
                    break;
                case 1:
                    this._wholeTbl = new TableStylePart(reader);
                    break;
                case 2:
                    this._band1H = new TableStylePart(reader);
                    break;
                case 3:
                    this._band2H = new TableStylePart(reader);
                    break;
                case 4:
                    this._band1V = new TableStylePart(reader);
                    break;
                case 5:
                    this._band2V = new TableStylePart(reader);
                    break;
                case 6:
                    this._lastCol = new TableStylePart(reader);
                    break;
                case 7:
                    this._firstCol = new TableStylePart(reader);
                    break;
                case 8:
                    this._lastRow = new TableStylePart(reader);
                    break;
                case 9:
                    this._seCell = new TableStylePart(reader);
                    break;
                case 10:
                    this._swCell = new TableStylePart(reader);
                    break;
                case 11:
                    this._firstRow = new TableStylePart(reader);
                    break;
                case 12:
                    this._neCell = new TableStylePart(reader);
                    break;
                case 13:
                    this._nwCell = new TableStylePart(reader);
                    break;
                case 14:
                    // The extension list is built as the concrete ExtensionList, matching the type
                    // that setExtLst casts to.
                    this._extLst = new ExtensionList(reader);
                    break;
                default:
                    // Any index outside 0 to 14 lands here, including styleId or styleName
                    // appearing as elements, and the whole subtree is skipped.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }
    /**
     * Copies the value into the existing _styleId instance instead of storing the caller's Guid,
     * so later changes to the argument do not reach this style, and holders of getStyleId see the
     * new value.
     */
    public final void copyStyleId(Guid value)
    {
        value.cloneTo(_styleId);
    }

    @Override
    public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter writer, String elementName) {
        // The ns argument is used only for this start element; every child below is written with
        // the fixed prefix "a".
        writer.writeStartElement(ns, elementName, null);
        // Formats the identifier in braces and upper case: an XmlConvert form such as 0a1b2c3d-...
        // becomes {0A1B2C3D-...}.
        writer.writeAttributeString("styleId", StringUtil.concat("{", StringUtil.toUpper(XmlConvert.toXmlString(_styleId.cloneValue())), "}"));
        writer.writeAttributeString("styleName", _styleName);

        // Children are emitted in table order, tblBg through nwCell and then extLst, and each null
        // slot is left out entirely; reordering these blocks changes the XML element order.
        if (_tblBg != null)
            _tblBg.writeContent("a", writer, "tblBg");

        if (_wholeTbl != null)
            _wholeTbl.writeContent("a", writer, "wholeTbl");

        if (_band1H != null)
            _band1H.writeContent("a", writer, "band1H");

        if (_band2H != null)
            _band2H.writeContent("a", writer, "band2H");

        if (_band1V != null)
            _band1V.writeContent("a", writer, "band1V");

        if (_band2V != null)
            _band2V.writeContent("a", writer, "band2V");

        if (_lastCol != null)
            _lastCol.writeContent("a", writer, "lastCol");

        if (_firstCol != null)
            _firstCol.writeContent("a", writer, "firstCol");

        if (_lastRow != null)
            _lastRow.writeContent("a", writer, "lastRow");

        if (_seCell != null)
            _seCell.writeContent("a", writer, "seCell");

        if (_swCell != null)
            _swCell.writeContent("a", writer, "swCell");

        if (_firstRow != null)
            _firstRow.writeContent("a", writer, "firstRow");

        if (_neCell != null)
            _neCell.writeContent("a", writer, "neCell");

        if (_nwCell != null)
            _nwCell.writeContent("a", writer, "nwCell");

        if (_extLst != null)
            _extLst.writeContent("a",  writer, "extLst");

        // Closes the element opened at the top only after all children, so every child lands
        // inside it.
        writer.writeEndElement();
    }
}
