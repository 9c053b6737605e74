/*
 * Routes log lines to one optional static Printer, and drops every call while no sink is set. Each
 * tag is prefixed with LibApi and the current thread's name.
 */
package com.samsung.android.sdk.smartthings.companionservice;

final class Logger {
  private static Printer sink;

  private static String formatMessage(String tag) {
    return "LibApi |" + Thread.currentThread().getName() + "| " + tag;
  }

  static void log(String tag, String msg) {
    logWithThrowable(tag, msg, null);
  }

  static void logWithThrowable(String tag, String msg, Throwable throwable) {
    // Read once into a local, so a concurrent setSink cannot null it between the check and the
    // call.
    Printer printer = sink;
    if (printer != null) {
      printer.print(formatMessage(tag), msg, throwable);
    }

  }

  static void setSink(Printer printer) {
    sink = printer;
  }

  interface Printer {
    void print(String tag, String msg, Throwable throwable);
  }
}
