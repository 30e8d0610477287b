/*
 * Holds one boolean passed along through the rendering calls.
 */
package com.aspose.slides.internal.metafilegeometry;

public class RenderFlag {
  private boolean flag;

  public final void setFlag(boolean value) {
    flag = value;
  }

  public final boolean getFlag() {
    return flag;
  }
}
