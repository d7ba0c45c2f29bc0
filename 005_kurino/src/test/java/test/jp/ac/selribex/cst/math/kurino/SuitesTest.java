/*
 * Runs the AllJUnitTests suites for the Party and Beans packages and checks that each succeeds
 * with zero tests run.
 */
package test.jp.ac.selribex.cst.math.kurino;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestResult;

public class SuitesTest extends TestCase {

	public void testBothSuitesRunEmpty() {
		Test[] suites = {
			test.jp.ac.selribex.cst.math.kurino.Game.Party.AllJUnitTests.suite(),
			test.jp.ac.selribex.cst.math.kurino.kurino.Beans.AllJUnitTests.suite(),
		};
		for (Test suite : suites) {
			// A fresh TestResult for each suite keeps the run counts separate.
			TestResult result = new TestResult();
			suite.run(result);
			assertTrue(result.wasSuccessful());
			assertEquals(0, result.runCount());
		}
	}
}
