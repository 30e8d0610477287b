package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Reads the bounds record of a shape element: x, y, width and height as 32-bit integers at the
 * element's bounds offset. The reader's position is put back afterwards.
 */
public class BoundsReader {
    private int x;
    private int y;
    private int width;
    private int height;

    public void read(ImageDataReader reader, ShapeElement element) {
        long saved = reader.getStream().getPosition();
        try {
            reader.getStream().setPosition(element.getBoundsOffset());
            x = reader.readInt32();
            y = reader.readInt32();
            width = reader.readInt32();
            height = reader.readInt32();
        } finally {
            reader.getStream().setPosition(saved);
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
