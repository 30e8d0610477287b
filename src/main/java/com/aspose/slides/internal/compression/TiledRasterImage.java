package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.Image2;

/**
 * A raster image of a pattern tile: the bitmap is decoded straight from the tile's image data,
 * whatever kind of brush the image belongs to.
 */
public class TiledRasterImage extends RasterImage {
    public TiledRasterImage(Image2 tile) {
        if (tile == null || tile.getData() == null) {
            throw new ArgumentNullException("tile");
        }
        assignImage(loadFromBytes(tile.getData()));
    }
}
