package com.aspose.slides.internal.rendering;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.textoutput.TextWriter;

/**
 * Base of the writers that play the records of a metafile into an output box. The metafile is the
 * source context's frame; subclasses prepare the text writer's state (writeState) and write the
 * players into a box under a transform (writeTo).
 */
public abstract class WriterBase
{
    private final RenderContext source;
    private final RenderSettings settings;

    protected WriterBase(RenderContext source, RenderSettings settings)
    {
        if (source == null)
        {
            throw new ArgumentNullException("source");
        }
        if (source.getSource() == null)
        {
            throw new ArgumentException("The context holds no metafile to write.");
        }
        this.source = source;
        this.settings = settings;
    }

    /** The metafile whose players are written. */
    public final PlayerFrame getFrame()
    {
        return source.getSource();
    }

    /** The context the metafile came with; the text writer reports it as its source. */
    public final RenderContext getSourceData()
    {
        return source;
    }

    /** How the metafile is played (background, size, quality modes), or null for the defaults. */
    public final RenderSettings getSettings()
    {
        return settings;
    }

    /** Prepares writer (its current bitmap and the like) before players are written under state. */
    protected abstract void writeState(AffineMatrix state, TextWriter writer);

    /** Writes the players of the frame into box, placed by state. */
    public abstract void writeTo(Object box, AffineMatrix state);
}
