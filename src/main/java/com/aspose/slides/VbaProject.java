package com.aspose.slides;

import com.aspose.slides.internal.vba.VbaProjectData;

/**
 * The VBA project of a macro-enabled presentation, over the project data read from its vbaProject
 * part; the data is kept as read, so a presentation saved again carries the same project.
 */
class VbaProject
{
    private final VbaProjectData data;

    VbaProject(VbaProjectData data)
    {
        this.data = data;
    }
}
