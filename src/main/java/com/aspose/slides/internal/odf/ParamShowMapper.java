package com.aspose.slides.internal.odf;

/**
 * The xlink:show values of embedded objects, plug-ins and parameters: the same list as
 * {@link ShowMapper}, whose parse and format this class shares.
 */
public class ParamShowMapper extends ShowMapper {
}
