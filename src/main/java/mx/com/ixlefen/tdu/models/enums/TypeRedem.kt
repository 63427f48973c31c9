/*
 * Maps numeric redemption type ids to redemption kinds.
 */
package mx.com.ixlefen.tdu.models.enums

enum class TypeRedem(val id: Int) {
    PHYSICALCARD(1),
    DIGITALCARD(2),
    EMAILCOUPON(3),
    WEBLINK(5);

    companion object {
        /**
         * Unknown ids, such as 4, fall back to PHYSICALCARD.
         */
        fun from(value: Int): TypeRedem =
            TypeRedem.values().firstOrNull { it.id == value } ?: PHYSICALCARD
    }
}
