/*
 * Chart XML elements are built through the factory from createFactory, whose create method passes
 * prefix, local name, namespace and owner document to ChartXmlPart, which reorders them for the
 * base class.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.ElementNode;
import com.aspose.slides.ms.System.Xml.XmlDocument;

class ChartXmlPart extends ChartXmlPartBase {
    public ChartXmlPart(String localName, String namespace, String prefix, XmlDocument ownerDoc) {
        super(prefix, localName, namespace, ownerDoc);
    }

    /**
     * The factory holds no state, so each call returning a new instance behaves the same.
     */
    static ElementFactory createFactory() {
        return new ChartXmlPartFactory();
    }

    static class ChartXmlPartFactory implements ElementFactory {
        // ElementFactory gives the prefix first, then the local name (they were read swapped).
        @Override
        public final ElementNode create(String prefix, String localName, String namespaceURI, XmlDocument doc) {
            return new ChartXmlPart(localName, namespaceURI, prefix, doc);
        }
    }
}
