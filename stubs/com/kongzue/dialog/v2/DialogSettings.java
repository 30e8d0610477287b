// Stands in for DialogSettings of the kongzue dialog v2 library, which the registries don't serve: only
// the members this app calls.
package com.kongzue.dialog.v2;

/**
 * Settings shared by every dialog shown afterwards.
 */
public class DialogSettings {

    /**
     * The look of the dialogs: 0 material, 1 kongzue, 2 iOS-like. The stand-in draws all three as the
     * platform's alert dialog.
     */
    public static int style = 0;
}
