/*
 * Unpacks each downloaded 7z archive from memory into the folder beside its file, and stores an
 * MD5 hex digest of the archive bytes as that entry's version. doInBackground goes through
 * fileURLs in order and gives each archive an equal slice of the 0–100 bar. It calls un7z, which
 * checks every entry path with checkInsideDir before writing it. Entries whose isValid fails
 * afterwards are cleared and handed to the parent SoDownloadTask as errors. onPostExecute then
 * asks the parent whether any errors exist and sends either the finish or the failure message to
 * the Handler. A partial wake lock is held from onPreExecute until the task posts its result.
 */
package com.pridavo.h1.patch;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.pridavo.android.commons.IOUtils;
import com.pridavo.h1.util.Util;
import com.pridavo.sevenz.ExSeekableInMemoryByteChannel;
import com.pridavo.sevenz.ExSevenZArchiveEntry;
import com.pridavo.sevenz.ExSevenZFile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.List;

public class Un7zTask extends AsyncTask<String, Integer, Integer> {
    private final Context context;
    private final Handler handler;
    private final ProgressBar pbLoader;
    private final List<FileInfo> fileURLs;
    private final File outputDir;
    private final SoDownloadTask parentTask;

    /**
     * Stays null until onPreExecute runs, so onPostExecute and sendMessage depend on the task
     * having been started through execute.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * The per-archive step is this value divided by the file count. With 3 files the step is 33,
     * so the bar reaches 99 before the final publishProgress.
     */
    public static final int MAX_PROGRESS = 100;

    public Un7zTask(final SoDownloadTask parent, final Context context, final Handler handler, final ProgressBar pbLoader,
                    List<FileInfo> diffFileURLs, final File outputDir) {
        this.parentTask = parent;
        this.context = context;
        this.handler = handler;
        this.pbLoader = pbLoader;
        this.fileURLs = diffFileURLs;
        this.outputDir = outputDir;
    }

