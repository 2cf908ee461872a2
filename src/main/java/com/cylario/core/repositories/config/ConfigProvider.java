package com.cylario.core.repositories.config;

/**
 * Synchronous access to the current config. Declared in Java so Kotlin callers may read it both as
 * {@code configProvider.config} and as {@code configProvider.getConfig()}.
 */
public interface ConfigProvider {

    ConfigEntity getConfig();
}
