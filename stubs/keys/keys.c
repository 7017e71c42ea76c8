/*
 * Stand-in for the native library "keys" that utils.SharedPrefsUtils loads: the app's own library,
 * which holds key material, is not part of this project. This one makes its two keys at run time,
 * once per process, from /dev/urandom, so the tokens that SharedPrefsUtils encrypts with them can be
 * read back within the same run.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static char keys[2][33];

static const char *key(int which) {
    if (!keys[which][0]) {
        unsigned char raw[16];
        FILE *f = fopen("/dev/urandom", "rb");
        if (!f || fread(raw, 1, sizeof raw, f) != sizeof raw) {
            if (f) fclose(f);
            return "";
        }
        fclose(f);
        for (int i = 0; i < 16; i++) sprintf(&keys[which][2 * i], "%02x", raw[i]);
    }
    return keys[which];
}

JNIEXPORT jstring JNICALL Java_utils_SharedPrefsUtils_getNativeKey1(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, key(0));
}

JNIEXPORT jstring JNICALL Java_utils_SharedPrefsUtils_getNativeKey2(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, key(1));
}
