package config

/**
 * A holder of remote settings (RemoteAdConfig, FeatureConfig): its delegates register their keys
 * under it through [ConfigDelegates].
 */
interface ConfigSource
