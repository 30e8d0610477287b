package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.FoObject;
import com.aspose.slides.internal.fotree.PropertyList;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.margins.MarginProperties;
import com.aspose.slides.internal.values.AreaSize;
import com.aspose.slides.internal.values.PercentBase;
import com.aspose.slides.internal.writingmode.WritingMode;

/**
 * A region of a simple page master (body, before, after, start or end): its name, overflow code,
 * writing mode, and the rectangle it takes of the page.
 */
public abstract class ExtLstHolder extends FoObject {
    private String regionName;
    private int overflow;
    private WritingMode writingMode = WritingMode.LR_TB;

    /** The page master this region belongs to, or null when its parent is something else. */
    protected final SimplePageMaster pageMaster;

    protected ExtLstHolder(FoNode parent) {
        super(parent);
        pageMaster = parent instanceof SimplePageMaster ? (SimplePageMaster) parent : null;
    }

    public abstract String getDefaultRegionName();

    /** The rectangle this region takes in an area of the given size. */
    public abstract RectangleF computeRegionArea(AreaSize availableArea);

    @Override
    public void bind(PropertyList properties) {
        super.bind(properties);
        regionName = properties.getProperty("region-name").getString();
        overflow = properties.getProperty("overflow").getEnum();
        writingMode = WritingMode.fromValue(properties.getProperty(267).getEnum());
    }

    /** The region-name property, or the default name of the region kind. */
    public final String getRegionName() {
        return regionName == null || regionName.length() == 0 ? getDefaultRegionName() : regionName;
    }

    public final int getOverflow() {
        return overflow;
    }

    public final WritingMode getWritingMode() {
        return writingMode;
    }

    /** Another region of the same page master, by element kind, or null. */
    protected final ExtLstHolder getSiblingRegion(int nameId) {
        return getParent() instanceof SimplePageMaster
            ? ((SimplePageMaster) getParent()).getRegionByNameId(nameId) : null;
    }

    private int[] pageSize(int kind) {
        if (!(getParent() instanceof SimplePageMaster)) {
            return new int[] {0, 0};
        }
        SimplePageMaster master = (SimplePageMaster) getParent();
        int width = master.getPageWidth();
        int height = master.getPageHeight();
        if (kind != 0) {
            MarginProperties m = master.getMargins();
            PercentBase w = new PercentBase(width);
            PercentBase h = new PercentBase(height);
            width -= m.left.resolve(w) + m.right.resolve(w);
            height -= m.before.getLength().resolve(h) + m.after.getLength().resolve(h);
        }
        return new int[] {width, height};
    }

    /**
     * The base for percentages along lines: the page's width (its height in a vertical writing
     * mode). Kind 0 takes the whole page, any other kind the page inside its margins.
     */
    protected final PercentBase getInlineBase(int kind) {
        int[] size = pageSize(kind);
        return new PercentBase(writingMode.isVertical() ? size[1] : size[0]);
    }

    /** The base for percentages across lines; see {@link #getInlineBase}. */
    protected final PercentBase getBlockBase(int kind) {
        int[] size = pageSize(kind);
        return new PercentBase(writingMode.isVertical() ? size[0] : size[1]);
    }
}
