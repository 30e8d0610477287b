package com.aspose.slides;

class StringOutputFile extends OutputFile {
  private final String content;
  public StringOutputFile(String contents)
  {
    content = contents;
  }

  /**
   * Encodes the whole string at once and writes every byte in one call.
   */
  @Override
  public void do__4(com.aspose.slides.internal.fz.class_ stream) {
    byte[] bytes = com.aspose.slides.internal.gh.while_.final__2().int__6(this.content);
    stream.write(bytes, 0, bytes.length);
  }
}
