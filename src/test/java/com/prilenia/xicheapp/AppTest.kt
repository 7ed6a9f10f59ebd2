package com.prilenia.xicheapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prilenia.xicheapp.app.api.ApiHostInterceptor
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.utils.UserCache
import com.renrafen.library.ext.lastClickTime
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/**
 * Base of the job tests: the app (App, then the activities it starts) runs under Robolectric
 * against the stand-in backend server, which the API setting points the app's hosts at. Each
 * test class gets a fresh server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty(ApiHostInterceptor.API_BASE_URL, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /** Runs the main looper until [done] holds, letting network answers arrive in between. */
    fun waitFor(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Lets pending requests finish and their answers reach the screen. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /** A user's click: the debounce of clickNoRepeat does not hold between a test's clicks. */
    fun click(view: View) {
        lastClickTime = 0
        check(view.performClick()) { "not clickable" }
        ShadowLooper.idleMainLooper()
    }

    /** Logs a seeded user in through the app's repository and cache, as LoginActivity does. */
    fun login(mobile: String = "13800000000") = runBlocking {
        UserRepository.getSmsCode(mobile).await()
        UserCache.saveUser(UserRepository.login(mobile, server.lastSmsCode(mobile)).await())
    }

    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
