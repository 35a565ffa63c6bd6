// Stand-in for androidx.room:room-paging's LimitOffsetPagingSource (no Room 2.7 build of it is served
// here): pages a query by LIMIT/OFFSET and invalidates itself when one of its tables changes.
package androidx.room.paging

import androidx.room.util.performSuspending
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomRawQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {
    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    protected abstract suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        val count = performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )").use { statement ->
                sourceQuery.getBindingFunction().invoke(statement)
                if (statement.step()) statement.getLong(0).toInt() else 0
            }
        }
        // Every load, prepends included, reads loadSize rows from the key, and a refresh key past
        // the end is kept; room-paging reads rows before the key on prepend and pulls such refresh
        // keys back.
        val offset = (params.key ?: 0).coerceAtLeast(0)
        val limit = params.loadSize
        val page = RoomRawQuery("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset", sourceQuery.getBindingFunction())
        val data = convertRows(page, count)
        val next = offset + data.size
        return LoadResult.Page(
            data = data,
            prevKey = if (offset > 0) (offset - limit).coerceAtLeast(0) else null,
            nextKey = if (next < count) next else null,
            itemsBefore = offset,
            itemsAfter = (count - next).coerceAtLeast(0),
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { (it - state.config.initialLoadSize / 2).coerceAtLeast(0) }
}
