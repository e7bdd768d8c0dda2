package ru.obterel.android

import org.junit.Test

/** Launch, sign-in and push: what a user reaches from the first launch on. */
class LaunchJobsTest : ScreenTest() {
    @Test
    fun aFirstLaunchSignedInGoesOnToTheDeliveryChoiceAndTheCatalog() {
        toCatalog()
    }
}
