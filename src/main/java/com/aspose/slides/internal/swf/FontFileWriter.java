/*
 * Emits a font definition for one face. writeFont writes the id, flag bits and name, and
 * writeGlyphOffsets follows with the glyph outlines, code table, metrics and advances taken from
 * the face's entry in the context. Glyph outlines go through ColorWriter. The offset table in
 * front of them is written twice: first reserved with zeros, then patched by moving the stream
 * position back once the outline sizes are known. The output stream therefore has to support
 * getPosition, setPosition and seek.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.ms.System.StringExtensions;

public class FontFileWriter extends OperatorWriter
{
    public FontFileWriter(PageContentWriter fontSwfTag)
    {
        super(fontSwfTag);
    }

    private void writeGlyphOffsets(FontFace fontFace)
    {
        // The order of resource.getCodes() fixes the glyph order, and the offsets, code table and
        // advances all follow it.
        ResourceName resource = getContext().getFontEntry(fontFace);
        getWriter().writeShort((short)resource.getCodes().length);
        // Offsets are measured from just after the glyph count. Example with two codes: two table
        // slots and the end-offset slot come before the first glyph, so offsets[0] equals the size
        // of three ints.
        long baseOffset = getWriter().getOutput().getStream().getPosition();
        int[] offsets = new int[resource.getCodes().length];
        // Reserve the offset table, it is filled in once the glyphs are written
        for (int i = 0; i < offsets.length; i++)
            getWriter().writeInt(0);

        // prevOffset marks the extra slot after the table. That slot later receives the offset at
        // which the last glyph ends.
        long prevOffset = getWriter().getOutput().getStream().getPosition();
        getWriter().writeInt(0);
        ColorWriter colorWriter = new ColorWriter(getContext());
        for (int i = 0; i < resource.getCodes().length; i++)
        {
            offsets[i] = (int)(getWriter().getOutput().getStream().getPosition() - baseOffset);
            int code = resource.getCodes()[i];
            // Code 32 gets the empty shape from writeDefaultColor instead of a glyph outline.
            if (code != 32)
            {
                colorWriter.writeColor(resource.getGlyph(code));
            }
            else
            {
                colorWriter.writeDefaultColor();
            }
        }

        // Patch order: the end offset goes into its slot first, then the whole table is rewritten
        // from baseOffset with the offsets recorded in the loop.
        int lastOffset = (int)(getWriter().getOutput().getStream().getPosition() - baseOffset);
        getWriter().getOutput().getStream().setPosition(prevOffset);
        getWriter().writeInt(lastOffset);
        getWriter().getOutput().getStream().setPosition(baseOffset);
        for (int i = 0; i < offsets.length; i++)
            getWriter().writeInt(offsets[i]);

        getWriter().getOutput().getStream().seek(0, 2);
        for (int i = 0; i < resource.getCodes().length; i++)
            getWriter().writeShort((short)resource.getCodes()[i]);

        // After the code table come ascent, descent and leading, then one advance per code, then
        // one all-zero rectangle per code, and finally a zero short.
        getWriter().writeShort(resource.getAscent());
        getWriter().writeShort(resource.getDescent());
        getWriter().writeShort(resource.getLeading());
        for (int i = 0; i < resource.getCodes().length; i++)
        {
            short id = resource.getAdvance(resource.getCodes()[i]);
            getWriter().writeShort(id);
        }

        for (int i = 0; i < resource.getCodes().length; i++)
            getWriter().writeRect(0, 0, 0, 0);

        getWriter().writeShort(0);
    }

    /**
     * Writes the context's font id, eight flag bits, a zero byte and the face name with _AW
     * appended. The name is a length byte followed by one byte per character, and & 255 keeps each
     * character's low 8 bits. Example: Arial becomes Arial_AW, written as 8 followed by those
     * eight characters.
     */
    public final void writeFont(FontFace fontFace)
    {
        LengthFieldWriter lengthWriter = new LengthFieldWriter(getContext());
        lengthWriter.beginTag();
        getWriter().writeShort(getContext().getFontId(fontFace));
        getWriter().writeBit(true, false);
        getWriter().writeBit(false, false);
        getWriter().writeBit(true, false);
        getWriter().writeBit(false, false);
        getWriter().writeBit(true, false);
        getWriter().writeBit(true, false);
        getWriter().writeBit(false, false);
        getWriter().writeBit(false, true);
        getWriter().writeByte(0);
        String name = StringExtensions.concat(fontFace.getName(), "_AW");
        getWriter().writeByte((byte)name.length() & 255);
        for (int i = 0; i < name.length(); i++)
            getWriter().writeByte((byte)name.charAt(i) & 255);

        writeGlyphOffsets(fontFace);
        getWriter().getOutput().getStream().seek(0, 2);
        lengthWriter.endTag(75);
    }

    /** Writes the font definition of a face; same as writeFont. */
    public final void writeFontFile(FontFace fontFace)
    {
        writeFont(fontFace);
    }
}
