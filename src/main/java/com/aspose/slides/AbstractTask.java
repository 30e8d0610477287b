/*
 * Abstract delegate type whose subclasses put their work in execute.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.SimpleDelegate;

      abstract class AbstractTask extends SimpleDelegate {
          public abstract void execute();
      }
