/*
 * Supplies the ConfigApiNetworkInterceptor-qualified OkHttp Interceptor by passing the
 * HSConfigSpecs from specsProvider to NetworkModule.configApiInterceptor. Each get calls that
 * method again; DaggerLibComponent wraps this factory in DoubleCheck and hands the result to the
 * OkHttpClient factory.
 */
package com.melsania.configlib.impl.di;

import com.melsania.configlib.api.HSConfigSpecs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.melsania.configlib.impl.di.ConfigApiNetworkInterceptor")
@DaggerGenerated
public final class NetworkModule_ConfigApiInterceptorFactory implements Factory {
  public final Provider specsProvider;

  public NetworkModule_ConfigApiInterceptorFactory(Provider specsProvider) {
    this.specsProvider = specsProvider;
  }

  @Override
  public final Object get() {
    // A null interceptor from NetworkModule throws NullPointerException.
    return (Interceptor) Preconditions.checkNotNullFromProvides(NetworkModule.configApiInterceptor((HSConfigSpecs)this.specsProvider.get()));
  }
}
