/*
 * Carries the hash, value and mode that ProtectionKeySet.equals fills in before passing the record
 * to a Presentation or LoadOptions.
 */
package com.aspose.slides;

class SettingsRecord {
	long hash;
	Object value;
	Object mode;
}
