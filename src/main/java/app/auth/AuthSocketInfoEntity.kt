/*
 * Immutable value holding three nullable strings: a socket and two channels.
 */
package app.auth

data class AuthSocketInfoEntity(val socket: String?, val telegramChanel: String?, val whatsappChanel: String?)
