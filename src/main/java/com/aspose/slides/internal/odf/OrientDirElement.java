/*
 * Stores a pair of orient and dir settings from an element's attributes and writes them back.
 * orient is turned to and from text by OrientCodec, and dir is an index into the DIRECTIONS names.
 * reset sets both to their defaults, and writeContent leaves out any attribute that still equals
 * its default. A default element therefore writes with no attributes and reads back to the same
 * defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

public class OrientDirElement extends ElementBase
{
    private byte orient;
    private int dir;
    /**
     * Computed once from the text "horz"; reset and writeContent both compare against this value,
     * so changing it changes which orient is left out when writing.
     */
    public static final byte defaultOrient = OrientCodec.parse("horz");
    /** The dir values, numbered from 0 as the transition's in/out direction type. */
    private static final EnumNames DIRECTIONS = new EnumNames(0, new String[] {"in", "out"});
    /**
     * The index of "out" within DIRECTIONS; it is used as dir's reset value and as the dir value
     * that writeContent leaves out.
     */
    public static final int defaultDir = DIRECTIONS.indexOf("out");

    public OrientDirElement()
    {
        initialize();
    }

    public OrientDirElement(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     * Follows the same lookup order as the other elements: xmlns attributes are skipped, the local
     * name is matched first and the qualified name second, and unknown attributes are dropped.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            int index = attributeKeys.indexOf(xmlReader.getLocalName());
            boolean matched = true;
            switch (index)
            {
                case 0:
                    this.orient = OrientCodec.parse(xmlReader.getValue());
                    break;
                case 1:
                    // The attribute text is turned into a position in DIRECTIONS; what indexOf
                    // gives for text outside "in" and "out" is decided by EnumNames.
                    this.dir = DIRECTIONS.indexOf(xmlReader.getValue());
                    break;
                default:
                    matched = false;
                    break;
            }

            if (matched)
                continue;

            // Not found by local name: try the qualified name
            int index2 = attributeKeys.indexOf(getQualifiedName(xmlReader));
            switch (index2)
            {
                case 0:
                    this.orient = OrientCodec.parse(xmlReader.getValue());
                    break;
                case 1:
                    this.dir = DIRECTIONS.indexOf(xmlReader.getValue());
                    break;
            }
        }

        // Brings the reader back to the element so the empty-element check and the read loop work
        // on the element.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // These values are what an element ends up with when the XML leaves out orient or dir.
        this.orient = defaultOrient;
        this.dir = defaultDir;
    }


    public final byte getOrient()
    {
        return orient;
    }

    public final void setOrient(byte value)
    {
        this.orient = value;
    }

    public final int getDir()
    {
        return dir;
    }

    public final void setDir(int value)
    {
        this.dir = value;
    }

    private static final FormatNameTable attributeKeys = new FormatNameTable(
            "orient",
            "dir");

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        // This element's own name; the read loop ends at the end node that carries it.
        String ns = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so only check for the end of input
        boolean skip = false;
        // read() is left out for one pass after a skipped child, because skip() has already moved
        // the reader forward.
        while (skip && !xmlReader.isEof() || xmlReader.read())
        {
            int type = xmlReader.getNodeType();
            if (type == 15 && StringExtensions.areEqual(xmlReader.getName(), ns)) return;
            skip = false;

            switch (type)
            {
                case 1:
                    attributeKeys.indexOf(xmlReader.getName());
                    xmlReader.skip();
                    skip = true;
                    continue;
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(ns, name, null);
        // An attribute is written only when it differs from its default. For example, dir set to
        // "in" with orient left at "horz" writes just dir="in".
        if (orient != defaultOrient)
            xmlWriter.writeAttribute("orient", OrientCodec.format(this.orient));

        if (dir != defaultDir)
            xmlWriter.writeAttribute("dir", DIRECTIONS.nameOf(this.dir));

        xmlWriter.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
