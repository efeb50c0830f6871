/*
 * Static façade over log4j: a static block configures log4j once, and each method fetches the
 * log4j Logger named by the caller's string and writes at a fixed level. The configuration file
 * path comes from an environment variable whose name is an application property; without it a
 * bundled logger.properties resource is used.
 */
package gov.fenralio.dcfs.cafe.logging;

import gov.fenralio.dcfs.cafe.properties.CAFEPropertiesManager;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * <p>
 * Title: Class CAFELogger
 * </p>
 * <p>
 * Description:CAFELogger is main logger for Log4j. It is used as Façade between
 * different log4j interfaces
 * </p>
 * 
 */
public class CAFELogger {

	static {
		Properties logProperties = new Properties();
		try {
			String logPropFile = System.getenv(CAFEPropertiesManager
					.getAppProperty("server.log.property.name"));
			InputStream propStream;
			if (logPropFile != null) {
				propStream = new FileInputStream(logPropFile);
			} else {
				// Resolved relative to this class's package; a missing resource yields null, so
				// load throws into the catch below.
				propStream = CAFELogger.class
						.getResourceAsStream("logger.properties");
			}
			try (InputStream in = propStream) {
				logProperties.load(in);
			}
			PropertyConfigurator.configure(logProperties);
		} catch (Exception e) {
			// configuration failures are ignored
		}
	}

	/**
	 * Private and never called; the class is used only through its static methods.
	 */
	private CAFELogger(String className) {

	}

	public static void error(String className, String message) {
		getLogger(className).error(message);
	}

	public static void error(String className, String message, Object ex) {
		// ex must be a Throwable or null, otherwise the cast throws ClassCastException.
		getLogger(className).error(message, (Throwable) ex);
	}

	public static void severe(String className, String message) {
		getLogger(className).error(message);
	}

	public static void severe(String className, String message, Object ex) {
		getLogger(className).error(message);
		// ex goes in as the message object, so it is logged by its string form, without an
		// attached stack trace.
		getLogger(className).error(ex);
	}

	public static void warn(String className, String message) {
		getLogger(className).warn(message);
	}

	public static void warning(String className, String message) {
		getLogger(className).warn(message);
	}

	public static void info(String className, String message) {
		getLogger(className).info(message);
	}

	public static void entering(String className, String methodName) {
		getLogger(className).info(
				"Entering: Class: " + className + " - Method:" + methodName);
	}

	public static void exiting(String className, String methodName) {
		getLogger(className).info(
				"Exiting: Class: " + className + " - Method:" + methodName);
	}

	public static void debug(String className, String message) {
		getLogger(className).debug(message);
	}

	public static Logger getLogger(String className) {
		return Logger.getLogger(className);
	}
}
