/*
 * Integer codes for Message.what sent to a Handler. Values below 100 report progress or
 * completion, and values from 100 up report failures. The unzip task sends 2, 6 and 103.
 */
package com.pridavo.h1.patch;

public class DLLDownloadTip {
    public static final int ERR_ASSETS_SO_UNZIP_FAIL = 103;
    public static final int ERR_DLL_DOWNLOAD_CANCEL = 102;
    public static final int ERR_DLL_DOWNLOAD_FAIL = 101;
    public static final int ERR_DLL_IO_EXCEPTION = 100;
    public static final int MSG_ASSETS_SO_UNZIP_FINISH = 6;
    public static final int MSG_CDNVERSION_DOWNLOAD = 4;
    public static final int MSG_DLLVERSION_DOWNLOAD = 5;
    public static final int MSG_DLL_DOWNLOAD_FILE = 2;
    public static final int MSG_DLL_DOWNLOAD_FINISH = 3;
    public static final int MSG_VERSION_DOWNLOAD = 1;
}
