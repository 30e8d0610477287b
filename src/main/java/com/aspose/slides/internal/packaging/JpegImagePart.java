/*
 * Describes a JPEG image part: its content type, the "jpeg" extension, and isCompressed reporting
 * false.
 */
package com.aspose.slides.internal.packaging;

public class JpegImagePart extends ImageType {
	@Override
	public String getContentType() {
		return "image/jpeg";
	}

	@Override
	public boolean isCompressed() {
		return false;
	}

	@Override
	public String getExtension() {
		return "jpeg";
	}
}
