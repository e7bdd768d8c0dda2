/*
 * Gives injection overloads for the department map, the department list and the departments flow
 * fragment.
 */
package app.di

import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment
import ru.obterel.android.view.fragment.DepartmentsListFragment
import ru.obterel.android.view.fragment.DepartmentsMapFragment

interface DepartmentsInjector {
   fun inject(target: DepartmentsMapFragment)
   fun inject(target: DepartmentsListFragment)
   fun inject(target: DepartmentsInfoFlowFragment)
}
