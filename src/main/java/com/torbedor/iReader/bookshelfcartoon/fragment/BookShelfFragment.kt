/*
 * Shows the bookshelf as a three-column grid and keeps the title bar, edit bar, empty state and
 * selection labels in step with LiveData from BookShelfViewModel. initView wires the views and
 * adapter, registers the observers, and publishes the ViewModel through
 * BookShelfUtil.shelfViewModel until onDestroy clears it. Clicks and long clicks only forward to
 * the ViewModel; the observers then change visibility and text. A tapped item opens the reader
 * when it has a current book id, or else the detail page, both through Router. onShow and the
 * find-book button send tracking events, and onHide leaves edit mode.
 */
package com.torbedor.iReader.bookshelfcartoon.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.base.OnLifeChangeListener
import com.torbedor.base.router.IMainProvider
import com.torbedor.base.router.IReaderProvider
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelfcartoon.adapter.BookshelfAdapter
import com.torbedor.iReader.bookshelfcartoon.model.BookShelfDataRepository
import com.torbedor.iReader.bookshelfcartoon.model.BookShelfViewModel
import com.torbedor.iReader.bookshelfcartoon.util.BookShelfUtil
import com.torbedor.iReader.bookshelfcartoon.view.BookshelfItemDecoration
import com.torbedor.router.api.Router
import com.torbedor.ui.MediumBoldTextView
import com.torbedor.ui.dialog.ZYDialog
import com.torbedor.utils.DeviceInfor
import com.torbedor.utils.ToastUtil
import com.torbedor.utils.statusbar.StatusBarUtil
import org.json.JSONArray
import org.json.JSONObject

