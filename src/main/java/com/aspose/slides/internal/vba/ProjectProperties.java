package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.io.StringWriter;

/**
 * The PROJECT stream: the project information lines (ID ... GC), then the host extender and
 * workspace sections, which are kept as text.
 */
class ProjectProperties {
    private static final String DEFAULT_SECTIONS = "\r\n[Host Extender Info]\r\n"
            + "&H00000001={3832D640-CF90-11CF-8E43-00A0C911005A};VBE;&H00000000\r\n\r\n[Workspace]\r\n";

    private final ProjectInfoSection infoSection = new ProjectInfoSection();
    private String sections = "";

    /** Sets up the lines of a new project with the given name. */
    final void initialize(String projectName) {
        infoSection.addDefaultEntries(projectName);
        sections = DEFAULT_SECTIONS;
    }

    final ProjectInfoSection getInfoSection() {
        return infoSection;
    }

    final void read(StringReader reader) {
        infoSection.readProperties(reader);
        sections = reader.readToEnd();
    }

    final void write(StringWriter writer) {
        infoSection.writeEntries(writer);
        writer.write(sections);
    }
}
