package com.aspose.slides.internal.odf;

/**
 * The xlink:type values: the same list as {@link XlinkTypeCodec}, whose parse and format this
 * class shares.
 */
public class TypeExtensions extends XlinkTypeCodec {
}
