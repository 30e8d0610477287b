/*
 * Gives the three int codes for a tri-state load flag: 0 unset, 1 false, 2 true.
 */
package com.aspose.slides;

class LoadFlags {
	static int flagUnset = 0;
	static int flagTrue = 2;
	static int flagFalse = 1;
}
