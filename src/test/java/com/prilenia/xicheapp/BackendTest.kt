/*
 * Calls UserRepository directly inside runBlocking against the server AppTest starts, checking its
 * rules for login, the cart and paging without any screen. The server lives for the whole class,
 * so a test that changes the cart assumes no other test here left that SKU in it.
 */
package com.prilenia.xicheapp

import com.prilenia.xicheapp.app.api.exception.TokenInvalidException
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.utils.UserCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in backend's rules, through the app's own repository calls. */
class BackendTest : AppTest() {

    @Test
    fun smsLoginGivesATokenThatAuthorisesAndNoTokenIsRefused() = runBlocking {
        // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking
        // inside it.
        assertThrows(TokenInvalidException::class.java) { runBlocking { UserRepository.getUserInfo().await() } }
        login("13800000000")
        assertTrue(UserCache.isLogin())
        assertEquals("13800000000", UserRepository.getUserInfo().await().mobile)
    }

    @Test
    fun cartTakesSignedChangesAndRemoval() = runBlocking {
        login()
        val sku = UserRepository.getProductList2(pageIndex = 1).await().list!![0].skuList!![0].skuId
        UserRepository.addToCar("3", sku).await()
        // The change is signed and relative: 3 added, then -1, leaves 2.
        UserRepository.updateGoodsNum(-1, sku).await()
        suspend fun num() = UserRepository.getShopCartData().await().let { cart ->
            listOf(cart.productList, cart.fenhongList, cart.xinghuoList).flatMap { it.orEmpty() }
                .flatMap { it.goodsList }.firstOrNull { it.skuId == sku }?.num
        }
        assertEquals(2, num())
        UserRepository.deleteShopCarGoods(sku).await()
        assertEquals(null, num())
    }

    @Test
    fun aPagePastTheEndIsEmpty() = runBlocking {
        assertFalse(UserRepository.getArticleList(1).await().list.isNullOrEmpty())
        // Page 99 passes whether the list comes back empty or null.
        assertTrue(UserRepository.getArticleList(99).await().list.isNullOrEmpty())
    }
}
