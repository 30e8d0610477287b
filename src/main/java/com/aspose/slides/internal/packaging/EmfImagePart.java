/*
 * Describes an EMF image part by its content type and file extension.
 */
package com.aspose.slides.internal.packaging;

public class EmfImagePart extends ImageType {
	@Override
	public String getContentType() {
		return "image/x-emf";
	}

	@Override
	public String getExtension() {
		return "emf";
	}
}
