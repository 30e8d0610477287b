package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.metafilegeometry.RenderFlag;
import com.aspose.slides.internal.metafilegeometry.ShapeRecorder;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.nodedrawing.NodeRenderer;
import com.aspose.slides.internal.rendering.RenderSettings;
import com.aspose.slides.ms.System.Nullable;

/**
 * Draws a metafile onto a raster: the records are recorded into a node tree (ShapeRecorder) that
 * maps the picture frame onto the target size, and the tree is drawn by a NodeRenderer. The
 * settings give the background, the quality modes and the frame of a WMF without placeable
 * header.
 */
public final class MetafileRenderer {
    private final MetafileCodec codec;
    private final RenderSettings settings;

    private MetafileRenderer(MetafileCodec codec, RenderSettings settings) {
        this.codec = codec;
        this.settings = settings;
    }

    public static MetafileRenderer create(MetafileCodec codec, RenderSettings settings) {
        if (codec == null) {
            throw new IllegalArgumentException("codec");
        }
        return new MetafileRenderer(codec, settings == null ? new RenderSettings(ArgbColor.EMPTY.copy()) : settings);
    }

    /** A renderer of a metafile loaded into memory, read again from its first byte. */
    public static MetafileRenderer create(com.aspose.slides.internal.imaging.MetafileStream stream, RenderSettings settings) {
        if (stream == null) {
            throw new IllegalArgumentException("stream");
        }
        stream.seek(0L, 0);
        return create(MetafileCodec.load(stream), settings);
    }

    /**
     * A new bitmap of the picture's frame at 96 pixels an inch: bounds in the metafile's logical
     * units, resolution the logical units an inch (bounds taken as pixels when it is not above 0).
     */
    public Bitmap2 render(RectangleF bounds, float resolution) {
        float scale = resolution > 0 ? 96.0f / resolution : 1.0f;
        return renderToBitmap(bounds.getWidth() * scale, bounds.getHeight() * scale);
    }

    /** A new bitmap of the given size (rounded up to whole pixels) with the picture drawn over it. */
    public Bitmap2 renderToBitmap(float width, float height) {
        int w = Math.max(1, (int) Math.ceil(width));
        int h = Math.max(1, (int) Math.ceil(height));
        Bitmap2 bitmap = new Bitmap2(w, h);
        ImageWrapper graphics = ImageWrapper.fromImage(bitmap);
        try {
            render(graphics, bitmap, new RectangleF(0, 0, width, height));
        } finally {
            graphics.dispose();
        }
        return bitmap;
    }

    /** Draws the picture into bounds, in the current coordinates of graphics. */
    public void render(ImageWrapper graphics, Bitmap2 target, RectangleF bounds) {
        applyQuality(graphics);
        ArgbColor background = settings.getBackground();
        if (background != null && !background.isEmpty() && background.getAlpha() != 0) {
            graphics.clear(background);
        }
        SizeF scale = settings.getScale();
        float sx = scale == null || scale.getWidth() == 0 ? 1 : scale.getWidth();
        float sy = scale == null || scale.getHeight() == 0 ? 1 : scale.getHeight();
        RectangleF frame = getFrame();
        SizeF size = new SizeF(bounds.getWidth() * sx, bounds.getHeight() * sy);
        Segment picture = ShapeRecorder.renderWithOffset(codec.getSource(), size, frame, new RenderFlag(), frame);
        Segment placed = new Segment();
        placed.setParagraph(new AffineMatrix(1, 0, 0, 1, bounds.getX(), bounds.getY()));
        placed.attach(picture);
        // The bounds are in the pixels of target (the graphics' page unit is display at scale 1).
        // NodeRenderer sizes text in points, so the tree is drawn in points (render: page unit 3)
        // with the world transform taking points back to pixels: the picture stays on bounds and
        // its text gets the size of its font height in logical units, as its shapes do.
        com.aspose.slides.internal.drawing2d.Matrix transform = graphics.getTransform();
        try {
            com.aspose.slides.internal.drawing2d.Matrix inPoints = transform.copy();
            inPoints.scale(72f / target.getDpiX(), 72f / target.getDpiY(), com.aspose.slides.internal.drawing2d.Matrix.APPEND);
            graphics.setTransform(inPoints);
            new NodeRenderer().render(placed, graphics);
        } finally {
            graphics.setTransform(transform);
        }
    }

    /** The frame of the picture; a WMF without size of its own takes the settings' frame size. */
    private RectangleF getFrame() {
        RectangleF frame = codec.getFrame();
        if (frame.getWidth() > 0 && frame.getHeight() > 0) {
            return frame;
        }
        FrameSize size = settings.getFrameSize();
        if (size == null || size.getWidth() <= 0 || size.getHeight() <= 0) {
            throw new IllegalStateException("The metafile has no frame and none was given.");
        }
        return new RectangleF(frame.getX(), frame.getY(), size.getWidth(), size.getHeight());
    }

    private void applyQuality(ImageWrapper graphics) {
        if (has(settings.getCompositingMode())) {
            graphics.setCompositingMode(settings.getCompositingMode().getValue());
        }
        if (has(settings.getCompositingQuality())) {
            graphics.setCompositingQuality(settings.getCompositingQuality().getValue());
        }
        if (has(settings.getInterpolationMode())) {
            graphics.setInterpolationMode(settings.getInterpolationMode().getValue());
        }
        if (has(settings.getPixelOffsetMode())) {
            graphics.setPixelOffsetMode(settings.getPixelOffsetMode().getValue());
        }
        if (has(settings.getSmoothingMode())) {
            graphics.setSmoothingMode(settings.getSmoothingMode().getValue());
        }
        if (has(settings.getTextRenderingHint())) {
            graphics.setTextRenderingHint(settings.getTextRenderingHint().getValue());
        }
        if (has(settings.getTextContrast())) {
            graphics.setTextContrast(settings.getTextContrast().getValue());
        }
    }

    private static boolean has(Nullable<Integer> value) {
        return value != null && value.hasValue();
    }
}
