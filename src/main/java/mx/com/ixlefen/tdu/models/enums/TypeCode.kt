/*
 * Ties each supported code type to its ZXing barcode format.
 */
package mx.com.ixlefen.tdu.models.enums

import com.google.zxing.BarcodeFormat

enum class TypeCode(val format: BarcodeFormat) {
    QR_CODE(BarcodeFormat.QR_CODE),
    CODE_128(BarcodeFormat.CODE_128)
}
