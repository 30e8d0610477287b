package com.aspose.slides.internal.shading;

import com.aspose.slides.internal.cos.CosDictionary;

/** Shading type 3: colours vary between two circles, /Coords [x0 y0 r0 x1 y1 r1]. */
public class RadialShading extends Shading {
    public RadialShading(CosDictionary dict) {
        super(dict);
    }
}
