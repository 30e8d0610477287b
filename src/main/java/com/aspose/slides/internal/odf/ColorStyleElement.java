/*
 * Models a colour style element. It reads its meth and id attributes and its colour, variation and
 * extension-list children from an XmlReader into fields, and writes them back in a fixed order
 * under the "cs" prefix. When reading, each child's local name is looked up in one shared name
 * table to pick a typed constructor. Each colour is wrapped in a ColorChoice that keeps the name
 * beside the value. When writing, that stored name selects the cast back to the concrete type. The
 * delegates built in initDelegates are the only callers of addColor, addExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class ColorStyleElement extends ElementBase
{
    /**
     * These delegate fields are filled in initDelegates. colorChoiceFactory, extLstFactory and
     * extLstSetter call back into this instance, while variationFactory and variationSetter carry
     * only an identifier.
     */
    private ColorVariation.VariationFactory variationFactory;
    private ColorVariation.VariationSetter variationSetter;
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private ColorChoice.ColorChoiceFactory colorChoiceFactory;
    
    private static final FormatNameTable childNames;
    
    
    static
    {
        // Children and attributes share this table. Indexes 0 to 5 are the colour elements, 6 is
        // variation, 7 is extLst, and 8 and 9 are the meth and id attributes. Every switch in this
        // class depends on this exact order.
        childNames = new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "variation", "extLst", "meth", "id");
    }
    
    /**
     * Creates the single extension list on demand. A second call, or a call after readContent has
     * already set extLst, throws instead of replacing the list.
     */
    private ExtLstHolder addExtLst()
    {
        if (this.extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtLst();
        return this.extLst;
    }
    
    /**
     * Maps a colour element name to a fresh, empty value of the matching type and appends it to
     * colors, so it is written after the colours already there. For example, "hslClr" is index 2
     * and yields an HslClr. Names at indexes 6 to 9, or names outside the table, throw and append
     * nothing.
     */
    private ColorChoice addColor(final String name)
    {
        ColorChoice cc = null;
        switch (ColorStyleElement.childNames.indexOf(name))
        {
            case 0:
            {
                cc = new ColorChoice("scrgbClr", new ScRgbColorElement());
                break;
            }
            case 1:
            {
                cc = new ColorChoice("srgbClr", new SrgbClr());
                break;
            }
            case 2:
            {
                cc = new ColorChoice("hslClr", new HslClr());
                break;
            }
            case 3:
            {
                cc = new ColorChoice("sysClr", new ColorElementData2());
                break;
            }
            case 4:
            {
                cc = new ColorChoice("schemeClr", new SchemeClr());
                break;
            }
            case 5:
            {
                cc = new ColorChoice("prstClr", new PresetColorElement());
                break;
            }
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
            }
        }
        this.colors.addItem(cc);
        return cc;
    }
    
    private void setExtLst(final ExtLstHolder extLst)
    {
        // Precondition: the holder must be an ExtLst, or the cast throws ClassCastException.
        this.extLst = (ExtLst)extLst;
    }
    
    
    
    private void readAttributes(final XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // The reader also reports namespace declarations as attributes, so they are passed
            // over and cannot be matched as meth or id.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            // This first lookup uses the name as written, prefix included, so only an unprefixed
            // meth or id matches here.
            switch (ColorStyleElement.childNames.indexOf(reader.getName()))
            {
                case 8:
                {
                    this.method = MethEnum.parse(reader.getValue());
                    continue;
                }
                case 9:
                {
                    // The mask keeps the low 32 bits as a non-negative long, so "7" stores 7. A
                    // value with all 32 bits set stores 4294967295, the same as the reset default,
                    // and writeContent then leaves id out.
                    this.id = (XmlValueConverter.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                    continue;
                }
                default:
                {
                    handled = false;
                    break;
                }
            }
            // unknown name: retry with the name the base class derives for the attribute
            if (!handled)
            {
                // Any attribute that still matches neither meth nor id is dropped without error.
                switch (ColorStyleElement.childNames.indexOf(this.getQualifiedName(reader)))
                {
                    case 8:
                    {
                        this.method = MethEnum.parse(reader.getValue());
                        continue;
                    }
                    case 9:
                    {
                        this.id = (XmlValueConverter.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                        continue;
                    }
                    default:
                    {
                        continue;
                    }
                }
            }
        }
        // Moves the reader from its last attribute back to the element node, so the isEmptyElement
        // check and the child reads in readContent start from the element itself.
        reader.moveToElement();
    }
    
    /**
     * Uses the fixed "cs" prefix and the chart-style namespace whatever prefix the caller passes;
     * only localName comes from the caller. The output order is meth, then id unless it holds the
     * default, then the colours, the variations and the extension list.
     */
    @Override
    public void writeContent(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement("cs", localName, "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
        final String mainUri = "http://schemas.openxmlformats.org/drawingml/2006/main";
        // The "a" prefix is declared only when the writer has no prefix bound to that namespace
        // yet, so an enclosing element that already binds it gets no repeat declaration.
        if (writer.lookupPrefix(mainUri) == null) {
            writer.writeAttributeString("xmlns", "a", null, mainUri);
        }
        // meth is always written, even when it is 0.
        writer.writeAttribute("meth", MethEnum.toXmlString(this.method));
        if ((this.id & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttribute("id", XmlValueConverter.fromUInt32(this.id));
        }
        final Iterator<ColorChoice> iterator = this.colors.iterator();
        try {
            while (iterator.hasNext()) {
                final ColorChoice cc = iterator.next();
                // The stored name picks the cast. addColor and readContent store the same type for
                // each name, so the casts hold. A name outside 0 to 5 matches no case and writes
                // nothing.
                switch (ColorStyleElement.childNames.indexOf(cc.getName())) {
                    case 0: {
                        ((ScRgbColorElement)cc.getValue()).writeContent("a", writer, cc.getName());
                        break;
                    }
                    case 1: {
                        ((SrgbClr)cc.getValue()).writeContent("a", writer, cc.getName());
                        break;
                    }
                    case 2: {
                        ((HslClr)cc.getValue()).writeContent("a", writer, cc.getName());
                        break;
                    }
                    case 3: {
                        ((ColorElementData2)cc.getValue()).writeContent("a", writer, cc.getName());
                        break;
                    }
                    case 4: {
                        ((SchemeClr)cc.getValue()).writeContent("a", writer, cc.getName());
                        break;
                    }
                    case 5: {
                        ((PresetColorElement)cc.getValue()).writeContent("a", writer, cc.getName());
                        break;
                    }
                }
            }
        }
        finally {
            // Disposal runs in finally, so an iterator that implements IDisposable is released
            // even if a colour's writeContent throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        // Variations always follow all colours, and extLst comes last, whatever order the children
        // were read in.
        final Iterator<ColorVariation> iterator2 = this.variations.iterator();
        try {
            while (iterator2.hasNext()) {
                (iterator2.next()).writeContent("cs", writer, "variation");
            }
        }
        finally {
            if (TypeChecker.isInstanceOf(iterator2, IDisposable.class)) {
                ((IDisposable)iterator2).dispose();
            }
        }
        if (this.extLst != null) {
            this.extLst.writeContent("cs", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void reset()
    {
        // Defaults: method is 0 and id is 4294967295, which writeContent treats as having no id;
        // both lists start empty.
        this.method = 0;
        this.id = 4294967295L;
        this.colors = new List<ColorChoice>();
        this.variations = new List<ColorVariation>();
    }
    
    @Override
    protected void readContent(final XmlReader reader)
    {
        // Captured before the attributes are visited, because later reads move the reader; the
        // loop compares against it to find this element's own closing node.
        final String elementName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has no children and no closing node to look for, so reading stops
        // after the attributes.
        if (reader.isEmptyElement())
        {
            return;
        }
        readLoop:
        while (true)
        {
            // set after an unknown child was skipped, as skipping already moved the reader on
            int depth = 0;
            // The loop runs while a node is available and it is not a node of type 15 with this
            // element's local name. When depth is set and input remains, the current node is
            // examined without a further read.
            while ((depth != 0 && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), elementName)))
            {
                // Nodes of any other type are passed over by restarting the outer loop, which
                // resets depth and reads on.
                if (reader.getNodeType() != 1)
                {
                    continue readLoop;
                }
                // Local names ignore any prefix, so a child written as x:srgbClr also lands on
                // index 1 and becomes an SrgbClr.
                switch (ColorStyleElement.childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        final ScRgbColorElement color = new ScRgbColorElement(reader);
                        this.colors.addItem(new ColorChoice("scrgbClr", color));
                        continue readLoop;
                    }
                    case 1:
                    {
                        final SrgbClr color2 = new SrgbClr(reader);
                        this.colors.addItem(new ColorChoice("srgbClr", color2));
                        continue readLoop;
                    }
                    case 2:
                    {
                        final HslClr hslColor = new HslClr(reader);
                        this.colors.addItem(new ColorChoice("hslClr", hslColor));
                        continue readLoop;
                    }
                    case 3:
                    {
                        final ColorElementData2 color3 = new ColorElementData2(reader);
                        this.colors.addItem(new ColorChoice("sysClr", color3));
                        continue readLoop;
                    }
                    case 4:
                    {
                        final SchemeClr schemeColor = new SchemeClr(reader);
                        this.colors.addItem(new ColorChoice("schemeClr", schemeColor));
                        continue readLoop;
                    }
                    case 5:
                    {
                        final PresetColorElement color4 = new PresetColorElement(reader);
                        this.colors.addItem(new ColorChoice("prstClr", color4));
                        continue readLoop;
                    }
                    case 6:
                    {
                        // Variations go to their own list, apart from the colours.
                        final ColorVariation variation = new ColorVariation(reader);
                        this.variations.addItem(variation);
                        continue readLoop;
                    }
                    case 7:
                    {
                        // A later extLst child replaces an earlier one here, whereas addExtLst
                        // throws on a second list.
                        this.extLst = new ExtLst(reader);
                        continue readLoop;
                    }
                    default:
                    {
                        // Example: after an unknown child is skipped, depth is 1, so the next pass
                        // examines the node skip left the reader on; if that node is srgbClr, it
                        // is parsed at once.
                        reader.skip();
                        depth = 1;
                        continue;
                    }
                }
            }
            // Reached when the reader runs out of nodes or arrives at this element's closing node.
            return;
        }
    }
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Each getDelegateId returns a fixed string that is the same for every instance.
        this.colorChoiceFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(final String localName) {
                return ColorStyleElement.this.addColor(localName);
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddColorInternal(System.String)";
            }
        };
        this.variationFactory = new ColorVariation.VariationFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddVariationInternal()";
            }
        };
        this.variationSetter = new ColorVariation.VariationSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AppendVariationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleVariationElementData)";
            }
        };
        // Calling create twice throws, because addExtLst allows only one list.
        this.extLstFactory = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return ColorStyleElement.this.addExtLst();
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(final ExtLstHolder extLst) {
                ColorStyleElement.this.setExtLst(extLst);
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
    
    /**
     * Builds an empty element through the base class's initialize; the reader overload instead
     * passes the reader to load.
     */
    public ColorStyleElement() {
        this.initialize();
    }
    
    public ColorStyleElement(final XmlReader reader) {
        this.load(reader);
    }
    
    /**
     * method holds whatever MethEnum.parse returned for meth, or the 0 that reset sets.
     */
    private int method;
    
    /**
     * id holds an unsigned 32-bit value in a long; 4294967295 means no id.
     */
    private long id;
    
    /**
     * The colours in document order, each as a ColorChoice whose name selects the cast used when
     * writing.
     */
    private List<ColorChoice> colors;
    
    private List<ColorVariation> variations;
    
    private ExtLst extLst;
    
    public final int getMethod() {
        return this.method;
    }
    
    /**
     * Returns the colours in stored order, the order writeContent emits them.
     */
    public final ColorChoice[] getColors() {
        return this.colors.toArray(new ColorChoice[0]);
    }
    
    public final ColorVariation[] getVariations() {
        return this.variations.toArray(new ColorVariation[0]);
    }
}
