package app.api

/** The cart state (pending eco options) that AppModule hands out; its users reach the implementation. */
interface CartStateRepository
