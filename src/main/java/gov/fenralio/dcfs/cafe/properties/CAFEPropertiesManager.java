package gov.fenralio.dcfs.cafe.properties;

import gov.fenralio.dcfs.cafe.logging.CAFELogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * CAFEPropertiesManager is responsible for the loading all the properties used
 * for CAFE from exterenal properties file.
 */
public class CAFEPropertiesManager {

	private Properties envProperties;
	private Properties sqlProperties;
	private Properties logProperties;
	private Properties appProperties;
	private static String hostName = "";
	/**
	 * This instance is built once when the class loads, and all static getters read from it.
	 */
	private static CAFEPropertiesManager instance = new CAFEPropertiesManager();

	private CAFEPropertiesManager() {
		init();
	}

	/**
	 * Initialization of this class
	 */
	private void init() {
		// The host lookup runs first. If it fails the host name stays empty and the properties
		// still load. Caught errors are logged and not rethrown, and any Properties field not
		// yet assigned stays null.
		try {
			hostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			CAFELogger.severe(CAFEPropertiesManager.class.getCanonicalName(),
					"Host Name Lookup Failed :" + e.getMessage());
		}
		try {
			// Load Application properties
			appProperties = new Properties();
			appProperties.load(CAFEPropertiesManager.class
					.getResourceAsStream("app.properties"));

			// Load SQL properties
			sqlProperties = new Properties();
			sqlProperties.load(CAFEPropertiesManager.class
					.getResourceAsStream("sql.properties"));

			// Load Environment properties
			envProperties = new Properties();
			// app.properties must load before this, because it supplies the environment variable's
			// name. A file named by that variable replaces the bundled env.properties.
			String envPropFile = System.getenv(appProperties
					.getProperty("server.env.property.name"));
			if (envPropFile != null) {
				try (FileInputStream envStream = new FileInputStream(envPropFile)) {
					envProperties.load(envStream);
				}
			} else {
				envProperties.load(CAFEPropertiesManager.class
						.getResourceAsStream("env.properties"));
			}
			logProperties = new Properties();
		} catch (FileNotFoundException e) {
			CAFELogger.severe(CAFEPropertiesManager.class.getCanonicalName(),
					"Properties Manager Init Failed :" + e.getMessage());
		} catch (IOException e) {
			CAFELogger.severe(CAFEPropertiesManager.class.getCanonicalName(),
					"Properties Manager Init Failed :" + e.getMessage());
		}
	}

	/**
	 * Return the HostName where this code runs
	 */
	public static String getHostName() {
		return hostName;
	}

	/**
	 * Specify boolean isSchemaParsed indicating if this sql needs to use the
	 * schema or not
	 */
	public static String getSqlProperty(String queryName,
			boolean isSchemaParsed, String schemaIdentifierString,
			String schemaName) {
		String queryString = instance.sqlProperties
				.getProperty(queryName);
		// replaceAll reads the identifier as a regex and schemaName as a replacement, so $ or \ in
		// the name are interpreted. An unknown queryName yields null and throws
		// NullPointerException here.
		if (isSchemaParsed) {
			queryString = queryString.replaceAll(schemaIdentifierString,
					schemaName);
		}
		return queryString;
	}

	public static String getSqlProperty(String queryName) {
		return getSqlProperty(queryName, false, null, null);
	}

	public static String getSqlProperty(String queryName, boolean isSchemaParsed) {
		String schemaName = instance.envProperties
				.getProperty("iw.jdbc.schema.name");
		// For example, FROM ~WP_DB_SCHEMA~.T becomes FROM ABC.T when iw.jdbc.schema.name is ABC.
		String schemaIdentifierString = "~WP_DB_SCHEMA~";
		return getSqlProperty(queryName, isSchemaParsed,
				schemaIdentifierString, schemaName);
	}

	public static String getSqlProperty(String queryName,
			boolean isSchemaParsed, String schemaName) {
		String schemaIdentifierString = "~WP_DB_SCHEMA~";
		return getSqlProperty(queryName, isSchemaParsed,
				schemaIdentifierString, schemaName);
	}

	public static String getEnvProperty(String propName) {
		return instance.envProperties.getProperty(propName);
	}

	public static String getAppProperty(String propName) {
		return instance.appProperties.getProperty(propName);
	}

}
