/*
 * Stand-in for Unity's native libraries main and unity and the il2cpp bootstrap library, which
 * can't be had here. The build compiles this one file into libmain.so, libunity.so and
 * libbootstrap.so; it gives io.github.evvano.Bootstrap its native methods, keeps the folders it is
 * handed and prints what it would start from instead of starting the game.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static char cache_dir[4096];
static char data_dir[4096];

/* Copies the Java string into buf, cut to fit; a null string leaves buf empty. */
static void keep(JNIEnv *env, jstring s, char *buf, size_t size)
{
    buf[0] = '\0';
    if (s == NULL) {
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    if (chars == NULL) {
        return;
    }
    strncpy(buf, chars, size - 1);
    buf[size - 1] = '\0';
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT jstring JNICALL
Java_io_github_evvano_Bootstrap_getArchAbi(JNIEnv *env, jclass cls)
{
    (void) cls;
#if defined(__x86_64__)
    const char *abi = "x86_64";
#elif defined(__aarch64__)
    const char *abi = "arm64-v8a";
#elif defined(__i386__)
    const char *abi = "x86";
#elif defined(__arm__)
    const char *abi = "armeabi-v7a";
#else
    const char *abi = "unknown";
#endif
    return (*env)->NewStringUTF(env, abi);
}

JNIEXPORT void JNICALL
Java_io_github_evvano_Bootstrap_init(JNIEnv *env, jclass cls, jstring dir)
{
    (void) cls;
    keep(env, dir, cache_dir, sizeof cache_dir);
}

JNIEXPORT void JNICALL
Java_io_github_evvano_Bootstrap_useDataDir(JNIEnv *env, jclass cls, jstring dir)
{
    (void) cls;
    keep(env, dir, data_dir, sizeof data_dir);
}

JNIEXPORT void JNICALL
Java_io_github_evvano_Bootstrap_bootstrap(JNIEnv *env, jclass cls)
{
    (void) env;
    (void) cls;
    printf("bootstrap: data dir=%s, cache dir=%s\n", data_dir, cache_dir);
    fflush(stdout);
}
