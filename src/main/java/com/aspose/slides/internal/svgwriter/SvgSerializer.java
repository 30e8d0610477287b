/*
 * Output goes through an XmlWriter into a StringWriter, and write walks the tree depth-first with
 * itself. Text nodes are written as content and end that branch. Elements are written as a start
 * tag, root namespace declarations, attributes, a style attribute built from the styles, then
 * their children and an end tag.
 */
package com.aspose.slides.internal.svgwriter;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgtext.TextNode;
import com.aspose.slides.internal.xml.XmlWriter;

import java.io.StringWriter;

/**
 * Writes an SVG element tree as markup: each element with its attributes, its style properties
 * as a style attribute, and its children in order. Text nodes are escaped unless they are raw. The
 * outermost svg element declares the SVG and XLink namespaces.
 */
public final class SvgSerializer {
    private static final String SVG_NAMESPACE = "http://www.w3.org/2000/svg";
    private static final String XLINK_NAMESPACE = "http://www.w3.org/1999/xlink";

    private SvgSerializer() {
    }

    /** The markup of element. */
    public static String serialize(SvgElement element, int indent) {
        StringWriter text = new StringWriter();
        XmlWriter writer = new XmlWriter(text);
        write(element, writer);
        // Flush before reading so anything the writer still holds reaches text.
        writer.flush();
        return text.toString();
    }

    public static void write(SvgElement element, XmlWriter writer) {
        // Text nodes are leaves: they get no tags or attributes, and the method returns after
        // writing their content.
        if (element instanceof TextNode) {
            TextNode node = (TextNode) element;
            if (node.isRaw()) {
                writer.writeRaw(node.getText());
            } else {
                writer.writeString(node.getText());
            }
            return;
        }
        writer.writeStartElement(element.tagName);
        // Only a parentless svg element gets the declarations. An xmlns or xmlns:xlink already
        // among the attributes is skipped here so the attribute loop does not write it twice.
        if ("svg".equals(element.tagName) && element.getParent() == null) {
            if (!element.attributes.hasAttribute("xmlns")) {
                writer.writeAttributeString("xmlns", SVG_NAMESPACE);
            }
            if (!element.attributes.hasAttribute("xmlns:xlink")) {
                writer.writeAttributeString("xmlns:xlink", XLINK_NAMESPACE);
            }
        }
        for (KeyValuePair<String, String> attribute : element.attributes) {
            writer.writeAttributeString(attribute.getKey(), attribute.getValue());
        }
        // An explicit style attribute wins, and the styles are dropped rather than merged. Styles
        // fill=red and stroke=none give style="fill:red;stroke:none".
        if (element.styles.size() > 0 && !element.attributes.hasAttribute("style")) {
            StringBuilder style = new StringBuilder();
            for (KeyValuePair<String, String> property : element.styles) {
                if (style.length() > 0) {
                    style.append(';');
                }
                style.append(property.getKey()).append(':').append(property.getValue());
            }
            writer.writeAttributeString("style", style.toString());
        }
        for (int i = 0; i < element.getChildren().count(); i++) {
            write(element.getChildren().get(i), writer);
        }
        writer.writeEndElement();
    }
}
