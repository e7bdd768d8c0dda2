package app.api

/**
 * Local cache of the app's data; it has no members of its own yet.
 */
interface LocalCacheSource
