/*
 * Runs the MIDlet in a headless MicroEmulator, waits for a screen and checks its title, once with
 * a prepared file under the emulator home and once with a home that lacks it.
 */
import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.file.*;

import org.junit.Test;

public class MidletTest {
	static String start(String home) throws Exception {
		System.setProperty("user.home", home);
		org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "Midlet"});
		// Polls at most 300 times at 100 ms each, so about 30 seconds.
		for (int i = 0; i++ < 300 && Midlet.d.getCurrent() == null;)
			Thread.sleep(100);
		return Midlet.d.getCurrent().getTitle();
	}

	@Test
	public void savesTuneOrShowsError() throws Exception {
		Path km = Paths.get("target/home/.microemulator/filesystem/c:/predefgallery/predefmusic/khuonga2.km");
		Files.createDirectories(km.getParent());
		Files.write(km, new byte[3]);
		assertEquals("Thành công", start("target/home"));
		byte[] tune = Files.readAllBytes(Paths.get("target/classes/khuonga2")), saved = Files.readAllBytes(km);
		// Expected bytes are 10, then half the tune length, then the tune itself; a 40-byte tune
		// gives the header 10, 20.
		assertEquals(ByteBuffer.allocate(tune.length + 2).put((byte) 10).put((byte) (tune.length / 2)).put(tune).flip(), ByteBuffer.wrap(saved));
		assertEquals("Có lỗi", start("target"));
	}
}
