/*
 * Lets the Firebase messaging service receive its dependencies.
 */
package app.di

import ru.obterel.android.firebase.FireBaseMessagingService

interface FirebaseMessagingInjector {

   fun inject(target: FireBaseMessagingService)
}
