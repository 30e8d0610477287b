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
        n();
    }

    public RetainedElement(ParserXmlReader xmlR)
    {
        if__5(xmlR);
    }

    @Override
    protected void do__7()
    {
        attributes = new ArrayList<String>();
        content = new ArrayList<Object>();
    }

    @Override
    protected void for__4()
    {
    }

    @Override
    protected void if__4()
    {
    }

    @Override
    protected void do__6(ParserXmlReader xmlR)
    {
        // Names are kept with the prefixes ODF documents use for their namespaces, so they are
        // written right whatever prefixes the input declared; the declarations are dropped.
        while (xmlR.aG_())
        {
            if ("xmlns".equals(xmlR.void__2()) || "xmlns".equals(xmlR.getName()))
            {
                continue;
            }
            attributes.add(for__3(xmlR));
            attributes.add(xmlR.catch__2());
        }
        xmlR.aH_();
        if (xmlR.float__2())
        {
            return;
        }
        // Each child reads up to and including its own end tag, so the first end tag met here
        // closes this element.
        while (xmlR.aI_())
        {
            int type = xmlR.else__2();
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
                content.add(xmlR.catch__2());
            }
        }
    }

    @Override
    public void do__12(String ns, com.aspose.slides.internal.ml.ElementXmlWriter xmlw, String localName)
    {
        xmlw.do__11(ns, localName, null);
        for (int i = 0; i < attributes.size(); i += 2)
        {
            xmlw.if__9(attributes.get(i), attributes.get(i + 1));
        }
        for (Object item : content)
        {
            if (item instanceof Child)
            {
                Child child = (Child) item;
                child.element.do__12(child.prefix, xmlw, child.localName);
            }
            else
            {
                xmlw.writeString((String) item);
            }
        }
        xmlw.else__2();
    }
}
