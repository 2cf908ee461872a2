package com.galvimex.coreui.fragments

import com.galvimex.components.adapter.recycler.data.Cell

/**
 * Base class for fragments which contains list of items (or only one item)
 */
abstract class BaseRecyclerFragment : BaseTypedRecyclerFragment<Cell<*>>()
