/*
 * Validates emails with Android's EMAIL_ADDRESS pattern and passwords: 8+ characters, with an
 * uppercase letter, a lowercase letter and a digit.
 */
package mx.com.ixlefen.tdu.tools

fun String.isValidEmail(): Boolean
        = android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidPassword() : Boolean {
    val regX = Regex("(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,}")
    return regX.matches(this)
}
