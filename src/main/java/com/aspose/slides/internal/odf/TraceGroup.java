/*
 * Loads an InkML traceGroup from an XmlReader and writes it back with an XmlWriter. readAttributes
 * keeps the three known attributes and drops any other. readContent then walks the child nodes
 * until the group's own end tag. It sends each element, by its local name in the names table, into
 * one of five lists and skips any other element whole. writeContent emits the non-null attributes,
 * then each list in turn, each child under the group's prefix and its kind's local name; nested
 * groups are TraceGroup objects read the same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An InkML trace group (traceGroup): its id (xml:id), context (contextRef) and brush (brushRef)
 * references, and its children by kind: annotations, XML annotations, traces, nested trace groups
 * and trace views. The children are written kind by kind in that order.
 */
public class TraceGroup extends ElementBase
{
    /**
     * Indexes 0 to 4 are the child element names, 5 to 7 the attributes; the switches below use
     * these positions.
     */
    private static final FormatNameTable names = new FormatNameTable("annotation", "annotationXML", "trace",
            "traceGroup", "traceView", "xml:id", "contextRef", "brushRef");

    /** xml:id; null when absent. */
    private String name;
    /** contextRef; null when absent. */
    private String title;
    /** brushRef; null when absent. */
    private String description;
    /**
     * One list per child kind, each in document order within its kind; the read and write loops
     * use them with no null check, so they must exist first.
     */
    private List<Annotation> annotations;
    private List<AnnotationXml> annotationXmls;
    private List<Trace> traces;
    private List<TraceGroup> traceGroups;
    private List<TraceView> traceViews;

    public TraceGroup()
    {
        initialize();
    }

    public TraceGroup(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Attributes go back to null, so none is written, and each child kind gets a new empty list.
     */
    @Override
    protected void reset()
    {
        name = null;
        title = null;
        description = null;
        annotations = new List<Annotation>();
        annotationXmls = new List<AnnotationXml>();
        traces = new List<Trace>();
        traceGroups = new List<TraceGroup>();
        traceViews = new List<TraceView>();
    }

    /**
     * The index is a position in names; element-name positions 0 to 4 and any unmatched name land
     * in default and return false, so the caller can try another form of the name.
     */
    private boolean readAttribute(int index, XmlReader reader)
    {
        switch (index)
        {
            case 5:
                name = reader.getValue();
                return true;
            case 6:
                title = reader.getValue();
                return true;
            case 7:
                description = reader.getValue();
                return true;
            default:
                return false;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not kept, so they are not written back.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // The name as written first, then under the standard prefix of its namespace.
            if (!readAttribute(names.indexOf(reader.getName()), reader))
            {
                readAttribute(names.indexOf(getQualifiedName(reader)), reader);
            }
        }
        // Back on the element node, so isEmptyElement and read in readContent start from the
        // element, not from its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Kept to recognise this element's own end tag below.
        String startElementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing group has no content and no end tag to wait for.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After skip() the reader already stands on the next node, so no read is needed then.
        boolean skipRead = false;
        while ((skipRead && !reader.isEOF()) || reader.read())
        {
            skipRead = false;
            int nodeType = reader.getNodeType();
            // Node type 15 is an end tag and 1 an element start; an end tag with the start's local
            // name ends the read, leaving the reader on it.
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), startElementName))
            {
                return;
            }
            // Text, whitespace and comments between children are dropped.
            if (nodeType != 1)
            {
                continue;
            }
            switch (names.indexOf(reader.getLocalName()))
            {
                case 0:
                    annotations.addItem(new Annotation(reader));
                    break;
                case 1:
                    annotationXmls.addItem(new AnnotationXml(reader));
                    break;
                case 2:
                    traces.addItem(new Trace(reader));
                    break;
                case 3:
                    traceGroups.addItem(new TraceGroup(reader));
                    break;
                case 4:
                    traceViews.addItem(new TraceView(reader));
                    break;
                // Unknown children are skipped whole and not kept. In
                // <traceGroup><foo/><trace/></traceGroup>, skip() moves from foo onto trace, and
                // skipRead stops the loop condition from reading past it.
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // A null field writes no attribute, so setting one to null removes it from the output.
        if (name != null)
        {
            writer.writeAttributeString("xml:id", name);
        }
        if (title != null)
        {
            writer.writeAttributeString("contextRef", title);
        }
        if (description != null)
        {
            writer.writeAttributeString("brushRef", description);
        }
        // Kinds are written in blocks, so the order between kinds is lost: trace, annotation,
        // trace reads back as annotation, trace, trace.
        for (Annotation item : annotations)
        {
            item.writeContent(prefix, writer, "annotation");
        }
        for (AnnotationXml item : annotationXmls)
        {
            item.writeContent(prefix, writer, "annotationXML");
        }
        for (Trace item : traces)
        {
            item.writeContent(prefix, writer, "trace");
        }
        for (TraceGroup item : traceGroups)
        {
            item.writeContent(prefix, writer, "traceGroup");
        }
        for (TraceView item : traceViews)
        {
            item.writeContent(prefix, writer, "traceView");
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** The id of the group (xml:id). */
    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    /** The context the group refers to (contextRef). */
    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String value)
    {
        title = value;
    }

    /** The brush the group refers to (brushRef). */
    public final String getDescription()
    {
        return description;
    }

    public final void setDescription(String value)
    {
        description = value;
    }

    /**
     * List getters return the list held, so items added through it are written out; each array
     * getter builds an array from its list.
     */
    public final List<Annotation> getAnnotations()
    {
        return annotations;
    }

    public final Annotation[] getAnnotationArray()
    {
        return annotations.toArray(new Annotation[0]);
    }

    public final List<AnnotationXml> getAnnotationXmls()
    {
        return annotationXmls;
    }

    public final AnnotationXml[] getAnnotationXmlArray()
    {
        return annotationXmls.toArray(new AnnotationXml[0]);
    }

    public final List<Trace> getTraces()
    {
        return traces;
    }

    public final Trace[] getTraceArray()
    {
        return traces.toArray(new Trace[0]);
    }

    public final List<TraceGroup> getTraceGroups()
    {
        return traceGroups;
    }

    public final TraceGroup[] getTraceGroupArray()
    {
        return traceGroups.toArray(new TraceGroup[0]);
    }

    public final List<TraceView> getTraceViews()
    {
        return traceViews;
    }

    public final TraceView[] getTraceViewArray()
    {
        return traceViews.toArray(new TraceView[0]);
    }
}
