package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * A picture rendered for a shape. Images the renderer made itself (disposable) may be disposed by
 * their shape; images taken from the presentation's picture cache stay alive.
 */
public class RenderedImage extends ImageEntry {
    private final boolean disposable;
    private byte[] bytes;

    public RenderedImage(ImageSource image) {
        this(image, null, true);
    }

    public RenderedImage(ImageSource image, String key, boolean disposable) {
        super(image, key);
        this.disposable = disposable;
    }

    public RenderedImage(ImageSource image, String key, byte[] bytes) {
        this(image, key, false);
        this.bytes = bytes;
    }

    /** An image known only by its encoded bytes; it has no decoded source. */
    public RenderedImage(byte[] bytes) {
        this(null, null, true);
        this.bytes = bytes;
    }

    /** Whether the encoded bytes are known (given, or already made by getBytes). */
    public boolean hasBytes() {
        return bytes != null;
    }

    /** Whether the image is held decoded. */
    public boolean hasSource() {
        return getImage() != null;
    }

    /** The decoded image, as getImage; null for an image known only by its bytes. */
    public ImageSource getSource() {
        return getImage();
    }

    public boolean isDisposable() {
        return disposable;
    }

    /** The encoded image: the source bytes when known, else the image saved as PNG. */
    public byte[] getBytes() {
        if (bytes == null && getImage() != null) {
            MemoryStream stream = new MemoryStream();
            try {
                getImage().configureCodec(stream, ExtLstHolder.getPng());
                bytes = stream.toArray();
            } finally {
                stream.dispose();
            }
        }
        return bytes;
    }
}
