package com.aspose.slides;

/**
 * A diagram of the old format, kept as a group of shapes, that can be turned into a group shape
 * or a SmartArt.
 */
public interface ILegacyDiagram extends IGraphicalObject {
    /**
     * Adds a group shape holding copies of the diagram's shapes to the enclosing group and returns
     * it.
     */
    IGroupShape convertToGroupShape();

    /**
     * Adds a SmartArt made from the diagram to the enclosing group and returns it.
     */
    ISmartArt convertToSmartArt();
}
