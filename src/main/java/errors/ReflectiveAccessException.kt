/*
 * Exception whose only constructor wraps an IllegalAccessException as its cause.
 */
package errors

class ReflectiveAccessException(cause: IllegalAccessException) : Exception(cause)
