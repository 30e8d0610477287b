package com.aspose.slides.internal.emfstaterecords;

/** The set-linked-UFIs (font linking hint) record; it has no effect on vector output and is noted as not played. */
public class SetLinkedUfisRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
