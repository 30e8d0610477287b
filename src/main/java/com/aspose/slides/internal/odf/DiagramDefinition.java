package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A diagram definition that is the root of its part (dgm:colorsDef, dgm:styleDef, dgm:layoutDef):
 * its unique id and minimum version (uniqueId, minVer; null when absent), its titles and
 * descriptions (title, desc), its categories (catLst), the definition's own children (the style
 * labels, the layout tree and the like) and an optional extension list. Titles, descriptions and
 * the extension list are kept as read (see {@link VerbatimElement}); the own children are read by
 * readDefinitionChild, kept as read unless a subclass reads them otherwise, and written in their
 * order. Children are written in schema order.
 */
public abstract class DiagramDefinition extends ElementBase
{
    private static final String DIAGRAM_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/diagram";

    /** Positions 0 to 3 are child names and 4 and 5 the attributes. */
    private static final FormatNameTable names = new FormatNameTable("title", "desc", "catLst", "extLst",
            "uniqueId", "minVer");

    /** The namespace declarations read on the element, as pairs of attribute name and value. */
    private List<String[]> namespaceDeclarations;
    private String uniqueId;
    private String minimumVersion;
    private List<VerbatimElement> titles;
    private List<VerbatimElement> descriptions;
    private CategoriesElement categories;
    /** The definition's own children, each with the local name it was read under. */
    private List<NamedValue> definitionChildren;
    private VerbatimElement extLst;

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
            if (index < 4)
                index = names.indexOf(getQualifiedName(reader));
            switch (index)
            {
                case 4:
                    uniqueId = reader.getValue();
                    break;
                case 5:
                    minimumVersion = reader.getValue();
                    break;
                default:
                    if (!readDefinitionAttribute(reader.getName(), reader.getValue()))
                        readDefinitionAttribute(getQualifiedName(reader), reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    /** Reads an attribute of the definition other than uniqueId and minVer; false when it is not one. */
    protected boolean readDefinitionAttribute(String name, String value)
    {
        return false;
    }

    /** Writes the attributes of the definition that follow uniqueId and minVer; none by default. */
    protected void writeDefinitionAttributes(XmlWriter writer)
    {
    }

    /**
     * Reads a child of the definition other than title, desc, catLst and extLst, which the reader
     * stands on; it is kept as read by default.
     */
    protected ElementBase2 readDefinitionChild(String localName, XmlReader reader)
    {
        return new VerbatimElement(reader);
    }

    /** Writes the definition's own children in order; a subclass may add one it requires. */
    protected void writeDefinitionChildren(String prefix, XmlWriter writer)
    {
        for (int i = 0; i < definitionChildren.size(); i++)
        {
            NamedValue child = definitionChildren.get_Item(i);
            ((ElementBase2) child.getValue()).writeContent(prefix, writer, child.getName());
        }
    }

    @Override
    protected void reset()
    {
        namespaceDeclarations = new List<String[]>();
        uniqueId = null;
        minimumVersion = null;
        titles = new List<VerbatimElement>();
        descriptions = new List<VerbatimElement>();
        definitionChildren = new List<NamedValue>();
    }

    @Override
    protected void createChildren()
    {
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
        while (reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != 1)
                continue;
            // Each child reads up to its own end tag.
            String name = reader.getLocalName();
            switch (names.indexOf(name))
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
                    extLst = new VerbatimElement(reader);
                    break;
                default:
                    definitionChildren.addItem(new NamedValue(name, readDefinitionChild(name, reader)));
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
        writeDefinitionAttributes(writer);
        for (int i = 0; i < titles.size(); i++)
            titles.get_Item(i).writeContent(prefix, writer, "title");
        for (int i = 0; i < descriptions.size(); i++)
            descriptions.get_Item(i).writeContent(prefix, writer, "desc");
        if (categories != null)
            categories.writeContent(prefix, writer, "catLst");
        writeDefinitionChildren(prefix, writer);
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /** The definition's own children of the given local name, in the order read. */
    protected final List<Object> getDefinitionChildren(String localName)
    {
        List<Object> result = new List<Object>();
        for (int i = 0; i < definitionChildren.size(); i++)
        {
            if (StringUtil.areEqual(definitionChildren.get_Item(i).getName(), localName))
                result.addItem(definitionChildren.get_Item(i).getValue());
        }
        return result;
    }

    /** uniqueId: the id of the definition. */
    public final String getUniqueId()
    {
        return uniqueId;
    }

    /** The categories of the definition (catLst), none when absent. */
    public final CategoryElement[] getCategories()
    {
        return categories == null ? new CategoryElement[0] : categories.getCategories();
    }
}
