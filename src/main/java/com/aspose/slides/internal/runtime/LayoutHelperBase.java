package com.aspose.slides.internal.runtime;

/** The name under which some value types reach {@link StructBase}: copied with Clone and CloneTo. */
public abstract class LayoutHelperBase extends StructBase {
}
