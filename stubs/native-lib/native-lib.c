/*
 * Stand-in for the app's own native-lib, which is not in the tree. The real library hides the
 * app's server addresses and keys; this one returns, for each of MyAppApp's six native getters,
 * a setting read from the environment (empty when unset), so that runs and tests point the app
 * at this machine's stub server. Built by the pom with gcc.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *v = getenv(name);
    return (*env)->NewStringUTF(env, v != NULL ? v : "");
}

#define GETTER(method, variable) \
    JNIEXPORT jstring JNICALL \
    Java_com_renvenia_exam_prepairation_rtoexamprepairation_init_1exitpage_MyAppApp_##method(JNIEnv *env, jobject thiz) { \
        return setting(env, variable); \
    }

GETTER(getMAPAPI, "RTO_MAP_API")
GETTER(getINITIOAPI, "RTO_INITIO_API")
GETTER(getANOTHER1, "RTO_ANOTHER1")
GETTER(getANOTHER2, "RTO_ANOTHER2")
GETTER(getBaseUrlAdSetting, "RTO_BASE_URL_AD_SETTING")
GETTER(getOwenerDetailPath, "RTO_OWNER_DETAIL_PATH")
