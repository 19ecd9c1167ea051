/*
 * Calls MineRepository methods directly against the test server and records which callback fires
 * as a short string in calls. List methods take success, empty and network-error callbacks, while
 * getAmountInfo and getVipInfo take only success and error. await waits for the expected number of
 * callbacks and then settles, so that a late extra callback is caught. It then compares the exact
 * list and clears it for the next request.
 */
package com.torbedor.iReader.mine

import com.torbedor.Host
import com.torbedor.iReader.mine.respository.DouQuanRequestListener
import com.torbedor.iReader.mine.respository.MineRepository
import com.torbedor.network.URL
import com.torbedor.readBasics.net.network.NetworkClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineRepositoryTest {
    private val calls = ArrayList<String>()
    private val repository = MineRepository()

    @Before
    fun start() = Host.start()

    private fun readRecords(lastId: Long) = repository.getReadRecordList(lastId, 10,
        { calls.add("rows ${it.body.list.size} last ${it.body.last_id}") }, { calls.add("empty") }, { calls.add("network") })

    private fun douBi(lastId: Long, page: Int) = repository.getDouBiList(lastId, 10, "202612", page,
        { calls.add("rows ${it.body.list.size} last ${it.body.last_id}") }, { calls.add("empty") }, { calls.add("network") })

    private fun await(vararg expected: String) {
        Host.waitFor { calls.size >= expected.size }
        Host.settle()
        assertEquals(expected.toList(), calls)
        calls.clear()
    }

    @Test
    fun listsPageThroughTheServersRecords() {
        readRecords(0)
        // Read records page by cursor: the last_id of one reply, 409, is sent as the next lastId,
        // and -1 marks the final page.
        await("rows 10 last 409")
        readRecords(409)
        await("rows 2 last -1")
        // The pay record list pages by number instead, and page 2 of 2 is the last.
        repository.getPayRecordList(2, 10, { calls.add("page ${it.body.list.size} of ${it.body.page_info.total_page}") }, { calls.add("empty") }, { calls.add("network") })
        await("page 2 of 2")
        repository.getAmountInfo({ calls.add(it.body.virtual_money_amount) }, { calls.add("error") })
        await("120")
    }

    @Test
    fun failedRepliesAreReportedAsEmptyOrError() {
        // For the list methods, an error code, an empty body, non-JSON text and a reply with no
        // body all count as empty rather than as a network failure.
        for (reply in listOf("""{"code":1,"msg":"usr is missing"}""", "", "<html>down for maintenance</html>", """{"code":0,"msg":""}""")) {
            Host.serve(reply)
            readRecords(0)
            douBi(0, 1)
            await("empty", "empty")
            // Runs a request straight through DouQuanRequestListener. For the same replies it
            // answers through the callback labelled error.
            NetworkClient.get("/trade/record/voucher_pay_list").baseUrl(URL.URL_BASE_PHP)
                .execute(DouQuanRequestListener(repository, { calls.add("network") }, { calls.add("error") }, { calls.add("rows") }))
            await("error")
        }
        for (reply in listOf("", "<html>down for maintenance</html>")) {
            Host.serve(reply)
            // Amount and VIP info are checked only with unparsable replies, and each of them
            // reports error.
            repository.getAmountInfo({ calls.add("amount") }, { calls.add("error") })
            repository.getVipInfo({ calls.add("vip") }, { calls.add("error") })
            await("error", "error")
        }
    }

    @Test
    fun anEmptyFirstPageIsEmptyAndAnEmptyLaterPageStillAnswers() {
        Host.serve("""{"code":0,"msg":"","body":{"last_id":5,"month":"202611","list":[]}}""")
        douBi(0, 1)
        await("empty")
        douBi(5, 2)
        // An empty later page still reaches success with its rows and cursor, unlike the empty
        // first page above.
        await("rows 0 last 5")
        Host.serve("""{"code":0,"msg":"","body":{"last_id":-1,"month":"202611","list":[]}}""")
        douBi(5, 2)
        await("rows 0 last -1")
    }

    @Test
    fun unreachableServerIsANetworkErrorAndAnotherFailureIsNot() {
        Host.stopServer()
        readRecords(0)
        // An unreachable server reaches the list's network callback. Amount info has no such
        // callback and reports error.
        await("network")
        repository.getAmountInfo({ calls.add("amount") }, { calls.add("error") })
        await("error")
        Host.serveRecords()
        // A reachable server with a wrong path is not a network error, so the list reports empty.
        URL.URL_BASE_PHP += "/missing"
        readRecords(0)
        await("empty")
    }
}
