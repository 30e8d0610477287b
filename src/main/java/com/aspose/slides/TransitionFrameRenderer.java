/*
 * Turns a sequence of slides into timed frames for an animated image. renderSlides renders each
 * visible slide to a bitmap and calls animate to play that slide's transition, starting from the
 * previous slide's image, as a series of intermediate frames. It then emits the slide itself with
 * its advance time or the default delay. playAnimation draws the intermediate frames onto the
 * shared surface bitmap, and every frame leaves through emitFrame as a ColorEntry holding a bitmap
 * and a delay. slideIndex counts finished slides for progress readers, and dispose releases the
 * surface.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.drawing.FrameSizeF;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.gif.ExtentRecord;
import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.quantizer.ColorEntry;
import com.aspose.slides.internal.runtime.MulticastEvent;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.AsyncDelegate;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TransitionFrameRenderer implements IDisposable {
    /**
     * Frames per second for transition animations. 0 is accepted and makes each animation a single
     * frame (see playAnimation).
     */
    private int transitionFps = 25;
    private boolean exportHiddenSlides;

    /**
     * Size of every rendered frame. Slides, the surface and the animation steps are all created at
     * this size.
     */
    public final FrameSize frameSinks = new FrameSize();
    /**
     * Holds the subscribers for produced frames. The dispatch delegate calls each registered
     * handler in turn, on the calling thread, with the same ColorEntry.
     */
    public final MulticastEvent<AsyncDelegate<ColorEntry>> frameEvent = new MulticastEvent<AsyncDelegate<ColorEntry>>() {
        {
            // Forwards each frame to every subscribed handler.
            frameHandler = new AsyncDelegate() {
                public void dispatch(ColorEntry colorEntry) {
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
                        AsyncDelegate<ColorEntry> sink = (AsyncDelegate<ColorEntry>) iterator.next();
                        sink.invoke(colorEntry);
                    }
                }

                @Override
                public void invoke(Object colorEntry) {
                    dispatch((ColorEntry) colorEntry);
                }
            };
        }
    };
    private AsyncDelegate<ColorEntry> frameHandler;
    /**
     * Number of slides fully emitted in the current renderSlides call. It is reset to 0 when the
     * call starts, and skipped hidden slides don't count.
     */
    private int slideIndex;
    /**
     * Drawing target for every animation step. It is created once at frame size and overwritten by
     * each step, so every frame emitted from it carries the same bitmap object.
     */
    private final Bitmap2 surface;
    private int defaultDelay;

    /**
     * Rejects a null presentation and sizes the surface from the frame size given here.
     */
    public TransitionFrameRenderer(Presentation presentation, FrameSize frameSize) {
        if (presentation == null) {
            throw new ArgumentNullException("presentation");
        }

        this.presentation = presentation;
        frameSize.copyTo(frameSinks);

        // Used for a slide whose advance time is zero or negative.
        setDefaultDelay(1000);

        surface = new Bitmap2(frameSinks.getWidth(), frameSinks.getHeight());
    }

    private static int quantizeDuration(double[] timing) {
        // Converts seconds to an integer duration through milliseconds. It writes the rounded
        // value back into timing[0] as seconds, so callers advance their clock by the same amount
        // the returned duration represents.
        int duration = ExtentRecord.toInt(ExtentRecord.fromValue(Operators.castTo((timing[0] * 1000), 14)));
        timing[0] = (duration * 0.001);
        return duration;
    }

    private void animate(ISlideShowTransition transition, Bitmap2 slide, Bitmap2 prevSlide) {
        // Total transition length in seconds, taken from the speed setting. The branches that play
        // in two halves subtract the first half before the final playAnimation call.
        double duration = (DirectionOffsets.getThreshold(transition.getSpeed()) * 0.001);
        double beginTime = 0;

        ShapeAnimation step;

        // With a previous slide, the first half plays with that slide as owner, a white background
        // and a transparent source, and the second half uses the new slide with those colors
        // swapped. With no previous slide, beginTime stays 0 and the new slide gets the full
        // duration.
        if (transition.getType() == 9) {
            AnimatedLayer animation = new AnimatedLayer(frameSinks.copy());
            step = animation;

            if (prevSlide != null) {
                animation.setOwner(prevSlide);
                animation.setBackground(ArgbColor.getWhite());
                animation.setSource(ArgbColor.getTransparent());

                beginTime += duration / 2;
                playAnimation(step, duration / 2);
            }

            animation.setOwner(slide);
            animation.setBackground(ArgbColor.getTransparent());
            animation.setSource(ArgbColor.getWhite());

            duration -= beginTime;
        } else if (transition.getType() == 40) {
            // Both halves always play. The first has a transparent background, a black source and
            // no owner set here. The second runs on the new slide with a black background and a
            // white source.
            AnimatedLayer animation = new AnimatedLayer(frameSinks.copy());
            step = animation;

            animation.setBackground(ArgbColor.getTransparent());
            animation.setSource(ArgbColor.getBlack());

            beginTime += duration / 2;
            playAnimation(step, duration / 2);

            animation.setOwner(slide);
            animation.setBackground(ArgbColor.getBlack());
            animation.setSource(ArgbColor.getWhite());

            // Leaves the second half for the final playAnimation call. For example, a 1.0 s
            // transition plays 0.5 s above and 0.5 s at the end.
            duration -= beginTime;
        } else if (transition.getType() == 13 || transition.getType() == 5) {
            // The previous slide is the bounds image and the new slide is the clip. The second
            // listed type also sets the flipped flag.
            OffsetShadowRenderer animation = new OffsetShadowRenderer();
            step = animation;
            animation.setBounds(prevSlide);
            animation.setClip(slide);

            Point offset;

            if (transition.getType() == 13) {
                // Without the expected direction value, the step plays for the full duration with
                // no offset set, and the method returns early.
                if (!Operators.isType(transition.getValue(), SideDirectionTransition.class)) {
                    playAnimation(step, duration);
                    return;
                }

                offset = DirectionOffsets.getAdjacentOffset(((SideDirectionTransition) transition.getValue()).getDirection());
            } else {
                animation.setFlipped(true);

                if (!Operators.isType(transition.getValue(), EightDirectionTransition.class)) {
                    playAnimation(step, duration);
                    return;
                }

                offset = DirectionOffsets.getNeighbourOffset(((EightDirectionTransition) transition.getValue()).getDirection());
            }

            Point point = offset.copy();
            FrameSize sinks = frameSinks.copy();

            // Scales the frame size by the unit direction offset, with X negated. For a 960x540
            // frame and offset (1, 0), the offset becomes (-960, 0).
            sinks.setWidth(sinks.getWidth() * -point.coordX);
            sinks.setHeight(sinks.getHeight() * point.coordY);

            animation.setOffset(sinks.copy());
        } else if (transition.getType() == 12) {
            // The roles are the reverse of the branch above: the previous slide is the clip and
            // the new slide is the bounds. Here X is not negated, so (1, 0) on a 960x540 frame
            // gives (960.0, 0.0). Without an eight-direction value no offset is set.
            ShadowEffectRenderer animation = new ShadowEffectRenderer();
            step = animation;
            animation.setClip(prevSlide);
            animation.setBounds(slide);

            if (Operators.isType(transition.getValue(), EightDirectionTransition.class)) {
                Point point = DirectionOffsets.getNeighbourOffset(((EightDirectionTransition) transition.getValue()).getDirection()).copy();

                FrameSizeF offset = FrameSize.toFrameSizeF(frameSinks).copy();
                offset.setWidth(offset.getWidth() * point.coordX);
                offset.setHeight(offset.getHeight() * point.coordY);

                animation.setOffset(new com.aspose.slides.internal.graphics.PointF(offset.getWidth(), offset.getHeight()));
            }
        } else if (transition.getType() == 20 || transition.getType() == 17) {
            // Rotation starts at 0 and stays there for direction values not listed below, and for
            // any other value type.
            RotatedGradientFillFormat animation = new RotatedGradientFillFormat(frameSinks.copy());
            step = animation;
            animation.setOwner(slide);
            animation.setRotationAngle(0);

            if (Operators.isType(transition.getValue(), SideDirectionTransition.class)) {
                // Side directions 1, 2 and 3 rotate by a quarter turn, minus a quarter turn and a
                // half turn. The corner directions map to odd multiples of an eighth turn.
                switch (((SideDirectionTransition) transition.getValue()).getDirection()) {
                    case 1:
                        animation.setRotationAngle(Math.PI / 2);
                        break;
                    case 2:
                        animation.setRotationAngle(-Math.PI / 2);
                        break;
                    case 3:
                        animation.setRotationAngle(Math.PI);
                        break;
                }
            } else if (Operators.isType(transition.getValue(), CornerDirectionTransition.class)) {
                switch (((CornerDirectionTransition) transition.getValue()).getDirection()) {
                    case 0:
                        animation.setRotationAngle(-Math.PI / 4);
                        break;
                    case 1:
                        animation.setRotationAngle(Math.PI / 4);
                        break;
                    case 2:
                        animation.setRotationAngle(-3 * Math.PI / 4);
                        break;
                    case 3:
                        animation.setRotationAngle(3 * Math.PI / 4);
                        break;
                }
            }
        } else if (transition.getType() == 16) {
            // The previous slide is the owner and the new slide is the effect image. Direction and
            // gradient mode are set only for a split value.
            SplitTransitionRenderer animation = new SplitTransitionRenderer(frameSinks.copy());
            step = animation;
            animation.setOwner(prevSlide);
            animation.setEffect(slide);

            if (Operators.isType(transition.getValue(), SplitTransition.class)) {
                SplitTransition tval = (SplitTransition) transition.getValue();
                animation.setDirection(tval.getDirection());
                // A horizontal split (orientation 0) opens along a vertical gradient (mode 1).
                animation.setGradientMode(tval.getOrientation() == 0 ? 1 : 0);
            }
        } else if (transition.getType() == 21) {
            // Without an in-out value no transition frames are produced. renderSlides still emits
            // the slide itself afterwards.
            if (!Operators.isType(transition.getValue(), InOutTransition.class)) {
                return;
            }

            InOutTransition tval = (InOutTransition) transition.getValue();
            ReversibleRenderer animation = new ReversibleRenderer(frameSinks.copy());
            step = animation;
            animation.setOwner(slide);
            // Direction 0 selects reversed playback.
            animation.setReversed(tval.getDirection() == 0);
        } else if (transition.getType() == 3 || transition.getType() == 7) {
            DiamondLineCap animation = new DiamondLineCap(frameSinks.copy());
            step = animation;
            animation.setOwner(slide);
            // Only the first of the two types draws filled.
            animation.setFilled(transition.getType() == 3);
        } else if (transition.getType() == 11) {
            CornerHandleFrame animation = new CornerHandleFrame(frameSinks.copy());
            step = animation;
            animation.setOwner(slide);
        } else {
            // Other transition types produce no intermediate frames.
            step = null;
        }

        if (step != null) {
            playAnimation(step, duration);
        }
    }

    // Renders the animation at the transition frame rate and emits each rendered frame.
    private void playAnimation(ShapeAnimation step, double seconds) {
        // deltaTime turns elapsed seconds into a 0..1 progress value for step.apply. With 0.5 s in
        // total, 0.25 s elapsed gives 0.5.
        double deltaTime = 1.0d / seconds;
        double interval = (1 / (double) getTransitionFps());
        double[] timing = new double[1];
        double beginTime = 0, endTime;
        int duration;

        ImageWrapper clip = ImageWrapper.fromImage(surface);
        try {
            step.onStart();

            try {
                // Trace for seconds 0.5 at 25 fps: the interval is 0.04, frames are emitted for
                // end times 0.04 through 0.48, and the pass at i = 12 (end time 0.52) draws one
                // more frame and breaks. At 0 fps the interval is infinite, so the first pass
                // breaks at once and that single frame gets the whole duration.
                for (int i = 0; ; i++) {
                    float arg = (float) (deltaTime * beginTime);
                    step.apply(clip, arg);

                    endTime = (i + 1) * interval;

                    if (endTime <= seconds) {
                        timing[0] = (endTime - beginTime);
                        duration = quantizeDuration(timing);

                        // Advancing by the rounded step carries any rounding remainder into the
                        // next frame, so the summed delays follow the elapsed time. A step that
                        // rounds to zero instead moves the clock straight to endTime.
                        if (duration > 0) {
                            beginTime += timing[0];
                        } else {
                            beginTime = endTime;
                        }

                        emitFrame(surface, duration);
                    } else {
                        break;
                    }
                }

                // The frame drawn in the breaking pass is emitted with the time remaining up to
                // seconds.
                timing[0] = (seconds - beginTime);
                duration = quantizeDuration(timing);
                endTime = timing[0];

                emitFrame(surface, duration);
            } finally {
                // onFinish runs even when apply or a frame handler throws. The wrapper around the
                // surface is disposed after it.
                step.onFinish();
            }
        } finally {
            if (clip != null) {
                clip.dispose();
            }
        }
    }

    private void emitFrame(Bitmap2 surface, int delay) {
        // Reads the handler once, so the null check and the call use the same delegate.
        AsyncDelegate<ColorEntry> outerHandler = frameHandler;
        if (outerHandler != null) {
            outerHandler.invoke(new ColorEntry(surface, delay));
        }
    }

    private void setSlideIndex(int slideIndex) {
        this.slideIndex = slideIndex;
    }

    @Override
    public final void dispose() {
        surface.dispose();
    }

    public final int getDefaultDelay() {
        return defaultDelay;
    }

    public final void setDefaultDelay(int defaultDelay) {
        this.defaultDelay = defaultDelay;
    }

    public final Presentation presentation;

    public final void renderSlides(IGenericEnumerable<ISlide> slides) {
        // Progress restarts at 0 for each call.
        setSlideIndex(0);

        Bitmap2 animatedSlide;
        Bitmap2 oldSlide = null;

        Iterator iterator = slides.iterator();
        try {
            while (iterator.hasNext()) {
                ISlide srcSlide = (ISlide) iterator.next();
                // Hidden slides are skipped unless enabled. They produce no frames, don't advance
                // slideIndex, and the previous image stays the one from before them.
                if (srcSlide.getHidden() && !isExportHiddenSlides()) {
                    continue;
                }
                animatedSlide = ((Slide) srcSlide).renderToSizeImage(frameSinks.copy());

                ISlideShowTransition transition = srcSlide.getSlideShowTransition();

                // For the first emitted slide oldSlide is null, so transitions that need a
                // previous image get none.
                animate(transition, animatedSlide, oldSlide);

                // The advance time is truncated to an int. Zero or negative falls back to the
                // default delay.
                int defaultDelay = (int) transition.getAdvanceAfterTime();
                if (defaultDelay <= 0) {
                    defaultDelay = getDefaultDelay();
                }

                emitFrame(animatedSlide, defaultDelay);

                // Incremented only after the slide's final frame, so all frames of a slide,
                // including its incoming transition, are emitted under the same index.
                setSlideIndex(getSlideIndex() + 1);
                // This slide's image becomes the starting image for the next slide's transition.
                oldSlide = animatedSlide;
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final void setExportHiddenSlides(boolean value) {
        exportHiddenSlides = value;
    }

    public final boolean isExportHiddenSlides() {
        return exportHiddenSlides;
    }

    public final int getTransitionFps() {
        return transitionFps;
    }

    public final void setTransitionFps(int value) {
        // Negative rates are rejected. 0 is accepted.
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value");
        }
        if (value != transitionFps) {
            transitionFps = value;
        }
    }

    public final int getSlideIndex() {
        return slideIndex;
    }
}
