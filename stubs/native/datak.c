/*
 * Stand-in for the app's native key library "datak" (Global.getkf0_* and Global.getkt0_*).
 * It holds no key: each function returns one third of the key given to the run in the environment
 * (DATAK_KF for the file key, DATAK_KT for the text key), so Global.getkf()/getkt() join them again.
 * The stand-in server encrypts its files and links with the same setting.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jstring part(JNIEnv *env, const char *name, int index) {
    const char *key = getenv(name);
    size_t len = key == NULL ? 0 : strlen(key);
    size_t size = (len + 2) / 3;
    size_t start = size * index < len ? size * index : len;
    size_t end = index == 2 || start + size > len ? len : start + size;
    char buffer[256];
    if (end - start >= sizeof(buffer)) {
        end = start + sizeof(buffer) - 1;
    }
    memcpy(buffer, key == NULL ? "" : key + start, end - start);
    buffer[end - start] = '\0';
    return (*env)->NewStringUTF(env, buffer);
}

#define KEY_PART(function, variable, index) \
    JNIEXPORT jstring JNICALL Java_garvidor_companyapp_training_Component_Global_##function(JNIEnv *env, jclass type) { \
        return part(env, variable, index); \
    }

KEY_PART(getkf0_11, "DATAK_KF", 0)
KEY_PART(getkf0_12, "DATAK_KF", 1)
KEY_PART(getkf0_13, "DATAK_KF", 2)
KEY_PART(getkt0_11, "DATAK_KT", 0)
KEY_PART(getkt0_12, "DATAK_KT", 1)
KEY_PART(getkt0_13, "DATAK_KT", 2)
