/*
 * Sorts collections by lastReadTime in descending order by comparing the second item's time
 * against the first's, so a larger time sorts earlier.
 */
package com.torbedor.iReader.bookshelfcartoon.model

import com.torbedor.utils.dao.CollectionItem

/**
 * The shelf order: the most recently read collection first.
 */
class CollectionItemComparator : Comparator<CollectionItem> {
    override fun compare(o1: CollectionItem, o2: CollectionItem): Int {
        return o2.lastReadTime.compareTo(o1.lastReadTime)
    }
}
