/*
 * Tests CAFELogger as a front to log4j. The first test checks the root logger's level and console
 * appender once CAFELogger has been used. The second captures the NAME logger's output and checks,
 * in call order, the level, logger name and text that each method writes.
 */
package gov.fenralio.dcfs.cafe.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class CAFELoggerTest {

	private static final String NAME = "test.CAFELoggerTest";

	@Test
	public void bundledConfigurationIsInForce() {
		// CAFELogger is called before the root logger is read, so the check sees the configuration
		// after first use.
		CAFELogger.info(NAME, "loaded");
		Logger root = Logger.getRootLogger();
		assertEquals(Level.INFO, root.getLevel());
		assertTrue(root.getAppender("console") instanceof ConsoleAppender);
	}

	@Test
	public void callsReachLog4jUnderTheClassNameAtTheirLevel() {
		StringWriter out = new StringWriter();
		Logger logger = Logger.getLogger(NAME);
		logger.addAppender(new WriterAppender(new PatternLayout("%p %c %m%n"), out));
		// The root level is INFO, so DEBUG is set here or the debug entry would be dropped.
		logger.setLevel(Level.DEBUG);
		CAFELogger.error(NAME, "e1");
		CAFELogger.severe(NAME, "s1");
		CAFELogger.warn(NAME, "w1");
		CAFELogger.warning(NAME, "w2");
		CAFELogger.info(NAME, "i1");
		CAFELogger.debug(NAME, "d1");
		// Entering and exiting both log at INFO as "Entering: Class: <name> - Method:<method>",
		// and "Exiting:" likewise.
		CAFELogger.entering(NAME, "run");
		CAFELogger.exiting(NAME, "run");
		// This form writes two ERROR lines, the message and then the detail.
		CAFELogger.severe(NAME, "s2", "detail");
		CAFELogger.error(NAME, "e2", new IllegalStateException("boom"));
		String n = System.lineSeparator();
		String text = out.toString();
		// Only the start is matched, because the stack trace of "boom" goes on past its first
		// line.
		assertTrue(text, text.startsWith("ERROR " + NAME + " e1" + n + "ERROR " + NAME + " s1" + n
				+ "WARN " + NAME + " w1" + n + "WARN " + NAME + " w2" + n
				+ "INFO " + NAME + " i1" + n + "DEBUG " + NAME + " d1" + n
				+ "INFO " + NAME + " Entering: Class: " + NAME + " - Method:run" + n
				+ "INFO " + NAME + " Exiting: Class: " + NAME + " - Method:run" + n
				+ "ERROR " + NAME + " s2" + n + "ERROR " + NAME + " detail" + n
				+ "ERROR " + NAME + " e2" + n + "java.lang.IllegalStateException: boom" + n));
	}
}
