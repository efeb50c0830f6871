/*
 * Checks that each CAFEException constructor writes exactly one ERROR entry under the logger named
 * for the class it is given, and that it keeps the message and the cause. The test captures that
 * logger's output in a StringWriter, builds three exceptions, then reads the text back.
 */
package gov.fenralio.dcfs.cafe.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class CAFEExceptionTest {

	@Test
	public void eachConstructorWritesOneErrorEntry() {
		StringWriter out = new StringWriter();
		Logger logger = Logger.getLogger(CAFEExceptionTest.class.getName());
		// The pattern gives level, logger name and message on each line, and log4j adds a
		// throwable's stack trace after its line.
		logger.addAppender(new WriterAppender(new PatternLayout("%p %c %m%n"), out));
		IllegalStateException cause = new IllegalStateException("boom");
		RuntimeException first = new CAFEException(CAFEExceptionTest.class);
		RuntimeException second = new CAFEException(CAFEExceptionTest.class, "bad input");
		RuntimeException third = new CAFEException(CAFEExceptionTest.class, "failed", cause);
		// The class argument's name is the logger name, so every entry starts with this prefix.
		String prefix = "ERROR " + CAFEExceptionTest.class.getName() + " ";
		String n = System.lineSeparator();
		String text = out.toString();
		assertTrue(text, text.startsWith(prefix + "An unknown error has occured" + n
				+ prefix + "bad input" + n + prefix + "failed" + n
				+ "java.lang.IllegalStateException: boom" + n));
		// Splitting with limit -1 gives one more piece than there are matches, so 4 means three
		// ERROR entries.
		assertEquals(4, text.split("ERROR ", -1).length);
		// With no message given, the default text is the message.
		assertEquals("An unknown error has occured", first.getMessage());
		assertEquals("bad input", second.getMessage());
		assertEquals("failed", third.getMessage());
		assertSame(cause, third.getCause());
	}
}
