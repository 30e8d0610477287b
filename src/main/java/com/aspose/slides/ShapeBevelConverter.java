/*
 * Copies bevel width, height and type between a shape bevel and an ODF bevel element in either
 * direction; writing skips bevel type -1 without creating an element, and reading a null element
 * leaves the bevel unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BevelElement;

class ShapeBevelConverter
{
    public static void writeBevel(IShapeBevel bevel, BevelElement.Parent format)
    {
        if (bevel.getBevelType() == -1)
            return;

        BevelElement bevel1 = format.getOrCreateBevel();
        bevel1.setWidth(bevel.getWidth());
        bevel1.setHeight(bevel.getHeight());
        bevel1.setBevelType(bevel.getBevelType());
    }

    public static void readBevel(IShapeBevel bevel, BevelElement format)
    {
        if (format == null)
            return;

        bevel.setWidth(format.getWidth());
        bevel.setHeight(format.getHeight());
        bevel.setBevelType(format.getBevelType());
    }
}
