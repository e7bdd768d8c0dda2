/*
 * Injects the messages screen, the image viewer and the details screen.
 */
package app.di

import app.di.injectors.ImageViewFragment
import app.screens.DetailsFragment
import ru.obterel.android.view.fragment.MessagesFragment

interface MessagesInjector {
   fun inject(target: MessagesFragment)
   fun inject(target: ImageViewFragment)
   fun inject(target: DetailsFragment)
}
