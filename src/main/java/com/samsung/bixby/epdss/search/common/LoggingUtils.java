/*
 * Builds JSON log strings with a shared Jackson mapper that leaves out empty values. It also maps
 * textual level names to java.util.logging levels and resets a logger to one console handler at a
 * given level. getLogJsonString puts message, request and response into one map and serializes it
 * through getJsonString. The Level returned by getLoggingLevel is the argument setLoggingLevel
 * expects.
 */
package com.samsung.bixby.epdss.search.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggingUtils {
    /**
     * Configured once in the static initializer below, before any call can use it. Jackson mappers
     * are safe to share across threads for serialization once configured.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    static {
        // Leave out empty values when serializing.
        JsonInclude.Include include = JsonInclude.Include.NON_EMPTY;
        JsonInclude.Include useDefaults = JsonInclude.Include.USE_DEFAULTS;
        // include is NON_EMPTY, so the first branch is taken and value and content inclusion both
        // become NON_EMPTY. Nulls, empty strings and empty collections are then dropped, including
        // null values inside maps.
        JsonInclude.Value inclusion = include != useDefaults && include != null
            ? JsonInclude.Value.construct(include, include, null, null)
            : JsonInclude.Value.empty();
        objectMapper.setDefaultPropertyInclusion(inclusion);
    }

    public static class Constants {
        public static final String MESSAGE = "message";
        public static final String REQUEST = "request";
        public static final String RESPONSE = "response";
        public static final String MESSAGE_ERROR_JSON_PROCESSING = "error occurred while json processing";
        public static final String LOG_LEVEL_ALL = "ALL";
        public static final String LOG_LEVEL_DEBUG = "DEBUG";
        public static final String LOG_LEVEL_ERROR = "ERROR";
        public static final String LOG_LEVEL_FATAL = "FATAL";
        public static final String LOG_LEVEL_OFF = "OFF";
        public static final String LOG_LEVEL_TRACE = "TRACE";
        public static final String LOG_LEVEL_WARN = "WARN";
    }

    public static String getJsonString(Object obj){
        try {
            return objectMapper.writeValueAsString(obj);
        } catch (JsonProcessingException jpe) {
            // A serialization failure returns a fixed message instead of throwing, so building a
            // log line cannot fail the caller.
            return Constants.MESSAGE_ERROR_JSON_PROCESSING;
        }
    }

    public static String getLogJsonString(Object message, Object request, Object response){
        // Because of the NON_EMPTY inclusion, null arguments disappear from the output. For
        // example, getLogJsonString("hi", null, null) gives {"message":"hi"}. Key order follows
        // HashMap and is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.MESSAGE, message);
        map.put(Constants.REQUEST, request);
        map.put(Constants.RESPONSE, response);
        return getJsonString(map);
    }

    /**
     * Matching is case-sensitive, so "debug" falls through to the default and gives INFO. Null or
     * blank input also gives INFO.
     */
    public static Level getLoggingLevel(String type) {
        Level logLevel;
        if(StringUtils.isNotBlank(type)){
            switch (type) {
                case Constants.LOG_LEVEL_TRACE:
                    logLevel = Level.FINEST;
                    break;
                case Constants.LOG_LEVEL_DEBUG:
                    logLevel = Level.FINE;
                    break;
                case Constants.LOG_LEVEL_WARN:
                    logLevel = Level.WARNING;
                    break;
                case Constants.LOG_LEVEL_ERROR:
                case Constants.LOG_LEVEL_FATAL:
                case Constants.LOG_LEVEL_OFF:
                    // OFF still lets severe messages through.
                    logLevel = Level.SEVERE;
                    break;
                case Constants.LOG_LEVEL_ALL:
                    logLevel = Level.ALL;
                    break;
                default:
                    logLevel = Level.INFO;
            }
        } else {
            logLevel = Level.INFO;
        }
        return logLevel;
    }

    public static void setLoggingLevel(Level logLevel, Logger logger) {
        // Without this, records would also go to the parent's handlers and could be printed twice.
        logger.setUseParentHandlers(false);
        logger.setLevel(logLevel);

        if (logger.getHandlers().length > 0) {
            // getHandlers returns an array copy, so removing handlers inside the loop is fine.
            // After this, repeated calls still leave exactly one console handler.
            for (Handler currentHandler: logger.getHandlers()) {
                logger.removeHandler(currentHandler);
                currentHandler.close();
            }
        }
        ConsoleHandler handler = new ConsoleHandler();

        // The handler needs the level too, because a ConsoleHandler defaults to INFO and would
        // hide FINE and FINEST records the logger lets through.
        handler.setLevel(logLevel);
        logger.addHandler(handler);
    }

}
