package app.repository;

import android.content.Context;

import app.mapper.EntityPairMapper;
import app.mapper.GeoMapper;
import app.mapper.ProfileMapper;
import app.repository3.RemoteDataSourceHolder;
import ru.obterel.android.data.cache.AppCache;
import ta.a_2;

/**
 * Supplies UserRepository. Each get() returns a fresh instance built from six providers, with no
 * caching here.
 */
public final class AddressPageFactory implements a_2<UserRepository> {
  private final a_2<AppCache> cacheProvider;

  private final a_2<RemoteDataSourceHolder> factoryProvider;

  private final a_2<ProfileMapper> mapperProvider;

  private final a_2<EntityPairMapper> infoPageMapperProvider;

  private final a_2<GeoMapper> addressMapperProvider;

  private final a_2<Context> applicationContextProvider;

  /**
   * The providers are only stored; none is asked for a value until get().
   */
  public AddressPageFactory(a_2<AppCache> cacheProvider,
      a_2<RemoteDataSourceHolder> factoryProvider, a_2<ProfileMapper> mapperProvider,
      a_2<EntityPairMapper> infoPageMapperProvider, a_2<GeoMapper> addressMapperProvider,
      a_2<Context> applicationContextProvider) {
    this.cacheProvider = cacheProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.infoPageMapperProvider = infoPageMapperProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public UserRepository get() {
    // The argument order, with the cache first, follows the UserRepository constructor. Each
    // provider is asked once per call.
    return newInstance(cacheProvider.get(), factoryProvider.get(), mapperProvider.get(),
        infoPageMapperProvider.get(), addressMapperProvider.get(),
        applicationContextProvider.get());
  }

  public static AddressPageFactory create(a_2<AppCache> cacheProvider,
      a_2<RemoteDataSourceHolder> factoryProvider, a_2<ProfileMapper> mapperProvider,
      a_2<EntityPairMapper> infoPageMapperProvider,
      a_2<GeoMapper> addressMapperProvider,
      a_2<Context> applicationContextProvider) {
    return new AddressPageFactory(cacheProvider, factoryProvider, mapperProvider, infoPageMapperProvider, addressMapperProvider, applicationContextProvider);
  }

  /**
   * For callers that already hold resolved objects. applicationContext is passed through as given.
   */
  public static UserRepository newInstance(AppCache cache, RemoteDataSourceHolder factory,
      ProfileMapper mapper, EntityPairMapper infoPageMapper, GeoMapper addressMapper,
      Context applicationContext) {
    return new UserRepository(cache, factory, mapper, infoPageMapper, addressMapper, applicationContext);
  }
}
