package com.aspose.slides.internal.xslfo;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * fo:layout-master-set as the page sequences use it: the page masters and page sequence masters
 * by master name.
 */
public class LayoutMasterSet {
    private final Dictionary<String, SimplePageMaster> simpleMasters = new Dictionary<String, SimplePageMaster>();
    private final Dictionary<String, PageSequenceMaster> sequenceMasters = new Dictionary<String, PageSequenceMaster>();

    public final void addSimplePageMaster(SimplePageMaster master) {
        simpleMasters.set_Item(master.getMasterName(), master);
    }

    public final void addPageSequenceMaster(PageSequenceMaster master) {
        sequenceMasters.set_Item(master.getMasterName(), master);
    }

    /** The simple page master of that name, or null. */
    public final SimplePageMaster getSimplePageMaster(String name) {
        return name != null && simpleMasters.containsKey(name) ? simpleMasters.get_Item(name) : null;
    }

    /** The page sequence master of that name, or null. */
    public final PageSequenceMaster getPageSequenceMaster(String name) {
        return name != null && sequenceMasters.containsKey(name) ? sequenceMasters.get_Item(name) : null;
    }

    /** Whether any simple page master has a region of that name. */
    public final boolean hasRegionName(String regionName) {
        for (SimplePageMaster master : simpleMasters.getValues()) {
            if (master.hasRegion(regionName)) {
                return true;
            }
        }
        return false;
    }
}
