/*
 * Registers two named integer constants with the enum name registry: Woff as 0 and Eot as 1.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

final class FontFormat extends EnumNames {
    static {
        register(new Definition(FontFormat.class, Integer.class) {{
            addConstant("Woff", 0L);
            addConstant("Eot", 1L);
        }});
    }

    private FontFormat() {
    }
}
