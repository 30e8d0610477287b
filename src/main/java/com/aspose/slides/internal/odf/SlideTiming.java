/*
 * Reads and writes the timing element of a slide, which holds at most one time node list, one
 * build list and one extension list. readContent walks the children once and stores each known one
 * in its field, skipping unknown ones; writeContent writes the fields that are set in a fixed
 * order under the "p" prefix. initDelegates fills four delegate fields: two creators that add a
 * new list and throw if one is already there, and two setters that replace a list outright. The
 * getters at the end expose the same fields and delegates under second names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:timing element of a slide: its time node list (tnLst), its build list (bldLst) and its
 * extension list (extLst, kept as read), each optional and written in that order.
 */
public class SlideTiming extends ElementBase
{
    /** Positions 0 to 2 are the child names; readContent and writeContent switch on them. */
    private static final FormatNameTable childNames = new FormatNameTable("tnLst", "bldLst", "extLst");

    /**
     * Each list stays null until it is read, created or set, and writeContent leaves out any that
     * are null.
     */
    private TimeNodeListElement timeNodeList;
    private BuildListElement buildList;
    private VerbatimElement extLst;
    /**
     * These delegate fields stay null until initDelegates assigns them.
     */
    private TimeNodeListElement.ChildFactory timeNodeListCreator;
    private TimeNodeListElement.ChildHandler timeNodeListSetter;
    private BuildListElement.BuildListFactory buildListCreator;
    private BuildListElement.BuildListApplier buildListSetter;

    public SlideTiming()
    {
        initialize();
    }

    public SlideTiming(XmlReader reader)
    {
        load(reader);
    }

    /** Only one tnLst is allowed: a second call throws. */
    private TimeNodeListElement addTimeNodeList()
    {
        // The check applies after reading too, so once a tnLst has been loaded, the creator
        // delegate throws instead of adding a second one.
        if (timeNodeList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tnLst> element can be added.");
        timeNodeList = new TimeNodeListElement();
        return timeNodeList;
    }

    /** Only one bldLst is allowed: a second call throws. */
    private BuildListElement addBuildList()
    {
        if (buildList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <bldLst> element can be added.");
        buildList = new BuildListElement();
        return buildList;
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The element's own name is kept so the loop can stop at its matching end tag.
        String elementName = reader.getLocalName();
        // The reader goes back from any attribute to the element before the empty check; the
        // attributes of this element are not read.
        reader.moveToElement();
        // An empty element has no end tag, so reading on would walk into the nodes after it.
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // After a skip the reader already stands on the next node, so read() is not called again;
        // otherwise a sibling right after an unknown child would be lost. The isEOF check keeps a
        // skip at the end of input from looping.
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            // Node type 15 is an end element and 1 an element, as in the System.Xml node type
            // numbering.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            // Text, whitespace and comments between children are ignored.
            if (reader.getNodeType() != 1)
                continue;
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // A second tnLst in the input replaces the first while reading, unlike
                    // addTimeNodeList, which throws.
                    timeNodeList = new TimeNodeListElement(reader);
                    break;
                case 1:
                    buildList = new BuildListElement(reader);
                    break;
                case 2:
                    extLst = new VerbatimElement(reader);
                    break;
                default:
                    // skip moves past the whole unknown subtree, including its end tag.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The children are written as tnLst, bldLst, extLst whatever order they were read in; they
        // always take the "p" prefix, while the element itself takes the prefix it is given.
        if (timeNodeList != null)
            timeNodeList.writeContent("p", writer, "tnLst");
        if (buildList != null)
            buildList.writeContent("p", writer, "bldLst");
        if (extLst != null)
            extLst.writeContent("p", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        timeNodeListCreator = new TimeNodeListElement.ChildFactory()
        {
            @Override
            public TimeNodeListElement create()
            {
                return addTimeNodeList();
            }

            @Override
            public String getDelegateId()
            {
                return "SlideTiming.addTimeNodeList()";
            }
        };
        // Unlike the creator, the setter does no check; setting null means the list is left out on
        // the next write.
        timeNodeListSetter = new TimeNodeListElement.ChildHandler()
        {
            @Override
            public void apply(TimeNodeListElement value)
            {
                timeNodeList = value;
            }

            @Override
            public String getDelegateId()
            {
                return "SlideTiming.setTimeNodeList(TimeNodeListElement)";
            }
        };
        buildListCreator = new BuildListElement.BuildListFactory()
        {
            @Override
            public BuildListElement get()
            {
                return addBuildList();
            }

            @Override
            public String getDelegateId()
            {
                return "SlideTiming.addBuildList()";
            }
        };
        buildListSetter = new BuildListElement.BuildListApplier()
        {
            @Override
            public void apply(BuildListElement value)
            {
                buildList = value;
            }

            @Override
            public String getDelegateId()
            {
                return "SlideTiming.setBuildList(BuildListElement)";
            }
        };
    }

    public final TimeNodeListElement getTimeNodeList()
    {
        return timeNodeList;
    }

    public final BuildListElement getBuildList()
    {
        return buildList;
    }

    public final TimeNodeListElement.ChildFactory getTimeNodeListCreator()
    {
        return timeNodeListCreator;
    }

    /** Adds the time node list (tnLst), as getTimeNodeListCreator (the name the media writers use). */
    public final TimeNodeListElement.ChildFactory getTimeNodeListFactory()
    {
        return timeNodeListCreator;
    }

    public final TimeNodeListElement.ChildHandler getTimeNodeListSetter()
    {
        return timeNodeListSetter;
    }

    public final BuildListElement.BuildListFactory getBuildListCreator()
    {
        return buildListCreator;
    }

    public final BuildListElement.BuildListApplier getBuildListSetter()
    {
        return buildListSetter;
    }

    /** The time node list (tnLst), as getTimeNodeList (the name the layout readers use). */
    public final TimeNodeListElement getStart()
    {
        return getTimeNodeList();
    }

    /** The build list (bldLst), as getBuildList (the name the layout readers use). */
    public final BuildListElement getEnd()
    {
        return getBuildList();
    }
}
