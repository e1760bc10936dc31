/*
 * Loads the native libraries and starts a native bootstrap of the il2cpp library.
 * InitNativeLibBeforeUnityPlay must run first, since the native methods need the loaded libraries.
 * StartBootstrap can first move the current library aside under the .new name, then promotes any
 * .new file before calling bootstrap.
 */
package io.github.evvano;

import com.pridavo.h1.util.Util;

import java.io.File;

public class Bootstrap {
    private static void UpdateBootstrap(File default_bootstrap_il2cpp, String storagePath) {
        File localBootStrap = new File(default_bootstrap_il2cpp, LibIl2cpp);
        if(localBootStrap.exists()) {
            localBootStrap.renameTo(new File(default_bootstrap_il2cpp, LibIl2cppNew));
        }

        // Native code is pointed at this directory before the il2cpp folder under storagePath is
        // deleted.
        useDataDir(default_bootstrap_il2cpp.getAbsolutePath());

        Util.delFolder(storagePath+"/il2cpp");
    }

    public static native String getArchAbi();
    public static native void init(String cacheDir);
    public static native void useDataDir(String dir);
    public static native void bootstrap();

    private static final String LibIl2cpp = "libil2cpp.so";
    private static final String LibIl2cppNew = "libil2cpp.so.new";

    public static void InitNativeLibBeforeUnityPlay(String cacheDir){
        // init runs only after all three libraries are loaded.
        System.loadLibrary("main");
        System.loadLibrary("unity");
        System.loadLibrary("bootstrap");
        init(cacheDir);
    }
    public static void StartBootstrap(boolean needUpdateBootstrap, String dbPath, File default_bootstrap_so, File default_bootstrap_il2cpp){
        if (needUpdateBootstrap){
            UpdateBootstrap(default_bootstrap_il2cpp, dbPath);
        }
        // if libil2cpp.so.new exists, rename it to libil2cpp.so and delete libil2cpp.so from the bootstrap dir
        File il2cppNew = new File(default_bootstrap_so, LibIl2cppNew);
        if (il2cppNew.exists()){
            il2cppNew.renameTo(new File(default_bootstrap_so, LibIl2cpp));
            File il2cpp = new File(default_bootstrap_il2cpp, LibIl2cpp);
            if (il2cpp.exists()){
                il2cpp.delete();
            }
        }

        // Called last, after any renames and deletes.
        bootstrap();
    }
}
