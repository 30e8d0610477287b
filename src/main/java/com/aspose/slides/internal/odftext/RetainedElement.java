package com.aspose.slides.internal.odftext;

import com.aspose.slides.ms.System.Xml.ParserXmlReader;

import java.util.ArrayList;

/**
 * Element data kept as read: the attributes in document order and the content (text and child
 * elements, each child kept the same way) in document order. Writing gives back the same
 * attributes and content under the prefix and local name the caller passes; names in the ODF
 * namespaces carry the prefixes ODF documents use.
 */
public class RetainedElement extends OdfElementData
{
    /** Qualified attribute names and values, in pairs. */
    private ArrayList<String> attributes;
    /** Text (String) and child elements (Child), in document order. */
    private ArrayList<Object> content;

    private static final class Child
    {
        final String prefix;
        final String localName;
        final RetainedElement element;

        Child(String prefix, String localName, RetainedElement element)
        {
            this.prefix = prefix;
            this.localName = localName;
            this.element = element;
        }
    }

    public RetainedElement()
    {
        setUp();
    }

    public RetainedElement(ParserXmlReader xmlR)
    {
        setUpFrom(xmlR);
    }

    @Override
    protected void setDefaults()
    {
        attributes = new ArrayList<String>();
        content = new ArrayList<Object>();
    }

    @Override
    protected void finishSetUp()
    {
    }

    @Override
    protected void createDelegates()
    {
    }

    @Override
    protected void readContent(ParserXmlReader xmlR)
    {
        // Names are kept with the prefixes ODF documents use for their namespaces, so they are
        // written right whatever prefixes the input declared; the declarations are dropped.
        while (xmlR.nextAttribute())
        {
            if ("xmlns".equals(xmlR.attrPrefix()) || "xmlns".equals(xmlR.getName()))
            {
                continue;
            }
            attributes.add(canonicalAttributeName(xmlR));
            attributes.add(xmlR.attrValue());
        }
        xmlR.returnToElement();
        if (xmlR.isSelfClosing())
        {
            return;
        }
        // Each child reads up to and including its own end tag, so the first end tag met here
        // closes this element.
        while (xmlR.nextNode())
        {
            int type = xmlR.currentNodeType();
            if (type == 15)
            {
                break;
            }
            if (type == 1)
            {
                String prefix = canonicalPrefix(xmlR.getNamespaceURI());
                if (prefix == null)
                {
                    prefix = xmlR.getPrefix();
                }
                String localName = xmlR.getLocalName();
                content.add(new Child(prefix == null || prefix.length() == 0 ? null : prefix, localName, new RetainedElement(xmlR)));
            }
            else if (type == 3 || type == 4 || type == 13 || type == 14)
            {
                content.add(xmlR.attrValue());
            }
        }
    }

    @Override
    public void writeElement(String ns, com.aspose.slides.internal.ml.ElementXmlWriter xmlw, String localName)
    {
        xmlw.openElement(ns, localName, null);
        for (int i = 0; i < attributes.size(); i += 2)
        {
            xmlw.attribute(attributes.get(i), attributes.get(i + 1));
        }
        for (Object item : content)
        {
            if (item instanceof Child)
            {
                Child child = (Child) item;
                child.element.writeElement(child.prefix, xmlw, child.localName);
            }
            else
            {
                xmlw.writeString((String) item);
            }
        }
        xmlw.closeElement();
    }
}
