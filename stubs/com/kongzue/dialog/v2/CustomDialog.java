// Stands in for CustomDialog of the kongzue dialog v2 library, which the registries don't serve. The app
// only declares a field of this type and calls none of its members.
package com.kongzue.dialog.v2;

public class CustomDialog {
}
