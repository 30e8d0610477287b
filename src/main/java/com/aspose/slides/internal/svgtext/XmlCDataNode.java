package com.aspose.slides.internal.svgtext;

/**
 * A CDATA section, e.g. the embedded style sheet of a document. With raw set the content already
 * carries its CDATA markers and is written as it is.
 */
public class XmlCDataNode extends TextNode {
    public XmlCDataNode() {
        setTagName();
    }

    public XmlCDataNode(String content, boolean raw) {
        super(content, raw);
        setTagName();
    }

    private void setTagName() {
        tagName = "#cdata-section";
    }
}
