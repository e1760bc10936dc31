/*
 * Runs AssetsSoUnZipTask under Robolectric and checks three things: each archive unpacks into the
 * folder of its AssetFileInfo, the bar ends at 100, and the handler sees the expected messages.
 * Each message is recorded as "what obj", so a whole sequence can be compared in one assertion.
 * The second case checks that a missing asset is reported with code 103 and that the next archive
 * still unpacks.
 */
package com.pridavo.h1.patch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The archives a.7z and b.7z are test assets (src/test/assets), packed into the tests' apk. */
@RunWith(RobolectricTestRunner.class)
public class AssetsSoUnZipTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    final Context context = RuntimeEnvironment.getApplication();
    final List<String> got = new ArrayList<>();
    /**
     * list.add returns true, so the callback marks every message as handled.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(m.what + " " + m.obj));
    final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

    /** Runs the task to its end and delivers what it posted to the main looper. */
    static void run(AsyncTask<String, Integer, Integer> task) throws Exception {
        task.execute();
        // get() blocks until the background work ends. Messages the task posted stay queued until
        // idle() runs the main looper, so got stays empty without it.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String read(File dir, String path) throws Exception {
        return new String(Files.readAllBytes(new File(dir, path).toPath()), "UTF-8");
    }

    @Test
    public void unpacksEachAssetIntoItsFolder() throws Exception {
        File a = new File(tmp.getRoot(), "a"), b = new File(tmp.getRoot(), "b");
        run(new AssetsSoUnZipTask(context, handler, bar, Arrays.asList(
                new AssetFileInfo("a", "a.7z", a), new AssetFileInfo("b", "b.7z", b))));
        assertEquals("alpha", read(a, "lib/arm64/liba.so"));
        assertEquals("bravo", read(b, "data/x/b.txt"));
        assertEquals("charlie", read(b, "c.txt"));
        assertEquals(100, bar.getProgress());
        // Two progress messages with what 2 count 1/2 and 2/2. They are followed by what 6 with a
        // null obj once both archives are unpacked.
        assertEquals(Arrays.asList("2 正在解压包内资源，不消耗流量: 1/2", "2 正在解压包内资源，不消耗流量: 2/2", "6 null"), got);
    }

    @Test
    public void aMissingAssetIsReportedAsFailedAndTheNextStillUnpacks() throws Exception {
        File a = new File(tmp.getRoot(), "a");
        run(new AssetsSoUnZipTask(context, handler, bar, Arrays.asList(
                new AssetFileInfo("x", "missing.7z", new File(tmp.getRoot(), "x")), new AssetFileInfo("a", "a.7z", a))));
        assertTrue(new File(a, "lib/arm64/liba.so").isFile());
        // The failure arrives third in the sequence, with what 103 and no obj.
        assertEquals("103 null", got.get(2));
    }
}
