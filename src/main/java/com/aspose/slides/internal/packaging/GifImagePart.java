/*
 * Describes a GIF image part: its content type, its extension, and isCompressed reporting false.
 */
package com.aspose.slides.internal.packaging;

public class GifImagePart extends ImageType {
	@Override
	public String getContentType() {
		return "image/gif";
	}

	@Override
	public boolean isCompressed() {
		return false;
	} 

	@Override
	public String getExtension() {
		return "gif";
	}
}
