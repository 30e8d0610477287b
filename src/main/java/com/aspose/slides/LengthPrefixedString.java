/*
 * Reads an int count and then a string from an image data reader; a zero count yields an empty
 * string and reads nothing more.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.ms.System.StringExtensions;

class LengthPrefixedString {
	private final int length;
	private final String value;

	private LengthPrefixedString(ImageDataReader reader) {
		this.length = reader.readInt();
		if (length == 0) {
			this.value = "";
		} else {
			this.value = StringExtensions.readString(reader);
			// The count is one more than the character count: a count of 6 needs a 5-character
			// string, or a FormatException is thrown.
			if ((this.value.length() + 1) != this.length) {
				throw new FormatException();
			}
		}
	}

	public static LengthPrefixedString readLengthPrefixed(ImageDataReader reader) {
		return new LengthPrefixedString(reader);
	}

	public final String getValue() {
		return this.value;
	}
}
