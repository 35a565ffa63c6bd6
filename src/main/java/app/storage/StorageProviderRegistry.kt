package app.storage

/** The storage providers the app reads game files from (AppInjector id 13). */
class StorageProviderRegistry(val providers: Set<StorageBackend>)
