package com.aspose.slides.internal.emfstaterecords;

/** The colour-match-to-target (colour management) record; it has no effect on vector output and is noted as not played. */
public class ColorMatchRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
