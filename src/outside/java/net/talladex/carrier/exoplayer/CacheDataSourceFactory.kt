/*
 * Builds data sources that read media through a disk cache under the app's cache directory. On a
 * miss they fall back to a default upstream (HTTP with the app's user agent, or local and content
 * URIs) and write the fetched bytes back into the cache. The SimpleCache is created on the first
 * createDataSource call and shared by every source the factory makes afterwards.
 */
package net.talladex.carrier.exoplayer

import android.content.Context
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import java.io.File
import net.talladex.carrier.R

class CacheDataSourceFactory(private val context: Context) : DataSource.Factory {
    private var simpleCache: SimpleCache? = null
    private val defaultDatasourceFactory: DefaultDataSource.Factory

    init {
        // User agent built from the app name and sent with every HTTP request the upstream factory
        // makes.
        val userAgent = Util.getUserAgent(
            context,
            context.getString(R.string.app_name)
        )
        DefaultBandwidthMeter.Builder(context).build()
        defaultDatasourceFactory = DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        )
    }

    override fun createDataSource(): DataSource {


        // 500L * 1024L * 1024L = 524,288,000 bytes; least recently used entries are evicted past
        // that size. Only the evictor from the call that creates the cache takes effect.
        val evictor =
            LeastRecentlyUsedCacheEvictor(500L * 1024L * 1024L)
        // One SimpleCache per factory, since SimpleCache locks its directory and a second instance
        // on the same folder fails.
        if (simpleCache == null) {
            simpleCache = SimpleCache(
                File(context.cacheDir, "media"),
                evictor
            )
        }
        // Reads hit the cache first through the file source; misses come from the upstream source
        // and are written into the cache through the sink.
        return CacheDataSource(
            /* cache = */simpleCache!!,
            /* upstreamDataSource = */defaultDatasourceFactory.createDataSource(),
            /* cacheReadDataSource = */FileDataSource(false),
            /* cacheWriteDataSink = */CacheDataSink(simpleCache!!)
        )
    }
}
