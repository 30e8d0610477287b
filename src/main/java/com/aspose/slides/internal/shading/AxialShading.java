package com.aspose.slides.internal.shading;

import com.aspose.slides.internal.cos.CosDictionary;

/** Shading type 2: colours vary along the axis from (x0, y0) to (x1, y1) given in /Coords. */
public class AxialShading extends Shading {
    public AxialShading(CosDictionary dict) {
        super(dict);
    }
}
