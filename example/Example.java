/*
 * Prints the host name, two app settings, the schema setting and each command-line statement both
 * raw and with the schema put in, then writes one log entry at each level and builds a
 * CAFEException.
 */
import gov.fenralio.dcfs.cafe.exception.CAFEException;
import gov.fenralio.dcfs.cafe.logging.CAFELogger;
import gov.fenralio.dcfs.cafe.properties.CAFEPropertiesManager;

/**
 * A caller of CAFE: prints its settings and the named statements given on the command line,
 * then logs at each level and creates one CAFEException.
 */
public class Example {

	public static void main(String[] args) {
		String me = Example.class.getName();
		System.out.println("host: " + CAFEPropertiesManager.getHostName());
		System.out.println("env file variable: "
				+ CAFEPropertiesManager.getAppProperty("server.env.property.name"));
		System.out.println("log file variable: "
				+ CAFEPropertiesManager.getAppProperty("server.log.property.name"));
		System.out.println("schema: "
				+ CAFEPropertiesManager.getEnvProperty("iw.jdbc.schema.name"));
		for (String name : args) {
			// Unknown statement names give null, which prints as "null".
			System.out.println(name + ": " + CAFEPropertiesManager.getSqlProperty(name));
			System.out.println(name + " (schema): "
					+ CAFEPropertiesManager.getSqlProperty(name, true));
		}
		CAFELogger.entering(me, "main");
		CAFELogger.info(me, "info entry");
		CAFELogger.debug(me, "debug entry");
		CAFELogger.warn(me, "warn entry");
		Exception cause = new IllegalArgumentException("example cause");
		CAFELogger.error(me, "error entry", cause);
		// Building the exception alone writes an ERROR entry, as CAFEExceptionTest shows, so main
		// goes on to the exit entry.
		new CAFEException(Example.class, "example failure", cause);
		CAFELogger.exiting(me, "main");
	}
}
