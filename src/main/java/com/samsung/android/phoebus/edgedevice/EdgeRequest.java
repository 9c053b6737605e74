/*
 * Describes an edge request as a path, query parameters and a fragment, and turns it into an edge:
 * URI whose authority is the app's package name. Requests come from parse, which takes a URI
 * apart, or from Builder, which joins path segments. Both paths end in SimpleEdgeRequest, which
 * prefixes the path with /edgedevice when needed and builds the URI once in its constructor.
 * Equality and hashing use only the URI path, which lets the manager's maps match requests by path
 * alone.
 */
package com.samsung.android.phoebus.edgedevice;

import com.samsung.android.phoebus.utils.PrivateInfo;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public interface EdgeRequest {

    String SCHEMA = "edge";
    String PATH_PREFIX = "/edgedevice";
    /**
     * Fallback used when a request cannot be parsed: empty path, null parameters and fragment, and
     * isParent always false.
     */
    EdgeRequest EMPTY = new EdgeRequest() {
        @Override
        public String getFragment() {
            return null;
        }

        @Override
        public Map<String, String> getParameters() {
            return null;
        }

        @Override
        public String getPath() {
            return "";
        }

        @Override
        public URI getURI() {
            return URI.create(getPath());
        }

        @Override
        public boolean isParent(EdgeRequest edgeRequest) {
            return false;
        }
    };

    /**
     * The path and fragment passed on are URI-decoded, and parseParam splits the raw query. An
     * empty path throws URISyntaxException from validatePath.
     */
    static EdgeRequest parse(URI uri) throws URISyntaxException {
        return new SimpleEdgeRequest(
                uri.getPath(),
                SimpleEdgeRequest.parseParam(uri),
                uri.getFragment()
        );
    }

    static EdgeRequest parse(String request) throws URISyntaxException {
        // URI.create reports a malformed string as IllegalArgumentException, not
        // URISyntaxException.
        return parse(URI.create(request));
    }

    String getFragment();

    Map<String, String> getParameters();

    String getPath();

    URI getURI();

    boolean isParent(EdgeRequest edgeRequest);

    class SimpleEdgeRequest implements EdgeRequest, PrivateInfo {
        private final String path;
        private final Map<String, String> parameter;
        private final String fragment;
        private final URI uri;

        private SimpleEdgeRequest(String path, Map<String, String> parameter, String fragment) throws URISyntaxException {
            this.path = validatePath(path);
            this.parameter = parameter;
            this.fragment = fragment;
            String query = buildQuery();
            URI base = new URI(SCHEMA, GlobalConstant.getContext().getPackageName(), this.path, null, fragment);
            // normalize is applied in both branches and collapses dot segments in the path.
            this.uri = (query == null ? base : new URI(SCHEMA + ":" + base.getRawSchemeSpecificPart() + "?" + query
                    + (fragment == null ? "" : "#" + base.getRawFragment()))).normalize();
        }

        public static Map<String, String> parseParam(URI uri) {
            HashMap<String, String> param = new HashMap<>();
            String query = Optional.ofNullable(uri.getRawQuery()).orElse("");
            // Only pairs with exactly one = are kept: a=b is kept, while a= and a=b=c are dropped.
            // An absent query gives one empty token and so an empty map. A repeated key keeps its
            // last value.
            String[] keyValures = query.split("&");
            for (String keyValue :
                    keyValures) {
                String[] kv = keyValue.split("=");
                if (kv.length == 2) {
                    param.put(decode(kv[0]), decode(kv[1]));
                }
            }
            return param;
        }

        private String validatePath(String path) throws URISyntaxException {
            if (path == null || path.trim().isEmpty()) {
                throw new URISyntaxException("'" + path + "'", "path must not be empty");
            }

            // The prefix check uses the untrimmed path, so a path with leading spaces goes through
            // Edge.createPath even if it starts with /edgedevice after trimming.
            if (!path.startsWith(PATH_PREFIX)) {
                return Edge.createPath(PATH_PREFIX, path.trim());
            } else {
                return path.trim();
            }
        }

        private String buildQuery() {
            // Returns null rather than an empty string when there are no parameters, so the
            // constructor can skip the query. Entries follow the map's iteration order.
            if (parameter.isEmpty()) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            final Iterator<Map.Entry<String, String>> entryIterator = parameter.entrySet().iterator();

            while (entryIterator.hasNext()) {
                final Map.Entry<String, String> next = entryIterator.next();
                builder.append(encode(next.getKey()));
                builder.append("=");
                builder.append(encode(next.getValue()));
                if (entryIterator.hasNext()) {
                    builder.append("&");
                }
            }

            return builder.toString();
        }

        private static String encode(String s) {
            try {
                // URLEncoder turns spaces into +, which is rewritten to %20 so that decode, which
                // keeps + literal, restores a space. A null value is encoded as the text null.
                return URLEncoder.encode(String.valueOf(s), "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String decode(String s) {
            try {
                // + is escaped first so that URLDecoder keeps it as a plus sign instead of turning
                // it into a space.
                return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getFragment() {
            return fragment;
        }

        /**
         * don't access parameter directly.
         *
         * @return parameter
         */
        @Override
        public Map<String, String> getParameters() {
            // Returns the stored map itself. A request from Builder.build holds the builder's own
            // map, so later builder edits show here but not in the already-built URI.
            return parameter;
        }

        @Override
        public String getPath() {
            return path;
        }

        /**
         * Do not modify it.
         *
         * @return uri
         */
        @Override
        public URI getURI() {
            return uri;
        }

        @Override
        public boolean isParent(EdgeRequest edgeRequest) {
            return false;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || !(o instanceof SimpleEdgeRequest)) return false;
            SimpleEdgeRequest that = (SimpleEdgeRequest) o;
            // Only the normalized URI path is compared, so /edgedevice/a?x=1 and /edgedevice/a#f
            // are equal. Other EdgeRequest implementations, such as EMPTY, never equal a
            // SimpleEdgeRequest.
            return this.uri.getPath().equals(that.uri.getPath());
        }

        @Override
        public int hashCode() {
            return Objects.hash(uri.getPath());
        }

        @Override
        public String toString() {
            return "SimpleEdgeRequest{" +
                    "path='" + path + '\'' +
                    getPrivateTxt(", parameter=" + parameter +
                    ", fragment='" + fragment + '\'' +
                    ", uri=" + uri) +
                    '}';
        }
    }

    class Builder {
        private final String path;
        private final Map<String, String> parameter = new HashMap<>();
        private String fragment;

        public Builder(String... paths) {
            // Segments are joined by Edge.createPath. The joined path is validated only when build
            // creates the SimpleEdgeRequest.
            path = Edge.createPath(paths);
        }

        public Builder addParameter(String key, String value) {
            parameter.put(key, value);
            return this;
        }

        public Builder addParameter(Map<String, String> parameter) {
            this.parameter.putAll(parameter);
            return this;
        }

        public Builder addParameter(String key, Object value) {
            // String.valueOf turns a null value into the text null.
            parameter.put(key, String.valueOf(value));
            return this;
        }

        public Builder removeParameter(String key) {
            parameter.remove(key);
            return this;
        }

        public Builder setFragment(String fragment) {
            this.fragment = fragment;
            return this;
        }

        public EdgeRequest build() throws URISyntaxException {
            return new SimpleEdgeRequest(path, parameter, fragment);
        }
    }
}
