/*
 * A container that looks up text among its ChildRecord children by their header instance,
 * returning an empty string when no child matches. A separate child of type 0x2ee5 is returned as
 * the info record.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

public class StringRecord extends BaseRecord {
	private static final int[] CHILD_TYPES = new int[] { 0x0fba, 0, 0x2ee5, Integer.MAX_VALUE };

	public StringRecord() {
        getHeader().setType(12004);
	}

	/**
	 * Scans the children in order and skips any that are not ChildRecord, so when two children
	 * share an instance the first one wins.
	 */
	public final String getStringById(short id) {
		for (int i = 0; i < getChildren().size(); i++) {
			if (!TypeChecker.isInstance(getChildren().get_Item(i), ChildRecord.class)) {
				continue;
			}
			if (((ChildRecord) getChildren().get_Item(i)).getHeader().getInstance() == id) {
				return ((ChildRecord) getChildren().get_Item(i)).getText();
			}
		}
		return "";
	}

	@Override
	protected int[] getChildTypes() {
		return StringRecord.CHILD_TYPES;
	}

	public final String getString() {
		// Looks up the child whose instance is 0.
		return getStringById((short) 0);
	}

	public final StringInfoRecord getInfoRecord() {
		return TypeChecker.asType(findChild(0x2ee5), StringInfoRecord.class);
	}
}
