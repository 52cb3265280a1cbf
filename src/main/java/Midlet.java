/*
 * Loads the bundled /khuonga2 resource into memory at startup and hands the bytes to a ThreadWrite
 * on its own thread, keeping the display and instance in static fields.
 */
import java.io.*;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet {
	static Display d;
	static Midlet midlet;

	protected void startApp() {
		midlet = this;
		d = Display.getDisplay(this);
		try {
			InputStream is = getClass().getResourceAsStream("/khuonga2");
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			for (int b; (b = is.read()) != -1;)
				bos.write(b);
			is.close();
			new Thread(new ThreadWrite(bos.toByteArray())).start();
		} catch (IOException e) {
			// startApp cannot throw IOException, so it is rethrown unchecked.
			throw new RuntimeException(e.toString());
		}
	}

	protected void pauseApp() {}

	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}
