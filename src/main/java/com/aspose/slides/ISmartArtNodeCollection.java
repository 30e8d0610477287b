package com.aspose.slides;

/**
 * A collection of nodes of a SmartArt diagram.
 */
public interface ISmartArtNodeCollection {
}
