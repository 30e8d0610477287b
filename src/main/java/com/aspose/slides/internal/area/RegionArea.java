package com.aspose.slides.internal.area;

/** The region of a page that holds the flowed content. */
public class RegionArea extends Area {
    private BlockArea region;

    public final BlockArea getRegion() { return region; }
    public final void setRegion(BlockArea value) { region = value; }
}
