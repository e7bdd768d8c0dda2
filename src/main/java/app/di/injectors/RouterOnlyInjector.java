package app.di.injectors;

import o9.a_2;

import s3.p_2;

/**
 * Holds a single static setter for ImageViewFragment and keeps no state.
 */
public final class RouterOnlyInjector implements a_2<ImageViewFragment> {
    public static void injectRouter(ImageViewFragment instance, p_2 router) {
        instance.presenter = router;
    }
}
