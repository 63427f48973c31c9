/*
 * Checks cardNumberFormatted on Card and Member: digits are grouped by four with single spaces and
 * no space at either end, empty stays empty and null stays null.
 */
package mx.com.ixlefen.tdu.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CardNumberTest {
    private fun card(number: String?) = Card(1, null, null, null, null, null, true, null, number, true)

    private fun member(number: String?, card: Card?) =
        Member(null, null, number, null, null, null, null, null, null, 2, true, card, null)

    @Test
    fun cardNumbersAreGroupedByFourWithoutLeadingOrTrailingSpaces() {
        assertEquals("4000 1234 1234 1234", card("4000123412341234").cardNumberFormatted)
        assertEquals("1234 5678 9", card("123456789").cardNumberFormatted)
        assertEquals("1234", card("1234").cardNumberFormatted)
        assertEquals("", card("").cardNumberFormatted)
        assertNull(card(null).cardNumberFormatted)
        assertEquals("5000 9876 5432 1098", member("5000987654321098", null).cardNumberFormatted)
        // A Member uses its own number even when its card is set, as the last two lines show: its
        // null number gives null despite the card's.
        assertEquals("1234 5678 90", member("1234567890", card(null)).cardNumberFormatted)
        assertNull(member(null, card("1")).cardNumberFormatted)
    }
}
