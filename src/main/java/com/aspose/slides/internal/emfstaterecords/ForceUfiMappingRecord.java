package com.aspose.slides.internal.emfstaterecords;

/** The force-UFI-mapping (font mapping hint) record; it has no effect on vector output and is noted as not played. */
public class ForceUfiMappingRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
