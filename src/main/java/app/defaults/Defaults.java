/*
 * Holds one shared logger, created once when the class is initialized.
 */
package app.defaults;

import app.logging.Logger;
import app.logging.LoggerFactory;

public abstract class Defaults {

  public static final Logger defaultLogger = LoggerFactory.getLogger();

}
