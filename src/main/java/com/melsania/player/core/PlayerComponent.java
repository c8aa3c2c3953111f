/*
 * Declares a singleton-scoped Dagger component that builds a CorePlayer from the three listed
 * modules plus the instances handed to its Builder. A caller sets the context, config, ad
 * dependencies, HTTP client builder, caches, prefetcher, play type and arguments, calls build(),
 * then asks for the player. Every binding in the graph shares those instances.
 */
package com.melsania.player.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsania.media3.player.prefetch.MediaPrefetcher;
import com.melsania.player.config.HSPlayerConfig;
import com.melsania.player.core.cache.ContextBridgeModule;
import com.melsania.player.core.cache.PlayerCacheModule;
import com.melsania.player.core.di.AdPlayerDependencies;
import com.melsania.player.core.di.PlayerModule;
import com.google.android.exoplayer2.upstream.cache.Cache;
import androidx.media3.common.util.UnstableApi;
import com.norbelor.media.internal.obf.config.Media3Arguments;
import com.norbelor.media.internal.obf.playback.PlayType;

import dagger.BindsInstance;
import dagger.Component;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Component(
        modules = {
                PlayerModule.class,
                PlayerCacheModule.class,
                ContextBridgeModule.class
        }
)
@Singleton
@UnstableApi
public interface PlayerComponent {
    CorePlayer getPlayer();

    @Component.Builder
    interface Builder {
        /**
         * Bound under the ApplicationContext qualifier, so a site asking for a plain Context needs
         * a bridge binding such as the one ContextBridgeModule provides.
         */
        @BindsInstance
        Builder application(@ApplicationContext Context context);

        @BindsInstance
        Builder playerConfig(HSPlayerConfig playerConfig);

        @BindsInstance
        Builder adPlayerDependencies(AdPlayerDependencies adPlayerDependencies);

        @BindsInstance
        Builder okhttpBuilder(@NonNull OkHttpClient.Builder okHttpClientBuilder);

        /**
         * This type differs from the AdPlayerDependencies bound above, so the two bindings do not
         * clash.
         */
        @BindsInstance
        Builder media3AdPlayerDependencies(com.melsania.media3.player.core.di.AdPlayerDependencies media3AdPlayerDependencies);

        /**
         * The ExoPlayer and Media3 Cache types differ, so both caches bind without qualifiers.
         * Either cache may be null, and so may the prefetcher.
         */
        @BindsInstance
        Builder downloadExoCache(@Nullable Cache exoCache);

        @BindsInstance
        Builder downloadMedia3Cache(@Nullable androidx.media3.datasource.cache.Cache media3Cache);

        @BindsInstance
        Builder mediaPrefetcher(@Nullable MediaPrefetcher mediaPrefetcher);

        @BindsInstance
        Builder playType(PlayType playType);

        @BindsInstance
        Builder media3AdditionalArguments(Media3Arguments media3AdditionalArguments);

        /**
         * The builder rejects null passed to setters not marked Nullable. build() fails if any
         * such required setter was never called.
         */
        @NonNull
        PlayerComponent build();
    }
}
