/*
 * Pairs a fixed request id with a load status that setStatus replaces in place, so one instance
 * tracks one request's progress.
 */
package app.banner

/**
 * Состояние загрузки для запроса с идентификатором.
 */
class ViewState(private val requestId: Int, private var status: LoadState) {

   enum class LoadState {
      LOADING,
      FAILED,
      SUCCESS
   }

   fun getRequestId() = requestId
   fun getStatus() = status
   fun setStatus(newStatus: LoadState) {
      status = newStatus
   }
}
