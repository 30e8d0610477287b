package com.aspose.slides.internal.emfstaterecords;

/** The set-colour-adjustment (halftone colour adjustment) record; it has no effect on vector output and is noted as not played. */
public class SetColorAdjustmentRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
