/*
 * load chooses between inline decoding and a file read, and turns any failure of either into an
 * empty Resource rather than an exception, so callers check for empty bytes.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.svgdoc.ResourceUrl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Loads data: URIs (base64 or percent-encoded) and local files, the latter as absolute paths,
 * file: URLs or paths relative to a base folder. Anything else, network URLs included, gives an
 * empty resource: the reader never goes online.
 */
public class DefaultResourceLoader extends ResourceLoader
{
	/**
	 * Null leaves relative paths to resolve against the process working folder.
	 */
	private final File baseFolder;

	public DefaultResourceLoader()
	{
		this(null);
	}

	public DefaultResourceLoader(File baseFolder)
	{
		this.baseFolder = baseFolder;
	}

	@Override
	public Resource load(Object requester, ResourceUrl url)
	{
		if (url.isDataUri())
		{
			return decodeDataUri(url);
		}
		String location = url.getLocation();
		if (location.length() == 0 || location.matches("(?i)^(https?|ftp):.*"))
		{
			return new Resource(new byte[0], "");
		}
		if (location.regionMatches(true, 0, "file:", 0, 5))
		{
			location = location.substring(5);
			while (location.startsWith("//"))
			{
				location = location.substring(1);
			}
			location = new String(percentDecode(location), StandardCharsets.UTF_8);
		}
		File file = new File(location);
		if (!file.isAbsolute() && baseFolder != null)
		{
			file = new File(baseFolder, location);
		}
		try
		{
			return new Resource(Files.readAllBytes(file.toPath()), "");
		}
		catch (IOException | RuntimeException e)
		{
			return new Resource(new byte[0], "");
		}
	}

	private static Resource decodeDataUri(ResourceUrl url)
	{
		String href = url.getHref();
		int comma = href.indexOf(',');
		if (comma < 0)
		{
			return new Resource(new byte[0], url.getMediaType());
		}
		// The head is the text between the data: prefix and the first comma: the media type and an
		// optional ;base64 flag.
		String head = href.substring(5, comma);
		String data = href.substring(comma + 1);
		try
		{
			byte[] bytes;
			if (head.toLowerCase(java.util.Locale.ROOT).endsWith(";base64"))
			{
				// Whitespace is removed before decoding, and malformed base64 throws
				// IllegalArgumentException, which yields the empty resource below.
				bytes = Base64.getMimeDecoder().decode(data.replaceAll("\\s", ""));
			}
			else
			{
				bytes = percentDecode(data);
			}
			return new Resource(bytes, url.getMediaType());
		}
		catch (IllegalArgumentException e)
		{
			return new Resource(new byte[0], url.getMediaType());
		}
	}

	private static byte[] percentDecode(String s)
	{
		byte[] in = s.getBytes(StandardCharsets.UTF_8);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(in.length);
		for (int i = 0; i < in.length; i++)
		{
			// Works on UTF-8 bytes, so non-ASCII text passes through as its encoding; a % needs
			// two hex digits after it, e.g. "%41" gives A while "50%" is copied as is.
			int hi = i + 2 < in.length ? Character.digit(in[i + 1], 16) : -1;
			int lo = i + 2 < in.length ? Character.digit(in[i + 2], 16) : -1;
			if (in[i] == '%' && hi >= 0 && lo >= 0)
			{
				out.write((hi << 4) | lo);
				i += 2;
			}
			else
			{
				out.write(in[i]);
			}
		}
		return out.toByteArray();
	}
}
