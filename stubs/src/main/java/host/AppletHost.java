/*
 * Stand-in for a browser's applet host, not the real thing: it runs one applet in a Frame.
 * Usage: AppletHost appletClass codeBaseFolder [name=value ...]
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletHost implements AppletStub {
	URL codeBase;
	Map<String, String> parameters = new HashMap<String, String>();
	boolean active = false;

	/**
	 * The code base is a folder; each parameter is name=value.
	 */
	public AppletHost(String codeBaseFolder, String[] params) throws Exception {
		codeBase = new File(codeBaseFolder).getAbsoluteFile().toURI().toURL();
		for (String p : params) {
			int eq = p.indexOf('=');
			parameters.put(p.substring(0, eq), p.substring(eq + 1));
		}
	}

	public boolean isActive() { return active; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return parameters.get(name); }
	/**
	 * Gives no AppletContext, unlike a browser, so applets calling getAppletContext methods get a
	 * NullPointerException.
	 */
	public AppletContext getAppletContext() { return null; }
	public void appletResize(int width, int height) { }

	/**
	 * Gives the applet this stub, puts it in a Frame, then calls init() and start().
	 */
	public Frame run(Applet applet, String title) {
		applet.setStub(this);
		Frame window = new Frame(title);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		window.add(applet, "Center");
		applet.init();
		window.setSize(640, 630);
		window.setVisible(true);
		active = true;
		applet.start();
		return window;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("Usage : AppletHost appletClass codeBaseFolder [name=value ...]");
			return;
		}
		String[] params = new String[args.length - 2];
		System.arraycopy(args, 2, params, 0, params.length);
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		new AppletHost(args[1], params).run(applet, args[0]);
	}
}
