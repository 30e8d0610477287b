package com.aspose.slides.ms.System.Xml;

/** The name under which some attribute parsers reach the {@link XmlConvert} conversions. */
public final class XmlUtil extends XmlConvert {
    private XmlUtil() {
    }
}
