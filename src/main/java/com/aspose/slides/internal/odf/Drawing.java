package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The drawing of a diagram (dsp:drawing), the root of a diagram drawing part: its shape tree
 * (dsp:spTree, see {@link GroupShapeElement2}), which exists before anything is read. Other
 * children are skipped. It is written under the diagram drawing namespace with the prefix "dsp",
 * whatever prefix it is given, and declares the namespaces its shapes are written under.
 */
public class Drawing extends ElementBase
{
    private static final String DSP_URI = "http://schemas.microsoft.com/office/drawing/2008/diagram";
    private static final String DGM_URI = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
    private static final String A_URI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private GroupShapeElement2 shapeTree;

    public Drawing()
    {
        initialize();
    }

    public Drawing(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        shapeTree = new GroupShapeElement2();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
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
            if (StringUtil.areEqual(reader.getLocalName(), "spTree"))
            {
                shapeTree = new GroupShapeElement2(reader);
            }
            else
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement("dsp", localName, DSP_URI);
        // Declared on the root while its start tag is open, each only when not already in scope.
        if (writer.lookupPrefix(DGM_URI) == null)
            writer.writeAttributeString("xmlns", "dgm", null, DGM_URI);
        if (writer.lookupPrefix(A_URI) == null)
            writer.writeAttributeString("xmlns", "a", null, A_URI);
        shapeTree.writeContent("dsp", writer, "spTree");
        writer.writeEndElement();
    }

    /** The shape tree (dsp:spTree). */
    public final GroupShapeElement2 getShapeTree()
    {
        return shapeTree;
    }
}
