/*
 * Lists the failures the service layer reports, each with a default message and an optional
 * parameter. Seven of the nine constants return the stored message unchanged; MissingParameter
 * appends param, and NoInternetConnection returns fixed Spanish text.
 */
package mx.com.ixlefen.tdu.service

/**
 * message and param are vars on enum singletons, so any assignment is seen by every later reader
 * of that constant anywhere in the app.
 */
enum class ApiError constructor(internal var message: String, var param: String? = null) : IApiError {
	RequestFailed("Requested Failed") {
		override val errorMessage: String get() = message
	},
	InvalidData("Invalid Data") {
		override val errorMessage: String get() = message
	},
	ResponseUnsuccessful("Response Unsuccessful") {
		override val errorMessage: String get() = message
	},
	JsonParsingFailure("JSON Parsing Failure") {
		override val errorMessage: String get() = message
	},
	JsonConversionFailure("JSON Conversion Failure") {
		override val errorMessage: String get() = message
	},
	MissingParameter("Missing Parameter") {
		// Set param before reading; a null param renders as "Missing Parameter: null".
		override val errorMessage: String get() = "$message: $param"
	},
	UnknownError("Unknown Error") {
		override val errorMessage: String get() = message
	},
	BadRequest("Bad Request") {
		override val errorMessage: String get() = message
	},
	NoInternetConnection("No Internet Connection") {
		override val errorMessage: String get() = "No es posible acceder a nuestros servidores. Revisa tu conexión a Internet."
	},
}
