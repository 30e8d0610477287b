/*
 * Parses an a:custGeom element into six typed child fields and writes them back out. readContent
 * walks the element's children once, matches each local name against childNames and builds that
 * child straight from the reader, so a later duplicate overwrites the field. The factories built
 * in initDelegates serve code that creates a geometry instead of reading one. Each factory first
 * runs checkAbsent on its field and then stores a new empty child, so a second call for the same
 * kind throws. writeContent gives the children the a prefix whatever prefix the outer element is
 * written with.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A custom shape geometry (a:custGeom): the adjust values (avLst) and guides (gdLst), the adjust
 * handles (ahLst), the connection sites (cxnLst), the text rectangle (rect, see {@link GeomRect})
 * and the paths (pathLst, always written). Children are written in that
 * order; other children are skipped. Each optional child is made through its factory, which
 * allows one only; reading replaces a child met twice.
 */
public class CustomGeometry extends ElementBase
{
    /** The switches below use these indexes. */
    private static final FormatNameTable childNames = new FormatNameTable("avLst", "gdLst", "ahLst", "cxnLst", "rect", "pathLst");

    /**
     * Each optional child field stays null until it is read or made through its factory, and
     * writeContent leaves out any null one.
     */
    private GeometryGuideList avLst;
    private GeometryGuideList gdLst;
    private AdjustHandleList ahLst;
    private ConnectionSiteList cxnLst;
    private GeomRect rect;
    private PathList pathList;

    /**
     * Each factory fills the matching field above and keeps the one-only rule through checkAbsent,
     * with that field's childNames index.
     */
    private GeometryGuideList.GeometryGuideListFactory avLstFactory;
    private GeometryGuideList.GeometryGuideListFactory gdLstFactory;
    private AdjustHandleList.Factory ahLstFactory;
    private ConnectionSiteList.Factory cxnLstFactory;
    private GeomRect.Factory rectFactory;

    public CustomGeometry()
    {
        initialize();
    }

    public CustomGeometry(XmlReader reader)
    {
        load(reader);
    }

    /**
     * The index picks the element name for the message from childNames, so index 4 gives "Only one
     * <rect> element can be added."
     */
    private static void checkAbsent(Object child, int index)
    {
        if (child != null)
            throw new Exception(StringExtensions.concat("Only one <", childNames.nameOf(index), "> element can be added."));
    }

    @Override
    protected void reset()
    {
    }

    /** pathLst is required, so it exists before anything is read; reading replaces it. */
    @Override
    protected void createChildren()
    {
        pathList = new PathList();
    }

    @Override
    protected void initDelegates()
    {
        avLstFactory = new GeometryGuideList.GeometryGuideListFactory()
        {
            @Override
            public GeometryGuideList create()
            {
                // avLst and gdLst share the GeometryGuideList type, so only the index, 0 here
                // against 1 below, tells them apart in the error.
                checkAbsent(avLst, 0);
                avLst = new GeometryGuideList();
                return avLst;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAvLstInternal()";
            }
        };
        gdLstFactory = new GeometryGuideList.GeometryGuideListFactory()
        {
            @Override
            public GeometryGuideList create()
            {
                checkAbsent(gdLst, 1);
                gdLst = new GeometryGuideList();
                return gdLst;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddGdLstInternal()";
            }
        };
        ahLstFactory = new AdjustHandleList.Factory()
        {
            @Override
            public AdjustHandleList create()
            {
                checkAbsent(ahLst, 2);
                ahLst = new AdjustHandleList();
                return ahLst;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAhLstInternal()";
            }
        };
        cxnLstFactory = new ConnectionSiteList.Factory()
        {
            @Override
            public ConnectionSiteList create()
            {
                checkAbsent(cxnLst, 3);
                cxnLst = new ConnectionSiteList();
                return cxnLst;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddCxnLstInternal()";
            }
        };
        rectFactory = new GeomRect.Factory()
        {
            @Override
            public GeomRect create()
            {
                checkAbsent(rect, 4);
                rect = new GeomRect();
                return rect;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddRectInternal()";
            }
        };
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
        // The loop ends on the end tag that has the element's own local name, or when read finds
        // no more nodes.
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            // The position in childNames picks the case: "cxnLst" gives 3 and a ConnectionSiteList
            // is read from the reader, while any name outside cases 0 to 5 goes to default.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    avLst = new GeometryGuideList(reader);
                    break;
                case 1:
                    gdLst = new GeometryGuideList(reader);
                    break;
                case 2:
                    ahLst = new AdjustHandleList(reader);
                    break;
                case 3:
                    cxnLst = new ConnectionSiteList(reader);
                    break;
                case 4:
                    rect = new GeomRect(reader);
                    break;
                case 5:
                    // Replaces the empty PathList made by createChildren, so the list read from
                    // the document is the one written back.
                    pathList = new PathList(reader);
                    break;
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        // Only the outer element uses the caller's prefix and localName; every child below is
        // written as a:avLst, a:gdLst and so on.
        writer.writeStartElement(prefix, localName, null);
        if (avLst != null)
            avLst.writeContent("a", writer, "avLst");
        if (gdLst != null)
            gdLst.writeContent("a", writer, "gdLst");
        if (ahLst != null)
            ahLst.writeContent("a", writer, "ahLst");
        if (cxnLst != null)
            cxnLst.writeContent("a", writer, "cxnLst");
        if (rect != null)
            rect.writeContent("a", writer, "rect");
        // There is no null check here because createChildren or readContent always sets pathList;
        // pathLst is written even when the source had none, as the list from new PathList().
        pathList.writeContent("a", writer, "pathLst");
        writer.writeEndElement();
    }

    /** a:avLst, null when absent. */
    public final GeometryGuideList getAvLst()
    {
        return avLst;
    }

    /** a:gdLst, null when absent. */
    public final GeometryGuideList getGdLst()
    {
        return gdLst;
    }

    /** a:ahLst, null when absent. */
    public final AdjustHandleList getAhLst()
    {
        return ahLst;
    }

    /** a:cxnLst, null when absent. */
    public final ConnectionSiteList getCxnLst()
    {
        return cxnLst;
    }

    /** a:rect, null when absent. */
    public final GeomRect getRect()
    {
        return rect;
    }

    /** a:pathLst, always there. */
    public final PathList getPathList()
    {
        return pathList;
    }

    /**
     * A create call on the returned factory throws once avLst exists, whether it was read from the
     * document or made earlier through this factory.
     */
    public final GeometryGuideList.GeometryGuideListFactory getAvLstFactory()
    {
        return avLstFactory;
    }

    public final GeometryGuideList.GeometryGuideListFactory getGdLstFactory()
    {
        return gdLstFactory;
    }

    public final AdjustHandleList.Factory getAhLstFactory()
    {
        return ahLstFactory;
    }

    public final ConnectionSiteList.Factory getCxnLstFactory()
    {
        return cxnLstFactory;
    }

    public final GeomRect.Factory getRectFactory()
    {
        return rectFactory;
    }
}
