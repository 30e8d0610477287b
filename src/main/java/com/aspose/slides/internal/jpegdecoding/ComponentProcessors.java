package com.aspose.slides.internal.jpegdecoding;

import com.aspose.slides.internal.jpeg.JpegComponent;

/**
 * The processing step of each component of a frame: a component sampled below the frame's
 * maximum is scaled up, in place, to the full resolution of the buffer rows.
 */
public final class ComponentProcessors {
    private final JpegFrame frame;

    ComponentProcessors(JpegFrame frame) {
        this.frame = frame;
    }

    public ComponentProcessor forComponent(JpegComponent component) {
        int index = frame.indexOf(component);
        if (index < 0) {
            throw new IllegalArgumentException("The component is not part of the frame.");
        }
        return new ComponentProcessor(index, JpegFrame.horizontal(component), JpegFrame.vertical(component),
                frame.getMaxHorizontalSampling(), frame.getMaxVerticalSampling(), frame.getStride());
    }

    /** Scales up one component plane of a strip of rows. */
    public static final class ComponentProcessor {
        private final int index;
        private final int h;
        private final int v;
        private final int maxH;
        private final int maxV;
        private final int stride;

        ComponentProcessor(int index, int h, int v, int maxH, int maxV, int stride) {
            this.index = index;
            this.h = h;
            this.v = v;
            this.maxH = maxH;
            this.maxV = maxV;
            this.stride = stride;
        }

        /**
         * outData[0][index] holds the component's rows at its own resolution, each row at the
         * full stride; afterwards it holds them at full resolution (sample replication).
         */
        public void apply(byte[][][] outData) {
            byte[] plane = outData[0][index];
            if (plane == null || (h == maxH && v == maxV)) {
                return;
            }
            int rows = plane.length / stride;
            // Going backwards, every source sample is read before its place is written.
            for (int y = rows - 1; y >= 0; y--) {
                int src = (y * v / maxV) * stride;
                int dst = y * stride;
                for (int x = stride - 1; x >= 0; x--) {
                    plane[dst + x] = plane[src + x * h / maxH];
                }
            }
        }
    }
}
