/*
 * Shows a two-page screen with a tab strip over a ViewPager2: page 0 is a MineRecyclerViewFragment
 * built with typeChangeDouBi and page 1 one built with typeChangeDouQuan. TabLayoutMediator links
 * the tabs to the pages and gives them their titles. The selection listener restyles each title by
 * rebuilding its text as a SpannableString: bold orange when selected, normal dark gray when
 * unselected. The back image finishes the host activity unless Util.inQuickClick reports a rapid
 * repeat tap. binding is assigned in onCreateView and must exist before onViewCreated reads it.
 */
package com.torbedor.iReader.mine.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelf_cartoon.databinding.FragmentMyTablayoutBinding
import com.torbedor.utils.Util

class MineTabLayoutFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMyTablayoutBinding

    companion object {
        const val path = "plugin://pluginwebdiff_mine_shortstory/MineTabLayoutFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyTablayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // The page count must agree with the mediator below, which only titles positions 0
                // and 1.
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 gets the 豆券 list; with a count of 2 that is only position 1.
                return if (position == 0) MineRecyclerViewFragment(MineRecyclerViewFragment.typeChangeDouBi)
                else MineRecyclerViewFragment(MineRecyclerViewFragment.typeChangeDouQuan)
            }
        }
        binding.imgBack.setOnClickListener {
            // A tap that comes too soon after the previous one is ignored, so a double tap cannot
            // call finish twice.
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            requireActivity().finish()
        }
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to be set before TabLayoutMediator.attach runs, because attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        binding.vp.adapter = fragmentStateAdapter
        val tablayout: TabLayout = binding.tab
        // A null ripple color turns off the touch ripple on the tabs.
        tablayout.tabRippleColor = null
        tablayout.setSelectedTabIndicator(R.drawable.tab_int)
        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#FF6D00"))
        tablayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // Bold and orange spans both cover the whole trimmed title. For "豆币", whose length
                // is 2, they cover 0 to 2.
                changeTabTextStyle(tab, StyleSpan(Typeface.BOLD)) { spannableString, size ->
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF6D00")), 0, size,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                changeTabTextStyle(tab, StyleSpan(Typeface.NORMAL)) { spannableString, size ->
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#222222")), 0, size,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
        // A position other than 0 or 1 would keep an empty title, but the adapter's count of 2
        // never produces one.
        TabLayoutMediator(binding.tab, binding.vp) { tab, position ->
            if (position == 0) {
                tab.text = "豆币"
            } else if (position == 1) {
                tab.text = "豆券"
            }
        }.attach()

    }

    /**
     * Returns early when the tab or its text is null. The style is typed Any because setSpan
     * accepts any span object. The lambda receives the new string and its length, so it can add
     * spans over the same range.
     */
    private fun changeTabTextStyle(
        tab: Tab?, style: Any, lambda: ((SpannableString, Int) -> Unit)
    ) {
        if (tab == null) {
            return
        }
        val text = tab.text ?: return
        // 获取SpannableStringBuilder并转换为字符串
        val selectTabStr = text.toString().trim()
        val spannableString = SpannableString(selectTabStr)
        spannableString.setSpan(
            style,
            0,
            selectTabStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        lambda.invoke(spannableString, selectTabStr.length)
        tab.text = spannableString
    }
}
