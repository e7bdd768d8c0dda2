package app.repository4

/** What CartStateRepositoryImpl is built with; it keeps it and asks nothing of it. */
class CartFactory
