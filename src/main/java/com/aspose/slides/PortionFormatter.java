/*
 * Declares formatting for a text portion within its frame, and for shapes.
 */
package com.aspose.slides;

interface PortionFormatter {
    void formatPortion(Portion portion, TextFrame textFrame);

    void formatShape(Shape shape);

    void applyShapeDefaults(Shape shape);
}
