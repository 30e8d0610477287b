package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.jpeg.JpegComponent;
import com.aspose.slides.internal.jpegdecoding.JpegDecoder;
import com.aspose.slides.internal.jpegdecoding.JpegFrame;
import com.aspose.slides.ms.System.EventHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.junit.Test;
import org.w3c.dom.Node;

/** Metafile and raster image rules of part 2: JPEG decoding. */
public class Part2JpegDecoderTest {

    private static byte[] encodeJpeg(BufferedImage img, boolean progressive) throws Exception {
        return encodeJpeg(img, progressive, 0);
    }

    /** restartInterval > 0 adds a DRI segment, so the entropy data is cut by RSTn markers. */
    private static byte[] encodeJpeg(BufferedImage img, boolean progressive, int restartInterval) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageWriter w = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam p = w.getDefaultWriteParam();
        p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        p.setCompressionQuality(0.95f);
        if (progressive) {
            p.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
        }
        ImageOutputStream ios = ImageIO.createImageOutputStream(bo);
        w.setOutput(ios);
        IIOMetadata metadata = w.getDefaultImageMetadata(new ImageTypeSpecifier(img), p);
        if (restartInterval > 0) {
            String format = "javax_imageio_jpeg_image_1.0";
            Node root = metadata.getAsTree(format);
            Node markers = root.getChildNodes().item(1);
            IIOMetadataNode dri = new IIOMetadataNode("dri");
            dri.setAttribute("interval", Integer.toString(restartInterval));
            markers.insertBefore(dri, markers.getFirstChild());
            metadata.setFromTree(format, root);
        }
        w.write(null, new IIOImage(img, null, metadata), p);
        ios.close();
        w.dispose();
        return bo.toByteArray();
    }

    private static BufferedImage gradient(int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, ((x * 255 / width) << 16) | ((y * 255 / height) << 8) | ((x + y) * 2));
            }
        }
        return img;
    }

    /** Decodes all rows, scales the planes up and converts YCbCr to RGB (JFIF formulas). */
    private static int[] decode(byte[] data) {
        final JpegDecoder decoder = new JpegDecoder(new MemoryStream(data));
        final JpegFrame frame = decoder.getHeader().getFrame();
        final int stride = frame.getStride();
        final int rowHeight = 8 * frame.getMaxVerticalSampling();
        final int w = frame.getWidth();
        final int h = frame.getHeight();
        final int[] rgb = new int[w * h];
        final JpegComponent[] comps = frame.getComponents();
        decoder.dataDecoded.add(new EventHandler<JpegDecoder.ImageDataEventArgs>() {
            @Override
            public void invoke(Object sender, JpegDecoder.ImageDataEventArgs e) {
                byte[][] planes = new byte[comps.length][];
                for (int c = 0; c < comps.length; c++) {
                    planes[c] = new byte[rowHeight * stride];
                    System.arraycopy(e.getData()[c], 0, planes[c], 0, e.getData()[c].length);
                    decoder.getComponentProcessors().forComponent(comps[c]).apply(new byte[][][] {planes});
                }
                for (int y = 0; y < e.getRect().getHeight(); y++) {
                    for (int x = 0; x < w; x++) {
                        int i = y * stride + x;
                        double yy = planes[0][i] & 255;
                        double cb = (planes[1][i] & 255) - 128;
                        double cr = (planes[2][i] & 255) - 128;
                        int r = clamp(yy + 1.402 * cr);
                        int g = clamp(yy - 0.344136 * cb - 0.714136 * cr);
                        int b = clamp(yy + 1.772 * cb);
                        rgb[(e.getRect().getY() + y) * w + x] = (r << 16) | (g << 8) | b;
                    }
                }
            }
        });
        decoder.start();
        int rows = frame.getMcusPerColumn();
        decoder.decodeRows(0, rows - 1, rows - 1, new RectangleConverter(0, 0, w, h));
        return rgb;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    private static double meanError(BufferedImage ref, int[] rgb) {
        long err = 0;
        for (int i = 0; i < rgb.length; i++) {
            int a = ref.getRGB(i % ref.getWidth(), i / ref.getWidth());
            for (int s = 0; s < 24; s += 8) {
                err += Math.abs(((a >> s) & 255) - ((rgb[i] >> s) & 255));
            }
        }
        return (double) err / (rgb.length * 3);
    }

    @Test
    public void baselineJpegDecodesToTheReferencePixels() throws Exception {
        byte[] data = encodeJpeg(gradient(53, 37), false);
        BufferedImage ref = ImageIO.read(new ByteArrayInputStream(data));
        JpegDecoder decoder = new JpegDecoder(new MemoryStream(data));
        assertEquals(53, decoder.getHeader().getFrame().getWidth());
        assertEquals(37, decoder.getHeader().getFrame().getHeight());
        // ImageIO writes 2x2 luma sampling, so chroma planes are scaled up by the processors.
        assertEquals(2, decoder.getHeader().getFrame().getMaxVerticalSampling());
        assertTrue(meanError(ref, decode(data)) < 3.0);
    }

    @Test
    public void progressiveJpegDecodesLikeBaseline() throws Exception {
        BufferedImage img = gradient(40, 24);
        byte[] progressive = encodeJpeg(img, true);
        assertTrue(new JpegDecoder(new MemoryStream(progressive)).getHeader().getFrame().isProgressive());
        BufferedImage ref = ImageIO.read(new ByteArrayInputStream(progressive));
        assertTrue(meanError(ref, decode(progressive)) < 3.0);
    }

    @Test
    public void greyJpegWithRestartMarkersDecodesExactly() throws Exception {
        BufferedImage img = new BufferedImage(45, 30, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 45; x++) {
                img.getRaster().setSample(x, y, 0, (x * 5 + y * 3) & 255);
            }
        }
        byte[] data = encodeJpeg(img, false, 2);
        BufferedImage ref = ImageIO.read(new ByteArrayInputStream(data));
        final JpegDecoder decoder = new JpegDecoder(new MemoryStream(data));
        final JpegFrame frame = decoder.getHeader().getFrame();
        assertEquals(1, frame.getComponents().length);
        final int stride = frame.getStride();
        final int[] samples = new int[45 * 30];
        decoder.dataDecoded.add(new EventHandler<JpegDecoder.ImageDataEventArgs>() {
            @Override
            public void invoke(Object sender, JpegDecoder.ImageDataEventArgs e) {
                for (int y = 0; y < e.getRect().getHeight(); y++) {
                    for (int x = 0; x < 45; x++) {
                        samples[(e.getRect().getY() + y) * 45 + x] = e.getData()[0][y * stride + x] & 255;
                    }
                }
            }
        });
        decoder.start();
        int rows = frame.getMcusPerColumn();
        decoder.decodeRows(0, rows - 1, rows - 1, new RectangleConverter(0, 0, 45, 30));
        int max = 0;
        for (int i = 0; i < samples.length; i++) {
            max = Math.max(max, Math.abs(samples[i] - ref.getRaster().getSample(i % 45, i / 45, 0)));
        }
        assertTrue("largest sample difference " + max, max <= 1);
    }
}
