package com.aspose.slides.internal.actions;

import com.aspose.slides.internal.targets.TargetOptions;

/** What happens when an area is clicked; the target options tell where the result shows. */
public class Action {
    private TargetOptions target;

    public final TargetOptions getTargetOptions() { return target; }
    public final void setTarget(TargetOptions value) { target = value; }
}
