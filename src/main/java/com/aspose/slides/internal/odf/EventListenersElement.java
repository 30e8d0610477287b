/*
 * Reads an office:event-listeners element into a list of EventListenerElement children and writes
 * them back in the same order. Child elements are matched by local name only, so any prefix is
 * accepted on reading. readContent adds to the list that createChildren builds, so that list has
 * to exist before reading starts.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An office:event-listeners element: its event-listener children, kept in document order and
 * written back as script:event-listener. Other children are skipped.
 */
public class EventListenersElement extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("event-listener");

    private List<EventListenerElement> listeners;

    public EventListenersElement()
    {
        initialize();
    }

    public EventListenersElement(XmlReader reader)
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
        // The name is kept because the reader moves on; the loop stops at the first end tag with
        // this name.
        String elementName = reader.getLocalName();
        // An empty element has no end tag to wait for, so the list stays as it is.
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

            // A listener child does not set advanced, so the loop reads on from wherever its
            // constructor leaves the reader.
            if (childNames.indexOf(reader.getLocalName()) == 0)
                listeners.addItem(new EventListenerElement(reader));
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
        // Each listener is written under the script prefix, whatever prefix it was read with; an
        // empty list writes only the start and end tags.
        for (EventListenerElement listener : listeners)
            listener.writeContent("script", writer, "event-listener");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        listeners = new List<EventListenerElement>();
    }

    @Override
    protected void initDelegates()
    {
    }

    public final EventListenerElement[] getListeners()
    {
        // Listeners in document order; empty when none were read or added.
        return listeners.toArray(new EventListenerElement[0]);
    }

    public static abstract class AddEventListenersDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class EventListenersSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
