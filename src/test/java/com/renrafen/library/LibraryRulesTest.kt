/*
 * Checks library helpers under Robolectric: rxHttpRequest's loading signal and error handoff,
 * clickNoRepeat's throttle, DataCache reading a value back after its memory cache is dropped, and
 * finishAllActivity. Tests that touch storage or activities set Ktx.app first. The click test
 * resets the shared lastClickTime, so a click from an earlier test cannot fall inside its
 * interval.
 */
package com.renrafen.library

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.finishAllActivity
import com.renrafen.library.ext.lastClickTime
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.util.cache.DataCache
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryRulesTest {

    @Test
    fun rxHttpRequestShowsLoadingUntilTheRequestEndsAndHandsFailuresToOnError() {
        val viewModel = BaseViewModel()
        // Every loadingChange value: the message while loading, null when the request ends.
        val states = ArrayList<String?>()
        viewModel.loadingChange.observeForever { states.add(it) }
        var error: Throwable? = null
        fun request(answer: CompletableDeferred<Unit>) = viewModel.rxHttpRequest {
            loadingType = 1
            loadingMessage = "加载中"
            onRequest = { answer.await() }
            onError = { error = it }
        }

        val success = CompletableDeferred<Unit>()
        request(success)
        // The loading message is already posted while the request is still waiting on its
        // deferred.
        assertEquals(listOf<String?>("加载中"), states)
        success.complete(Unit)
        // Idling the main looper lets the completed request finish, which posts null.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("加载中", null), states)
        assertNull(error)

        val failure = CompletableDeferred<Unit>()
        request(failure)
        val cause = IOException("timeout")
        failure.completeExceptionally(cause)
        shadowOf(Looper.getMainLooper()).idle()
        // A failure also ends loading with null, and onError receives the very exception that was
        // thrown.
        assertEquals(listOf("加载中", null, "加载中", null), states)
        assertSame(cause, error)
    }

    @Test
    fun clickNoRepeatDropsASecondClickWithinItsInterval() {
        // lastClickTime is shared state; setting it to zero makes the first click count.
        lastClickTime = 0
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.clickNoRepeat(60_000) { clicks++ }
        view.performClick()
        // The second click comes well within 60,000 ms of the first, so it is dropped.
        view.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun dataCacheKeepsAValueAcrossANewInstanceOfTheStore() {
        Ktx.app = RuntimeEnvironment.getApplication()
        DataCache.withID("library_test").putData("token", "abc")
        // Dropping the memory cache makes the next read come from the store behind this id.
        DataCache.withID("library_test").clearMemoryCache()
        assertEquals("abc", DataCache.withID("library_test").getStringData("token"))
    }

    @Test
    fun finishAllActivityFinishesEveryTrackedActivity() {
        Ktx.app = RuntimeEnvironment.getApplication()
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Both activities are fully set up before this call, and both must be finishing
        // afterwards.
        finishAllActivity()
        assertTrue(first.isFinishing && second.isFinishing)
    }
}
