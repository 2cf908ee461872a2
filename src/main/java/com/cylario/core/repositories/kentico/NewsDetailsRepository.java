package com.cylario.core.repositories.kentico;

import java.util.List;

/**
 * Hands the news list from a list screen to the details pager. Declared in Java so Kotlin callers
 * may use both {@code newsList} and {@code setNewsList(list)}.
 */
public interface NewsDetailsRepository {

    List<NewsEntity> getNewsList();

    void setNewsList(List<NewsEntity> newsList);
}
