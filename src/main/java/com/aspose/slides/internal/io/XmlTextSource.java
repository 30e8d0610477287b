package com.aspose.slides.internal.io;

/** The text of an XML document or fragment, read as characters. */
public class XmlTextSource extends StringTextReader {
    public XmlTextSource(String xml) {
        super(xml);
    }
}
