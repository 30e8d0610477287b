/*
 * Holds the page geometry and region children of one page master and makes them findable by name.
 * bind reads the master name, page size, margins and writing mode from the property list. Region
 * children are checked in validateChildNode and indexed in addChildNode by their region name, and
 * hasRegion, getRegion and getRegionByNameId look them up there. endOfNode hands the finished
 * master to the root's layout master set, where page sequence masters and flows find it by master
 * name.
 */
package com.aspose.slides.internal.xslfo;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.PropertyList;
import com.aspose.slides.internal.margins.MarginProperties;
import com.aspose.slides.internal.parser.ParseContext;
import com.aspose.slides.internal.values.Length;
import com.aspose.slides.internal.writingmode.WritingMode;

/**
 * fo:simple-page-master: the size and margins of a page and its regions, under a master name.
 */
public class SimplePageMaster extends FoElement {
    private String masterName;
    private Length pageWidth = Length.ZERO;
    private Length pageHeight = Length.ZERO;
    private MarginProperties margins = new MarginProperties();
    private WritingMode writingMode = WritingMode.LR_TB;
    /**
     * Keyed by each region's region name, not its element name, so a later region with the same
     * region name replaces the earlier entry.
     */
    private final Dictionary<String, ExtLstHolder> regions = new Dictionary<String, ExtLstHolder>();

    public SimplePageMaster(FoNode parent) {
        super(parent);
    }

    @Override
    public String getLocalName() {
        return "simple-page-master";
    }

    @Override
    public int getNameId() {
        return 68;
    }

    public final String getMasterName() {
        return masterName;
    }

    /** Page width in millipoints. */
    public final int getPageWidth() {
        return pageWidth.getIntValue();
    }

    public final int getPageHeight() {
        return pageHeight.getIntValue();
    }

    public final WritingMode getWritingMode() {
        return writingMode;
    }

    public final MarginProperties getMargins() {
        return margins;
    }

    @Override
    public void bind(PropertyList properties) {
        super.bind(properties);
        masterName = properties.getProperty("master-name").getString();
        // A property without a length leaves the ZERO default in place, so an unset page width or
        // height reads as 0.
        if (properties.getProperty("page-width").getLength() != null) {
            pageWidth = properties.getProperty("page-width").getLength();
        }
        if (properties.getProperty("page-height").getLength() != null) {
            pageHeight = properties.getProperty("page-height").getLength();
        }
        margins = properties.getMargins();
        writingMode = WritingMode.fromValue(properties.getProperty(267).getEnum());
        // The name check runs after the other properties are read, so size, margins and writing
        // mode are set even when the name is missing.
        if (masterName == null || masterName.length() == 0) {
            reportMissingProperty("master-name");
        }
    }

    /** Only the five regions are allowed, each once. */
    @Override
    public void validateChildNode(ParseContext context, String namespaceUri, String localName) {
        // Children outside the FO namespace are accepted without any check.
        if (!FO_NAMESPACE.equals(namespaceUri)) {
            return;
        }
        if (!localName.startsWith("region-")) {
            reportInvalidChild(context, namespaceUri, localName);
            return;
        }
        // regions holds only children already added through addChildNode, so a new region element
        // is compared with its earlier siblings by local name.
        for (ExtLstHolder region : regions.getValues()) {
            if (region.getLocalName().equals(localName)) {
                reportTooManyNodes(context, "fo:" + localName);
            }
        }
    }

    @Override
    public void addChildNode(FoNode child) {
        super.addChildNode(child);
        // Only ExtLstHolder children are indexed; any other child is kept only by the base class.
        if (child instanceof ExtLstHolder) {
            ExtLstHolder region = (ExtLstHolder) child;
            regions.set_Item(region.getRegionName(), region);
        }
    }

    /** Registers the master with the layout master set once it is complete. */
    @Override
    public void endOfNode() {
        // A master with no root is never registered, so LayoutMasterSet lookups by its name return
        // null.
        if (getRoot() != null) {
            getRoot().getLayoutMasterSet().addSimplePageMaster(this);
        }
    }

    public final boolean hasRegion(String regionName) {
        return regions.containsKey(regionName);
    }

    public final ExtLstHolder getRegion(String regionName) {
        return regions.containsKey(regionName) ? regions.get_Item(regionName) : null;
    }

    /** The region of the given element kind (e.g. 57 for region-before), or null. */
    public final ExtLstHolder getRegionByNameId(int nameId) {
        for (ExtLstHolder region : regions.getValues()) {
            if (region.getNameId() == nameId) {
                return region;
            }
        }
        return null;
    }
}
