package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.PtListElement;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The data model of a diagram (dgm:dataModel), the root of its data part: its points (ptLst, see
 * {@link PtListElement}), its connections (cxnLst), its background (bg, see
 * {@link BackgroundFormattingElementData}), the formatting of the whole diagram (whole, see
 * {@link WholeFormattingElementData}) and an extension list (extLst, see {@link ExtensionList}). The
 * connections are kept as read (see {@link VerbatimElement}). The point list is required and exists before anything is
 * read; the other children are null until read or added. Children are written in schema order.
 */
public class DataModel extends ElementBase
{
    private static final String DIAGRAM_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
    private static final String DRAWING_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    /** Each name's position is its case number in readContent; the order is the order written. */
    private static final FormatNameTable childNames = new FormatNameTable("ptLst", "cxnLst", "bg", "whole", "extLst");

    /** The namespace declarations read on the element, as pairs of attribute name and value. */
    private List<String[]> namespaceDeclarations;
    private PtListElement points;
    private VerbatimElement connections;
    private BackgroundFormattingElementData background;
    private WholeFormattingElementData whole;
    private ExtensionList extLst;
    private BackgroundFormattingElementData.GetterDelegate backgroundHolder;
    private WholeFormattingElementData.GetterDelegate wholeHolder;
    private ConnectionsHolder connectionsHolder;
    private ExtLstHolder.ExtLstSetter extensionListSetter;

    public DataModel()
    {
        initialize();
    }

    public DataModel(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        namespaceDeclarations = new List<String[]>();
    }

    @Override
    protected void createChildren()
    {
        points = new PtListElement();
        connections = null;
        background = null;
        whole = null;
        extLst = null;
    }

    @Override
    protected void initDelegates()
    {
        backgroundHolder = new BackgroundFormattingElementData.GetterDelegate()
        {
            @Override
            public BackgroundFormattingElementData invoke()
            {
                if (background == null)
                    background = new BackgroundFormattingElementData();
                return background;
            }

            @Override
            public String getDelegateId()
            {
                return "DataModel.getBackgroundHolder()";
            }
        };
        wholeHolder = new WholeFormattingElementData.GetterDelegate()
        {
            @Override
            public WholeFormattingElementData invoke()
            {
                if (whole == null)
                    whole = new WholeFormattingElementData();
                return whole;
            }

            @Override
            public String getDelegateId()
            {
                return "DataModel.getWholeHolder()";
            }
        };
        extensionListSetter = new ExtLstHolder.ExtLstSetter()
        {
            @Override
            public void assign(ExtLstHolder value)
            {
                // The cast throws ClassCastException for a list of another class than ExtensionList.
                extLst = (ExtensionList) value;
            }

            @Override
            public String getDelegateId()
            {
                return "DataModel.setExtLst(ExtLstHolder)";
            }
        };
        connectionsHolder = new ConnectionsHolder()
        {
            @Override
            public VerbatimElement invoke()
            {
                if (connections == null)
                    connections = new VerbatimElement();
                return connections;
            }

            @Override
            public String getDelegateId()
            {
                return "DataModel.getModelHolder()";
            }
        };
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Kept so that the prefixes the kept content uses stay declared when written back.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                namespaceDeclarations.addItem(new String[] {reader.getName(), reader.getValue()});
        }
        reader.moveToElement();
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
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    points = new PtListElement(reader);
                    break;
                case 1:
                    connections = new VerbatimElement(reader);
                    break;
                case 2:
                    background = new BackgroundFormattingElementData(reader);
                    break;
                case 3:
                    whole = new WholeFormattingElementData(reader);
                    break;
                case 4:
                    extLst = new ExtensionList(reader);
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
     * default namespace, and the children are written without a prefix too. The drawing and
     * relationship namespaces that the points' properties use are declared when not in scope.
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
        if (writer.lookupPrefix(DRAWING_NAMESPACE) == null)
            writer.writeAttributeString("xmlns", "a", null, DRAWING_NAMESPACE);
        if (writer.lookupPrefix(RELATIONSHIPS_NAMESPACE) == null)
            writer.writeAttributeString("xmlns", "r", null, RELATIONSHIPS_NAMESPACE);
        points.writeContent(prefix, writer, "ptLst");
        if (connections != null)
            connections.writeContent(prefix, writer, "cxnLst");
        if (background != null)
            background.writeContent(prefix, writer, "bg");
        if (whole != null)
            whole.writeContent(prefix, writer, "whole");
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /** The points (ptLst). */
    public final PtListElement getPoints()
    {
        return points;
    }

    /** The background (bg); null when absent. */
    public final BackgroundFormattingElementData getBackground()
    {
        return background;
    }

    /** Gives the background, adding it when absent. */
    public final BackgroundFormattingElementData.GetterDelegate getBackgroundHolder()
    {
        return backgroundHolder;
    }

    /** The extension list (extLst); null when absent. */
    public final ExtLstHolder getExtensions()
    {
        return extLst;
    }

    /** The formatting of the whole diagram (whole); null when absent. */
    public final WholeFormattingElementData getWhole()
    {
        return whole;
    }

    /** Gives the formatting of the whole diagram, adding it when absent. */
    public final WholeFormattingElementData.GetterDelegate getWholeHolder()
    {
        return wholeHolder;
    }

    /** Gives the connections (cxnLst), adding an empty list when absent. */
    public final ConnectionsHolder getModelHolder()
    {
        return connectionsHolder;
    }

    /** Gives the connections of a data model (cxnLst), adding them when absent. */
    public abstract static class ConnectionsHolder extends Delegate
    {
        public abstract String getDelegateId();

        public abstract VerbatimElement invoke();

        /** Gives the connections, as invoke does (the name callers use). */
        public final VerbatimElement create()
        {
            return invoke();
        }
    }

    /** The connections (cxnLst), kept as read; null when absent. */
    public final VerbatimElement getConnections()
    {
        return connections;
    }

    /** The extension list (extLst), as getExtensions with its own type; null when absent. */
    public final ExtensionList getExtensionList()
    {
        return extLst;
    }

    /**
     * Replaces the extension list (extLst); null removes it. The data part writer removes it
     * before the model is written, so that a drawing extension (dataModelExt) read with the model
     * does not stay beside the one made for the drawing written with it.
     */
    public final ExtLstHolder.ExtLstSetter getContent()
    {
        return extensionListSetter;
    }

    /** The extension list (extLst), adding an empty one when absent. */
    public final ExtensionList getOrCreateExtensionList()
    {
        if (extLst == null)
            extLst = new ExtensionList();
        return extLst;
    }
}
