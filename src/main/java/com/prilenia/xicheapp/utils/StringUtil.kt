package com.prilenia.xicheapp.utils

import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.prilenia.xicheapp.app.ext.toClipboard

object StringUtil {

    /**
     * 去掉所有空白字符，如 "138 1234 5678" → "13812345678"
     */
    @JvmStatic
    fun removeBlanks(str: String): String = str.replace(Regex("\\s"), "")

    @JvmStatic
    fun isEmpty(str: String?): Boolean = TextUtils.isEmpty(str)

    /**
     * 11 位、以 1 开头、第二位 3-9 的手机号
     */
    @JvmStatic
    fun isMobileNumber(mobile: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(mobile)

    /**
     * 统计汉字个数
     */
    @JvmStatic
    fun getChineseNum(str: String): Int = str.count { it in '\u4e00'..'\u9fa5' }

    @JvmStatic
    fun toClipboard(text: String, success: String, failure: String) {
        text.toClipboard(success, failure)
    }

    /**
     * Called from onTextChanged: rewrites the field as "138 1234 5678" and keeps the cursor after
     * the same digit. The watcher is detached while the text is set, so this does not recurse.
     */
    @JvmStatic
    fun formatPhoneNumber(
        s: CharSequence, start: Int, before: Int, count: Int,
        editText: EditText, watcher: TextWatcher
    ) {
        var text = s.toString()
        var cursor = start + count
        // The old text was already formatted, so a single deletion at index 3 or 8 removed a blank:
        // the digit in front of it goes too, otherwise the blank would come straight back.
        if (before == 1 && count == 0 && (start == 3 || start == 8) && start <= text.length) {
            text = text.removeRange(start - 1, start)
            cursor = start - 1
        }
        val digits = removeBlanks(text)
        val formatted = StringBuilder()
        for (i in digits.indices) {
            if (i == 3 || i == 7) formatted.append(' ')
            formatted.append(digits[i])
        }
        if (formatted.toString() == s.toString()) return
        val digitsBefore = removeBlanks(text.substring(0, cursor.coerceIn(0, text.length))).length
        var selection = 0
        var seen = 0
        while (selection < formatted.length && seen < digitsBefore) {
            if (formatted[selection] != ' ') seen++
            selection++
        }
        editText.removeTextChangedListener(watcher)
        editText.setText(formatted)
        editText.setSelection(selection.coerceAtMost(editText.text.length))
        editText.addTextChangedListener(watcher)
    }
}
