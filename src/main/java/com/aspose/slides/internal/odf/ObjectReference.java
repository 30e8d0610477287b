package com.aspose.slides.internal.odf;

/**
 * The common behaviour of an animation node (p:cBhvr, see {@link CommonBehavior}) as an effect
 * writer hands it back to its caller, which then fills in the target and timing of the node it
 * made.
 */
public interface ObjectReference
{
}
