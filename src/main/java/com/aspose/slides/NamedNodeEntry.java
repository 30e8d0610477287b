/*
 * Mutable record of a name, a Long id and a list of AnchorEntry. getAnchors returns the live list,
 * so callers add anchors to it directly.
 */
package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

class NamedNodeEntry {
	private String name;
	private Long id;
	private List<AnchorEntry> anchors = new ArrayList<AnchorEntry>();

	public Long getId() {
		return id;
	}

	public void setId(Long value) {
		id = value;
	}

	public void setName(String value) {
		name = value;
	}

	public List<AnchorEntry> getAnchors() {
		return anchors;
	}

	public String getName() {
		return name;
	}
}
