/*
 * Lazily creates a single OrderServiceAdapter over the given ApiService and hands it out.
 */
package app.remote

import api.ApiService

class ApiServiceProvider(private val restApi: ApiService) {
    private val service: OrderService by lazy { OrderServiceAdapter(restApi) }

    fun remote(): OrderService {
        return service
    }
}
