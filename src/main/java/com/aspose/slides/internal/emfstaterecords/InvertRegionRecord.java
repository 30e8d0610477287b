package com.aspose.slides.internal.emfstaterecords;

/** The invert-region (raster colour inversion) record; it has no effect on vector output and is noted as not played. */
public class InvertRegionRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
