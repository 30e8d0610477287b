/*
 * Exports a presentation as an animated GIF. exportGif checks its arguments, takes the frame size
 * from the options or from the presentation's slide size, configures a TransitionFrameRenderer and
 * wraps the output stream in a GifFrameEncoder. A job instance then chooses the slides, subscribes
 * onFrame to the renderer's frameEvent and runs renderSlides. Each frame passed to onFrame is
 * added to the encoder, and when a progress callback is set, progress is reported once per change
 * of the renderer's slide index. The encoder and then the renderer are disposed in finally blocks,
 * so both are released even when rendering throws.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.quantizer.ColorEntry;
import com.aspose.slides.internal.quantizer.GifFrameEncoder;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.AsyncDelegate;

class GifExportJob {
    private final GifFrameEncoder gifWriter;
    private final TransitionFrameRenderer renderer;
    private final GifOptions options;

    /**
     * Share of the whole export that one slide index stands for. exportSlides sets it before
     * rendering, and onFrame multiplies it by the renderer's slide index.
     */
    private double stepPercent = 0.0;
    /**
     * Slide index of the last progress report, so that frames after the first one of a slide don't
     * report again.
     */
    private int renderedPercentLast;

    private GifExportJob(TransitionFrameRenderer frameRenderer, GifOptions options, GifFrameEncoder encoder) {
        renderer = frameRenderer;
        this.options = options;
        gifWriter = encoder;
    }

    private void exportSlides(IGenericList<Integer> slides) {
        IGenericEnumerable<ISlide> enumerator;
        int slideCount;

        Presentation presentation = renderer.presentation;
        // A null list means every slide of the presentation, in presentation order.
        if (slides == null) {
            enumerator = presentation.getSlides();
            slideCount = presentation.getSlides().size();
        } else {
            slideCount = slides.size();
            ISlide[] slidesWithNull = new ISlide[slideCount];

            for (int i = 0; i < slideCount; i++) {
                // Entries are 1-based slide numbers: the list [1, 3] selects the slides at
                // positions 0 and 2. Order and repeats are kept as given.
                int ind = slides.get_Item(i) - 1;
                slidesWithNull[i] = presentation.getSlides().get_Item(ind);
            }

            slideCount = slides.size();
            enumerator = ArrayHelper.asEnumerable(slidesWithNull);
        }

        // With 4 slides each index is worth 0.25. An empty selection gives 0 instead of dividing
        // by zero.
        stepPercent = slideCount > 0 ? 1.0d / slideCount : 0.0d;
        // Starting at -1 makes the first frame, at slide index 0, report progress 0.0.
        renderedPercentLast = -1;

        // onFrame must be subscribed before renderSlides starts, because the renderer emits frames
        // while it runs.
        renderer.frameEvent.add(new AsyncDelegate() {
            @Override
            public void invoke(Object colorEntry) {
                handleFrame((ColorEntry) colorEntry);
            }

            public void handleFrame(ColorEntry arg01) {
                onFrame(arg01);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Export.Gif.PresentationToGifExporter.OnNewFrame(Aspose.Foundation.Gif.Gdi.FrameEventArgs)";
            }
        });

        try {
            renderer.renderSlides(enumerator);
        } finally {
            // Unsubscribing in finally takes this job's handler off the renderer even when
            // rendering throws.
            renderer.frameEvent.remove(new AsyncDelegate() {
                @Override
                public void invoke(Object colorEntry) {
                    handleFrame((ColorEntry) colorEntry);
                }

                public void handleFrame(ColorEntry arg01) {
                    onFrame(arg01);
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.Export.Gif.PresentationToGifExporter.OnNewFrame(Aspose.Foundation.Gif.Gdi.FrameEventArgs)";
                }
            });
        }
    }

    public static void exportGif(Presentation presentation, ImageStream output, IGenericList<Integer> slides,
                                 GifOptions options) {
        if (presentation == null) {
            throw new ArgumentNullException("presentation");
        }

        if (output == null) {
            throw new ArgumentNullException("gifOutput");
        }

        FrameSize frameSize = new FrameSize();

        // Null options, or an empty frame size in the options, fall back to the slide size of the
        // presentation.
        if (options == null || options.getFrameSizeInternal().isEmpty()) {
            ((SlideSize) presentation.getSlideSize()).getSizeInternal().toFrameSize().copyTo(frameSize);
        } else {
            options.getFrameSizeInternal().copyTo(frameSize);
        }

        TransitionFrameRenderer frameRenderer = new TransitionFrameRenderer(presentation, frameSize.copy());
        // Without options the renderer keeps its own defaults: 25 fps for transitions, 1000 as the
        // default delay, and hidden slides skipped.
        if (options != null) {
            frameRenderer.setExportHiddenSlides(options.getExportHiddenSlides());
            frameRenderer.setTransitionFps(options.getTransitionFps());
            frameRenderer.setDefaultDelay(options.getDefaultDelay());
        }

        // Nested try blocks dispose the encoder first and the renderer last. The renderer is still
        // disposed when the encoder constructor throws.
        try {
            GifFrameEncoder enc = new GifFrameEncoder(output, frameRenderer.frameSinks.copy());
            try {
                GifExportJob job = new GifExportJob(frameRenderer, options, enc);
                job.exportSlides(slides);
            } finally {
                enc.dispose();
            }
        } finally {
            frameRenderer.dispose();
        }
    }

    private void onFrame(ColorEntry e) {
        // The encoder receives a copy of the entry, not the instance the renderer passed in.
        gifWriter.addFrame(e.copy());

        if (options != null && options.getProgressCallback() != null) {
            int slideIndex = renderer.getSlideIndex();

            // Only the first frame of each slide reports. The transition frames and the final
            // slide frame that follow it share the same index.
            if (slideIndex != renderedPercentLast) {
                // With 4 selected slides, the first frame drawn while the index is 2 reports 2 *
                // 0.25 = 0.5, the share of slides already finished.
                double progress = slideIndex * stepPercent;
                renderedPercentLast = slideIndex;

                options.getProgressCallback().reporting(progress);
            }
        }
    }
}
