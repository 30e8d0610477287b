package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;

/**
 * fo:static-content: content repeated on every page in the region named by flow-name.
 */
public class StaticContent extends Flow {
    public StaticContent(FoNode parent) {
        super(parent);
    }

    @Override
    public String getLocalName() {
        return "static-content";
    }

    @Override
    public int getNameId() {
        return 70;
    }
}
