/*
 * An IllegalArgumentException that also stores a details string and a nullable numeric code, which
 * getCode returns.
 */
package app.delivery.error

/**
 * Ошибка отдела с деталями и кодом.
 */
class DepartmentException : IllegalArgumentException {

   companion object

   private val details: String?
   private val code: Int?

   constructor(message: String?, details: String?, code: Int?) : super(message) {
      this.details = details
      this.code = code
   }
   fun getCode(): Int? {
      return code
   }
}
