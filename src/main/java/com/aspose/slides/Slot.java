/*
 * Pairs a final int key with a mutable int value, which stays 0 under the one-argument
 * constructor.
 */
package com.aspose.slides;

class Slot {
	private final int key;
	private int value;

	public Slot(int key) {
		this.key = key;
	}

	public Slot(int key, int value) {
		this.key = key;
		this.value = value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final int getKey() {
		return key;
	}
}
