package com.aspose.slides.internal.odf;

/**
 * The xlink:show values: the same list as {@link ShowMapper}, whose parse and format this class
 * shares.
 */
public class ShowAttribute extends ShowMapper {
}
