/*
 * Injects the launch, tutorial flow and settings screens.
 */
package app.di

import app.di.injectors.TutorialFlowFragment
import app.screens.SettingsFragment
import ru.obterel.android.view.fragment.LaunchFragment

interface LaunchInjector {
   fun inject(target: LaunchFragment)
   fun inject(target: TutorialFlowFragment)
   fun inject(target: SettingsFragment)
}
