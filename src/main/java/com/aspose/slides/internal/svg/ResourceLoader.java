package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.svgdoc.ResourceUrl;

/**
 * Fetches the external resources an SVG document refers to: images, style sheets and other
 * documents. The requester is the reader asking, so one loader can serve several readers.
 */
public abstract class ResourceLoader extends Object
{
	/** Loaded bytes with their media type (empty when unknown). */
	public static final class Resource
	{
		private final byte[] bytes;
		private final String mediaType;

		public Resource(byte[] bytes, String mediaType)
		{
			this.bytes = bytes == null ? new byte[0] : bytes;
			this.mediaType = mediaType == null ? "" : mediaType;
		}

		public byte[] getBytes()
		{
			return bytes;
		}

		public String getMediaType()
		{
			return mediaType;
		}

		/** The bytes as UTF-8 text, for style sheets and documents. */
		public String getText()
		{
			return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/** The resource url names; a resource that cannot be had gives an empty one. */
	public abstract Resource load(Object requester, ResourceUrl url);
}
