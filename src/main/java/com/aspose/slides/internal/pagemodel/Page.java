package com.aspose.slides.internal.pagemodel;

import com.aspose.slides.internal.area.RegionArea;
import com.aspose.slides.internal.graphics.RectangleF;

/** A laid-out page: its bounds in millipoints and the region holding its content. */
public class Page {
    private final RectangleF bounds;
    private final RegionArea regionArea;

    public Page(RectangleF bounds, RegionArea regionArea) {
        this.bounds = bounds;
        this.regionArea = regionArea;
    }

    public final RectangleF getBounds() { return bounds; }
    public final RegionArea getRegionArea() { return regionArea; }
}
