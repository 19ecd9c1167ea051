/*
 * Pairs a CollectionAutoBuyItem with a check flag, true unless given, as a RecyclerViewBaseBean.
 */
package com.torbedor.iReader.mine.bean

import com.torbedor.utils.dao.CollectionAutoBuyItem

data class AutoBuyBean(
    var collectionAutoBuyItem: CollectionAutoBuyItem,
    var isCheck: Boolean = true
) : RecyclerViewBaseBean()
