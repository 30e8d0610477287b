/*
 * Holds two password strings and a permission integer as plain mutable fields; the no-argument
 * constructor leaves both passwords null, and either constructor starts the permissions at -4.
 */
package com.aspose.slides.internal.structure;

/** Passwords and permission bits of an encrypted PDF. */
public class EncryptionSettings {
    private String userPassword;
    private String ownerPassword;
    /**
     * -4 in two's complement is every bit set except the lowest two.
     */
    private int permissions = -4;

    public EncryptionSettings() {
    }

    public EncryptionSettings(String userPassword, String ownerPassword) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
    }

    public final String getUserPassword() { return userPassword; }
    public final void setUserPassword(String value) { userPassword = value; }
    public final String getOwnerPassword() { return ownerPassword; }
    public final void setOwnerPassword(String value) { ownerPassword = value; }
    /** The /P value: -4 allows everything; clearing bits withholds rights. */
    public final int getPermissions() { return permissions; }
    public final void setPermissions(int value) { permissions = value; }
}
