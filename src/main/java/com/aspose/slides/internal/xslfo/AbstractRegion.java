package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.PropertyList;
import com.aspose.slides.internal.values.Length;

/**
 * A region along one edge of the page (before, after, start, end); the extent property gives its
 * thickness.
 */
public abstract class AbstractRegion extends ExtLstHolder {
    private Length extent = Length.ZERO;

    protected AbstractRegion(FoNode parent) {
        super(parent);
    }

    @Override
    public void bind(PropertyList properties) {
        super.bind(properties);
        Length value = properties.getProperty("extent").getLength();
        extent = value != null ? value : Length.ZERO;
    }

    public final Length getExtent() {
        return extent;
    }
}
