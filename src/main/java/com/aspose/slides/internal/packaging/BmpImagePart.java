/*
 * Describes a BMP image part by its content type and file extension.
 */
package com.aspose.slides.internal.packaging;

public class BmpImagePart extends ImageType {
	@Override
	public String getContentType() {
		return "image/bmp";
	}

	@Override
	public String getExtension() {
		return "bmp";
	}
}
