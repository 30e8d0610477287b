package com.aspose.slides.internal.fonts;

public class GlyphData
{
	private final FontTableReader source;
	private final int count;

	// Offsets of the glyph definitions; their layout depends on the format value.
	private final int[] offsets;
	private final short format;


	private final byte[] data;

	public GlyphData(FontTableReader source)
	{
		this.source = source;

		count = (this.source.readUInt16()) & 0xFFFF;
		// offSize is a single byte (1 to 4) in a CFF INDEX
		format = (short) (this.source.readByte() & 0xFF);
		offsets = (this.source.readOffsets(format, count + 1));

		// the last offset gives the size of the glyph data
		int data_length = offsets[count] - 1;

		data = (readData(data_length));
	}

	private byte[] readData(int length)
	{
		final int chunkSize = 65536;
		if (length <= chunkSize)
		{
			return this.source.getReader().readBytes(length);
		}

		// read in pieces so that the buffer only grows with the bytes actually present
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		int remaining = length;
		while (remaining > 0)
		{
			int requested = Math.min(remaining, chunkSize);
			byte[] chunk = this.source.getReader().readBytes(requested);
			out.write(chunk, 0, chunk.length);
			remaining -= chunk.length;
			if (chunk.length < requested)
			{
				break;
			}
		}
		return out.toByteArray();
	}

	public final byte[] getData()
	{
		return data;
	}
}
