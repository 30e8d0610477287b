package com.aspose.slides.internal.model;

/**
 * One edge of a laid-out box (the cap at the start or end of a line, or its top or bottom edge),
 * as a layout geometry holds it; its users only keep and hand it on.
 */
public class EdgeData {
}
