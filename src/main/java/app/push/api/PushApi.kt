package app.push.api

/**
 * The push data AppModule hands out; it has no members of its own yet.
 */
interface PushApi
