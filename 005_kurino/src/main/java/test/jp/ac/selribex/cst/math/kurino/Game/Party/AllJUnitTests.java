/*
 * JUnit 3 suite holder for this package, whose static suite() gives runners an empty TestSuite, so
 * running it executes no tests.
 */
package test.jp.ac.selribex.cst.math.kurino.Game.Party;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class AllJUnitTests extends TestCase {
    
    /**
     * The name goes to TestCase, which treats it as the test method to run.
     */
    public AllJUnitTests( String aName ) {
	super( aName );
    }
    
    /**
     * テストスイートを返す
     * @return 空のテストスイート
     */
    public static Test suite() {
        
        return new TestSuite();
    }
}
