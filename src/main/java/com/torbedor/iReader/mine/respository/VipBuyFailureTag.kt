package com.torbedor.iReader.mine.respository

/**
 * This class has no members. It is created only so its class can prefix onFailure log lines.
 */
class VipBuyFailureTag
