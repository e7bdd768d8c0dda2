/*
 * Settings2 is an alias, not a new type: both names mean Settings.
 */
package app.settings

typealias Settings2 = Settings
