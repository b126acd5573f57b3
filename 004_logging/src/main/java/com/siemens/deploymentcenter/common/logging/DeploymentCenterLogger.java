/*
 * Wraps a Log4j 2 logger with level-specific helpers, including formatted method entry and exit
 * messages at DEBUG or TRACE level. The debug and trace methods check whether their level is
 * enabled before building a message, so no string concatenation happens when it is off. The error,
 * fatal, info and warn methods log without checking and leave filtering to Log4j.
 */
package com.siemens.deploymentcenter.common.logging;

import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DeploymentCenterLogger {

	private final Logger logger;
	
	private static final String ENTRY = " ENTERING ";
	private static final String INPUT = " INPUT_VALUE = ";
	private static final String EXIT = " EXITING ";
	private static final String OUTPUT = " RETURN_VALUE = ";
	private static final String CAUSE = ", CAUSE = ";
	
	private DeploymentCenterLogger(String loggerName) {
		logger = LogManager.getLogger(loggerName);
	}
	
	/**
	 * Each call allocates a new wrapper around the Log4j logger of that name.
	 */
	public static DeploymentCenterLogger getLogger(String loggerName) {		
		return new DeploymentCenterLogger(loggerName);
	}
	
	public void debug(Object object) {
		if (logger.isDebugEnabled()) {
			logger.log(Level.DEBUG, object, null);
		}
	}
	
	public void debug(Object object, Throwable t) {
		if (logger.isDebugEnabled()) {
			logger.log(Level.DEBUG, object, t);
		}
	}

	public void debugEntry(String method, Object... object) {
		if (logger.isDebugEnabled()) {
			// Arrays.toString gives "[]" for no arguments, so debugEntry("load", 5, "x") logs "
			// ENTERING load INPUT_VALUE = [5, x]".
			String inputValue = Arrays.toString(object);
			String message = ENTRY + method + INPUT + inputValue;
			logger.log(Level.DEBUG, message);
		}
	}
	
	public void debugExit(String method, Object object) {
		if (logger.isDebugEnabled()) {
			// String concatenation prints a null return value as "null".
			String message = EXIT + method + OUTPUT + object;
			logger.log(Level.DEBUG, message);
		}
	}

	public void entry(String method, Object... object) {
		if (logger.isTraceEnabled()) {
			String inputValue = Arrays.toString(object);
			String message = ENTRY + method + INPUT + inputValue;
			logger.log(Level.TRACE, message);
		}
	}
	
	public void error(Object message) {
		logger.log(Level.ERROR, message);
	}
	
	public void error(Object message, Throwable t) {
		logger.log(Level.ERROR, message, t);
	}
	
	public void error(String errorCode, String message, Throwable t) {
			// For example, code "E1" with message "failed" logs "[E1] failed" together with the
			// throwable.
			logger.log(Level.ERROR, "[" + errorCode + "] " + message, t);
	}

	public void exit(String method, Object object) {
		if (logger.isTraceEnabled()) {
			String message = EXIT + method + OUTPUT + object;
			logger.log(Level.TRACE, message);
		}
	}
	
	public void fatal(Object message, String reason) {
		// The reason is appended to the message text rather than passed as a throwable, e.g.
		// "stop, CAUSE = disk".
		logger.log(Level.FATAL, message + CAUSE + reason);
	}
	
	public void fatal(Object message, Throwable t) {
		logger.log(Level.FATAL, message, t);
	}
	
  public void info(Object message, Throwable t) {
    logger.log(Level.INFO, message, t);
  }
  
  public void info(Object message) {
    logger.log(Level.INFO, message, null);
  }
  
  public void debugWithoutCanonicalName(Object message) {
    if (logger.isDebugEnabled()) {
      // Unlike debug(Object), this calls Logger.debug instead of log with an explicit level and a
      // null throwable.
      logger.debug(message);
    }
  }
  
	public void trace(Object object) {
		if (logger.isTraceEnabled()) {
			logger.log(Level.TRACE, object, null);
		}
	}

	public void trace(Object object, Throwable t) {
		if (logger.isTraceEnabled()) {
			logger.log(Level.TRACE, object, t);
		}
	}

	public void warn(Object message) {
		logger.log(Level.WARN, message, null);
	}
	
	public void warn(Object message, Throwable t) {
		logger.log(Level.WARN, message, t);
	}
	
}
