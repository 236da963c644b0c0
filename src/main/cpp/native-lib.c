#include <jni.h>

/* GameActivity.adNative: sets the ads up through com.evvario.ad.sdk.AdManager.init(Application). */
JNIEXPORT void JNICALL
Java_com_game_app_GameActivity_adNative(JNIEnv *env, jobject thiz, jobject application) {
    jclass adManager = (*env)->FindClass(env, "com/evvario/ad/sdk/AdManager");
    if (adManager == NULL) {
        return; /* the pending ClassNotFoundException reaches the Java caller */
    }
    jmethodID init = (*env)->GetStaticMethodID(env, adManager, "init", "(Landroid/app/Application;)V");
    if (init == NULL) {
        return;
    }
    (*env)->CallStaticVoidMethod(env, adManager, init, application);
}
