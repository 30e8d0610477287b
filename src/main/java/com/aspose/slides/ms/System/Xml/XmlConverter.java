package com.aspose.slides.ms.System.Xml;

/** The name under which some callers reach the {@link XmlConvert} conversions. */
public final class XmlConverter extends XmlConvert {
    private XmlConverter() {
    }
}
