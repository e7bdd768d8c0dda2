package app.network

/**
 * The addresses of the servers the app talks to. Each call site keeps its address as the default;
 * the system property named by key (shop.base.url, shop.fallback.url, shop.log.url,
 * shop.routing.url) points it elsewhere, e.g. at a local stand-in of the server.
 */
object Hosts {
    fun url(key: String, default: String): String = System.getProperty(key) ?: default
}
