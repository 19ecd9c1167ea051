package com.torbedor.iReader.mine.bean

/**
 * The base of every row bean of the "mine" lists.
 */
abstract class RecyclerViewBaseBean
