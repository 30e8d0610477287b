package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.outlines.OutlineNode;
import com.aspose.slides.ms.System.StringUtil;

public abstract class PdfElement
{
	private String resourceName;
	public final int getObjectId()
	{
		return objectId;
	}
	protected WriterContext context;
	private final int objectId;
	/**
	 * The object id is taken from the context when the element is constructed, so ids follow
	 * creation order, not the order in which elements are written.
	 */
	protected PdfElement(WriterContext context)
	{
		this.context = context;
		objectId = context.nextObjectId();
	}
	public final WriterContext getContext()
	{
		return context;
	}
	public abstract void writeTo(PdfObjectWriter writer);
	/** Writes the element; the same as writeTo. */
	public final void write(PdfObjectWriter writer)
	{
		writeTo(writer);
	}
	public final String getReference()
	{
		// The generation is always 0, so object 12 is referenced as "12 0 R".
		return StringUtil.format("{0} 0 R", objectId);

	}
	public final boolean isResource()
	{
		return getResourceType() != 0;
	}
	public final String getResourceName()
	{
		// The name is built once and cached. A non-resource gets null here and never reaches
		// buildResourceName.
		if (resourceName == null && isResource())
		{
			resourceName = buildResourceName();
		}
		return resourceName;
	}
	/** The key the element is registered and written under in /Resources: its resource name. */
	public final String getResourceKey()
	{
		return getResourceName();
	}
	// 0 means the element is not a resource.
	public int getResourceType()
	{
		return getKind();
	}
	/** The resource kind of the element: 1 font, 2 pattern, 3 graphics state, 4 XObject; 0 none. */
	public int getKind()
	{
		return 0;
	}
	protected String buildResourceName()
	{
		if (!isResource())
		{
			throw new InvalidOperationException("Tried to generate a resource name not being a resource.");
		}
		// The name is the registry prefix for this type plus one more than the counter's value, so
		// a counter value of 2 gives suffix 3.
		return StringUtil.format("{0}{1}", ResourceRegistry.getResourceName(getResourceType()), context.getResourceCounter().countResources(getResourceType()) + 1);
	}
	protected final OutlineNode getEncryptionNode()
	{
		// Keyed by this object's id with generation 0. Returns null when encryption is off, so
		// callers pass null to the writer.
		return context.getSettings().hasEncryption() ? context.getOutlines().getOrCreate(objectId, 0) : null;
	}
}
