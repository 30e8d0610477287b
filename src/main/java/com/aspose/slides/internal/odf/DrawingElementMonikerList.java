package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The drawing element monikers of a comment (ac:deMkLst): the document and slide monikers as a
 * {@link SlideMonikerList} has them, then the moniker of the shape (ac:spMk, see
 * {@link CreationIdElement}), which exists before anything is read; the other monikers are kept as
 * read (see {@link VerbatimElement}) and written after it under the ac prefix.
 */
public class DrawingElementMonikerList extends SlideMonikerList
{
    private static final String DRAWING_COMMAND_NAMESPACE = "http://schemas.microsoft.com/office/drawing/2013/main/command";

    private CreationIdElement shapeMoniker;
    /** The other monikers, each with the local name it was read under. */
    private List<NamedValue> otherMonikers;

    public DrawingElementMonikerList()
    {
        super();
    }

    public DrawingElementMonikerList(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class Adder extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract DrawingElementMonikerList create();

        /** As create (the name callers use). */
        public final DrawingElementMonikerList add()
        {
            return create();
        }
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    @Override
    protected void createChildren()
    {
        super.createChildren();
        shapeMoniker = new CreationIdElement();
        otherMonikers = new List<NamedValue>();
    }

    @Override
    protected boolean readOtherChild(String localName, XmlReader reader)
    {
        if ("spMk".equals(localName))
            shapeMoniker = new CreationIdElement(reader);
        else
            otherMonikers.addItem(new NamedValue(localName, new VerbatimElement(reader)));
        return true;
    }

    @Override
    protected void declareNamespaces(XmlWriter writer)
    {
        super.declareNamespaces(writer);
        if (writer.lookupPrefix(DRAWING_COMMAND_NAMESPACE) == null)
            writer.writeAttributeString("xmlns", "ac", null, DRAWING_COMMAND_NAMESPACE);
    }

    @Override
    protected void writeOtherChildren(XmlWriter writer)
    {
        shapeMoniker.writeContent("ac", writer, "spMk");
        for (int i = 0; i < otherMonikers.size(); i++)
        {
            NamedValue moniker = otherMonikers.get_Item(i);
            ((VerbatimElement) moniker.getValue()).writeContent("ac", writer, moniker.getName());
        }
    }

    /** The moniker of the shape (ac:spMk). */
    public final CreationIdElement getCreationId()
    {
        return shapeMoniker;
    }
}
