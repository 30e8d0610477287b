package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.graphics.FrameSize;

/**
 * Options of the animated GIF export: the frame size (empty for the slide size), whether hidden
 * slides are exported, the frame rate of transitions and the time each slide is shown.
 */
public class GifOptions
{
    private final FrameSize frameSize = new FrameSize();
    private boolean exportHiddenSlides;
    private int transitionFps = 25;
    private int defaultDelay = 1000;
    private IProgressCallback progressCallback;

    /** The size of the frames in pixels; empty means the size of the slides. */
    final FrameSize getFrameSizeInternal()
    {
        return frameSize;
    }

    /** Whether hidden slides are exported too. */
    public final boolean getExportHiddenSlides()
    {
        return exportHiddenSlides;
    }

    public final void setExportHiddenSlides(boolean value)
    {
        exportHiddenSlides = value;
    }

    /** The frames per second of slide transitions. */
    public final int getTransitionFps()
    {
        return transitionFps;
    }

    /** Negative values are rejected. */
    public final void setTransitionFps(int value)
    {
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        transitionFps = value;
    }

    /** How long each slide is shown, in milliseconds, unless its own timing says otherwise. */
    public final int getDefaultDelay()
    {
        return defaultDelay;
    }

    public final void setDefaultDelay(int value)
    {
        defaultDelay = value;
    }

    /** The callback that receives the export's progress in percent, or null. */
    public final IProgressCallback getProgressCallback()
    {
        return progressCallback;
    }

    public final void setProgressCallback(IProgressCallback value)
    {
        progressCallback = value;
    }
}
