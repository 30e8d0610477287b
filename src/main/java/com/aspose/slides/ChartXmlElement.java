package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElementNode;

class ChartXmlElement extends ChartXmlPartBase {

    public ChartXmlElement(String prefix, String ns, String name, XmlDocument xmlDocument) {
        super(prefix, name, ns, xmlDocument);
    }

    static ElementFactory getFactory() {
        return new ChartXmlElement.Factory();
    }

    /**
     * Lets the XML reader create ChartXmlElement nodes for element names mapped to this factory.
     * getFactory returns a new instance on every call.
     */
    static class Factory implements ElementFactory {
        @Override
        public final XmlElementNode create(String prefix, String name, String ns, XmlDocument xmlDocument) {
            // ElementFactory gives the local name before the namespace; the constructor takes them
            // the other way round (they were passed on swapped).
            return new ChartXmlElement(prefix, ns, name, xmlDocument);
        }
    }
}
