package com.galvimex.components.views2.base.loader

/**
 * The loading indicator a [com.galvimex.components.views2.base.container.ContainerView] shows
 * while its content loads; an implementation is a View.
 */
interface ILoaderView
