/*
 * Writes a byte array to a fixed file on the device, replacing any earlier file, then shows a
 * success or error alert and shuts the MIDlet down two seconds later, whichever path was taken.
 */
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

class ThreadWrite implements Runnable {
	byte[] content;
	
	public ThreadWrite(byte[] content) {
		if (content == null)
			throw new NullPointerException();
		this.content = content;
	}

	public void run() {
		FileConnection fc = null;
		OutputStream os = null;
		try {
			fc = (FileConnection) Connector.open("file:///c:/predefgallery/predefmusic/khuonga2.km");
			// FileConnection.create throws if the file already exists, so any old file is removed
			// first.
			if (fc.exists())
				fc.delete();
			fc.create();
			os = fc.openOutputStream();
			// header: a fixed byte 10, then half the content length
			os.write(10);
			// write(int) keeps only the low eight bits: a 600-byte array gives 300, stored as 44.
			os.write(content.length / 2);
			os.write(content);
			os.flush();
			os.close();
			fc.close();
			Alert a = new Alert("Thành công", "File được lưu: E:/khuonga2.km", null, AlertType.INFO);
			a.setTimeout(Alert.FOREVER);
			Midlet.d.setCurrent(a);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			try {
				fc.close();
				os.close();
			} catch (Exception e) {}
			Alert a = new Alert("Có lỗi", "IOException: " + ioe.getMessage(), null, AlertType.INFO);
			a.setTimeout(Alert.FOREVER);
			Midlet.d.setCurrent(a);
		}
		// Runs after both the success and error paths, so the alert stays visible for two seconds
		// before the application ends.
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {}
		Midlet.midlet.destroyApp(true);
	}

}
