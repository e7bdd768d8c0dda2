/*
 * Builds UserRepository objects for dependency injection. The constructor only stores the six
 * providers. Each get() asks every provider for one value and passes all six to newInstance, which
 * calls the UserRepository constructor. Nothing is cached here, so each get() returns a new
 * UserRepository. Whether the AppCache, mappers and Context inside it are shared depends on the
 * providers passed in.
 */
package app.repository;

import android.content.Context;

import app.mapper.EntityPairMapper;
import app.mapper.GeoMapper;
import app.mapper.ProfileMapper;
import app.repository3.RemoteDataSourceHolder;
import ru.obterel.android.data.cache.AppCache;
import javax.inject.Provider;
public final class AddressPageFactory implements Provider<UserRepository> {
  private final Provider<AppCache> cacheProvider;

  private final Provider<RemoteDataSourceHolder> factoryProvider;

  private final Provider<ProfileMapper> mapperProvider;

  private final Provider<EntityPairMapper> infoPageMapperProvider;

  private final Provider<GeoMapper> addressMapperProvider;

  private final Provider<Context> applicationContextProvider;

  public AddressPageFactory(Provider<AppCache> cacheProvider,
      Provider<RemoteDataSourceHolder> factoryProvider, Provider<ProfileMapper> mapperProvider,
      Provider<EntityPairMapper> infoPageMapperProvider, Provider<GeoMapper> addressMapperProvider,
      Provider<Context> applicationContextProvider) {
    this.cacheProvider = cacheProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.infoPageMapperProvider = infoPageMapperProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public UserRepository get() {
    // The providers are queried left to right on every call, so a provider that creates objects
    // runs once for each UserRepository built.
    return newInstance(cacheProvider.get(), factoryProvider.get(), mapperProvider.get(),
        infoPageMapperProvider.get(), addressMapperProvider.get(),
        applicationContextProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling any of them.
   */
  public static AddressPageFactory create(Provider<AppCache> cacheProvider,
      Provider<RemoteDataSourceHolder> factoryProvider, Provider<ProfileMapper> mapperProvider,
      Provider<EntityPairMapper> infoPageMapperProvider,
      Provider<GeoMapper> addressMapperProvider,
      Provider<Context> applicationContextProvider) {
    return new AddressPageFactory(cacheProvider, factoryProvider, mapperProvider, infoPageMapperProvider, addressMapperProvider, applicationContextProvider);
  }

  /**
   * Builds the repository straight from resolved values for callers that already hold them. get()
   * also goes through here, so a change to the UserRepository constructor needs editing only in
   * this call.
   */
  public static UserRepository newInstance(AppCache cache, RemoteDataSourceHolder factory,
      ProfileMapper mapper, EntityPairMapper infoPageMapper, GeoMapper addressMapper,
      Context applicationContext) {
    return new UserRepository(cache, factory, mapper, infoPageMapper, addressMapper, applicationContext);
  }
}
