/*
 * Collects bytes in memory and lets them be read back. writeStream returns the same underlying
 * stream each time, and currentContents copies the bytes written so far into a new input stream.
 * reset empties the buffer for reuse.
 */
package com.ibm.iss.iic.model.server.internal.rdf.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** In memory only buffer for partially formed streams to be read later */
public class ByteStreamBuffer
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  public ByteStreamBuffer()
    {
    }

  public OutputStream writeStream()
    {
    return _buffer;
    }

  public InputStream currentContents()
    {
    return new ByteArrayInputStream(_buffer.toByteArray());
    }

  public void reset()
    {
    _buffer.reset();
    }

  /**
   * Nothing is released here, so the buffer stays writable after close.
   */
  public void close()
    {
    }
  private final ByteArrayOutputStream _buffer = new ByteArrayOutputStream();
  }
