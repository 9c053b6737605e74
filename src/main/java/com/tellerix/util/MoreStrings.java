/*
 * String helpers for abbreviating, cleaning, suffix matching and UTF-8 byte conversion. The encode
 * and decode methods share one encoder and one decoder per thread through the two ThreadLocal
 * fields, because charset coders keep state and are not thread-safe. The array and iterable
 * abbreviate forms render a list and mark a cut with the ellipsis, while the string forms cut by
 * length.
 */
package com.tellerix.util;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;

/**
 * Contains utility functions involving {@link java.lang.String}
 *
 */
public final class MoreStrings {
  private static final String ELLIPSIS = "...";
  public static final ThreadLocal<CharsetEncoder> UTF_8_ENCODER =
    ThreadLocal.withInitial(StandardCharsets.UTF_8::newEncoder);
  public static final ThreadLocal<CharsetDecoder> UTF_8_DECODER =
    ThreadLocal.withInitial(StandardCharsets.UTF_8::newDecoder);
  private static final Pattern WHITESPACE = Pattern.compile("[\\s]+");
  private static final Pattern NON_WORD_LETTER = Pattern.compile("[^A-Za-z0-9_]");

  private MoreStrings() {
  }

  /**
   * Example with size 2 and [a, b, c, d]: limit keeps three items, the third becomes the ellipsis,
   * giving "[a, b, ...]". A null iterable yields the text "null".
   */
  public static <T> String abbreviate(Iterable<T> itr, int size) {
    if (itr == null) {
      return Objects.toString(null);
    }

    List<Object> list = Lists.newArrayList(
      FluentIterable.from(itr)
        .limit(size + 1)
        .transform(Objects::toString));
    if (list.size() > size) {
      list.set(size, ELLIPSIS);
    }
    return Objects.toString(list);
  }

  /**
   * Returns a string with characters other than ASCII letters, digits and underscores replaced with underscores
   */
  public static String asIdentifier(String s) {
    // Each disallowed char becomes one underscore, so "a-b c" gives "a_b_c", and non-ASCII letters
    // are replaced too.
    return s == null
      ? null
      : NON_WORD_LETTER.matcher(s).replaceAll("_");
  }

  public static String condense(String s) {
    // Trims the ends first, then collapses each whitespace run to a single space: "  a \t b "
    // gives "a b".
    return s == null
      ? null
      : WHITESPACE.matcher(s.trim()).replaceAll(" ");
  }

  public static int countBytes(String s) {
    return countBytes(s, StandardCharsets.UTF_8);
  }

  /**
   * Counts bytes and keeps none of them; only array writes are counted, and the single-byte write
   * throws.
   */
  private static class CountingOutputStream extends OutputStream {
    private int bytes = 0;

    public int getBytes() {
      return bytes;
    }

    @Override
    public void write(int b) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void write(byte[] b) {
      bytes += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
      bytes += len;
    }
  }

  public static int countBytes(String s, Charset charset) {
    CountingOutputStream cos = new CountingOutputStream();
    // Closing the writer flushes its buffered bytes into cos, so the count is read only after the
    // try block; "é" in UTF-8 counts 2.
    try (Writer w = new OutputStreamWriter(cos, charset)) {
      w.write(s);
    } catch (IOException x) {
      throw new IllegalStateException(x);
    }
    return cos.getBytes();
  }

  /**
   * Decode the given bytes using UTF-8 and return the first character, presumably of arity 1. If
   * the UTF-8 bytes indicate that the first "character" is actually a Unicode surrogate pair, then
   * NUL is returned instead.
   */
  public static char decodeFirstCharUTF8(byte... bytes) {
    char[] charArray = new char[1];
    CharsetDecoder cd = UTF_8_DECODER.get();
    // The three-argument decode carries on from the decoder's current state, so reset clears
    // whatever the previous call on this thread left behind.
    cd.reset();
    // With room for one char, decoding stops after it; empty or malformed input leaves the array
    // at its initial NUL.
    cd.decode(ByteBuffer.wrap(bytes), CharBuffer.wrap(charArray), true);
    return charArray[0];
  }

  public static String decodeUTF8(byte... bytes) {
    try {
      CharsetDecoder cd = UTF_8_DECODER.get();
      cd.reset();
      // Malformed bytes throw CharacterCodingException, which is rethrown unchecked.
      return cd.decode(ByteBuffer.wrap(bytes)).toString();
    } catch (CharacterCodingException e) {
      throw Throwables.propagate(e);
    }
  }

  public static byte[] encodeUTF8(String s) {
    try {
      ByteBuffer buf = UTF_8_ENCODER.get().encode(CharBuffer.wrap(s));
      // The array is sized by limit, not by the buffer's capacity, which may be larger; an
      // unpaired surrogate in s throws.
      byte[] array = new byte[buf.limit()];
      buf.get(array);
      return array;
    } catch (CharacterCodingException e) {
      throw Throwables.propagate(e);
    }
  }

  public static boolean isNonEmpty(String arg) {
    // Whitespace-only strings count as non-empty.
    return !(arg == null || arg.isEmpty());
  }

  public static Optional<String> matchSuffix(final String s, final String... anyOfSuffixes) {
    if (s == null) {
      return Optional.empty();
    }
    // Suffixes are tried in argument order and the first hit wins; a null suffix throws only if
    // reached, and an empty suffix matches any string.
    for (final String suffix : anyOfSuffixes) {
      Preconditions.checkNotNull(suffix);
      if (s.endsWith(suffix)) {
        return Optional.of(suffix);
      }
    }
    return Optional.empty();
  }

  public static String trimSuffix(final String str, final boolean strict, final String... anyOfSuffixes) {
    if (str == null) {
      return null;
    }
    final Optional<String> match = matchSuffix(str, anyOfSuffixes);
    if (match.isPresent()) {
      // Example: "foo.tar.gz" with ".gz" and ".tar.gz" trims ".gz" and returns "foo.tar", because
      // matching stops at the first suffix.
      return str.substring(0, str.length() - match.get().length());
    } else {
      // In strict mode a name with none of the listed suffixes throws IllegalArgumentException;
      // otherwise it comes back unchanged.
      Preconditions.checkArgument(
        !strict,
        "Name '%s' does not have expected suffixes %s",
        str, ImmutableList.copyOf(anyOfSuffixes));
      return str;
    }
  }

  public static String abbreviate(String s, int length) {
    return abbreviate(s, length, ELLIPSIS);
  }

  public static String abbreviate(String s, int length, String abr) {
    if (s == null) {
      return null;
    }
    if (s.length() <= length) {
      return s;
    } else {
      // When length cannot fit the marker, the string is cut without it: length 2 gives "ab".
      if (length <= abr.length()) {
        return s.substring(0, length);
      }
      // Example: "abcdefgh" with length 6 keeps 3 chars plus "...", giving "abc...", exactly 6
      // long.
      return s.substring(0, length - abr.length()) + abr;
    }
  }

  public static <T> String abbreviate(T[] args, int maxDisplay) {
    // The array is wrapped as a list view and shown like the iterable form.
    return abbreviate(args != null ? Arrays.asList(args) : null, maxDisplay);
  }
}
