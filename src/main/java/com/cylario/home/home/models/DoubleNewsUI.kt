/*
 * Wraps two news items as one home entry built from one entity.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.home.DoubleNewsItemEntity
import com.cylario.media.news.models.NewsUI

class DoubleNewsUI(val first: NewsUI, val second: NewsUI, entity: DoubleNewsItemEntity) : HomeUI(entity)
