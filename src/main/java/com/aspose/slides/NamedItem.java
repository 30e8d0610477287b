/*
 * Holds a name and a description as two plain string properties with no validation; each setter
 * stores exactly what it is given, null included.
 */
package com.aspose.slides;

class NamedItem extends AxisFormatBase {
	private String name;
	private String description;

	// getter
	public final String getName() {
		return this.name;
	}

	// setter
	public final void setName(String value) {
		this.name = value;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setDescription(String value) {
		this.description = value;
	}


}
