package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.MathUtil;

/**
 * A flat outline made of contours. Contours inside an even number of others are solids (depth 1)
 * and listed by getContours, each with the holes directly inside it (depth 2) as children; an
 * island inside a hole is a solid again. The figure's own iterator gives every contour.
 */
public final class Figure implements IGenericEnumerable<Contour> {
    private final List<Contour> all = new List<Contour>();
    private final List<Contour> solids = new List<Contour>();
    private Vector2 min = new Vector2(Float.POSITIVE_INFINITY);
    private Vector2 max = new Vector2(Float.NEGATIVE_INFINITY);

    /**
     * Adds a contour with its bounds computed (removeDuplicates or translate) and sorts all
     * contours into solids and holes again.
     */
    final void addContour(Contour contour) {
        all.addItem(contour);
        if (contour.getVertexCount() > 0) {
            min = new Vector2(MathUtil.min(min.getX(), contour.getMin().getX()), MathUtil.min(min.getY(), contour.getMin().getY()));
            max = new Vector2(MathUtil.max(max.getX(), contour.getMax().getX()), MathUtil.max(max.getY(), contour.getMax().getY()));
        }
        arrange();
    }

    private void arrange() {
        solids.clear();
        for (int i = 0; i < all.size(); i++) {
            all.get_Item(i).getChildren().clear();
        }
        for (int i = 0; i < all.size(); i++) {
            Contour c = all.get_Item(i);
            if (level(c) % 2 == 0) {
                c.setDepth(1);
                solids.addItem(c);
            } else {
                c.setDepth(2);
                Contour parent = innermostSolidAround(c);
                if (parent != null) {
                    parent.addChild(c);
                }
            }
            c.orient();
        }
    }

    /** How many other contours the contour lies inside. */
    private int level(Contour c) {
        int n = 0;
        for (int j = 0; j < all.size(); j++) {
            Contour other = all.get_Item(j);
            if (other != c && c.contains(other)) {
                n++;
            }
        }
        return n;
    }

    private Contour innermostSolidAround(Contour hole) {
        Contour best = null;
        for (int j = 0; j < all.size(); j++) {
            Contour other = all.get_Item(j);
            if (other != hole && hole.contains(other) && level(other) % 2 == 0
                    && (best == null || other.contains(best))) {
                best = other;
            }
        }
        return best;
    }

    /** The solid contours, each with its holes as children. */
    public final List<Contour> getContours() {
        return solids;
    }

    /** The lower corner of the bounding box of all contours. */
    public final Vector2 getMinPoint() {
        return min.copy();
    }

    /** The upper corner of the bounding box of all contours. */
    public final Vector2 getMaxPoint() {
        return max.copy();
    }

    /** Same as getMinPoint. */
    public final Vector2 getOrigin() {
        return getMinPoint();
    }

    /** Same as getMaxPoint. */
    public final Vector2 getEnd() {
        return getMaxPoint();
    }

    /** Every contour, solids and holes, in the order they were added. */
    @Override
    public final IGenericEnumerator<Contour> iterator() {
        return all.iterator();
    }
}
