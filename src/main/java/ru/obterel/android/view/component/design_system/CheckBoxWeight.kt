package ru.obterel.android.view.component.design_system

/**
 * Typeface weight of GoulashCheckBox. The order matches componentWeight: bold is 0, regular is 1.
 */
enum class CheckBoxWeight {
    BOLD,
    REGULAR,
}
