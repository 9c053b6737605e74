/*
 * Round-trips Serializable objects through Java object serialization, either on caller streams or
 * on byte arrays; the byte-array forms delegate to the stream forms.
 */
package com.tellerix.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class Serializables {
  private Serializables() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends Serializable> T readObject(InputStream inputStream) throws IOException, ClassNotFoundException {
    // Closing the ObjectInputStream also closes the caller's stream. The cast is unchecked, so a
    // wrong type fails at the caller's assignment.
    try (ObjectInputStream ois = new ObjectInputStream(inputStream)) {
      return (T) ois.readObject();
    }
  }

  public static void writeObject(Serializable serializable, OutputStream outputStream) throws IOException {
    // The caller's stream is closed here as well.
    try (ObjectOutputStream latencyOOS = new ObjectOutputStream(outputStream)) {
      latencyOOS.writeObject(serializable);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends Serializable> T readObject(byte[] bytes) throws ClassNotFoundException {
    try {
      // IOException becomes unchecked, but ClassNotFoundException stays checked.
      return (T) readObject(new ByteArrayInputStream(bytes));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public static byte[] writeObject(Serializable serializable) {
    try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
      writeObject(serializable, baos);
      // toByteArray runs after writeObject has closed and flushed the object stream, so no
      // buffered bytes are lost.
      return baos.toByteArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
