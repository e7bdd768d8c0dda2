package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Runs the start-up of the SDKs the app reports to (Firebase) before their first use.
 */
object StartupInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
