/*
 * For ko-KR queries of three or four characters, removes the first listed last name that begins
 * the query; other queries are returned unchanged. Names are loaded once, at construction, from a
 * classpath resource with one trimmed name per line, and file order is kept. That order decides
 * which name wins when several match. If the resource is absent, the list stays empty and every
 * query passes through.
 */
package com.samsung.bixby.epdss.search.filter.queryfilter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class LastNameQueryFilter implements QueryFilter {
    private static final String TARGET_LANGUAGE = "ko-KR";
    private static final Logger logger = Logger.getLogger(LastNameQueryFilter.class.getName());
    private final List<String> lastNames = new ArrayList();

    public LastNameQueryFilter() {
        this.getLastNamesListFromFile();
    }

    private void getLastNamesListFromFile() {
        // When the resource is missing, nothing is loaded. Read errors are printed, and names read
        // before the error are kept.
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("fuzzysearch/filters/lastnames_ko-KR.txt");
        if (inputStream != null) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                // Hand-written close handling: if reading fails and closing also fails, the close
                // error is attached as suppressed, so the read error reaches the outer catch.
                Throwable primaryException = null;

                try {
                    String line = null;
                    while((line = reader.readLine()) != null) {
                        line = line.trim();
                        // A blank line is kept as "", which starts every string; if reached, it
                        // matches and removes nothing.
                        this.lastNames.add(line);
                    }
                } catch (Throwable t) {
                    primaryException = t;
                    throw t;
                } finally {
                    if (reader != null) {
                        if (primaryException != null) {
                            try {
                                reader.close();
                            } catch (Throwable closeException) {
                                primaryException.addSuppressed(closeException);
                            }
                        } else {
                            reader.close();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private boolean isValid(String language, String query) {
        return this.isValidLanguage(language) && this.isValidLength(query);
    }

    private boolean isValidLanguage(String language) {
        // A null language throws here; filter catches it, logs it and returns the query unchanged.
        return language.equals("ko-KR");
    }

    private boolean isValidLength(String query) {
        int length = query.length();
        // Length counts UTF-16 units, and each Hangul syllable is one unit, so "김민수" (3) qualifies
        // but a two-syllable query does not.
        return length > 2 && length < 5;
    }

    @Override
    public String filter(String query, String language) {
        try {
            if (!this.isValid(language, query)) {
                return query;
            }

            Iterator<String> it = this.lastNames.iterator();
            String lastName;
            // Finds the first name in file order that the query starts with. Example: with "이"
            // then "김" listed, "김민수" becomes "민수".
            do {
                if (!it.hasNext()) {
                    return query;
                }

                lastName = it.next();
            } while(!query.startsWith(lastName));

            query = query.substring(lastName.length());
        } catch (Exception e) {
            logger.severe(String.format("error during lastName filtering query(%s), msg(%s)%n", query, e.getMessage()));
        }

        return query;
    }
}