    /**
     * progress is the bar value at which this archive starts, and step is its share of the bar.
     * Only the last level of desDirectory is created here, because mkdir does not create parents.
     */
    public void un7z(byte[] serverZBytes, String desDirectory, int progress, int step) throws Exception {
        File desDir = new File(desDirectory);
        if (!desDir.exists()) {
            boolean mkdirSuccess = desDir.mkdir();
            if (!mkdirSuccess) {
                throw new Exception("创建解压目标文件夹失败");
            }
        }
        final ExSevenZFile zIn = new ExSevenZFile(new ExSeekableInMemoryByteChannel(serverZBytes));
        float unZipTotalSize = 0,
                unZipSize = 0, unZipProgress = 0;
        int preProgress = progress;
        // The total uncompressed size is summed first so that progress is a fraction of the whole
        // archive, not of a single entry.
        for (ExSevenZArchiveEntry entry : zIn.getEntries()) {
            unZipTotalSize += entry.getSize();
        }
        ExSevenZArchiveEntry entry;
        // getNextEntry positions zIn on the entry, and zIn.read then returns that entry's bytes
        // until it reports -1.
        while ((entry = zIn.getNextEntry()) != null) {
            if (entry.isDirectory()) {
                String unzipFilePath = desDirectory + File.separator + entry.getName();
                File file = new File(unzipFilePath);
                // The check runs before anything is created, so an entry whose name resolves
                // outside desDir throws and stops the rest of this archive.
                checkInsideDir(desDir, file, entry.getName());
                mkdir(file);
            } else {
                String unzipFilePath = desDirectory + File.separator + entry.getName();
                File file = new File(unzipFilePath);
                checkInsideDir(desDir, file, entry.getName());
                if (!file.exists()) {
                    File parentFile = new File(file.getParent());
                    parentFile.mkdirs();
                }
                // Creates any missing ancestors one level at a time through the recursive mkdir
                // helper.
                mkdir(file.getParentFile());
                try (OutputStream out = new FileOutputStream(file);
                     BufferedOutputStream bos = new BufferedOutputStream(out)) {
                    int len = -1;
                    byte[] buf = new byte[1024];
                    while ((len = zIn.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                        unZipSize += len;
                        // Worked example: progress 33, step 33, 500 of 1000 bytes written gives
                        // 0.5, so curProgress is 33 + 16 = 49.
                        unZipProgress = unZipSize / unZipTotalSize;
                        int curProgress = progress + (int) (step * unZipProgress);
                        // The bar is updated only when it would move by more than one point, so it
                        // advances in jumps of at least 2.
                        if (curProgress - preProgress > 1) {
                            preProgress = curProgress; // 避免频繁更新
                            pbLoader.setProgress(curProgress);
                        }
                    }
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The separator is
     * appended so that a sibling such as "/out2" does not pass as inside "/out". A path equal to
     * the base itself is accepted.
     */
    private void checkInsideDir(File desDir, File file, String entryName) throws Exception {
        String base = desDir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = file.getCanonicalPath();
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new Exception("解压路径超出目标文件夹: " + entryName);
        }
    }

    /**
     * Creates parents first and stops at null (the root). The return value of mkdir is ignored.
     */
    private void mkdir(File file) {
        if (file != null && !file.exists()) {
            mkdir(file.getParentFile());
            file.mkdir();
        }
    }

    @Override
    protected Integer doInBackground(String... sParam) {
        // 解压
        int step = MAX_PROGRESS / fileURLs.size();
        int progress = 0;
        for (int i = 0; i < fileURLs.size(); i++) {
            FileInfo fileInfo = fileURLs.get(i);
            unzipTip(i, fileInfo.fileURL);
            try {
                // Any directory left from an earlier extraction, named after the archive path
                // without ".7z", is deleted first.
                File zipFileDir = new File(fileInfo.file.getPath().replace(".7z", ""));
                if (zipFileDir.isDirectory() && zipFileDir.exists()) {
                    Util.delFolder(zipFileDir.getAbsolutePath());
                }
                // The digest covers the compressed bytes. A later exception from un7z resets the
                // version to "".
                byte[] orig = fileInfo.stream.toByteArray();
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(orig);
                fileInfo.version = IOUtils.bytesHex(digest.digest());
                un7z(orig, fileInfo.file.getParent(), progress, step);
                // progress moves only after a successful extraction, so the next archive starts at
                // the same offset as a failed one.
                progress += step;
            } catch (Exception e) {
                fileInfo.version = "";
                Log.e("Un7zTask", "writeFile: " + fileInfo.file, e);
            }
            if (!fileInfo.isValid()) {
                fileInfo.clearState();
                this.parentTask.addError(fileInfo);
            }
        }
        // onProgressUpdate adds this value to the current bar value, and ProgressBar clamps it to
        // its max, so the bar ends full.
        publishProgress(MAX_PROGRESS);
        return 0;
    }

    /**
     * The file message carries the user-facing "current/total" text.
     */
    private void unzipTip(int curIndex, String curFileURL) {
        // The status text is 1-based, so the second of three files shows "2/3".
        Message msg = new Message();
        msg.what = DLLDownloadTip.MSG_DLL_DOWNLOAD_FILE;
        msg.obj = "正在解压资源，不消耗流量: " + (curIndex + 1) + "/" + fileURLs.size();
        Log.d("Un7zTask", "正在解压资源: " + SoDownloadTask.getFileName(curFileURL) + ", 总数: " + (curIndex + 1) + "/" + fileURLs.size());
        handler.sendMessage(msg);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // take CPU lock to prevent CPU from going off if the user
        // presses the power button during download
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off. The tag is the class
        // name.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire();
        pbLoader.setProgress(0);
        pbLoader.setMax(MAX_PROGRESS);
        pbLoader.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Integer... pProgress) {
        super.onProgressUpdate(pProgress);
        pbLoader.setIndeterminate(false);
        pbLoader.setProgress(pbLoader.getProgress() + pProgress[0]);
        System.out.println(pbLoader.getProgress() + "/" + pbLoader.getMax());
    }

    @Override
    protected void onPostExecute(Integer pResult) {
        // Because the lock is released here, the isHeld check in sendMessage finds it free and
        // skips a second release.
        wakeLock.release();
        if (this.parentTask.hasErrorURL()) {
            sendMessage(DLLDownloadTip.ERR_DLL_DOWNLOAD_FAIL, null);
        } else {
            sendMessage(DLLDownloadTip.MSG_DLL_DOWNLOAD_FINISH, null);
        }
    }

    /**
     * Releases the wake lock if it is still held. A failure during release is only logged, so the
     * Handler message is still sent.
     */
    protected void sendMessage(int what, String message) {
        try {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
            Log.e("Un7zTask", "sendMessage:" + what + ", msg:" + message, e);
        }
        Message msg = new Message();
        msg.what = what;
        msg.obj = message;
        handler.sendMessage(msg);
    }
}
