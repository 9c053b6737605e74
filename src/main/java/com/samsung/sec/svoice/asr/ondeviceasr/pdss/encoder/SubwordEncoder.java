/*
 * Turns text into space-separated subword tokens from a vocabulary file, whose line index is each
 * token's id, and turns such token strings back into id arrays. The constructor loads the
 * vocabulary, fixes ids 0 and 1 as BOS and UNK, lowercases every entry that is not a tag, and
 * collects entries that mix word and non-word characters as reserved tokens kept whole while
 * tokenizing. encode splits the input at reserved tokens and word boundaries, marks each word
 * followed by a space with a trailing underscore, then greedily matches the longest vocabulary
 * entries, falling back to per-byte tokens that start at <be000>. If the file cannot be read,
 * encode returns its input unchanged. splitJong separately splits final consonants off Hangul
 * syllables.
 */
package com.samsung.sec.svoice.asr.ondeviceasr.pdss.encoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class SubwordEncoder {

    private static final String TAG = "eASR";
    private static final int NUM_BYTES = 256;
    private static final String UNK = "<unk> ";
    private static final String BOS = "<s> ";
    private static final String BYTE_ZERO_TOKEN = "<be000> ";
    /**
     * Zero-width split at every change between word and non-word characters, so "abc, d" gives
     * "abc", ", " and "d"; the Unicode flag makes non-ASCII letters count as word characters, with
     * a plain pattern as the fallback.
     */
    private static Pattern ALL_REGEX;
    static {
        try {
            ALL_REGEX = Pattern.compile("(?<=\\w)(?=\\W)|(?<=\\W)(?=\\w)", Pattern.UNICODE_CHARACTER_CLASS);
        } catch (Exception e) {
            ALL_REGEX = Pattern.compile("(?<=\\w)(?=\\W)|(?<=\\W)(?=\\w)");
        }
    }
    /**
     * Id of <be000>; byte value b maps to id BYTES_START + b, and the value equals the vocabulary
     * size when no byte tokens exist.
     */
    private int BYTES_START = 0;
    private Pattern reservedTokensPattern = null;
    private HashSet<String> reservedTokens = null;
    private HashMap<String, Integer> subword2id = null;
    private String[] subwords = null;
    private boolean isAvailable = false;

    public String encode(String str) {
        if (!isAvailable)
            return str;
        // Underscores are removed from the input because a trailing underscore marks a word end,
        // and the appended space lets the last word get that mark too.
        ArrayList<String> tokens = tokenize(str.trim().replaceAll("_", "") + " ");
        tokens = prepareTokensForEncode(tokens);
        ArrayList<String> encodedTokens = new ArrayList<>();
        for (String token : tokens) {
            encodedTokens.addAll(tokenToSubwords(token));
        }
        return String.join(" ", encodedTokens);
    }

    public ArrayList<String> encode(List<String> strs) {
        ArrayList<String> encodedList = new ArrayList<>();
        for (String str : strs)
            encodedList.add(encode(str));
        return encodedList;
    }

    public SubwordEncoder(String path) {
        String str;
        try {
            str = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            isAvailable = false;
            return;
        }
        subwords = str.split("\n");
        reservedTokens = new HashSet<>();               // mixed alphanumeric tokens
        subword2id = new HashMap<>();
        // Overwrites the first two lines so ids 0 and 1 are always the BOS and UNK tags, stored
        // with the same trailing space as other tags.
        subwords[0] = BOS;
        subwords[1] = UNK;
        for (int i = 0; i < subwords.length; i++) {
            String token = subwords[i];
            // Tags are stored with a trailing space, so "<be000>" becomes the key "<be000> ".
            if (isTagWithoutEndingSpace(token)) {
                token = token + " ";
            }
            // Lowercased so lookups in tokenToSubwords, which lowercase the candidate, find them.
            if (!isTag(token)) {
                token = token.toLowerCase();
            }
            // Stored regex-escaped, because the set feeds the split pattern and is also checked
            // with escaped pieces in tokenize.
            if (isMixedAlphaNum(token)) {
                reservedTokens.add(reEscape(token));
            }
            subword2id.put(token, i);
        }

        BYTES_START = subword2id.getOrDefault(BYTE_ZERO_TOKEN, subwords.length);      // <be000>
        prepareReservedTokens();

        isAvailable = true;
    }

    private ArrayList<String> byteEncode(String token) {
        ArrayList<String> byteStr = new ArrayList<>();
        // Without byte tokens, each unmatched character becomes a single "<unk>".
        if (BYTES_START == subwords.length)
            byteStr.add("<unk>");
        else {
            byte[] byteCodes = token.getBytes(StandardCharsets.UTF_8);
            for (byte code : byteCodes) {
                // Masking turns the signed byte into 0 to 255, so the byte 0xE0, read as -32, maps
                // to subwords[BYTES_START + 224], trimmed of its tag space.
                int intCode = (((int) code) & 0xFF) + BYTES_START;
                byteStr.add(subwords[intCode].trim());
            }
        }
        return byteStr;
    }

    private boolean isMixedAlphaNum(String s) {
        String[] alphanums = ALL_REGEX.split(s.replace("_",""));
        return alphanums.length > 1;
    }

    private boolean isTag(String str) {
        return (str.charAt(0) == '<') && ("> ".equals(str.substring(str.length() - 2)));
    }

    private boolean isTagWithoutEndingSpace(String str) {
        return (str.charAt(0) == '<') && (str.charAt(str.length() - 1) == '>');
    }

    private void prepareReservedTokens() {
        ArrayList<String> reTokens = new ArrayList<>();
        for (String token : reservedTokens) {
            // Splits just before and just after each occurrence of a reserved token, so it comes
            // out as a piece of its own.
            String pattern = String.format("(?<=%1$s)|(?=%1$s)", token);
            reTokens.add(pattern);
        }
        String pattern = String.join("|", reTokens);
        try {
            reservedTokensPattern = Pattern.compile(pattern, Pattern.UNICODE_CHARACTER_CLASS);
        } catch (Exception e) {
            reservedTokensPattern = Pattern.compile(pattern);
        }
    }

    /**
     * A token followed by a single-space token gets "_" and the space is skipped, so ["Hi", " ",
     * "there", " "] becomes ["Hi_", "there_"]; tokens followed by any other piece stay as they
     * are.
     */
    private ArrayList<String> prepareTokensForEncode(ArrayList<String> tokens) {
        ArrayList<String> newTokens = new ArrayList<>();
        for (int i = 0; i < tokens.size(); i++) {
            if (i == tokens.size() - 1) {
                newTokens.add(tokens.get(i));
                break;
            }
            if (tokens.get(i + 1).equals(" ")) {
                newTokens.add(tokens.get(i) + "_");
                i++;
            } else
                newTokens.add(tokens.get(i));
        }
        return newTokens;
    }

    private String reEscape(String regexpStr) {
        // Puts a backslash before each regex metacharacter, so "c++" becomes the pattern text
        // c\+\+.
        return regexpStr.replaceAll("[(){}\\[\\].*?|^$\\\\+-]", "\\\\$0");
    }

    /**
     * Splits one token into subwords, longest match first.
     * Characters without a matching subword are byte-encoded.
     */
    private ArrayList<String> tokenToSubwords(String token) {
        // For "hello_" with entries "hel" and "lo_", the inner loop shrinks the end from the full
        // length until "hel" matches, then matches "lo_" from position 3; a character encoded in
        // several UTF-8 bytes gives one token per byte.
        int pos = 0;
        ArrayList<String> subwordTokens = new ArrayList<>();

        while (pos < token.length()) {
            int endPos = token.length();
            String bestMatch = null;
            // match longest token with subwords
            while (endPos > pos) {
                String subtoken = token.substring(pos, endPos);
                if (subword2id.containsKey(subtoken.toLowerCase())) {
                    pos = endPos;
                    bestMatch = subtoken;
                    break;
                }
                endPos--;
            }

            if (bestMatch == null) {
                subwordTokens.addAll(byteEncode(token.substring(pos, pos + 1)));
                pos++;
            } else
                subwordTokens.add(bestMatch.toLowerCase());
        }
        return subwordTokens;
    }

    private ArrayList<String> tokenize(String txt) {
        // Reserved pieces stay whole, since the set holds escaped forms and so each piece is
        // escaped before the check; all other pieces are split at word boundaries.
        String[] partlyTokenizedText = reservedTokensPattern.split(txt);
        ArrayList<String> tokenizeText = new ArrayList<>();
        for (String token : partlyTokenizedText) {
            if (reservedTokens.contains(reEscape(token))) {
                tokenizeText.add(token);
            } else {
                tokenizeText.addAll(Arrays.asList(ALL_REGEX.split(token)));
            }
        }

        // Remove empty strings and the BOS / UNK tags
        Iterator<String> iter = tokenizeText.iterator();
        while (iter.hasNext()) {
            String str = iter.next();
            if (str.isEmpty() || str.equals(BOS) || str.equals(UNK))
                iter.remove();
        }
        return tokenizeText;
    }

    /**
     * Expects the output of encode: tokens separated by single spaces, each present in the
     * vocabulary; tags get their trailing space back to match the stored keys, and ids are
     * narrowed to short.
     */
    public short[] getTokenIDs(String str) {
        String tokens[] = str.split(" ");
        short[] ids = new short[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];
            if (isTagWithoutEndingSpace(token)) {
                token = token + " ";
            }
            ids[i] = (short) subword2id.get(token).intValue();
        }
        return ids;
    }

    private static final char HANGUL_START = 0xAC00;
    private static final char HANGUL_END = 0xD7A3;
    /**
     * 588 is 21 × 28, the syllables per leading consonant, and 28 is the count of final-consonant
     * slots, so the remainder below is the syllable's final-consonant index.
     */
    private static final char CHOSUNG = 588;
    private static final char JUNGSUNG = 28;
    private static final char JONGSUNG_START = 0x11A7 + 1;
    private static final char JONGSUNG_END = 0x11C2;
    /**
     * '한' (U+D55C) has offset 10588, and 10588 % 28 = 4, so it becomes '하' (U+D558) followed by
     * the final consonant U+11AB; syllables with no final consonant and all other characters pass
     * through unchanged.
     */
    public String splitJong(String text) {

        char[] charArray = text.toCharArray();

        if (charArray.length == 0)
            return text;

        StringBuilder result = new StringBuilder();

        for (char c : charArray) {
            if (HANGUL_START < c && c < HANGUL_END) {
                char code = (char) (c - HANGUL_START);
                char jongsung = (char) (code % (CHOSUNG * JUNGSUNG) % JUNGSUNG);

                result.append((char) (c - jongsung));
                if (jongsung > 0)
                    result.append((char) (JONGSUNG_START + jongsung - 1));
            } else
                result.append(c);
        }
        return result.toString();
    }
}
