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

	/**
	 * The reference resolved against the base URI; without an absolute base it is returned as
	 * given, and without a reference the base is.
	 */
	public Uri resolveUri(Uri baseUri, String relativeUri)
	{
		if (relativeUri == null)
		{
			return baseUri != null ? baseUri : new Uri("", Uri.RELATIVE_OR_ABSOLUTE);
		}
		if (baseUri == null || !baseUri.isAbsoluteUri())
		{
			return new Uri(relativeUri, Uri.RELATIVE_OR_ABSOLUTE);
		}
		return new Uri(baseUri, relativeUri);
	}
}
