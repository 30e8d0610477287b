/*
 * Declares an empty package-private subclass of Component that adds no members.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.componentmodel.Component;

class ProcessBase extends Component {
}
