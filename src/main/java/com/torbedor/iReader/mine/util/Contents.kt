/*
 * Holds four nullable, mutable strings for one content entry, with data-class equality, copy and
 * toString.
 */
package com.torbedor.iReader.mine.util

data class Contents(
    var content: String?,
    var content_number: String?,
    var content_id: String?,
    var content_type: String?
)
