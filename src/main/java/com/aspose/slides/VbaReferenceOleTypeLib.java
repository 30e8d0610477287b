/*
 * Stores a type library reference's name, set in the constructor and changeable through setName,
 * with no check for null.
 */
package com.aspose.slides;

class VbaReferenceOleTypeLib implements IVbaReferenceOleTwiddledTypeLib {
  VbaReferenceOleTypeLib(String argName) {
    name = argName;
  }

  private String name;

  @Override
  public final String getName() {
    return name;
  }

  /**
   Returns or sets name of the entity.
   */
  @Override
  public final void setName(String value) {
    name = value;
  }
}
