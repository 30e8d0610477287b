package com.aspose.slides.internal.emfstaterecords;

/** The set-ICM-profile (wide name, colour management) record; it has no effect on vector output and is noted as not played. */
public class SetIcmProfileWideRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
