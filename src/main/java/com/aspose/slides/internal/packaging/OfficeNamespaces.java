/*
 * Gives every part type that extends it one shared map from XML prefix to namespace URI, filled
 * with five entries in the static block when the class loads.
 */
package com.aspose.slides.internal.packaging;

public abstract class OfficeNamespaces extends PartBase {
    private static final com.aspose.slides.Collections.Generic.SortedList<String, String> NAMESPACES =
	    new com.aspose.slides.Collections.Generic.SortedList<String, String>();
	static {
		NAMESPACES.addItem("p14", "http://schemas.microsoft.com/office/powerpoint/2010/main");
		NAMESPACES.addItem("p15", "http://schemas.microsoft.com/office/powerpoint/2012/main");
		NAMESPACES.addItem("p159", "http://schemas.microsoft.com/office/powerpoint/2015/09/main");
		NAMESPACES.addItem("a14", "http://schemas.microsoft.com/office/drawing/2010/main");
		NAMESPACES.addItem("p188", "http://schemas.microsoft.com/office/powerpoint/2018/8/main");
	}

	@Override
	public com.aspose.slides.Collections.Generic.SortedList<String, String> getPrefixMap() {
		// Returns the static map itself, so a change made through it is seen by all subclasses.
		return NAMESPACES;
	}	
}
