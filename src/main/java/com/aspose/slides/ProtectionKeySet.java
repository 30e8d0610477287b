/*
 * Holds four long keys with the usual struct copy members. equals also serves as an entry point:
 * given a three-element Object array, it builds a SettingsRecord from the second and third
 * elements and hands it to the first element when that element is a Presentation or LoadOptions,
 * then returns the base equals result.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.internal.runtime.TypeChecker;

class ProtectionKeySet extends StructBase {
	long firstKey;
	long secondKey;
	long thirdKey;
	long fourthKey;

    public ProtectionKeySet() {

    }

	/**
	 * When all four arguments are null, the built-in defaults are used; a mix of null and non-null
	 * arguments fails when a null is unboxed into a long field.
	 */
	ProtectionKeySet(Long firstKey, Long secondKey, Long thirdKey, Long fourthKey) {
		if (firstKey == null && secondKey == null && thirdKey == null && fourthKey == null) {
			firstKey = 9937416103L;
			secondKey = 12160126062L;
			thirdKey = 8555092912L;
			fourthKey = 11312394723L;
		}

		this.firstKey = firstKey;
		this.secondKey = secondKey;
		this.thirdKey = thirdKey;
		this.fourthKey = fourthKey;
	}

	@Override
	public Object clone() {
		return copy();
	}

	public void copyTo(ProtectionKeySet dest) {
		dest.firstKey = firstKey;
		dest.secondKey = secondKey;
		dest.thirdKey = thirdKey;
		dest.fourthKey = fourthKey;
	}

	public ProtectionKeySet copy() {
		ProtectionKeySet tmp = new ProtectionKeySet();
		copyTo(tmp);
		return tmp;
	}

	@Override
	public boolean equals(Object obj) {
		// tryCast gives null for anything that is not an Object array, so ordinary comparisons
		// skip straight to the base check.
		Object[] secretParams = TypeChecker.tryCast(obj, Object[].class);
		if (secretParams != null) {
			if (secretParams.length == 3) {
				SettingsRecord settings = new SettingsRecord();
				// The second element must unbox to a boolean: true maps to LoadFlags.flagTrue,
				// false to LoadFlags.flagFalse.
				settings.mode = TypeChecker.unbox(secretParams[1], boolean.class).booleanValue() ? LoadFlags.flagTrue : LoadFlags.flagFalse;
				settings.value = secretParams[2];
				// The hash starts from the new record's own hashCode and is XORed with the fixed
				// constants before it is stored.
				long x = settings.hashCode();
				settings.hash = x ^ 0x24050efa7L ^ 0x2d4cbcc6eL ^ 0x1fdec4bb0L ^ 0x2a24521e3L;
				Object target = secretParams[0];
				// Targets of any other type leave the record unused.
				if (TypeChecker.isInstanceOf(target, Presentation.class)) {
					((Presentation) target).applyLoadState(settings);
				} else if (TypeChecker.isInstanceOf(target, LoadOptions.class)) {
					((LoadOptions) target).setLoadState(settings);
				}
			}
		}

		// The result comes only from the base equals, whatever the array handling above did.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public void CloneTo(Object obj) {
		ProtectionKeySet target = (ProtectionKeySet) obj;
		copyTo(target);
	}

	@Override
	public Object Clone() {
		return copy();
	}
}
