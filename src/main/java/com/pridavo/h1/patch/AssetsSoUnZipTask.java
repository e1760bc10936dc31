/*
 * Extracts a list of 7z archives bundled in the app's assets into their output directories on a
 * background thread, driving a ProgressBar and reporting to a Handler. onPreExecute takes a
 * partial wake lock and resets the bar. doInBackground reads each asset into memory and passes it
 * to un7z, which fills that archive's share of the bar by bytes written. onPostExecute releases
 * the lock and posts a finish or failure code, depending on whether any archive failed.
 */
package com.pridavo.h1.patch;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.pridavo.sevenz.ExSeekableInMemoryByteChannel;
import com.pridavo.sevenz.ExSevenZArchiveEntry;
import com.pridavo.sevenz.ExSevenZFile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetsSoUnZipTask extends AsyncTask<String, Integer, Integer> {
    /**
     * Bar range. doInBackground gives each archive an equal integer share, so 3 archives get 33
     * points each and the bar reaches 99 before the final publish.
     */
    public static final int MAX_PROGRESS = 100;
    private final Context context;
    /**
     * Archives whose read or extraction threw. Any entry here turns the final message into the
     * failure code.
     */
    private final List<AssetFileInfo> errURLs = new ArrayList<>(5);
    private final List<AssetFileInfo> fileURLs;
    private final Handler handler;
    private final ProgressBar pbLoader;
    /**
     * Acquired in onPreExecute and released by onPostExecute or sendMessage, whichever runs while
     * it is still held.
     */
    private PowerManager.WakeLock wakeLock;

    public AssetsSoUnZipTask(final Context context, final Handler handler, final ProgressBar pbLoader, final List<AssetFileInfo> diffFileURLs) {
        this.context = context;
        this.handler = handler;
        this.pbLoader = pbLoader;
        this.fileURLs = diffFileURLs;
    }

    /**
     * Unpacks one in-memory 7z archive into desDirectory. It moves the bar from progress toward
     * progress + step in proportion to bytes written against the sum of declared entry sizes.
     */
    public void un7z(final byte[] serverZBytes, final String desDirectory, int progress, final int step) throws Exception {
        final File desDir = new File(desDirectory);
        // Only the last path component is created here. A failed mkdir aborts this archive with an
        // exception that doInBackground records.
        if (!desDir.exists()) {
            final boolean mkdirSuccess = desDir.mkdir();
            if (!mkdirSuccess) {
                throw new Exception("创建解压目标文件夹失败");
            }
        }

        final ExSevenZFile zIn = new ExSevenZFile(new ExSeekableInMemoryByteChannel(serverZBytes));

        ExSevenZArchiveEntry entry;
        float unZipTotalSize = 0, unZipSize = 0;
        // Declared sizes are totalled up front so the ratio below measures the whole archive, not
        // just the current entry.
        for (final ExSevenZArchiveEntry t : zIn.getEntries()) {
            unZipTotalSize += t.getSize();
        }

        int preProgress = progress;
        // Entries are consumed in order, and zIn.read returns the current entry's bytes until it
        // returns -1.
        while ((entry = zIn.getNextEntry()) != null) {
            if (entry.isDirectory()) {
                final String unzipFilePath = desDirectory + File.separator + entry.getName();
                mkdir(new File(unzipFilePath));
            } else {
                final String unzipFilePath = desDirectory + File.separator + entry.getName();
                final File file = new File(unzipFilePath);
                // Parent directories must exist before the FileOutputStream is opened, or opening
                // the file fails.
                if (!file.exists()) {
                    new File(file.getParent()).mkdirs();
                }
                mkdir(file.getParentFile());
                try (final OutputStream out = new FileOutputStream(file);
                     final BufferedOutputStream bos = new BufferedOutputStream(out)) {
                    int len;
                    final byte[] buf = new byte[1024];
                    while ((len = zIn.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                        unZipSize += len;

                        // With progress 33, step 33 and 500 of 1000 bytes written, the ratio is
                        // 0.5, so curProgress is 33 + 16 = 49.
                        float unZipProgress = unZipSize / unZipTotalSize;
                        final int curProgress = progress + (int) (step * unZipProgress);

                        // The bar is only updated after a move of at least 2 points, which limits
                        // calls across many 1024-byte writes.
                        if (curProgress - preProgress > 1) {
                            preProgress = curProgress;
                            pbLoader.setProgress(preProgress);
                        }
                    }
                }
            }
        }
    }

    /**
     * Recurses to the topmost missing ancestor first, so each mkdir finds its parent present. It
     * stops at null or an existing path and ignores mkdir's result.
     */
    private void mkdir(final File file) {
        if (file == null || file.exists()) {
            return;
        }
        mkdir(file.getParentFile());
        file.mkdir();
    }

    @Override
    protected Integer doInBackground(final String... strings) {
        // Integer division drops the remainder, so the per-archive shares can sum to less than
        // MAX_PROGRESS.
        final int step = MAX_PROGRESS / this.fileURLs.size();
        int progress = 0;
        final AssetManager assetManager = this.context.getAssets();
        for (int i = 0; i < this.fileURLs.size(); ++i) {
            final AssetFileInfo fileInfo = this.fileURLs.get(i);
            this.unzipTip(i, fileInfo.assetFilePath);
            try {
                // The whole asset is loaded into a byte array because un7z reads the archive
                // through an in-memory channel.
                final InputStream assetFile = assetManager.open(fileInfo.assetFilePath);
                final int length = assetFile.available();
                final byte[] orig = new byte[length];
                assetFile.read(orig);
                assetFile.close();

                this.un7z(orig, fileInfo.outDir.getPath(), progress, step);
                // Progress advances only after a successful archive. A failed one is logged and
                // recorded, and its share of the bar stays unfilled.
                progress += step;
            }
            catch (final Exception e) {
                Log.e("AssetsSoUnZipTask", "writeFile: " + fileInfo.assetFilePath, e);
                this.errURLs.add(fileInfo);
            }
        }

        // onProgressUpdate adds this value to the current progress, and ProgressBar clamps to its
        // max, so the bar ends full even when archives failed.
        this.publishProgress(MAX_PROGRESS);

        return 0;
    }

    /**
     * Posts MSG_DLL_DOWNLOAD_FILE with a 1-based counter such as 2/3 in the text, so the Handler
     * can show which archive is being unpacked.
     */
    private void unzipTip(final int curIndex, final String curFileURL) {
        final Message msg = new Message();
        msg.what = DLLDownloadTip.MSG_DLL_DOWNLOAD_FILE;
        msg.obj = "正在解压包内资源，不消耗流量: " + (1 + curIndex) + "/" + this.fileURLs.size();
        Log.d("AssetsSoUnZipTask", "正在解压资源: " + curFileURL + ", 总数: " + (1 + curIndex) + "/" + this.fileURLs.size());
        this.handler.sendMessage(msg);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        final PowerManager pm = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen may turn off.
        this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getName());
        this.wakeLock.acquire();

        this.pbLoader.setProgress(0);
        this.pbLoader.setMax(MAX_PROGRESS);
        this.pbLoader.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(final Integer... progress) {
        super.onProgressUpdate(progress);
        this.pbLoader.setIndeterminate(false);
        // The published value is treated as an increment to the current progress, not as an
        // absolute position.
        this.pbLoader.setProgress(this.pbLoader.getProgress() + progress[0]);
        System.out.println(this.pbLoader.getProgress() + "/" + this.pbLoader.getMax());
    }

    @Override
    protected void onPostExecute(final Integer result) {
        // The lock is released here first, so the isHeld check in sendMessage then skips a second
        // release.
        this.wakeLock.release();
        this.sendMessage(this.errURLs.isEmpty() ? DLLDownloadTip.MSG_ASSETS_SO_UNZIP_FINISH : DLLDownloadTip.ERR_ASSETS_SO_UNZIP_FAIL, null);
    }

    /**
     * Releases the wake lock if it is still held, logging rather than throwing on error, then
     * posts what with message as the object.
     */
    protected void sendMessage(final int what, final String message) {
        try {
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
        catch (Exception e) {
            Log.e("AssetsSoUnZipTask", "sendMessage:" + what + ", msg:" + message, e);
        }
        final Message msg = new Message();
        msg.what = what;
        msg.obj = message;
        this.handler.sendMessage(msg);
    }
}
