package com.aspose.slides.internal.svgstructure;

import com.aspose.slides.internal.svgtypes.SvgLength;

/** A marker (an arrowhead) drawn at the vertices of a line that names it. */
public class SvgMarker extends SvgStructureElement {
    public SvgMarker() {
        super("marker");
    }

    public void setMarkerUnits(String value) {
        attributes.setAttribute("markerUnits", value);
    }

    public void setMarkerWidth(SvgLength value) {
        attributes.setAttribute("markerWidth", value.toString());
    }

    public void setMarkerHeight(SvgLength value) {
        attributes.setAttribute("markerHeight", value.toString());
    }

    public void setOrient(String value) {
        attributes.setAttribute("orient", value);
    }
}
