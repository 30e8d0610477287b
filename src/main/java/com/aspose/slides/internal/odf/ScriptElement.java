/*
 * Holds a script element: a script:language attribute plus mixed content, where child elements and
 * text runs share one list in document order. readContent stores each child element whole as an
 * AnyElement under "_AnyElement", and each node of type 3, 13 or 14 as a string under "_TEXT".
 * writeContent replays that list in order, so text and elements interleave as they were read. The
 * name table's position 0 is the attribute and positions 1 and 2 are the two child kinds; the
 * switches in the class key on those positions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ScriptElement extends ElementBase {
    /**
     * Position 0 is the only attribute kept; positions 1 and 2 are the names under which children
     * are stored and by which writeContent chooses how to write them.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable childTypeNames =
            new com.aspose.slides.internal.util.FormatNameTable("script:language", "_AnyElement", "_TEXT");

    private String scriptLanguage;

    private NamedValue.CreateNamedValueDelegate childFactory;

    /**
     * Mixed content list of AnyElement values and String values, created in createChildren.
     */
    private List<NamedValue> children;

    public ScriptElement() {
        initialize();
    }

    public ScriptElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * "_AnyElement" yields an empty AnyElement and "_TEXT" an empty string; the new entry is
     * appended to children. Any other name throws before anything is appended.
     */
    private NamedValue createChildNode(String name) {
        NamedValue namedValue;
        switch (childTypeNames.indexOf(name)) {
            case 1:
                namedValue = new NamedValue("_AnyElement", new AnyElement());
                break;
            case 2:
                namedValue = new NamedValue("_TEXT", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        children.addItem(namedValue);
        return namedValue;
    }

    /**
     * Same two-step lookup as the other elements, first by local name and then by qualified name.
     * Only script:language is stored; other attributes are dropped.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getName())) {
                continue;
            }
            boolean handled = true;
            switch (childTypeNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    scriptLanguage = xmlReader.getValue();
                    break;
                }
                default: {
                    handled = false;
                }
            }
            if (!handled) {
                switch (childTypeNames.indexOf(getQualifiedName(xmlReader))) {
                    case 0: {
                        scriptLanguage = xmlReader.getValue();
                        break;
                    }
                }
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void createChildren() {
        children = new List<NamedValue>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Captured before attributes are visited and used to recognise this element's own end
        // node.
        String name = xmlReader.getElementName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // No node is ever skipped here, since every child element is read whole, so the loop
        // always advances with read().
        while (xmlReader.read()) {
            if (xmlReader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(
                    xmlReader.getElementName(), name)) {
                break;
            }
            if (xmlReader.getNodeType() == 1) {
                childTypeNames.indexOf(xmlReader.getElementName());
                // Every child element, whatever its name, is read whole into an AnyElement.
                AnyElement anyElement = new AnyElement(xmlReader);
                children.addItem(new NamedValue("_AnyElement", anyElement));
                continue;
            }
            // Node types 3, 13 and 14 are kept with their raw value as text; any other node type
            // is dropped.
            if (xmlReader.getNodeType() == 3 || xmlReader.getNodeType() == 13 || xmlReader.getNodeType() == 14) {
                String text = xmlReader.getValue();
                children.addItem(new NamedValue("_TEXT", text));
                continue;
            }
        }
    }

    @Override
    public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // The language attribute is written on every call, with no null check.
        writer.writeAttribute("script:language", scriptLanguage);
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue namedValue = (NamedValue) iterator.next();
                switch (childTypeNames.indexOf(namedValue.getName())) {
                    case 1: {
                        AnyElement anyElement = (AnyElement) namedValue.getValue();
                        // Passes an empty namespace and the stored name "_AnyElement"; AnyElement
                        // decides what is actually written.
                        anyElement.writeContent("", writer, namedValue.getName());
                        break;
                    }
                    case 2: {
                        String value = (String) namedValue.getValue();
                        // Text runs are written in place between elements, restoring the mixed
                        // content in its original order.
                        writer.writeString(value);
                        break;
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // The factory forwards a child name to createChildNode; getDelegateId returns a fixed
        // identifier string.
        childFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public com.aspose.slides.internal.odf.NamedValue invoke(String name) {
                return createChildNode(name);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptElementData.AddMixedContentElementInternal(System.String)";
            }

        };
    }

    /**
     * Abstract delegate type whose only member is getDelegateId; ScriptsElement creates anonymous
     * instances of it.
     */
    public abstract static class ScriptChildFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    public abstract static class ScriptChildAppender extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
}
