package app.core.model

import android.content.Context
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ContentLoader {

    /**
     * Loads the content for the given entries.
     *
     * @param context Android context
     * @param entries entries to load
     */
    suspend fun load(
        context: Context,
        entries: List<Pair<String, String>>
    ): Result<File>

    /**
     * HTTP fetcher that streams directly from a URL
     */
    interface Fetcher {

        /** Streams raw data from the given URL. */
        @GET
        @Streaming
        suspend fun fetchStream(@Url url: String): Response<InputStream>

        /** Streams a ZIP file from the given URL as a ZipInputStream. */
        @GET
        @Streaming
        suspend fun fetchZip(@Url url: String): Response<ZipInputStream>

    }
}
