package com.aspose.slides.internal.converters;

import java.util.ArrayList;
import java.util.List;

/** The facets of one restriction step, in document order. */
public class FacetList {
    private final List<Facet> facets = new ArrayList<Facet>();

    /** The facets among the children of a restriction (or of the simple type holding it). */
    public static FacetList from(SchemaItem owner) {
        FacetList list = new FacetList();
        for (SchemaItem child : owner.getChildren()) {
            if (Facet.typeOf(child.getKind()) != 0) {
                list.add(Facet.from(child));
            }
        }
        return list;
    }

    public void add(Facet facet) {
        facets.add(facet);
    }

    public int size() {
        return facets.size();
    }

    public Facet get(int index) {
        return facets.get(index);
    }
}
