/*
 * Selects which URI form BankAppLauncher builds for the payment link.
 */
package app.payment

enum class LinkType {
    DEEPLINK,
    UNIVERSAL_LINK,
    UNIVERSAL_ROOT_LINK,
    ANDROID_APP_LINK
}
