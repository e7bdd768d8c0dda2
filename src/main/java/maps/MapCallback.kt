package maps

/**
 * A screen that draws on a map it holds.
 */
interface MapCallback
