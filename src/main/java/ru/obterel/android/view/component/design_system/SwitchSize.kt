package ru.obterel.android.view.component.design_system

/**
 * Size of GoulashSwitch. The order matches switchSize: l is 0, m is 1.
 */
enum class SwitchSize {
    L,
    M,
}
