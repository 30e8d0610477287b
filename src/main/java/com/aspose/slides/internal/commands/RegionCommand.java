package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.graphics.Region;

/** Sets or combines the clip with a region. */
public class RegionCommand extends Command {
    private final Region region;

    public RegionCommand(int type, Region region) {
        super(type);
        this.region = region;
    }

    public Region getRegion() {
        return region;
    }
}
