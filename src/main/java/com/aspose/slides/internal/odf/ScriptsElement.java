/*
 * Reads and writes a scripts container holding any number of script children and at most one
 * event-listeners child. readContent turns each script element into a ScriptElement appended to
 * scripts, and each event-listeners element into the eventListeners field; other children are
 * skipped. writeContent writes all scripts as office:script first, then event-listeners as
 * office:event-listeners if present. initDelegates fills the delegate fields with objects that
 * only report an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ScriptsElement extends ElementBase {
    /**
     * Position 0 selects a script child and position 1 an event-listeners child; no other element
     * name is kept.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames =
            new com.aspose.slides.internal.util.FormatNameTable("script", "event-listeners");

    private List<ScriptElement> scripts;

    private ScriptElement.ScriptChildFactory scriptFactory;

    /**
     * A later event-listeners element replaces an earlier one, so only the last one read is kept.
     */
    private EventListenersElement eventListeners;

    private ScriptElement.ScriptChildAppender scriptAppender;

    private EventListenersElement.AddEventListenersDelegate
            eventListenerFactory;

    private EventListenersElement.EventListenersSetter
            eventListenerAppender;

    public ScriptsElement() {
        initialize();
    }

    public ScriptsElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Reads nothing, so the container keeps no attributes and writeContent writes none.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
    }

    @Override
    protected void createChildren() {
        // Scripts are kept in the order read.
        scripts = new List<ScriptElement>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        String name = xmlReader.getElementName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already sits on the next node, so no read is needed
        boolean skipRead = false;
        // After skip() the current node is processed without a read, unless it is an end element.
        while ((skipRead && !xmlReader.isEndElement()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(
                    xmlReader.getElementName(), name)) {
                break;
            }
            skipRead = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            switch (elementNames.indexOf(xmlReader.getElementName())) {
                case 0: {
                    ScriptElement scriptElement = new ScriptElement(xmlReader);
                    scripts.addItem(scriptElement);
                    break;
                }
                case 1: {
                    // Assigning the field discards any earlier event-listeners read from the same
                    // container.
                    eventListeners = new EventListenersElement(xmlReader);
                    break;
                }
                default:
                    xmlReader.skip();
                    skipRead = true;
            }
        }
    }

    @Override
    public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // Each script is written with the fixed prefix office and name script, whatever
        // elementName this container was given.
        Iterator iterator = scripts.iterator();
        try {
            while (iterator.hasNext()) {
                ((ScriptElement) iterator.next()).writeContent("office", writer, "script");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Written after all scripts, so input with event-listeners ahead of scripts comes out
        // reordered.
        if (eventListeners != null) {
            eventListeners.writeContent("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // The four delegates only report fixed identifier strings; none overrides anything else.
        scriptFactory = new ScriptElement.ScriptChildFactory() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AddScriptInternal()";
            }

        };
        scriptAppender = new ScriptElement.ScriptChildAppender() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AppendScriptInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptElementData)";
            }

        };
        eventListenerFactory = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AddEventListenersInternal()";
            }

        };
        eventListenerAppender = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }

        };
    }

    /**
     * Abstract delegate type whose only member is getDelegateId.
     */
    public abstract static class ScriptsFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Abstract delegate type whose only member is getDelegateId.
     */
    public abstract static class ScriptsAppender extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
}
