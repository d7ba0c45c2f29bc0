/*
 * Looks up a gene factory by version name: it builds the class name of BioGeanFactory in the
 * sub-package named by version, loads it reflectively, and returns null after printing the error
 * when this fails. The no-argument form asks for v001.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans;

public class BioGeanFactory
{
	public static BioGeanFactoryIF getBioGeanFactory( String version )
	{
		BioGeanFactoryIF factory = null;
		String factoryPath = "jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans." + version + ".BioGeanFactory";

		try {
			factory = (BioGeanFactoryIF)(Class.forName( factoryPath ).newInstance());
		} catch( Exception e ){
			System.err.println( "getBioGeanFactory(" + version + "):" + e );
		}
		return factory;
	}
	public static BioGeanFactoryIF getBioGeanFactory()
	{
		return getBioGeanFactory( "v001" );
	}
}
