package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/** Emits [default] first, then the codes of this flow. */
fun Flow<String?>.withDefaultLanguage(default: String?): Flow<String?> = onStart { emit(default) }
