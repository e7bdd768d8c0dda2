/*
 * Static setters fill the api, cache and messagesRepository fields of a FireBaseMessagingService
 * instance, each by a direct field assignment with no checks, so they must run before the service
 * reads those fields.
 */
package app.injection;


import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.firebase.FireBaseMessagingService;

import api.ApiService;
import app.api.SyncApi;

public final class FirebaseMessagingServiceInjector {
  public static void injectApi(final FireBaseMessagingService instance, final ApiService api) {
    instance.api = api;
  }

  public static void injectCache(final FireBaseMessagingService instance, final AppCache cache) {
    instance.cache = cache;
  }

  public static void injectMessagesRepository(final FireBaseMessagingService instance,
      final SyncApi messagesRepository) {
    instance.messagesRepository = messagesRepository;
  }
}
