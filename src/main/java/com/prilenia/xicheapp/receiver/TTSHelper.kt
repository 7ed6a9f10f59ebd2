/*
 * Keeps one shared TextToSpeech engine. speak() uses the engine directly once initialisation has
 * set Chinese successfully. Otherwise it rebuilds the engine and passes the text along, so the
 * init callback speaks it when ready.
 */
package com.prilenia.xicheapp.receiver

import android.speech.tts.TextToSpeech
import android.text.TextUtils
import com.renrafen.library.base.appContext
import com.renrafen.library.ext.logE
import java.util.Locale

object TTSHelper {

    //调用系統語音引擎
    private var tts: TextToSpeech? = getTTS()

    //聲明一個語音引擎
    private fun getTTS(text: String? = null): TextToSpeech? {
        //初始化
        tts?.shutdown()
        // Initialisation is asynchronous, so canSpeak stays false until this listener reports
        // success with a supported language.
        tts = TextToSpeech(appContext) { status ->
            //如果装载TTS引擎成功
            if (status === TextToSpeech.SUCCESS) {
                //设置使用的语言
                val result = tts?.setLanguage(Locale.CHINESE)
                //如果不支持中文做相应的处理
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    canSpeak = true
                    //转语音
                    tts?.defaultVoice
                    if (!TextUtils.isEmpty(text)) {
                        // QUEUE_FLUSH drops any utterance still playing, so the newest text
                        // replaces it.
                        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null)
                    }

                } else logE("当前设备不支持此语言")
            }
        }
        return tts
    }

    private var canSpeak = false
    fun speak(text: String) {
        if (canSpeak) {
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        } else {
            // Each call made before the engine is ready shuts down the previous engine and starts
            // a fresh one.
            getTTS(text)
        }
    }

}
