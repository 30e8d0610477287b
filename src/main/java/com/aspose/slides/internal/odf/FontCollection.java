/*
 * Models a font collection element with three fixed script fonts (latin, ea, cs), any number of
 * supplemental font entries and an optional extension list. createChildren gives the three script
 * fonts default BulletFont objects, and reset gives an empty font list. readContent then replaces
 * the script fonts from matching child elements and appends each font child. writeContent always
 * emits latin, ea, cs, the fonts and then extLst when present, in that fixed order, whatever order
 * they were read in. Delegates created in initDelegates let other code add fonts or an extension
 * list to this object.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlOutputWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

import java.util.Iterator;

public class FontCollection extends ElementBase {
    /**
     * Cases 0 to 4 in the readContent switch follow this order; a reordered table would route
     * children to the wrong fields.
     */
    private static final FormatNameTable childNames = new FormatNameTable("latin", "ea", "cs", "font", "extLst");

    private FontReference2.FontReferenceFactory addFontFactory;
    private FontReference2.FontReferenceSetter appendFontHandler;
    private ExtLstHolder.ExtLstFactory addExtLstFactory;
    private ExtLstHolder.ExtLstSetter setExtLstHandler;
    /**
     * latin, ea and cs start as empty BulletFont objects from createChildren and are only ever
     * replaced by new objects, which writeContent relies on when it calls them unconditionally.
     */
    private BulletFont latin;

    public final BulletFont getLatin() {
        return latin;
    }

    private BulletFont cs;

    public final BulletFont getCs() {
        return cs;
    }

    private BulletFont ea;

    public final BulletFont getEa() {
        return ea;
    }

    private List<FontReference2> fonts;
    private ExtLst extLst;

    public final FontReference2.FontReferenceFactory getAddFontFactory() {
        return addFontFactory;
    }

    public final ExtLstHolder.ExtLstSetter getSetExtLstHandler() {
        return setExtLstHandler;
    }

    public final FontReference2[] getFonts() {
        return fonts.toArray(new FontReference2[0]);
    }

    public final ExtLstHolder getExtLst() {
        return extLst;
    }

    /**
     * Appends an empty FontReference2 and returns it for the caller to populate; it needs the list
     * that reset creates.
     */
    private FontReference2 addFont() {
        FontReference2 font = new FontReference2();
        this.fonts.addItem(font);
        return font;
    }

    /**
     * value must be an ExtLst or null, since the cast fails for any other ExtLstHolder; unlike
     * addExtLst, this replaces an existing list without complaint.
     */
    private void setExtLst(ExtLstHolder value) {
        this.extLst = (ExtLst)value;
    }

    public FontCollection() {
        initialize();
    }

    /**
     * Allows at most one extension list when built through this path; readContent assigns extLst
     * directly and does not make this check.
     */
    private ExtLstHolder addExtLst() {
        if (this.extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtLst();
        return this.extLst;
    }

    public FontCollection(XmlReader xmlReader) {
        load(xmlReader);
    }

    @Override
    protected void createChildren() {
        this.latin = new BulletFont();
        this.ea = new BulletFont();
        this.cs = new BulletFont();
    }

    @Override
    protected void initDelegates() {
        // Each delegate forwards to a private method of this instance, so the fonts and extension
        // list they create become part of this collection.
        this.addFontFactory = new FontReference2.FontReferenceFactory() {
            @Override
            public FontReference2 create() {
                return FontCollection.this.addFont();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AddFontInternal()";
            }
        };
        this.appendFontHandler = new FontReference2.FontReferenceSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AppendFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SupplementalFontElementData)";
            }
        };
        this.addExtLstFactory = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return FontCollection.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AddExtLstInternal()";
            }
        };
        this.setExtLstHandler = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder value) {
                FontCollection.this.setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void reset() {
        this.fonts = new List<FontReference2>();
    }

    @Override
    protected void readContent(XmlReader xmlReader) {
        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skip = false;
        while (skip && !xmlReader.isEof() || xmlReader.read()) {
            skip = false;
            int t = xmlReader.getNodeType();
            // 15: end element
            if (t == 15 && StringUtil.areEqual(xmlReader.getLocalName(), name))
                break;
            // 1: element
            if (t != 1)
                continue;

            switch (childNames.indexOf(xmlReader.getLocalName())) {
            case 0:
                // A repeated latin, ea or cs child replaces the earlier one, so the last
                // occurrence wins.
                this.latin = new BulletFont(xmlReader);
                break;
            case 1:
                this.ea = new BulletFont(xmlReader);
                break;
            case 2:
                this.cs = new BulletFont(xmlReader);
                break;
            case 3: {
                // Every font child is kept and appended in document order.
                FontReference2 font = new FontReference2(xmlReader);
                this.fonts.addItem(font);
                break;
            }

            case 4:
                this.extLst = new ExtLst(xmlReader);
                break;
            default:
                // Unrecognized children are skipped whole; because skip is set, the loop condition
                // examines the node skip() lands on without calling read().
                skip = true;
                xmlReader.skip();
                break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        return;
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        this.latin.writeContent("a", writer, "latin");
        this.ea.writeContent("a", writer, "ea");
        this.cs.writeContent("a", writer, "cs");
        Iterator<FontReference2> iterator = this.fonts.iterator();
        try {
            while (iterator.hasNext()) {
                FontReference2 f = iterator.next();
                f.writeContent("a", writer, "font");
            }
        } finally {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Without an extension list no extLst element is written, so a collection read without one
        // writes none.
        if (this.extLst != null) {
            this.extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
}
