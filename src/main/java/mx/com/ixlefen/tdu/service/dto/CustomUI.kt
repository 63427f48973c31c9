/*
 * Describes one downloadable UI item read from JSON, pairing its server fields with a local
 * download status that starts at PENDING.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.enums.DownloadStatus

@JsonClass(generateAdapter = true)
data class CustomUI(
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "clave")
    var clave: String? = null,
    @Json(name = "idtipovalor")
    var idTipo: Int = 0,
    @Json(name = "valor")
    var valor: String? = null,
    @Json(name = "nombrearchivo")
    var archivo: String? = null,
    var status: DownloadStatus = DownloadStatus.PENDING
) {
    /**
     * True once the download has ended either way, with status COMPLETED or ERROR.
     */
    fun isCompleted() = status == DownloadStatus.ERROR || status == DownloadStatus.COMPLETED
}
