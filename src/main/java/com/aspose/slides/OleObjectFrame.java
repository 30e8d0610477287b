package com.aspose.slides;

/**
 * A frame showing an embedded OLE object. An object stored as an OLE package also keeps the
 * package's label, ProgID and content.
 */
public class OleObjectFrame extends GraphicalObject {
    private String packageLabel;
    private String packageProgId;
    private byte[] packageData;
    private String decodedLabel;

    OleObjectFrame(IParentComponent parent) {
        super(parent);
    }

    /**
     * The label of the package, as stored.
     */
    final String getPackageLabel() {
        return packageLabel;
    }

    final void setPackageLabel(String value) {
        packageLabel = value;
    }

    /**
     * The ProgID of the object the package holds.
     */
    final String getPackageProgId() {
        return packageProgId;
    }

    final void setPackageProgId(String value) {
        packageProgId = value;
    }

    /**
     * The content of the package.
     */
    final byte[] getPackageData() {
        return packageData;
    }

    final void setPackageData(byte[] value) {
        packageData = value;
    }

    /**
     * The label decoded to text ("" when it could not be decoded).
     */
    final String getDecodedLabel() {
        return decodedLabel;
    }

    final void setDecodedLabel(String value) {
        decodedLabel = value;
    }
}
