/*
 * Places a before or after strip inside the available area. Its thickness is the extent property,
 * resolved against the whole page, not the page inside its margins. The writing-mode code picks
 * the edge the strip lies on. Unless precedence is code 149, the strip is then shortened by the
 * extents of the two sibling regions found through the page master.
 */
package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.PropertyList;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.values.AreaSize;
import com.aspose.slides.internal.values.PercentBase;

/**
 * region-before or region-after: a strip across the page at the before or after edge. Without
 * precedence (code 149 is true) the start and end regions keep their full length and this strip
 * gets shorter by their extents.
 */
public abstract class BeforeAfterRegion extends AbstractRegion {
    public static final int PRECEDENCE_TRUE = 149;

    private int precedence;

    protected BeforeAfterRegion(FoNode parent) {
        super(parent);
    }

    @Override
    public void bind(PropertyList properties) {
        super.bind(properties);
        // This holds the enum code, compared to PRECEDENCE_TRUE below.
        precedence = properties.getProperty("precedence").getEnum();
    }

    public final int getPrecedence() {
        return precedence;
    }

    /** Whether the strip lies at the start of the block progression (the before edge). */
    protected abstract boolean isBeforeEdge();

    @Override
    public RectangleF computeRegionArea(AreaSize availableArea) {
        PercentBase blockBase = getBlockBase(0);
        PercentBase inlineBase = getInlineBase(0);
        // A percentage extent is a share of the block base. For example, 10% of an 800-high page
        // in a horizontal mode gives 80.
        int e = getExtent().resolve(blockBase);
        boolean before = isBeforeEdge();
        RectangleF r;
        // Under codes 140 and 205 the strip runs full height with width e: the before strip is at
        // the right under 140 and at the left under 205. Under any other code it runs full width,
        // for example a 600x800 area with e = 50 gives (0,0,600,50) before and (0,750,600,50)
        // after.
        switch (getWritingMode().getCode()) {
            case 140:
                r = before ? new RectangleF(availableArea.width - e, 0, e, availableArea.height)
                    : new RectangleF(0, 0, e, availableArea.height);
                break;
            case 205:
                r = before ? new RectangleF(0, 0, e, availableArea.height)
                    : new RectangleF(availableArea.width - e, 0, e, availableArea.height);
                break;
            default:
                r = before ? new RectangleF(0, 0, availableArea.width, e)
                    : new RectangleF(0, availableArea.height - e, availableArea.width, e);
                break;
        }
        // Both sibling extents are cut from the strip's ends. For example, 40 and 30 on a 600-wide
        // strip move x to 40 and leave a width of 530.
        if (precedence != PRECEDENCE_TRUE) {
            int start = sideExtent(61, inlineBase);
            int end = sideExtent(59, inlineBase);
            if (getWritingMode().isVertical()) {
                r.setY(r.getY() + start);
                r.setHeight(r.getHeight() - start - end);
            } else {
                r.setX(r.getX() + start);
                r.setWidth(r.getWidth() - start - end);
            }
        }
        return r;
    }

    private int sideExtent(int nameId, PercentBase base) {
        // When there is no sibling region of that kind, or it is not an AbstractRegion, the result
        // is 0, so nothing is trimmed at that end.
        ExtLstHolder region = getSiblingRegion(nameId);
        return region instanceof AbstractRegion ? ((AbstractRegion) region).getExtent().resolve(base) : 0;
    }
}
