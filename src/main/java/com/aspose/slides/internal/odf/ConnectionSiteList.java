package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The connection sites of a custom geometry (a:cxnLst): its a:cxn children in document order,
 * written back in that order. Other children are skipped.
 */
public class ConnectionSiteList extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("cxn");

    private List<ConnectionSiteElement> connectionSites;
    private ConnectionSiteAdder addConnectionSiteDelegate;

    public ConnectionSiteList()
    {
        initialize();
    }

    public ConnectionSiteList(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            if (childNames.indexOf(reader.getLocalName()) == 0)
                connectionSites.addItem(new ConnectionSiteElement(reader));
            else
            {
                reader.skip();
                advanced = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (ConnectionSiteElement site : connectionSites)
            site.writeContent("a", writer, "cxn");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        connectionSites = new List<ConnectionSiteElement>();
    }

    @Override
    protected void initDelegates()
    {
        addConnectionSiteDelegate = new ConnectionSiteAdder()
        {
            @Override
            public ConnectionSiteElement createConnectionSite()
            {
                ConnectionSiteElement site = new ConnectionSiteElement();
                connectionSites.addItem(site);
                return site;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteListElementData.AddCxnInternal()";
            }
        };
    }

    public final ConnectionSiteElement[] getConnectionSites()
    {
        return connectionSites.toArray(new ConnectionSiteElement[0]);
    }

    /** Adds a connection site at the end of the list and returns it. */
    public final ConnectionSiteAdder getAddConnectionSiteDelegate()
    {
        return addConnectionSiteDelegate;
    }

    public abstract static class ConnectionSiteAdder extends DelegateBase
    {
        public abstract ConnectionSiteElement createConnectionSite();

        public abstract String getDelegateId();
    }

    /** Makes the list of its owner (a custom geometry); there is room for one only. */
    public abstract static class Factory extends DelegateBase
    {
        public abstract ConnectionSiteList create();

        public abstract String getDelegateId();
    }
}
