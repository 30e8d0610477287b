package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.util.SortedKeyValueList;
import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.runtime.TypeChecker;

public class PdfObjectWriter extends PdfStreamWriter
{
	private final SortedKeyValueList objectOffsets = new SortedKeyValueList();
	public PdfObjectWriter(ImageStream stream)
	{
		super(stream);
		// This is the entry for object 0, so the count equals the xref size, including the free
		// entry.
		objectOffsets.add(0, 0);
	}
	public final int getObjectCount()
	{
		return objectOffsets.getCount();
	}
	public final void beginObject(PdfElement element)
	{
		// The offset is taken before the "obj" header, which is the position an xref entry must
		// point to.
		if (objectOffsets.containsKey(element.getObjectId()))
		{
			objectOffsets.set(element.getObjectId(), (int)getStream().getPosition());
		}
		else
		{
			objectOffsets.add(element.getObjectId(), (int)getStream().getPosition());
		}
		writeFormattedLinePair("{0} 0 obj", NumberFormatter.toIntString(element.getObjectId()));
	}
	public final int writeXref()
	{
		// The offset of the "xref" keyword is returned for the trailer's startxref.
		int startxref = (int)getStream().getPosition();
		writeLine("xref");
		writeFormattedLinePair("0 {0}", NumberFormatter.toIntString(objectOffsets.getCount()));
		// Object 0 heads the free list with generation 65535.
		writeLine("0000000000 65535 f");
		for (int i = 1; i < objectOffsets.getCount(); i++)
		{
			// Entries are emitted by sorted index, not by id. Line i matches object i only when
			// ids 1..n were each written once.
			writeFormattedLinePair("{0} 00000 n", NumberFormatter.toPaddedIntString(TypeChecker.castTo(objectOffsets.getByIndex(i), int.class).intValue()));
		}
		return startxref;
	}
	public final void endObject()
	{
		writeNewLine();
		writeLine("endobj");
	}
	private int xrefPosition = -1;

	/** The number the next new object gets, which is also the trailer's /Size. */
	public final int getNextObjectNumber()
	{
		return objectOffsets.getCount();
	}

	/** Reserves the xref entry of an object at the current offset; beginObject later moves it to its header. */
	public final void registerObject(int objectId)
	{
		if (!objectOffsets.containsKey(objectId))
		{
			objectOffsets.add(objectId, (int)getStream().getPosition());
		}
	}

	/** Writes the xref table once and gives its offset for startxref. */
	public final int getXrefPosition()
	{
		if (xrefPosition < 0)
		{
			xrefPosition = writeXref();
		}
		return xrefPosition;
	}

	private WriterContext pendingContext;

	/** Announces an object whose strings are encrypted when the document is; writeObject then opens it. */
	public final void beginObject(WriterContext context)
	{
		pendingContext = context;
	}

	/**
	 * Opens the indirect object of an element (its xref entry and "n 0 obj" header). After
	 * beginObject(WriterContext) the element's encryptor is set first, so its strings are
	 * encrypted with its own key.
	 */
	public final void writeObject(PdfElement element)
	{
		if (pendingContext != null)
		{
			setEncryptor(pendingContext.getSettings().hasEncryption()
					? pendingContext.getOutlines().getOrCreate(element.getObjectId(), 0) : null);
			pendingContext = null;
		}
		beginObject(element);
	}
	/** Opens an indirect object by number, for objects that are no PdfElement of their own. */
	public final void beginObject(int objectId)
	{
		if (objectOffsets.containsKey(objectId))
		{
			objectOffsets.set(objectId, (int)getStream().getPosition());
		}
		else
		{
			objectOffsets.add(objectId, (int)getStream().getPosition());
		}
		writeFormattedLinePair("{0} 0 obj", NumberFormatter.toIntString(objectId));
	}
}
