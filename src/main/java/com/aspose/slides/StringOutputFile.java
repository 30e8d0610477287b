package com.aspose.slides;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;

class StringOutputFile extends OutputFile {
  private final String content;
  public StringOutputFile(String contents)
  {
    content = contents;
  }

  /**
   * Encodes the whole string at once as UTF-8 and writes every byte in one call.
   */
  @Override
  void writeOutput(ImageStream stream) {
    byte[] bytes = Encoding.getUTF8().getBytes(this.content);
    stream.write(bytes, 0, bytes.length);
  }
}
