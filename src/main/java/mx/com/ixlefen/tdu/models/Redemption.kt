/*
 * Result of a redemption: a success flag plus optional type, member, benefit and message.
 */
package mx.com.ixlefen.tdu.models

data class Redemption(val success: Boolean,
                      val redemType: RedemType?,
                      val member: Member?,
                      val storeBenefit: StoreBenefit?,
                      val message: Message?)
