/*
 * A single static setter that puts a Router into an ImageViewFragment's router field.
 */
package app.di.injectors;


import com.github.terrakok.cicerone.Router;
public final class RouterOnlyInjector {
    public static void injectRouter(ImageViewFragment instance, Router router) {
        instance.router = router;
    }
}
