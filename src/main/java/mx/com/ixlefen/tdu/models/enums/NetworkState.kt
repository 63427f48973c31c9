/*
 * Wraps a network request's state in an immutable value: success and running are shared constants,
 * and only failures carry a message, built through error.
 */
package mx.com.ixlefen.tdu.models.enums

data class NetworkState private constructor(
    val status: NetworkStatus,
    val message: String? = null
) {

    enum class NetworkStatus { RUNNING, SUCCESS, FAILED }

    companion object {

        val LOADED = NetworkState(NetworkStatus.SUCCESS)

        val LOADING = NetworkState(NetworkStatus.RUNNING)

        /**
         * Message may be null, so a failure can carry no text.
         */
        fun error(message: String?) = NetworkState(NetworkStatus.FAILED, message)
    }
}
