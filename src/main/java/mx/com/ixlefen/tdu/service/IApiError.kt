/*
 * Gives every error type a readable message through one errorMessage property.
 */
package mx.com.ixlefen.tdu.service

interface IApiError {
	val errorMessage: String
}
