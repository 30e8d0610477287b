package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;

/**
 * region-before: a strip along the before edge whose thickness is the resolved extent.
 */
public class RegionBeforeElement extends BeforeAfterRegion {
    public RegionBeforeElement(FoNode parent) {
        super(parent);
    }

    @Override
    public String getLocalName() {
        return "region-before";
    }

    @Override
    public int getNameId() {
        return 57;
    }

    @Override
    public String getDefaultRegionName() {
        return "xsl-region-before";
    }

    @Override
    protected boolean isBeforeEdge() {
        return true;
    }
}
