package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.parser.ParseContext;

/**
 * fo:title: the title of a page sequence, inline content only.
 */
public class Title extends FoElement {
    public Title(FoNode parent) {
        super(parent);
    }

    @Override
    public String getLocalName() {
        return "title";
    }

    @Override
    public int getNameId() {
        return 80;
    }

    /** Block-level and page structure elements are not allowed in a title. */
    @Override
    public void validateChildNode(ParseContext context, String namespaceUri, String localName) {
        if (FO_NAMESPACE.equals(namespaceUri) && (localName.startsWith("block") || localName.startsWith("table")
            || localName.startsWith("list-") || localName.equals("flow") || localName.equals("title"))) {
            reportInvalidChild(context, namespaceUri, localName);
        }
    }
}
