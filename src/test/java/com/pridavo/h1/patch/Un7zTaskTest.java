/*
 * Drives Un7zTask over 7z archives built on the fly with Apache Commons Compress. It checks what
 * lands on disk, the version recorded on each FileInfo, the messages posted to the handler and the
 * errors reported to the parent download task. Each test builds archives with sevenZ, wraps their
 * bytes with download, and hands the infos to run, which records every handler message as "what
 * obj" in got.
 */
package com.pridavo.h1.patch;

import static com.pridavo.h1.patch.AssetsSoUnZipTaskTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Un7zTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    final List<String> got = new ArrayList<>();
    final List<FileInfo> errors = new ArrayList<>();
    /**
     * Records each reported FileInfo in errors, in call order, and still calls the superclass so
     * the task's own error handling runs too.
     */
    final SoDownloadTask parent = new SoDownloadTask() {
        @Override
        public synchronized void addError(FileInfo fileInfo) {
            errors.add(fileInfo);
            super.addError(fileInfo);
        }
    };

    /**
     * Writes a one-entry archive that holds content as UTF-8 under the given entry name, which may
     * contain folders or "..", and returns the finished archive bytes.
     */
    byte[] sevenZ(String name, String content) throws Exception {
        File f = tmp.newFile();
        try (SevenZOutputFile out = new SevenZOutputFile(f)) {
            SevenZArchiveEntry entry = new SevenZArchiveEntry();
            entry.setName(name);
            out.putArchiveEntry(entry);
            out.write(content.getBytes("UTF-8"));
            out.closeArchiveEntry();
        }
        return Files.readAllBytes(f.toPath());
    }

    FileInfo download(File file, byte[] bytes) {
        // The URL is the file name plus a query, and the given bytes are written into info.stream
        // as the downloaded content.
        FileInfo info = new FileInfo("https://h/" + file.getName() + "?v=1", file);
        info.stream.write(bytes, 0, bytes.length);
        return info;
    }

    void run(FileInfo... infos) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(m.what + " " + m.obj));
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        AssetsSoUnZipTaskTest.run(new Un7zTask(parent, context, handler, bar, Arrays.asList(infos), tmp.getRoot()));
    }

    @Test
    public void replacesTheOldFolderAndRecordsTheMd5() throws Exception {
        // A file under dl/pack stands for an older extraction that must not survive the new one.
        File dir = tmp.newFolder("dl"), stale = new File(dir, "pack/old.txt");
        stale.getParentFile().mkdir();
        stale.createNewFile();
        byte[] bytes = sevenZ("pack/sub/f.txt", "new");
        FileInfo info = download(new File(dir, "pack.7z"), bytes);
        run(info);
        assertFalse(stale.exists());
        assertEquals("new", read(dir, "pack/sub/f.txt"));
        // The version is the MD5 of the archive bytes as 32 lowercase hex digits; %032x keeps
        // leading zeros, so a digest starting with byte 0x0a gives a version starting "0a".
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))), info.version);
        // Exactly one progress message for archive 1 of 1 with what 2, then a what 3 message with
        // no object.
        assertEquals(Arrays.asList("2 正在解压资源，不消耗流量: 1/1", "3 null"), got);
        assertEquals(0, errors.size());
    }

    @Test
    public void aBrokenOrClimbingArchiveIsAnErrorAndSends101() throws Exception {
        File dir = tmp.newFolder("dl");
        // Plain text is not a readable archive, and the entry "../x" names a path outside the
        // target folder.
        FileInfo junk = download(new File(dir, "junk.7z"), "not a 7z".getBytes());
        FileInfo climb = download(new File(dir, "climb.7z"), sevenZ("../x", "out"));
        run(junk, climb);
        assertEquals(Arrays.asList(junk, climb), errors);
        assertEquals("", junk.version);
        assertEquals("", climb.version);
        // The escaping entry must not be written next to the download folder.
        assertFalse(new File(tmp.getRoot(), "x").exists());
        // got.get(2) is the third message posted, and with both archives failed it must carry what
        // 101.
        assertEquals("101 null", got.get(2));
    }
}
