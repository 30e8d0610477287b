package com.aspose.slides;

/**
 * The shape properties of a graphic frame.
 */
class GraphicalObjectData extends TableStyleFormat
{
    GraphicalObjectData()
    {
    }
}
