/*
 * Sealed hierarchy of six stateless request kinds, so a when over RequestType can be checked for
 * exhaustiveness.
 */
package com.torbedor.iReader.mine.bean

sealed class RequestType {
    class TypeReadRecord : RequestType()
    class TypeChangeDouBi : RequestType()
    class TypeChangeDouQuan : RequestType()
    class TypePayRecord : RequestType()
    class TypeVipPayRecord : RequestType()
    class TypeAutoBuy : RequestType()
}
