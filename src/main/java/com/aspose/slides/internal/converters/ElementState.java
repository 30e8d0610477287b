package com.aspose.slides.internal.converters;

/** The validation state of one open element: its name, declaration and what its content has shown. */
public class ElementState extends ValidationState {
    public String localName;
    public String namespace;
    public ElementDecl elementDecl;
    public boolean hasChildren;
    public boolean isNil;
    public boolean declared;
}
