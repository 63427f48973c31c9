package mx.com.ixlefen.tdu

import stubserver.StubServer

/**
 * The server replacement the tests talk to, on a loopback port; the app's base URL is pointed at it. A test that
 * can reach RetrofitClient touches this first, since the base URL is read once per sandbox.
 */
object TestServer {
    var server = StubServer().start()
        private set
    private val port = server.baseUrl.substringAfterLast(':').trimEnd('/').toInt()

    init {
        System.setProperty("tdu.api.url", server.baseUrl)
    }

    /** A fresh server (seed data only) on the same port. */
    fun restart() {
        server.stop()
        server = StubServer(port).start()
    }

    fun stop() = server.stop()
}
