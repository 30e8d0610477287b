package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.xml.XmlElement;

/** The SVG use element, which draws a copy of the element its xlink:href names. */
public class UseElement extends XmlElement {
    public UseElement() {
        super("use");
    }

    /** The id the href points at, without the leading '#'; empty when there is no href. */
    public String getHref() {
        String href = attributes.getAttribute("xlink:href");
        if (href == null) {
            href = attributes.getAttribute("href");
        }
        if (href == null) {
            return "";
        }
        href = href.trim();
        int hash = href.indexOf('#');
        return hash < 0 ? href : href.substring(hash + 1);
    }
}
