/*
 * The two regions RegionProvider can return.
 */
package app.ui.swipe

enum class Region {
    RU, AE
}
