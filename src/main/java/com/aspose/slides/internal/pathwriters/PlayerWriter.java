/*
 * Plays the records of a metafile into a segment tree. Construction prepares a TextWriter and one
 * EmfDeviceState kept for the writer's life, taking the resource context and font cache from the
 * render context. measureChar makes the root segment with the scaling transform and calls writeTo.
 * writeTo points the device state at the target box and a temporary 1x1 bitmap, then dispatches
 * each record in order through OperatorRegistry. It disposes the bitmap and iterator however the
 * loop ends.
 */
package com.aspose.slides.internal.pathwriters;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.kinds.PlayerKind;
import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.textoutput.TextWriter;
import com.aspose.slides.internal.textoutput.WordValue;
import com.aspose.slides.internal.textoutput.WriteBuffer;
import com.aspose.slides.internal.errors.WriterException;
import com.aspose.slides.internal.rendering.PlayerFrame;
import com.aspose.slides.internal.rendering.RenderSettings;
import com.aspose.slides.internal.rendering.WriterBase;
import com.aspose.slides.internal.operators.OperatorRegistry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.iobase.StreamBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeNames;

import java.util.Iterator;

public class PlayerWriter extends WriterBase
{
    private TextWriter textWriter;
    /** The device state the players are dispatched with; drawing goes into the box being written. */
    private final EmfDeviceState playerState = new EmfDeviceState();

    public PlayerWriter(RenderContext source, RenderSettings settings)
    {
        super(source, settings);
        WriteBuffer buffer = new WriteBuffer();
        this.textWriter = new TextWriter(buffer);
        // Only the low 16 bits of the player count are stored, so 70000 players are stored as
        // 4464.
        this.textWriter.setStorage(new WordValue(source.getSource().getPlayers().getCount() & 0x0000FFFF));
        this.textWriter.getStream().open(0L, source);
        this.playerState.setResourceContext(source.getResourceContext());
        this.playerState.setFontCache(source.getFontCache());
    }

    /**
     * A writer of the enhanced metafile read from stream (from its current position);
     * encoding is the code page of its single-byte text.
     */
    public PlayerWriter(StreamBase stream, Encoding encoding)
    {
        this(contextOf(PlayerFrame.read(stream, encoding)), new RenderSettings(ArgbColor.EMPTY.copy()));
    }

    private static RenderContext contextOf(PlayerFrame frame)
    {
        RenderContext context = new RenderContext();
        context.setSource(frame);
        return context;
    }

    /**
     * Writes the metafile into a new segment tree: the root maps matrix (the metafile area) onto
     * size, and the players are written into its one child box.
     */
    public final Segment measureChar(SizeF size, RectangleF matrix)
    {
        Segment root = new Segment();
        // Example: size 200x100 over a 100x50 matrix gives a scale of 2 in both directions. The
        // translation by -matrix origin is prepended, so (x, y) of the area lands at (0, 0).
        AffineMatrix trn = new AffineMatrix(size.getWidth() / matrix.getWidth(), 0, 0, size.getHeight() / matrix.getHeight(), 0, 0);
        trn.translatePrepend(-matrix.getX(), -matrix.getY(), 0);
        root.setParagraph(GeometryConverter.convertMatrix(trn));
        Segment box = new Segment();
        root.addChild(box);
        // The whole-area transform is passed on as the state for writeState.
        writeTo(box, trn);
        return root;
    }

    @Override
    protected void writeState(AffineMatrix state, TextWriter writer)
    {
        Segment segment = (Segment) writer.getSegment();
        // Each write starts with a fresh 1x1 bitmap as the writer's current image, which writeTo
        // disposes once the records are played.
        writer.setCurrent(new Bitmap2(1, 1));
    }

    @Override
    public void writeTo(Object box, AffineMatrix state)
    {
        this.textWriter.setSource(this.getSourceData());
        this.textWriter.writeValue(box);
        // writeState must run before the image goes to the device state, because setImage reads
        // the bitmap writeState creates; otherwise the device state would get no new bitmap.
        writeState(state, this.textWriter);
        this.playerState.setCurrentSegment(box);
        this.playerState.setImage(this.textWriter.getCurrent());
        Iterator<EmfPlayRecord> iterator = this.getFrame().getPlayers().iterator();
        try
        {
            while (iterator.hasNext())
            {
                EmfPlayRecord player = iterator.next();
                // Every record needs a registered operator; a record with none stops the write
                // with a WriterException naming its record type, and the finally block still
                // cleans up.
                if (!OperatorRegistry.tryDispatch(player, this.playerState))
                {
                    throw new WriterException(StringUtil.concat("Player for ", TypeNames.formatTypeName(PlayerKind.class, player.getRecordType()), " was not found."));
                }

                // A record of type 14 is dispatched and then ends the loop, so records after it
                // are not played.
                if (player.getRecordType() == 14)
                    break;
            }
        }
        finally
        {
            if (TypeChecker.isInstance(iterator, com.aspose.slides.ms.System.IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }

            // The temporary bitmap is disposed and cleared from both the writer and the device
            // state, so no disposed image is left for the next write.
            if (this.textWriter.getCurrent() != null)
            {
                this.textWriter.getCurrent().dispose();
                this.textWriter.setCurrent(null);
            }
            this.playerState.setImage(null);
        }
    }

}
