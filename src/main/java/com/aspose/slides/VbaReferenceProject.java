package com.aspose.slides;

/**
 * Stores only a name, which can be replaced after construction.
 */
class VbaReferenceProject implements  IVbaReferenceProject {
  VbaReferenceProject(String argName) {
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
