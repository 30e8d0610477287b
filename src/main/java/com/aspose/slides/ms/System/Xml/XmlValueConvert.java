package com.aspose.slides.ms.System.Xml;

/** The name under which some callers reach the {@link XmlConvert} parsing and formatting. */
public final class XmlValueConvert extends XmlConvert {
    private XmlValueConvert() {
    }
}
