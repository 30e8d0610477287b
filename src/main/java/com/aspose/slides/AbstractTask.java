package com.aspose.slides;

import com.aspose.slides.ms.System.d;

      /**
       * Subclasses put their work in execute.
       */
      abstract class AbstractTask extends d {
          public abstract void execute();
      }
