package com.torbedor.iReader.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torbedor.iReader.bookshelf_cartoon.databinding.FragmentTestBinding

class TestFragment : Fragment() {
    lateinit var binding: FragmentTestBinding

    /**
     * binding is assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        const val path = "plugin://pluginwebdiff_mine_shortstory/TestFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTestBinding.inflate(inflater, container, false)
        return binding.root
    }
}
