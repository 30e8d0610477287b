package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The layout definition of a diagram (dgm:layoutDef), the root of a diagram layout part: its
 * unique id, minimum version and default style (uniqueId, minVer, defStyle; null when absent),
 * its titles and descriptions (title, desc), its categories (catLst), the sample, style and color
 * data used to preview it (sampData, styleData, clrData), the root of its layout tree (layoutNode)
 * and an optional extension list. Titles, descriptions, the preview data and the extension list
 * are kept as read (see {@link VerbatimElement}). Children are written in schema order.
 */
public class LayoutDefinition extends ElementBase
{
    private static final String DIAGRAM_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/diagram";

    /** Positions 0 to 7 are the child names and 8 to 10 the attributes. */
    private static final FormatNameTable names = new FormatNameTable("title", "desc", "catLst", "sampData",
            "styleData", "clrData", "layoutNode", "extLst", "uniqueId", "minVer", "defStyle");

    /** The namespace declarations read on the element, as pairs of attribute name and value. */
    private List<String[]> namespaceDeclarations;
    private String uniqueId;
    private String minimumVersion;
    private String defaultStyle;
    private List<VerbatimElement> titles;
    private List<VerbatimElement> descriptions;
    private CategoriesElement categories;
    private VerbatimElement sampleData;
    private VerbatimElement styleData;
    private VerbatimElement colorData;
    private LayoutNodeElementData layoutRoot;
    private VerbatimElement extLst;

    public LayoutDefinition()
    {
        initialize();
    }

    public LayoutDefinition(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Kept so that the prefixes the kept content uses stay declared when written back.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
            {
                namespaceDeclarations.addItem(new String[] {reader.getName(), reader.getValue()});
                continue;
            }
            int index = names.indexOf(reader.getName());
            if (index < 8)
                index = names.indexOf(getQualifiedName(reader));
            switch (index)
            {
                case 8:
                    uniqueId = reader.getValue();
                    break;
                case 9:
                    minimumVersion = reader.getValue();
                    break;
                case 10:
                    defaultStyle = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        namespaceDeclarations = new List<String[]>();
        uniqueId = null;
        minimumVersion = null;
        defaultStyle = null;
        titles = new List<VerbatimElement>();
        descriptions = new List<VerbatimElement>();
    }

    /** The layout tree is required, so an empty root exists before anything is read. */
    @Override
    protected void createChildren()
    {
        layoutRoot = new LayoutNodeElementData();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (names.indexOf(reader.getLocalName()))
            {
                case 0:
                    titles.addItem(new VerbatimElement(reader));
                    break;
                case 1:
                    descriptions.addItem(new VerbatimElement(reader));
                    break;
                case 2:
                    categories = new CategoriesElement(reader);
                    break;
                case 3:
                    sampleData = new VerbatimElement(reader);
                    break;
                case 4:
                    styleData = new VerbatimElement(reader);
                    break;
                case 5:
                    colorData = new VerbatimElement(reader);
                    break;
                case 6:
                    layoutRoot = new LayoutNodeElementData(reader);
                    break;
                case 7:
                    extLst = new VerbatimElement(reader);
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    /**
     * Written as the root of its part when the prefix is null: the diagram namespace is then the
     * default namespace, and the children are written without a prefix too.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, prefix == null ? DIAGRAM_NAMESPACE : null);
        for (int i = 0; i < namespaceDeclarations.size(); i++)
        {
            String[] declaration = namespaceDeclarations.get_Item(i);
            // A declaration the writer already has in scope is not repeated.
            String declared = declaration[0].startsWith("xmlns:") ? declaration[0].substring(6) : "";
            if (!declaration[1].equals(writer.lookupNamespace(declared)))
                writer.writeAttributeString(declaration[0], declaration[1]);
        }
        if (uniqueId != null)
            writer.writeAttributeString("uniqueId", uniqueId);
        if (minimumVersion != null)
            writer.writeAttributeString("minVer", minimumVersion);
        if (defaultStyle != null)
            writer.writeAttributeString("defStyle", defaultStyle);
        for (int i = 0; i < titles.size(); i++)
            titles.get_Item(i).writeContent(prefix, writer, "title");
        for (int i = 0; i < descriptions.size(); i++)
            descriptions.get_Item(i).writeContent(prefix, writer, "desc");
        if (categories != null)
            categories.writeContent(prefix, writer, "catLst");
        if (sampleData != null)
            sampleData.writeContent(prefix, writer, "sampData");
        if (styleData != null)
            styleData.writeContent(prefix, writer, "styleData");
        if (colorData != null)
            colorData.writeContent(prefix, writer, "clrData");
        layoutRoot.writeContent(prefix, writer, "layoutNode");
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /** uniqueId: the id of the layout ("urn:microsoft.com/office/officeart/2005/8/layout/default"). */
    public final String getUniqueId()
    {
        return uniqueId;
    }

    /** The categories of the layout (catLst), none when absent. */
    public final CategoryElement[] getCategories()
    {
        return categories == null ? new CategoryElement[0] : categories.getCategories();
    }

    /** The root of the layout tree (layoutNode). */
    public final LayoutNodeElementData getLayoutRoot()
    {
        return layoutRoot;
    }
}
