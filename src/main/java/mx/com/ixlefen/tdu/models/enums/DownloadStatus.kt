/*
 * Lists the states a download can be in.
 */
package mx.com.ixlefen.tdu.models.enums

enum class DownloadStatus { PENDING, DOWNLOADING, COMPLETED, ERROR }
