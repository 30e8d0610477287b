/*
 * Moves VBA project bytes between a package part and a presentation: writing stores the
 * presentation's VBA data as bytes, and reading wraps the bytes in a VbaProjectData and a
 * VbaProject and sets both on the presentation.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.vba.VbaProjectData;

class VbaProjectSerializer {
  void writeVbaProject(RelatedPart part, IPresentation pres) {
    // The cast requires pres to be a Presentation; any other IPresentation implementation throws
    // ClassCastException.
    final Presentation presentation = (Presentation)pres;
    // Nothing is written when the presentation has no VBA data.
    if (presentation.getVbaProjectData() == null)
      return;

    part.writeData(presentation.getVbaProjectData().toByteArray());
  }

  void readVbaProject(byte[] data, IPresentation pres) {
    // Null data leaves the presentation unchanged.
    if (data == null)
      return;

    final Presentation presentation = (Presentation) pres;
    final VbaProjectData vba = new VbaProjectData(data);
    presentation.setVbaProjectData(vba);

    // The VbaProject is built from the data object that was just stored, so both refer to the same
    // VbaProjectData.
    final VbaProject vbaProject = new VbaProject(presentation.getVbaProjectData());
    presentation.setVbaProject(vbaProject);
  }
}
