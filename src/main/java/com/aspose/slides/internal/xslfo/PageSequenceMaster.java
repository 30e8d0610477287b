package com.aspose.slides.internal.xslfo;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.PropertyList;

/**
 * fo:page-sequence-master: picks a simple page master for each page from a list of alternatives,
 * each with conditions on the page: odd or even (0 any, 1 odd, 2 even), position (0 any, 1 first,
 * 2 last, 3 rest, 4 only) and blankness (0 any, 1 blank, 2 not blank).
 */
public class PageSequenceMaster extends FoElement {
    private String masterName;
    private final List<Alternative> alternatives = new List<Alternative>();

    public PageSequenceMaster(FoNode parent) {
        super(parent);
    }

    @Override
    public String getLocalName() {
        return "page-sequence-master";
    }

    @Override
    public int getNameId() {
        return 54;
    }

    public final String getMasterName() {
        return masterName;
    }

    @Override
    public void bind(PropertyList properties) {
        super.bind(properties);
        masterName = properties.getProperty("master-name").getString();
        if (masterName == null || masterName.length() == 0) {
            reportMissingProperty("master-name");
        }
    }

    @Override
    public void endOfNode() {
        if (getRoot() != null) {
            getRoot().getLayoutMasterSet().addPageSequenceMaster(this);
        }
    }

    public final void addAlternative(SimplePageMaster master, int oddOrEven, int pagePosition, int blankOrNot) {
        alternatives.addItem(new Alternative(master, oddOrEven, pagePosition, blankOrNot));
    }

    /**
     * The master of the first alternative whose conditions the page meets and which has a region
     * for the flow (any master when flowName is null); null when none fits.
     */
    public final SimplePageMaster selectPageMaster(boolean odd, boolean first, boolean last, boolean blank,
                                                   String flowName) {
        for (int i = 0; i < alternatives.size(); i++) {
            Alternative a = alternatives.get_Item(i);
            if (a.matches(odd, first, last, blank) && (flowName == null || a.master.hasRegion(flowName))) {
                return a.master;
            }
        }
        return null;
    }

    /** Whether some alternative fits any page. */
    public final boolean hasDefaultContent() {
        for (int i = 0; i < alternatives.size(); i++) {
            Alternative a = alternatives.get_Item(i);
            if (a.oddOrEven == 0 && a.pagePosition == 0 && a.blankOrNot == 0) {
                return true;
            }
        }
        return false;
    }

    /** Whether some alternative depends on the page being the last or the only one. */
    public final boolean hasAbstractContent() {
        for (int i = 0; i < alternatives.size(); i++) {
            int position = alternatives.get_Item(i).pagePosition;
            if (position == 2 || position == 4) {
                return true;
            }
        }
        return false;
    }

    private static final class Alternative {
        final SimplePageMaster master;
        final int oddOrEven;
        final int pagePosition;
        final int blankOrNot;

        Alternative(SimplePageMaster master, int oddOrEven, int pagePosition, int blankOrNot) {
            this.master = master;
            this.oddOrEven = oddOrEven;
            this.pagePosition = pagePosition;
            this.blankOrNot = blankOrNot;
        }

        boolean matches(boolean odd, boolean first, boolean last, boolean blank) {
            if ((oddOrEven == 1 && !odd) || (oddOrEven == 2 && odd)) {
                return false;
            }
            if ((blankOrNot == 1 && !blank) || (blankOrNot == 2 && blank)) {
                return false;
            }
            switch (pagePosition) {
                case 1:
                    return first;
                case 2:
                    return last;
                case 3:
                    return !first && !last;
                case 4:
                    return first && last;
                default:
                    return true;
            }
        }
    }
}
