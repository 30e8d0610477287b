package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.Uri;

/** Finds external XML resources (schemas, DTDs, included documents) named by URI. */
public abstract class XmlResolver
{
	/**
	 * The resource at the absolute URI as an object of the wanted class (usually a stream), or
	 * null when this resolver does not have it.
	 */
	public abstract Object getEntity(Uri absoluteUri, String role, Class<?> ofObjectToReturn);

	/** The relative reference resolved against the base URI; without a base it must be absolute. */
	public Uri resolveUri(Uri baseUri, String relativeUri)
	{
		if (baseUri == null || relativeUri == null && !baseUri.isAbsoluteUri())
		{
			return new Uri(relativeUri == null ? "" : relativeUri, Uri.RELATIVE_OR_ABSOLUTE);
		}
		return relativeUri == null ? baseUri : new Uri(baseUri, relativeUri);
	}
}
