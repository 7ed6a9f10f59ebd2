/*
 * Runs the app's real network stack against a local HttpServer. setUp starts the server on a free
 * port, points the API base URL system property at it, and runs InitNetWork through
 * AnchorsManager. It also stores a user id and token, so requests carry them and the logout cases
 * have a login to clear. Each test sets status and answer before its request; the handler records
 * the request's headers and body in received and replies with them. The assertions then check how
 * the parser and interceptors turn codes into results, exceptions and logouts.
 */
package com.prilenia.xicheapp.app.api

import android.app.Application
import com.prilenia.xicheapp.app.InitNetWork
import com.prilenia.xicheapp.app.api.exception.TokenInvalidException
import com.prilenia.xicheapp.data.response.ApiPagerResponse
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.utils.UserCache
import com.renrafen.library.base.Ktx
import com.effective.android.anchors.AnchorsManager
import com.effective.android.anchors.Project
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxhttp.toResponse
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

/**
 * The app's network layer (InitNetWork's client, UserRepository's requests, ResponseParser, the
 * interceptors) against a server on 127.0.0.1 that the API setting points NetUrl.DEV_URL at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTest {

    private lateinit var server: HttpServer
    /**
     * HTTP status and body used for every reply; tests set them before making a request.
     */
    private var status = 200
    private var answer = ""
    /**
     * Each request's headers and body in arrival order; take blocks until one has arrived.
     */
    private val received = LinkedBlockingQueue<Pair<Headers, ByteArray>>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            received.add(ex.requestHeaders to ex.requestBody.readBytes())
            val out = answer.toByteArray()
            // The length is the encoded byte count, so answers with Chinese messages are sent
            // whole.
            ex.sendResponseHeaders(status, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        System.setProperty(ApiHostInterceptor.API_BASE_URL, "http://127.0.0.1:${server.address.port}/")
        Ktx.app = RuntimeEnvironment.getApplication()
        // InitNetWork is registered as an anchor, which the anchors library waits on, so the
        // client exists before any test sends a request.
        AnchorsManager.getInstance().addAnchor(InitNetWork.TASK_ID).start(
            Project.Builder("net", Project.TaskFactory { InitNetWork() }).add(InitNetWork.TASK_ID).build()
        )
        UserCache.saveUserId("7")
        UserCache.saveUserToken("token-7")
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Cleared so this base URL does not carry over into later tests in the same JVM.
        System.clearProperty(ApiHostInterceptor.API_BASE_URL)
    }

    private suspend fun config(name: String) = UserRepository.getConfig(name).await()

    @Test
    fun bodyCode403LogsOut() {
        // Code 403 in the body, even with HTTP status 200, raises TokenInvalidException and logs
        // the user out.
        answer = """{"code":403,"message":"请先登录"}"""
        val e = assertThrows(TokenInvalidException::class.java) { runBlocking { UserRepository.getUserInfo().await() } }
        assertEquals("403", e.errorCode)
        assertFalse(UserCache.isLogin)
    }

    @Test
    fun emptyFirstPageIs99999() {
        // An empty first page (offset 0, no items) is reported as error code 99999 rather than an
        // empty list.
        answer = """{"code":200,"data":{"datas":[],"offset":0,"over":true}}"""
        val e = assertThrows(ParseException::class.java) {
            runBlocking { RxHttp.postForm("app/list").toResponse<ApiPagerResponse<String>>().await() }
        }
        assertEquals("99999", e.errorCode)
    }

    @Test
    fun otherCodeIsParseExceptionWithServersMessage() {
        answer = """{"code":500,"message":"服务器错误"}"""
        val e = assertThrows(ParseException::class.java) { runBlocking { config("KEFU_TEL") } }
        // Any other code keeps the server's code and message and leaves the login in place.
        assertEquals("500" to "服务器错误", e.errorCode to e.message)
        assertTrue(UserCache.isLogin)
    }

    @Test
    fun nullDataForStringIsEmpty() {
        answer = """{"code":200,"message":"success","data":null}"""
        // Null data for a String result comes back as the empty string.
        assertEquals("", runBlocking { config("KEFU_TEL") })
    }

    @Test
    fun httpStatus403LogsOut() {
        // HTTP status 403 logs the user out even though the body's code is 200.
        status = 403
        answer = """{"code":200,"data":"ok"}"""
        assertThrows(HttpStatusCodeException::class.java) { runBlocking { config("KEFU_TEL") } }
        assertFalse(UserCache.isLogin)
    }

    @Test
    fun headersCarryTokenDeviceAndOneUserAgent() {
        answer = """{"code":200,"data":"400-000"}"""
        assertEquals("400-000", runBlocking { config("KEFU_TEL") })
        val (headers, body) = received.take()
        assertEquals(listOf("token-7"), headers["token"])
        assertEquals(listOf("Android"), headers["device"])
        // Exactly one User-agent value arrives, so the header is not sent twice.
        assertEquals(1, headers["User-agent"]!!.size)
        // The config name is sent form-encoded in the body.
        assertEquals("configName=KEFU_TEL", String(body))
    }

    @Test
    fun multipartUploadReturnsServersUrl() {
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        answer = """{"code":200,"data":"http://127.0.0.1/files/1.png"}"""
        assertEquals("http://127.0.0.1/files/1.png", runBlocking { UserRepository.uploadImage(file).await() })
        val (headers, body) = received.take()
        assertTrue(headers.getFirst("Content-Type").startsWith("multipart/form-data"))
        // The file part is named file and keeps the file's own name.
        assertTrue(String(body).contains("name=\"file\"; filename=\"${file.name}\""))
    }
}
