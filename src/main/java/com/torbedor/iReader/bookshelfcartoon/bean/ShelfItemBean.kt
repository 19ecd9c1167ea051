/*
 * Wraps an optional collection item with per-row flags for selection, edit mode and showing an
 * update.
 */
package com.torbedor.iReader.bookshelfcartoon.bean

import com.torbedor.utils.dao.CollectionItem

class ShelfItemBean {
    var collectionItem: CollectionItem ?= null
    var isSelected = false
    var isEditModel = false
    var isShowUpdate = false
}
