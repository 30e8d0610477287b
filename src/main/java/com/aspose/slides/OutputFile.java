package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.streams.StreamWriteAction;
import com.aspose.slides.internal.streams.StreamWriter;

import java.io.OutputStream;

/**
 * 
 * Contains the file content to be written.
 * 
 */
public abstract class OutputFile implements IOutputFile
{ 
  /**
   * 	Writes file contents to a stream.
   * 
   * @param target Stream for writing.
   */
  @Override
  public void write(OutputStream target)
  {
	  // StreamWriter.run supplies the ImageStream over target. Subclasses provide only
	  // writeOutput.
	  StreamWriteAction dg=new StreamWriteAction(target) {
		@Override
		public void write(ImageStream stream) {
			writeOutput(stream);
		}
	  }; 
	  StreamWriter.run(dg);
  }
  
  abstract void writeOutput(ImageStream stream);
    

}
