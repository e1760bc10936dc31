/*
 * Checks how Bootstrap moves libil2cpp.so between folders. At start, a pending libil2cpp.so.new in
 * the so folder replaces the library there and the copy in the il2cpp folder is deleted. With
 * update set, the current library is moved aside as .new and il2cpp under the database path is
 * removed. init runs the native setup and creates fresh so, il2cpp and db folders before each
 * test.
 */
package io.github.evvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The native libraries are the stand-in stubs/native/bootstrap.c, built into target/native. */
public class BootstrapTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File so, il2cpp, db;

    @Before
    public void init() throws Exception {
        // The native setup must run before StartBootstrap, so it comes first, with its own cache
        // folder.
        Bootstrap.InitNativeLibBeforeUnityPlay(tmp.newFolder("cache").getPath());
        so = tmp.newFolder("so");
        il2cpp = tmp.newFolder("il2cpp");
        db = tmp.newFolder("db");
        // db/il2cpp/data shows whether StartBootstrap removed il2cpp under the database path.
        new File(db, "il2cpp/data").mkdirs();
    }

    /**
     * write and read both use the platform's default charset, so ASCII contents round-trip.
     */
    static void write(File dir, String name, String text) throws Exception {
        Files.write(new File(dir, name).toPath(), text.getBytes());
    }

    static String read(File dir, String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()));
    }

    @Test
    public void startMovesTheNewLibraryIntoPlaceAndDeletesTheOld() throws Exception {
        assertFalse(Bootstrap.getArchAbi().isEmpty());
        write(so, "libil2cpp.so.new", "new");
        write(il2cpp, "libil2cpp.so", "old");
        Bootstrap.StartBootstrap(false, db.getPath(), so, il2cpp);
        assertEquals("new", read(so, "libil2cpp.so"));
        assertFalse(new File(so, "libil2cpp.so.new").exists());
        assertFalse(new File(il2cpp, "libil2cpp.so").exists());
        // Without update, the database folder is left alone.
        assertTrue(new File(db, "il2cpp/data").exists());
    }

    @Test
    public void updateMovesTheCurrentLibraryAsideAndDeletesIl2cppUnderDbPath() throws Exception {
        write(il2cpp, "libil2cpp.so", "old");
        Bootstrap.StartBootstrap(true, db.getPath(), so, il2cpp);
        assertEquals("old", read(il2cpp, "libil2cpp.so.new"));
        assertFalse(new File(il2cpp, "libil2cpp.so").exists());
        assertFalse(new File(db, "il2cpp").exists());
        // Only db/il2cpp is removed; db itself stays.
        assertTrue(db.isDirectory());
    }
}
