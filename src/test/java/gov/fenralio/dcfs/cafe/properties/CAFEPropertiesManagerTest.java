/*
 * Tests CAFEPropertiesManager against the property files bundled on the classpath. It covers plain
 * app and env lookups, a named SQL statement with and without its schema token replaced, and the
 * host name. The last test checks that the properties still load when the host lookup fails.
 */
package gov.fenralio.dcfs.cafe.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeNotNull;

import java.net.InetAddress;

import org.junit.Test;

/**
 * Reads the bundled app.properties, env.properties and sql.properties from the classpath.
 */
public class CAFEPropertiesManagerTest {

	/**
	 * The stored text of this statement holds the ~WP_DB_SCHEMA~ token.
	 */
	private static final String QUERY = "case.select.by.id";

	@Test
	public void settingsComeFromTheBundledFiles() {
		assertEquals("CAFE_ENV_PROPERTIES",
				CAFEPropertiesManager.getAppProperty("server.env.property.name"));
		assertEquals("CAFE_LOG_PROPERTIES",
				CAFEPropertiesManager.getAppProperty("server.log.property.name"));
		assertEquals("CAFE", CAFEPropertiesManager.getEnvProperty("iw.jdbc.schema.name"));
	}

	@Test
	public void namedSqlInItsFourForms() {
		String stored = "SELECT * FROM ~WP_DB_SCHEMA~.CASES WHERE CASE_ID = ?";
		// The one-argument form and passing false both return the text unchanged.
		assertEquals(stored, CAFEPropertiesManager.getSqlProperty(QUERY));
		assertEquals(stored, CAFEPropertiesManager.getSqlProperty(QUERY, false));
		// With true, the token becomes the env schema, CAFE.
		assertEquals("SELECT * FROM CAFE.CASES WHERE CASE_ID = ?",
				CAFEPropertiesManager.getSqlProperty(QUERY, true));
		// A third argument is put in place of the token instead of the env value.
		assertEquals("SELECT * FROM ABC.CASES WHERE CASE_ID = ?",
				CAFEPropertiesManager.getSqlProperty(QUERY, true, "ABC"));
		// With two extra arguments the first is replaced by the second, CASES becomes T, and the
		// token stays.
		assertEquals("SELECT * FROM ~WP_DB_SCHEMA~.T WHERE CASE_ID = ?",
				CAFEPropertiesManager.getSqlProperty(QUERY, true, "CASES", "T"));
		// An unknown name gives null and does not throw.
		assertNull(CAFEPropertiesManager.getSqlProperty("no.such.query"));
	}

	@Test
	public void hostNameIsThisMachines() throws Exception {
		assertEquals(InetAddress.getLocalHost().getHostName(),
				CAFEPropertiesManager.getHostName());
	}

	/**
	 * Run alone by the pom's host-lookup-fails execution, with no hosts file to look in.
	 */
	@Test
	public void propertiesLoadWhenTheHostLookupFails() {
		// The test is skipped unless this JDK property points name lookups at a hosts file.
		assumeNotNull(System.getProperty("jdk.net.hosts.file"));
		// A failed lookup gives an empty host name.
		assertEquals("", CAFEPropertiesManager.getHostName());
		assertEquals("SELECT * FROM CAFE.CASES WHERE CASE_ID = ?",
				CAFEPropertiesManager.getSqlProperty(QUERY, true));
	}
}
