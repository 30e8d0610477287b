package com.aspose.slides.internal.emfstaterecords;

/** The set-ICM-profile (ANSI name, colour management) record; it has no effect on vector output and is noted as not played. */
public class SetIcmProfileAnsiRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
