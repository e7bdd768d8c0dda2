/*
 * Contract for response bodies that expose a success flag and an optional message.
 */
package api.response

interface ApiResponse {
    val message: String?
    val isSuccess: Boolean
}
