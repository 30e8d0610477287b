/*
 * Holds one element's name, value, namespace, a byte of flags and a sealed marker. All fields are
 * set in a constructor and can only be read afterwards.
 */
package com.aspose.slides;

class ElementDescriptor  {
    /**
     * The four-argument form always creates an unsealed descriptor. The five-argument form takes
     * the sealed state from its caller.
     */
    ElementDescriptor(String name, String value, String namespace, byte flags){this.name = name;this.value = value;this.namespace = namespace;this.flags = flags;sealed = false;}
    ElementDescriptor(String name, String value, String namespace, byte flags, boolean sealed){this.name = name;this.value = value;this.namespace = namespace;this.flags = flags;this.sealed = sealed;}
    final String getName(){return name;}
    final String getNamespace() {return namespace;}
    final String getValue(){return value;}
    final byte getFlags() {return flags;}
    final boolean isSealed(){return sealed;}
    private String name;
    private String namespace;
    private String value;
    private boolean sealed;
    private byte flags;
}