class BookShelfFragment : BookShelfBaseFragment<BookShelfViewModel>(), View.OnClickListener,
        OnLifeChangeListener, BookshelfAdapter.OnItemClickListener {

    /**
     * Created in initView; null before then, so its callers use safe calls.
     */
    var shelfAdapter: BookshelfAdapter? = null

    var bookShelfDataRepository: BookShelfDataRepository? = null//书架数据仓库

    override fun getLayoutId() = R.layout.fragment_bookshelf

    override fun getModelClass(): Class<BookShelfViewModel>? {
        return BookShelfViewModel::class.java
    }

    /**
     * Runs from onViewCreated, so view is non-null here. The top margin equals the status bar
     * height, which keeps the content below it.
     */
    override fun initView() {
        (view!!.findViewById<LinearLayout>(R.id.ll_bookshelf)?.layoutParams as LinearLayout.LayoutParams).topMargin =
                StatusBarUtil.getStatusBarHeight(context)
        // Starting state: title bar shown, edit bar hidden and grid shown, until the first list
        // emission decides between the grid and the empty view.
        hideShelfEditView()
        hideShelfEmptyView()

        view!!.findViewById<MediumBoldTextView>(R.id.tv_bookshelf_select_title)
                .setEnableBold(false)//字体加粗

        // 90 dp is converted to pixels and given to the item decoration together with the span
        // count of 3 that the grid uses.
        val space = BookShelfUtil.dpToPx(context, 90)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_bookshelf).apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(BookshelfItemDecoration(3, space))
            shelfAdapter = BookshelfAdapter(this.context)
            adapter = shelfAdapter

            // Registered after shelfAdapter is assigned, so the first list emission already finds
            // an adapter to fill.
            addObserver()

            shelfAdapter?.onItemClickListener = this@BookShelfFragment
        }

        view!!.findViewById<TextView>(R.id.tv_bookshelf_edit).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_bookshelf_edit_cancel).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_bookshelf_select_all).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_bookshelf_edit_delete).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_bookshelf_find_book).setOnClickListener(this)

        // Shares this fragment's ViewModel through a static field; onDestroy resets it to null.
        BookShelfUtil.shelfViewModel = mViewModel
    }

    /**
     * The edit bar and the title bar are never visible together; hideShelfEditView reverses this.
     */
    private fun showShelfEditView() {
        view!!.findViewById<RelativeLayout>(R.id.rl_bookshelf_edit).visibility = View.VISIBLE
        view!!.findViewById<RelativeLayout>(R.id.rl_bookshelf_title).visibility = View.GONE
    }

    private fun hideShelfEditView() {
        view!!.findViewById<RelativeLayout>(R.id.rl_bookshelf_edit).visibility = View.GONE
        view!!.findViewById<RelativeLayout>(R.id.rl_bookshelf_title).visibility = View.VISIBLE
    }

    /**
     * The empty layout and the grid swap visibility; hideShelfEmptyView reverses this.
     */
    private fun showShelfEmptyView() {
        view!!.findViewById<LinearLayout>(R.id.ll_bookshelf_empty).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.recycler_view_bookshelf).visibility = View.GONE
    }

    private fun hideShelfEmptyView() {
        view!!.findViewById<LinearLayout>(R.id.ll_bookshelf_empty).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.recycler_view_bookshelf).visibility = View.VISIBLE
    }

    private fun addObserver() {
        // An empty list disables the edit button and hides the grid without passing the list to
        // the adapter. Only a non-empty list reaches setData.
        mViewModel?.shelfItemLiveBeans?.observe(this, Observer {
            if (it == null) return@Observer
            if (it.isEmpty()) {
                showShelfEmptyView()
                view!!.findViewById<TextView>(R.id.tv_bookshelf_edit).isEnabled = false
            } else {
                hideShelfEmptyView()
                view!!.findViewById<TextView>(R.id.tv_bookshelf_edit).isEnabled = true
                shelfAdapter?.apply {
                    this.setData(it)
                }
            }
        })

        // For a count of 3, delete is enabled and the bold title is bookshelf_select_num formatted
        // with 3. A count of 0 or less disables delete and restores the plain title.
        mViewModel?.selectBookLiveNumber?.observe(this, Observer {
            if (it == null) return@Observer

            if (it > 0) {
                view!!.findViewById<TextView>(R.id.tv_bookshelf_edit_delete).isEnabled = true
                view!!.findViewById<MediumBoldTextView>(R.id.tv_bookshelf_select_title)
                        .setEnableBold(true)
                view!!.findViewById<MediumBoldTextView>(R.id.tv_bookshelf_select_title).text =
                        String.format(
                                resources.getString(R.string.bookshelf_select_num),
                                it
                        )
            } else {
                view!!.findViewById<TextView>(R.id.tv_bookshelf_edit_delete).isEnabled = false
                view!!.findViewById<MediumBoldTextView>(R.id.tv_bookshelf_select_title)
                        .setEnableBold(false)
                view!!.findViewById<MediumBoldTextView>(R.id.tv_bookshelf_select_title).text =
                        resources.getText(R.string.bookshelf_select_title)
            }
        })

        mViewModel?.allSelectLiveStatus?.observe(this, Observer {
            if (it == null) return@Observer
            if (it) {
                view!!.findViewById<TextView>(R.id.tv_bookshelf_select_all).text =
                        resources.getText(R.string.bookshelf_cancel_select_all)
            } else {
                view!!.findViewById<TextView>(R.id.tv_bookshelf_select_all).text =
                        resources.getText(R.string.bookshelf_select_all)
            }
        })

        // This observer alone switches between the edit bar and the title bar. onItemLongClick and
        // onHide also set them directly.
        mViewModel?.shelfEditStatus?.observe(this, Observer {
            if (it == null) return@Observer
            if (it) {
                showShelfEditView()
            } else {
                hideShelfEditView()
            }
        })

        // A currentBookId above 0 opens that book in the reader. A value of 0 or below opens the
        // collection's detail page instead.
        mViewModel?.shelfItemLiveBean?.observe(this, Observer {
            if (it == null) return@Observer
            if (it.currentBookId > 0) {
                goToReadPage(it.currentBookId, it.collectionId)
            } else {
                goToBookDetailPage(it.collectionId)
            }
        })
    }

    /**
     * 阅读器
     */
    private fun goToReadPage(bookId: Int, collectionId: String) {
        // A collectionId that is not numeric falls back to compilation 0, and the stack trace is
        // printed.
        var compilation: Int
        try {
            compilation = collectionId.toInt()
        } catch (ex: Exception) {
            compilation = 0
            ex.printStackTrace()
        }
        // The reader provider is looked up by interface and path, and "bookshelf" is passed as the
        // source.
        Router.getInstance().navigation(IReaderProvider::class.java, "/plugin/pluginwebdiff_reader_shortstory/ReaderProviderImpl")
                .openBook(
                        activity,
                        bookId,
                        compilation,
                        "bookshelf",
                        Bundle()
                )
    }

    /**
     * 书籍详情页
     */
    private fun goToBookDetailPage(collectionId: String) {
        // The detail page gets collectionId as the raw string, without the Int parsing that the
        // reader path does.
        Router.getInstance().build("/plugin/pluginwebdiff_bookdetail_shortstory/details")
                .withString("compilation_id", collectionId)
                .withString(
                        "from_page_type",
                        "bookshelf"
                ).navigation(activity)
    }

    /**
     * v is compared against each view found again on every click. A view that matches none of them
     * is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            view!!.findViewById<TextView>(R.id.tv_bookshelf_edit) -> {
                mViewModel?.setShelfEditMode()
            }
            view!!.findViewById<TextView>(R.id.tv_bookshelf_edit_cancel) -> {
                mViewModel?.cancelShelfEditMode()
            }
            view!!.findViewById<TextView>(R.id.tv_bookshelf_select_all) -> {
                mViewModel?.selectOrUnselectAll()
            }
            view!!.findViewById<TextView>(R.id.tv_bookshelf_edit_delete) -> {
                showDeleteDialog()
            }

            view!!.findViewById<TextView>(R.id.tv_bookshelf_find_book) -> {
                // Asks the main provider to switch to tab index 2, then sends the click event.
                Router.getInstance().navigation(IMainProvider::class.java, "/main/main/MainProviderImpl")
                    .changeTab(
                        2,
                        Bundle()
                )
                reportClickFindBookEvent()
            }
        }
    }

    /**
     * Payload: page, page_type "bookshelf", and a contents array with one button entry. If a put
     * throws, the error is printed and the event still goes out with what was added.
     */
    fun reportClickFindBookEvent() {
        val json = JSONObject()
        try {
            json.put("page", "书架")
            json.put("page_type", "bookshelf")

            val items = JSONArray()
            val item = JSONObject()
            item.put("content", "去找书")
            item.put("content_type", "button")
            items.put(item)
            json.put("contents", items)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        BookShelfUtil.trackEvent("click_bookshelf_content", json)
    }

    /**
     * Only the position is forwarded. Any navigation happens later through the shelfItemLiveBean
     * observer.
     */
    override fun onItemClick(view: View, position: Int) {
        mViewModel?.onItemClick(position)
    }

    /**
     * Enters edit mode with the pressed position and shows the edit bar at once, without waiting
     * for shelfEditStatus.
     */
    override fun onItemLongClick(view: View, position: Int) {
        mViewModel?.setShelfEditMode(position)
        showShelfEditView()
    }

    private fun showDeleteDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bookshelf_delete, null)
        // The dialog is 75% of the display width, for example 810 px on a 1080 px display.
        val dialog = ZYDialog.newDialog(activity).setGravity(Gravity.CENTER)
            .setWindowWidth((DeviceInfor.DisplayWidth() * 0.75f).toInt()).setRootView(view).create()

        // The count is read once when the dialog opens, so the text does not change if the
        // selection changes while the dialog is open.
        val num = mViewModel?.selectBookLiveNumber?.value
        view.findViewById<TextView>(R.id.tv_dialog_delete_content).text = String.format(
                getString(R.string.bookshelf_delete_content),
                num
        )

        view.findViewById<TextView>(R.id.tv_dialog_delete_cancel).setOnClickListener {
            dialog.dismiss()
        }

        // Confirming calls deleteCollection, shows the tip and closes the dialog. Cancel only
        // closes it.
        view.findViewById<TextView>(R.id.tv_dialog_delete_sure).setOnClickListener {
            mViewModel?.deleteCollection()
            ToastUtil.centerShow(it.context.getString(R.string.bookshelf_delete_book_tip))
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Clears the ViewModel's delete listeners and the static reference set in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.onShelfItemDeleteListeners?.clear()
        BookShelfUtil.shelfViewModel = null
    }

    override fun onTabClick(selected: Boolean, extras: Bundle?) {

    }

    /**
     * Each time the page is shown, an enter event with page and page_type is sent.
     */
    override fun onShow(extras: Bundle?) {
        val json = JSONObject()
        try {
            json.put("page", "书架")
            json.put("page_type", "bookshelf")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        BookShelfUtil.trackEvent("enter_bookshelf_page", json)
    }

    /**
     * Leaving the page ends edit mode in the ViewModel and hides the edit bar right away.
     */
    override fun onHide(extras: Bundle?) {
        mViewModel?.cancelShelfEditMode()
        hideShelfEditView()
    }
}
