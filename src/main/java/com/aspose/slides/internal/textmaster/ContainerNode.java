package com.aspose.slides.internal.textmaster;

/** A record whose content is a table of drawing properties, e.g. the options of a shape. */
public interface ContainerNode {
    /** The properties; entries added here are written with the record. */
    PropertyTable getChildren();
}
