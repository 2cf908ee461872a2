package com.cylario.core.repositories.deepLinks;

import androidx.annotation.Nullable;

/**
 * Holds the one pending deep link; readers clear it with null once handled. Declared in Java so
 * Kotlin callers may use both {@code item} and {@code getItem()/setItem()}.
 */
public interface DeepLinksRepository {

    @Nullable
    DeepLinkEntity getItem();

    void setItem(@Nullable DeepLinkEntity item);
}
