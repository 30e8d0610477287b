package com.aspose.slides.internal.emf;

/**
 * Base of the fixed-layout structures read from EMF records; each compares and prints by its
 * fields.
 */
public abstract class EmfStruct {
}
