/*
 * Injects the login screens; AgreementFragment is also declared in MainInjector.
 */
package app.di

import app.screens.LoginFlowFragment
import ru.obterel.android.view.fragment.AgreementFragment
import ru.obterel.android.view.fragment.LoginFromCartFragment
import ru.obterel.android.view.fragment.SmsFragment

interface LoginInjector {
   fun inject(target: AgreementFragment)
   fun inject(target: LoginFlowFragment)
   fun inject(target: LoginFromCartFragment)
   fun inject(target: SmsFragment)
}
