package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;

/**
 * region-after: a strip along the after edge whose thickness is the resolved extent.
 */
public class RegionAfterElement extends BeforeAfterRegion {
    public RegionAfterElement(FoNode parent) {
        super(parent);
    }

    @Override
    public String getLocalName() {
        return "region-after";
    }

    @Override
    public int getNameId() {
        return 56;
    }

    @Override
    public String getDefaultRegionName() {
        return "xsl-region-after";
    }

    @Override
    protected boolean isBeforeEdge() {
        return false;
    }
}
