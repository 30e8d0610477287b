/*
 * Holds one package part's target, path, content type and byte kind, with an enabled flag that
 * starts true and can be switched off later.
 */
package com.aspose.slides;

class PackagePartEntry
{
	private String target;
	private String contentType;
	private String path;
	private byte kind;

	public PackagePartEntry(String target, String path, String contentType, byte kind)
	{
		this.target = target;
		this.path = path;
		this.contentType = contentType;
		this.kind = kind;
		enabled = true;
	}

	public final String getContentType()
	{
		return contentType;
	}

	private boolean enabled;

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	public final String getTarget()
	{
		return target;
	}

	/**
	 * Returns the text after the last slash, so "ppt/slides/slide1.xml" gives "slide1.xml"; a path
	 * without a slash comes back whole.
	 */
	public final String getFileName()
	{
		int slashIndex = com.aspose.slides.ms.System.StringUtil.lastIndexOfChar(path, '/');
		if (slashIndex < 0)
			return path;
		return com.aspose.slides.ms.System.StringUtil.substring(path, slashIndex + 1, path.length() - slashIndex - 1);
	}

	public final String getPath()
	{
		return path;
	}

	public final byte getKind()
	{
		return kind;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}
}
